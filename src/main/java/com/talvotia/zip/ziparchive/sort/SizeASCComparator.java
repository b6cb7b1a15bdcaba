package com.talvotia.zip.ziparchive.sort;

import com.talvotia.zip.ziparchive.model.MediaModel;

import java.io.File;
import java.util.Comparator;

/**
 *<p>
 * Class that overrides the default compare method of the Comparator class for sorting Files according to Size in ASC order
 *</p>.
 *
 */

public class SizeASCComparator implements Comparator<MediaModel> {

    /**
     * Directories come before files whatever their size; only entries of the same kind are
     * compared by length.
     */
    @Override
    public int compare(MediaModel lhs, MediaModel rhs) {
        if (lhs.getFile().isDirectory() == rhs.getFile().isDirectory()) {
            return compareSize(lhs.getFile(),rhs.getFile());
        } else {
            if (lhs.getFile().isDirectory()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Long.compare keeps large lengths from overflowing the way int subtraction could.
     */
    public int compareSize(File file1, File file2) {

        return Long.compare(file1.length(), file2.length());

    }
}
