package com.talvotia.zip.ziparchive.sort;

import com.talvotia.zip.ziparchive.model.MediaModel;

import java.util.Comparator;

/**
 *<p>
 * Class that overrides the default compare method of the Comparator class for sorting Files according to date in Desc order
 *</p>.
 *
 */

public class DateDSCComparator implements Comparator<MediaModel> {

    /**
     * Directories stay first even in descending order; only the dates are compared in reverse.
     */
    @Override
    public int compare(MediaModel lhs, MediaModel rhs) {
        if (lhs.getFile().isDirectory() == rhs.getFile().isDirectory()) {
            // The arguments are swapped so that the newest entries come first.
            return Long.compare(rhs.getFile().lastModified(), lhs.getFile().lastModified());
        } else {
            if (lhs.getFile().isDirectory()) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
