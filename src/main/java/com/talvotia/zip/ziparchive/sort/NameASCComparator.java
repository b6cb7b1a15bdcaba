package com.talvotia.zip.ziparchive.sort;

import com.talvotia.zip.ziparchive.model.MediaModel;

import java.util.Comparator;

/**
 *<p>
 * Class that overrides the default compare method of the Comparator class for sorting Files according to Name in ASC order
 *</p>.
 *
 */

public class NameASCComparator implements Comparator<MediaModel> {

    /**
     * Directories always come before files; names within each group are compared without regard to
     * case.
     */
    @Override
    public int compare(MediaModel lhs, MediaModel rhs) {

        if (lhs.getFile().isDirectory() == rhs.getFile().isDirectory()) {
            // Lowercasing uses the default locale, so "Zip" and "zip" compare equal.
            return lhs.getFile().getName().toLowerCase().compareTo(rhs.getFile().getName().toLowerCase());
        } else {
            if (lhs.getFile().isDirectory()) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
