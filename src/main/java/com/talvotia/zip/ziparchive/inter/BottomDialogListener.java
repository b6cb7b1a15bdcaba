package com.talvotia.zip.ziparchive.inter;

/**
 *<p>
 * Interface class that defines the call back methods that needs to be overridden by all the listeners
 *</p>.
 *
 */

public interface BottomDialogListener {

    /**
     * Called for each action the bottom dialog offers; the rename callback receives the text the
     * user entered.
     */
    void onSortClick();

    void onRenameClick(String textfield);

    void onDeleteClick();

    void onCloseDialog();
}
