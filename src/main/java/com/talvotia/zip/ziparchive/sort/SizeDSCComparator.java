package com.talvotia.zip.ziparchive.sort;

import com.talvotia.zip.ziparchive.model.MediaModel;

import java.io.File;
import java.util.Comparator;

/**
 *<p>
 * Class that overrides the default compare method of the Comparator class for sorting Files according to Size in Desc order
 *</p>.
 *
 */

public class SizeDSCComparator implements Comparator<MediaModel> {

    /**
     * Directories are kept first; files are compared through compareSize with the arguments
     * swapped.
     */
    @Override
    public int compare(MediaModel lhs, MediaModel rhs) {

        if (lhs.getFile().isDirectory() == rhs.getFile().isDirectory()) {
            return compareSize(rhs.getFile(),lhs.getFile());
        } else {
            if (lhs.getFile().isDirectory()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Long.compare is used so that byte counts above the int range still compare correctly.
     */
    public int compareSize(File file1, File file2) {

        return Long.compare(file1.length(), file2.length());
    }
}
