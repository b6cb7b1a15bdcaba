package com.talvotia.zip.ziparchive.sort;

import com.talvotia.zip.ziparchive.model.MediaModel;

import java.util.Comparator;

/**
 *<p>
 * Class that overrides the default compare method of the Comparator class for sorting Files according to Name in Desc order
 *</p>.
 *
 */

public class NameDSCComparator implements Comparator<MediaModel> {

    /**
     * Only the name order is reversed; directories still come before files.
     */
    @Override
    public int compare(MediaModel lhs, MediaModel rhs) {

        if (lhs.getFile().isDirectory() == rhs.getFile().isDirectory()) {
            // The arguments are swapped to reverse the order, for example "b" before "a".
            return rhs.getFile().getName().toLowerCase().compareTo(lhs.getFile().getName().toLowerCase());
        } else {
            if (lhs.getFile().isDirectory()) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
