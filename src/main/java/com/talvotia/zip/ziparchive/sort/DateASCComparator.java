package com.talvotia.zip.ziparchive.sort;

import com.talvotia.zip.ziparchive.model.MediaModel;

import java.util.Comparator;

/**
 *<p>
 * Class that overrides the default compare method of the Comparator class for sorting Files according to date in ascending order
  *</p>.
 *
 */

public class DateASCComparator implements Comparator<MediaModel> {

    /**
     * Directories always sort before files; entries of the same kind are ordered oldest first.
     */
    @Override
    public int compare(MediaModel lhs, MediaModel rhs) {
        if (lhs.getFile().isDirectory() == rhs.getFile().isDirectory()) {
            // Long.compare avoids the overflow that subtracting two timestamps could cause.
            return Long.compare(lhs.getFile().lastModified(), rhs.getFile().lastModified());
        } else {
            if (lhs.getFile().isDirectory()) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
