package com.talvotia.zip.ziparchive.inter;

/**
 *<p>
 * Interface class that defines the call-back method to handle clicks on the folders of a path
 *</p>.
 *
 */

public interface PathClick {

    /**
     * Position is the index of the folder segment within the shown path.
     */
    void onFolderClick(int position);
}
