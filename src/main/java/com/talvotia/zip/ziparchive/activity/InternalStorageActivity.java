/*
 * Browses external storage one folder at a time and lets the user open, search, sort, copy, move,
 * rename, delete, compress and extract the entries. setData fills mediaList, the rows the adapter
 * draws, from currentDirectory and keeps a full sorted copy in tempList; searchData filters
 * tempList back into mediaList, and clearing the search restores it. Moving into a folder pushes
 * its name onto nameList, the breadcrumb, and the breadcrumb and back button walk currentDirectory
 * up again. The dialogs call back through the listener interfaces, and the from and selectPosition
 * fields tell which action and row the callback belongs to. Compression and extraction run on
 * worker threads and post their UI work back through runOnUiThread.
 */
package com.talvotia.zip.ziparchive.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.ad.AdEventListener;
import com.talvotia.zip.ziparchive.ad.AdmobAdManager;
import com.talvotia.zip.ziparchive.adapters.MainAdapter;
import com.talvotia.zip.ziparchive.adapters.PathAdapter;
import com.talvotia.zip.ziparchive.database.ExtractFiles;
import com.talvotia.zip.ziparchive.database.MyDatabase;
import com.talvotia.zip.ziparchive.databinding.ActivityInternalStorageBinding;
import com.talvotia.zip.ziparchive.databinding.DialogProgressBinding;
import com.talvotia.zip.ziparchive.dilaog.DeleteDialog;
import com.talvotia.zip.ziparchive.dilaog.InfoDialog;
import com.talvotia.zip.ziparchive.dilaog.RenameDialog;
import com.talvotia.zip.ziparchive.dilaog.SortingDialog;
import com.talvotia.zip.ziparchive.inter.BottomDialogListener;
import com.talvotia.zip.ziparchive.inter.MainItemClick;
import com.talvotia.zip.ziparchive.inter.PathClick;
import com.talvotia.zip.ziparchive.model.MediaModel;
import com.talvotia.zip.ziparchive.sort.DateASCComparator;
import com.talvotia.zip.ziparchive.sort.DateDSCComparator;
import com.talvotia.zip.ziparchive.sort.NameASCComparator;
import com.talvotia.zip.ziparchive.sort.NameDSCComparator;
import com.talvotia.zip.ziparchive.sort.SizeASCComparator;
import com.talvotia.zip.ziparchive.sort.SizeDSCComparator;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.StaticValue;
import com.talvotia.zip.ziparchive.util.Utility;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class InternalStorageActivity extends BaseActivity implements MainItemClick, PathClick, BottomDialogListener {
    /**
     * Absolute path of the folder being listed. It starts at the storage root and is changed only
     * by openFileOrFolder, onFolderClick and GoToBackFolder. Paste, new folder, compress and
     * extract all write into it.
     */
    String currentDirectory = "";

    /**
     * Rows the adapter draws. MainAdapter is built with this same list object, so the code clears
     * and refills it in place and never reassigns it.
     */
    ArrayList<MediaModel> mediaList = new ArrayList<>();
    /**
     * Full sorted listing of currentDirectory, kept beside mediaList so that a search can filter
     * from it and an empty query or back press can put every row back.
     */
    ArrayList<MediaModel> tempList = new ArrayList<>();
    /**
     * Items waiting for paste. It is null until the first copy or move is chosen, and the paste
     * button does nothing while it is null.
     */
    ArrayList<MediaModel> selectedList;
    /**
     * Breadcrumb labels. Index 0 is the home label and each later entry is one folder name below
     * the root, so size minus one is how deep currentDirectory lies under storagePath.
     */
    ArrayList<String> nameList = new ArrayList<>();

    /**
     * Number of selected rows shown in the action mode title. closeActionMode resets it to 0, and
     * select-all sets it to the row count.
     */
    int countSelected = 0;

    MainAdapter mainAdapter;
    PathAdapter pathAdapter;

    /**
     * Non-null only while multi-selection is active. closeActionMode sets it back to null, and
     * onCloseDialog checks it before closing.
     */
    ActionMode actionMode;

    public ActivityInternalStorageBinding storageBinding;

    DeleteDialog deleteDialog;
    InfoDialog infoDialog;
    RenameDialog renameDialog;
    SortingDialog sortingDialog;

    Dialog progressDialog;

    /**
     * True when the pending paste is a move, so the sources are deleted after a successful copy.
     * The paste and cancel buttons reset it.
     */
    boolean isMove = false;
    /**
     * Row index for a single-item rename or delete. It is stored when the popup opens the dialog
     * and read back when the dialog reports through onRenameClick or onDeleteClick.
     */
    int selectPosition = 0;

    /**
     * Tells onRenameClick what the shared name dialog was opened for: 1 creates a folder, 2
     * renames the row at selectPosition, 3 names the archive for multi-item compression.
     */
    int from = 0;

    /**
     * Archive that the extract button unpacks into currentDirectory. It comes either from the
     * "extractPath" intent extra or from a row's extract menu item.
     */
    String extractFilePath = "";

    /**
     * Starts OpenZipFileActivity for zip rows. It is registered in onCreate, and a RESULT_OK reply
     * reloads the current folder.
     */
    ActivityResultLauncher<Intent> zipLauncher;
    String storagePath;

    MenuItem selectAllMenu;
    PreferenceUtil preferenceUtil;
    /**
     * Sort key last read from PreferenceUtil. It is reread before each sort, so a change made in
     * the sorting dialog takes effect on the next listing.
     */
    String sortOrder;

    Utility utility;
    MyDatabase myDatabase;

    /**
     * Inner text field of the SearchView. Code reads the live query from it and clears it when
     * search closes.
     */
    TextView searchTextView;

    /**
     * Set when the search menu opens, so the next onQueryTextChange is skipped instead of being
     * treated as an edited query.
     */
    boolean isFirstTime = false;
    /**
     * Set by onBackPressed before it clears the query. The empty-text callback that follows then
     * leaves the list alone, because onBackPressed restores the list itself.
     */
    boolean isTextClear = false;
    /**
     * Wires up the screen. The order matters: utility, preferenceUtil and both adapters must exist
     * before setData runs, because setData reads the sort and hidden-file preferences and notifies
     * mainAdapter. zipLauncher is registered here because AndroidX requires activity-result
     * registration before the activity is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageBinding = DataBindingUtil.setContentView(this, R.layout.activity_internal_storage);

        utility = new Utility(this);

        utility.changeStatusBarColor(false);

        // StaticValue.isFirstClickAd is static, so it outlives this activity instance. The first
        // opening in a process sets it and passes 1 to the ad loader, and every later opening
        // passes 3.
        if (StaticValue.isFirstClickAd) {
            AdmobAdManager.getInstance(this).loadInterstitialAd(this, getString(R.string.ads_interstitial_id), 3, isAdShown -> {
            });

        } else {
            StaticValue.isFirstClickAd = true;
            AdmobAdManager.getInstance(this).loadInterstitialAd(this, getString(R.string.ads_interstitial_id), 1, isAdShown -> {

            });
        }

        loadBanner();


        // An "extractPath" extra means another screen sent an archive to extract. The extract bar
        // shows at once, the user moves to a target folder, and extracting or cancelling then ends
        // this activity with a result.
        if (getIntent().getStringExtra("extractPath") != null) {
            extractFilePath = getIntent().getStringExtra("extractPath");
            storageBinding.extractLayout.setVisibility(View.VISIBLE);
        } else {
            storageBinding.extractLayout.setVisibility(View.GONE);
        }

        preferenceUtil = new PreferenceUtil(this);

        deleteDialog = new DeleteDialog(this, this);
        infoDialog = new InfoDialog(this);
        renameDialog = new RenameDialog(this, this);
        sortingDialog = new SortingDialog(this, this, false);

        myDatabase = MyDatabase.getInstance(this);

        // The root comes from Environment.getExternalStorageDirectory and is also stored in the
        // shared StaticValue.StoragePath. currentDirectory starts here and the breadcrumb starts
        // with only the home label.
        StaticValue.StoragePath = Environment.getExternalStorageDirectory().getPath();
        storagePath = StaticValue.StoragePath;

        nameList.add(getString(R.string.home_text));
        pathAdapter = new PathAdapter(this, nameList, this);

        LinearLayoutManager pathLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        storageBinding.pathRecycler.setLayoutManager(pathLayoutManager);
        storageBinding.pathRecycler.setAdapter(pathAdapter);

        // The spinner is shown before the first listing, and setData hides it again when it
        // finishes.
        storageBinding.progressBar.setVisibility(View.VISIBLE);

        mainAdapter = new MainAdapter(this, mediaList, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        storageBinding.dataRecycler.setLayoutManager(layoutManager);
        storageBinding.dataRecycler.setAdapter(mainAdapter);

        currentDirectory = storagePath;

        setData(currentDirectory);


        // After OpenZipFileActivity returns, an interstitial load is started either way. The
        // folder is reloaded only on RESULT_OK, since that screen may have written files into
        // currentDirectory.
        zipLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                AdmobAdManager.getInstance(InternalStorageActivity.this).loadInterstitialAd(InternalStorageActivity.this, getString(R.string.ads_interstitial_id), 1, isAdShown -> {
                });
                if (result.getResultCode() == RESULT_OK) {
                    setData(currentDirectory);
                }
            }
        });

        storageBinding.toolbar.inflateMenu(R.menu.storage_menu);

        // Returns false for every item, so the toolbar does no further handling of its own.
        // Opening search hides the create, sort and search items, and onClose or closeSearchView
        // shows them again.
        storageBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.createFolderMenu:
                        from = 1;
                        renameDialog.showRenameView(currentDirectory, true, "", getString(R.string.new_folder_title));
                        break;
                    case R.id.searchMenu:
                        isFirstTime = true;
                        storageBinding.searchView.setVisibility(View.VISIBLE);
                        storageBinding.toolbar.getMenu().findItem(R.id.createFolderMenu).setVisible(false);
                        storageBinding.toolbar.getMenu().findItem(R.id.sortingMenu).setVisible(false);
                        storageBinding.toolbar.getMenu().findItem(R.id.searchMenu).setVisible(false);
                        storageBinding.searchView.onActionViewExpanded();
                        InputMethodManager immSearch = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Forces the soft keyboard up so the user can type as soon as the search
                        // field opens.
                        immSearch.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        storageBinding.searchView.requestFocus();
                        break;
                    case R.id.sortingMenu:
                        sortingDialog.showBottomSortView();
                        break;
                }
                return false;
            }
        });

        storageBinding.searchView.setIconifiedByDefault(false);

        searchTextView = storageBinding.searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(Color.BLACK);
        searchTextView.setHintTextColor(ContextCompat.getColor(InternalStorageActivity.this, R.color.search_hint_color));

        // Turns off input suggestions, so each key press reaches onQueryTextChange as typed.
        searchTextView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        storageBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // A non-empty trimmed query filters through searchData. An empty one restores
                // every row from tempList unless isTextClear says onBackPressed will do it. Either
                // way, an empty query clears the adapter's search term.
                if (isFirstTime) {
                    isFirstTime = false;
                } else {

                    if (TextUtils.isEmpty(newText.trim())) {

                        if (!isTextClear) {
                            mediaList.clear();
                            mediaList.addAll(tempList);
                            notifyFullAdapter();
                        } else {
                            isTextClear = false;
                        }

                        mainAdapter.searchingData("");
                    } else {
                        storageBinding.progressBar.setVisibility(View.VISIBLE);
                        searchData(newText.trim());
                    }
                }
                return false;
            }
        });

        // Puts the toolbar items back as they were before search opened and lists storagePath
        // again.
        storageBinding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                storageBinding.searchView.onActionViewCollapsed();
                storageBinding.searchView.setVisibility(View.GONE);
                storageBinding.searchView.setIconifiedByDefault(false);
                storageBinding.toolbar.getMenu().findItem(R.id.createFolderMenu).setVisible(true);
                storageBinding.toolbar.getMenu().findItem(R.id.sortingMenu).setVisible(true);
                storageBinding.toolbar.getMenu().findItem(R.id.searchMenu).setVisible(true);
                setData(storagePath);
                return false;
            }
        });


        // Paste copies every pending item into currentDirectory, and a move also deletes the
        // sources. It does nothing unless a copy or move was chosen first.
        storageBinding.pasteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedList != null) {

                    progressDialog = new Dialog(new ContextThemeWrapper(InternalStorageActivity.this, R.style.dialogTheme));
                    DialogProgressBinding progressBinding =
                            DataBindingUtil.inflate(LayoutInflater.from(InternalStorageActivity.this),
                                    R.layout.dialog_progress, null, false);
                    progressDialog.setContentView(progressBinding.getRoot());
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    if (isMove) {
                        progressBinding.msgText.setText(getString(R.string.move_progress_msg));
                    } else {
                        progressBinding.msgText.setText(getString(R.string.copy_progress_msg));
                    }
                    progressDialog.show();

                    // Copy and move run on the UI thread behind a non-cancelable dialog. Each item
                    // is copied into currentDirectory under its own name; a move then deletes the
                    // sources that were copied, and a failed copy is told. An item already in
                    // currentDirectory is left as it is, since copying it onto itself empties it.
                    ArrayList<MediaModel> copiedList = new ArrayList<>();
                    boolean failed = false;
                    for (MediaModel model : selectedList) {
                        if (new File(currentDirectory, model.getFile().getName()).equals(model.getFile())) {
                            continue;
                        }
                        if (copyFileOrDirectory(model.getPath(), currentDirectory)) {
                            copiedList.add(model);
                        } else {
                            failed = true;
                        }
                    }

                    // Only sources in copiedList are deleted, so an item whose copy failed, or
                    // that already sat in this folder, keeps its original.
                    if (isMove) {
                        for (MediaModel model : copiedList) {
                            deleteDirectory(model.getFile());
                        }
                        Toast.makeText(InternalStorageActivity.this, getString(failed ? R.string.paste_fail_toast : R.string.move_toast), Toast.LENGTH_SHORT).show();
                        isMove = false;
                    } else {
                        Toast.makeText(InternalStorageActivity.this, getString(failed ? R.string.paste_fail_toast : R.string.copy_toast), Toast.LENGTH_SHORT).show();
                    }

                    // The pending list is emptied and the paste bar hidden, so the next paste
                    // needs a new copy or move. The listing is then reloaded to show the pasted
                    // items.
                    selectedList.clear();
                    progressDialog.dismiss();
                    storageBinding.pasteLayout.setVisibility(View.GONE);
                    storageBinding.progressBar.setVisibility(View.VISIBLE);
                    setData(currentDirectory);
                    if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                        closeSearchView();
                    }
                }

            }
        });

        // Cancelling hides the paste bar and clears the move flag. selectedList is left as it is,
        // but the bar that would paste it is gone.
        storageBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isMove = false;
                storageBinding.pasteLayout.setVisibility(View.GONE);
                if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                    closeSearchView();
                }
            }
        });

        // Extraction runs on its own thread behind a non-cancelable dialog. ExtractFileOrFolder
        // dismisses that dialog from the UI thread, whether it succeeds or fails.
        storageBinding.extractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                storageBinding.extractLayout.setVisibility(View.GONE);

                progressDialog = new Dialog(new ContextThemeWrapper(InternalStorageActivity.this, R.style.dialogTheme));
                DialogProgressBinding progressBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(InternalStorageActivity.this),
                                R.layout.dialog_progress, null, false);
                progressDialog.setContentView(progressBinding.getRoot());
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressBinding.msgText.setText(getString(R.string.extract_progress_msg));
                progressDialog.show();

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ExtractFileOrFolder(extractFilePath);
                    }
                });
                thread.start();
            }
        });

        // When this screen was opened only to extract, cancelling returns RESULT_CANCELED and
        // closes it. Otherwise it just hides the extract bar.
        storageBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                storageBinding.extractLayout.setVisibility(View.GONE);

                if (getIntent().getStringExtra("extractPath") != null) {
                    extractFilePath = "";
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                    closeSearchView();
                }
            }
        });

    }


    /**
     * Rebuilds both lists from the folder at path. Hidden entries are skipped unless the
     * preference allows them; File.isHidden treats names starting with a dot as hidden on Android.
     * The rows are sorted by the saved key, and a key that matches none of the six leaves
     * directory order. An unreadable or missing folder makes listFiles return null, which gives an
     * empty list and the "no data" view.
     */
    public void setData(String path) {
        mediaList.clear();
        tempList.clear();

        File[] files = new File(path).listFiles();
        if (files != null && files.length > 0) {

            for (File file : files) {
                if (file != null) {
                    if (preferenceUtil.getShowHiddenFolder()) {
                        mediaList.add(new MediaModel(file));
                    } else {
                        if (!file.isHidden()) {
                            mediaList.add(new MediaModel(file));
                        }
                    }

                }
            }
        }

        sortOrder = preferenceUtil.getSortOrder();

        if (mediaList.size() == 0) {
            storageBinding.noDataText.setVisibility(View.VISIBLE);
            storageBinding.dataRecycler.setVisibility(View.GONE);
        } else {
            storageBinding.dataRecycler.setVisibility(View.VISIBLE);
            storageBinding.noDataText.setVisibility(View.GONE);
        }

        if (sortOrder.equals(StaticValue.SORT_NAME_ASC)) {
            Collections.sort(mediaList, new NameASCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_NAME_DSC)) {
            Collections.sort(mediaList, new NameDSCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_SIZE_ASC)) {
            Collections.sort(mediaList, new SizeASCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_SIZE_DSC)) {
            Collections.sort(mediaList, new SizeDSCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_DATE_ASC)) {
            Collections.sort(mediaList, new DateASCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_DATE_DSC)) {
            Collections.sort(mediaList, new DateDSCComparator());
        }


        // tempList is filled only after sorting, so a later search or restore starts from the
        // sorted order.
        tempList.addAll(mediaList);

        notifyFullAdapter();

        storageBinding.progressBar.setVisibility(View.GONE);

    }

    /**
     * In selection mode a tap toggles the row. For example, with 3 rows of which 2 are selected,
     * tapping a selected one drops the count to 1. Clearing the last selection closes action mode,
     * and the select-all icon shows whether every row is now selected. Outside selection mode a
     * tap opens the row.
     */
    @Override
    public void onItemClick(int pos) {

        if (mainAdapter.isSelection) {

            if (mediaList.get(pos).isSelected()) {
                mediaList.get(pos).setSelected(false);
                countSelected--;
            } else {
                mediaList.get(pos).setSelected(true);
                countSelected++;
            }

            actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));

            boolean isSelected = false;

            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).isSelected()) {
                    isSelected = true;
                    break;
                }
            }

            if (!isSelected) {
                closeActionMode();
            } else {
                mainAdapter.notifyItemChanged(pos);
            }

            boolean isSelectAll = true;
            for (int i = 0; i < mediaList.size(); i++) {
                if (!mediaList.get(i).isSelected()) {
                    isSelectAll = false;
                    break;
                }
            }

            if (isSelectAll) {
                selectAllMenu.setIcon(R.drawable.deselect_icon);
            } else {
                selectAllMenu.setIcon(R.drawable.select_all_icon);
            }

        } else {
            openFileOrFolder(pos);
        }
    }


    /**
     * Starts multi-selection from the pressed row and marks it selected. The toolbar, breadcrumb
     * and status bar switch to the app colour until closeActionMode changes them back.
     */
    @Override
    public void onItemLongClick(int pos) {
        countSelected++;
        mediaList.get(pos).setSelected(true);

        notifyFullAdapter();

        setActionMode(true);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));
        // With a single row in the folder, the first long press already selects everything, so the
        // icon turns straight to deselect.
        if (countSelected == mediaList.size()) {
            selectAllMenu.setIcon(R.drawable.deselect_icon);
        } else {
            selectAllMenu.setIcon(R.drawable.select_all_icon);
        }

        utility.changeStatusBarColor(true);
        storageBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
        storageBinding.pathRecycler.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
        pathAdapter.changeTheme(R.color.white);
    }

    /**
     * Shows the per-row menu. The open item appears when either open-with preference is on. A MIME
     * type containing "zip" offers extract instead of compress, and any other type the reverse.
     */
    @Override
    public void onItemMoreClick(int pos, View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.inflate(R.menu.popup_menu);
        popup.show();

        if (preferenceUtil.getZipOpenWithOption() || preferenceUtil.getFileOpenWithOption()) {
            popup.getMenu().findItem(R.id.openMenu).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.openMenu).setVisible(false);
        }

        String mimeType = utility.getMimeType(mediaList.get(pos).getPath());

        if (mimeType.contains("zip")) {
            popup.getMenu().findItem(R.id.extractMenu).setVisible(true);
            popup.getMenu().findItem(R.id.compressMenu).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.extractMenu).setVisible(false);
            popup.getMenu().findItem(R.id.compressMenu).setVisible(true);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.openMenu:
                        openFileOrFolder(pos);
                        break;
                    case R.id.copyMenu:
                        isMove = false;
                        copySingleData(pos);
                        break;
                    case R.id.moveMenu:
                        isMove = true;
                        copySingleData(pos);
                        break;
                    case R.id.extractMenu:
                        // Extract from the menu only remembers the archive and shows the bar. The
                        // actual extraction waits for the extract button, so the user can first
                        // move to another folder.
                        extractFilePath = mediaList.get(pos).getPath();
                        storageBinding.extractLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.renameMenu:
                        from = 2;
                        selectPosition = pos;
                        renameDialog.showRenameView(currentDirectory, false, mediaList.get(pos).getFile().getName(), getString(R.string.rename_title));
                        break;
                    case R.id.deleteMenu:
                        selectPosition = pos;
                        deleteDialog.showBottomDeleteView(false);
                        break;
                    case R.id.compressMenu:
                        progressDialog = new Dialog(new ContextThemeWrapper(InternalStorageActivity.this, R.style.dialogTheme));
                        DialogProgressBinding progressBinding =
                                DataBindingUtil.inflate(LayoutInflater.from(InternalStorageActivity.this),
                                        R.layout.dialog_progress, null, false);
                        progressDialog.setContentView(progressBinding.getRoot());
                        progressDialog.setCancelable(false);
                        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        progressBinding.msgText.setText(getString(R.string.compress_progress_msg));
                        progressDialog.show();

                        // Compression runs on a worker thread. CompressFileOrFolder dismisses
                        // progressDialog from the UI thread when it finishes.
                        Runnable runnable = () -> CompressFileOrFolder(pos);

                        Thread thread = new Thread(runnable);
                        thread.start();

                        break;
                    case R.id.detailMenu:
                        // The keyboard is hidden first so it does not cover the info sheet while
                        // search is open.
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(storageBinding.searchView.getWindowToken(), 0);

                        infoDialog.showBottomInfoView(mediaList.get(pos));
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Trims the breadcrumb back to the tapped label and climbs one parent for each label removed.
     * Example: with [Home, DCIM, Camera] and a tap on 0, i=2 and i=1 are both removed and
     * currentDirectory goes up twice to the root. With a tap on 1, only i=2 goes. Taps are ignored
     * while search is visible.
     */
    @Override
    public void onFolderClick(int pos) {
        if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
            return;
        }

        storageBinding.progressBar.setVisibility(View.VISIBLE);
        for (int i = nameList.size() - 1; i > 0; i--) {
            if (pos < i) {
                nameList.remove(i);
                currentDirectory = new File(currentDirectory).getParent();
            }
        }
        pathAdapter.notifyDataSetChanged();
        setData(currentDirectory);
    }


    /**
     * Folders are entered by pushing their name onto the breadcrumb and listing them. Files are
     * dispatched by type: APKs go to the installer, zip MIME types go to OpenZipFileActivity, and
     * anything else goes to an ACTION_VIEW chooser.
     */
    public void openFileOrFolder(int pos) {
        if (mediaList.get(pos).getFile().isDirectory()) {
            storageBinding.progressBar.setVisibility(View.VISIBLE);
            nameList.add(mediaList.get(pos).getFile().getName());
            pathAdapter.notifyDataSetChanged();
            currentDirectory = mediaList.get(pos).getPath();
            setData(currentDirectory);

        } else {

            File file = mediaList.get(pos).getFile();
            String mimeType = utility.getMimeType(file.getPath());
            // The extension runs from the last dot: "app.v2.apk" gives ".apk", and a name with no
            // dot gives "". So only a real ".apk" suffix goes to the installer branch.
            int dotIndex = file.getName().lastIndexOf(".");
            String fileEX = dotIndex >= 0 ? file.getName().substring(dotIndex) : "";

            if (fileEX.equals(".apk")) {
                // On Android 8 and later, if the app may not install packages, the user is sent to
                // the unknown-sources settings page instead, and must tap the APK again once that
                // permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()){
                    //unknown apps not allow so take permission
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse(String.format("package:%s", getPackageName())));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{

                    //install apk here only
                    Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    Uri apk = utility.getUri(file);
                    promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    promptInstall.putExtra(Intent.EXTRA_RETURN_RESULT, false);
                    promptInstall.setDataAndType(apk, mimeType);
                    startActivity(promptInstall);
                }

            } else if (mimeType.contains("zip")) {

                Intent intent = new Intent(this, OpenZipFileActivity.class);
                intent.putExtra(getString(R.string.zip_name_tag), file.getName());
                intent.putExtra(getString(R.string.zip_path_tag), file.getPath());
                intent.putExtra("currentDirectory", currentDirectory);
                // The zip screen gets the archive name, path and current folder, and its result
                // reloads this listing through zipLauncher.
                zipLauncher.launch(intent);
            } else {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(utility.getUri(file), mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.not_found_app_toast), Toast.LENGTH_SHORT).show();
                    Log.e("error", "onItemClick: " + e.getMessage());
                }
            }
        }

        // Opening anything ends the search, so the search field does not stay over the new
        // listing.
        if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
            closeSearchView();
        }
    }


    /**
     * Filters tempList, the full listing, by a case-insensitive substring of the file name. For
     * example, "img" matches "IMG_01.jpg" and "big.png". Each match is wrapped in a new
     * MediaModel, so selection flags from before the search are not carried over. The matches are
     * then sorted by the saved key, like setData does.
     */
    public void searchData(String searchData) {
        mainAdapter.searchingData(searchData);
        mediaList.clear();
        for (MediaModel model : tempList) {
            File file = model.getFile();
            if (file.getName().toLowerCase().contains(searchData.toLowerCase())) {
                mediaList.add(new MediaModel(file));
            }
        }

        sortOrder = preferenceUtil.getSortOrder();

        switch (sortOrder) {
            case StaticValue.SORT_NAME_ASC:
                Collections.sort(mediaList, new NameASCComparator());
                break;
            case StaticValue.SORT_NAME_DSC:
                Collections.sort(mediaList, new NameDSCComparator());
                break;
            case StaticValue.SORT_SIZE_ASC:
                Collections.sort(mediaList, new SizeASCComparator());
                break;
            case StaticValue.SORT_SIZE_DSC:
                Collections.sort(mediaList, new SizeDSCComparator());
                break;
            case StaticValue.SORT_DATE_ASC:
                Collections.sort(mediaList, new DateASCComparator());
                break;
            case StaticValue.SORT_DATE_DSC:
                Collections.sort(mediaList, new DateDSCComparator());
                break;
        }

        notifyFullAdapter();

        storageBinding.progressBar.setVisibility(View.GONE);

    }

    /**
     * Appends matches from one folder to mediaList with the same hidden-file and case-insensitive
     * name rules as setData and searchData. It does not clear, sort or notify, so a caller has to
     * do those itself.
     */
    public void getListData(String path, String searchData) {
        File[] files = new File(path).listFiles();
        if (files != null && files.length > 0) {

            for (File file : files) {
                if (file != null) {
                    if (preferenceUtil.getShowHiddenFolder()) {
                        if (file.getName().toLowerCase().contains(searchData.toLowerCase())) {
                            mediaList.add(new MediaModel(file));
                        }
                    } else {
                        if (!file.isHidden()) {
                            if (file.getName().toLowerCase().contains(searchData.toLowerCase())) {
                                mediaList.add(new MediaModel(file));
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Passing true starts the contextual action bar and keeps its handle in actionMode. Passing
     * false finishes the handle, which must already exist.
     */
    private void setActionMode(boolean isSetActionMode) {
        if (isSetActionMode) {
            actionMode = startSupportActionMode(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(R.menu.action_menu, menu);

                    // The select-all item is kept so that onItemClick and onItemLongClick can
                    // switch its icon between select and deselect.
                    selectAllMenu = menu.findItem(R.id.selectAllMenu);

                    return true;

                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    switch (item.getItemId()) {
                        // When every row is already selected, this item clears the selection by
                        // closing action mode. Otherwise it selects every row and sets the count
                        // to the row count.
                        case R.id.selectAllMenu:
                            boolean isSelectAll = true;
                            for (int i = 0; i < mediaList.size(); i++) {
                                if (!mediaList.get(i).isSelected()) {
                                    isSelectAll = false;
                                    break;
                                }
                            }
                            if (isSelectAll) {
                                closeActionMode();
                            } else {
                                for (MediaModel model : mediaList) {
                                    model.setSelected(true);
                                }
                                countSelected = mediaList.size();
                                item.setIcon(R.drawable.deselect_icon);
                                actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));
                            }
                            notifyFullAdapter();
                            break;
                        // Copy and move from the action bar only collect the selected rows and
                        // show the paste bar. The files change when the user taps paste in a
                        // destination folder.
                        case R.id.copyMenu:
                            isMove = false;
                            copyMultipleData();
                            break;
                        case R.id.moveMenu:
                            isMove = true;
                            copyMultipleData();
                            break;
                        case R.id.deleteMenu:
                            deleteDialog.showBottomDeleteView(true);
                            break;
                        case R.id.compressMenu:
                            // The name dialog is reused to name the archive. onRenameClick sees
                            // from == 3 and starts CompressMultipleData with the typed name.
                            from = 3;
                            renameDialog.showRenameView(currentDirectory, true, "", getString(R.string.compress_name_title));
                            break;
                    }

                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    closeActionMode();
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } else {

            actionMode.finish();
        }
    }

    /**
     * Leaves selection mode: clears every row's selected flag, finishes and drops actionMode,
     * resets the count and the adapter's selection flag, and restores the white toolbar and
     * breadcrumb and the normal status bar.
     */
    public void closeActionMode() {
        for (MediaModel model : mediaList) {
            model.setSelected(false);
        }

        actionMode.finish();
        actionMode = null;
        countSelected = 0;
        mainAdapter.isSelection = false;

        storageBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        storageBinding.pathRecycler.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        pathAdapter.changeTheme(R.color.black);

        utility.changeStatusBarColor(false);
        notifyFullAdapter();
    }

    /**
     * True when a folder among the current rows has this name, ignoring case: "photos" matches a
     * folder "Photos". Files with the name do not count, and only mediaList is checked, which
     * holds just the matches while a search is active.
     */
    public boolean isFolderNameExist(String name) {
        boolean isExist = false;
        for (MediaModel model : mediaList) {
            if (model.getFile().isDirectory()) {
                if (model.getFile().getName().equalsIgnoreCase(name)) {
                    isExist = true;
                    break;
                }
            }
        }

        return isExist;
    }

    /**
     * Runs on a worker thread. It zips the row at pos into currentDirectory, optionally deletes
     * the source, then reloads on the UI thread. The archive name is the source name before its
     * first dot, so "backup.tar.gz" becomes "backup" plus the zip extension resource.
     */
    public void CompressFileOrFolder(int pos) {

        MediaModel model = mediaList.get(pos);

        String fileName = model.getFile().getName().split("\\.")[0];

        //target file
        File zipFile = new File(currentDirectory + File.separator + fileName + getString(R.string.zip_ext));

        // If that archive already exists, the current time in milliseconds is appended to the base
        // name, for example "backup" followed by the millisecond count, and the existing archive
        // is kept.
        if (zipFile.exists()) {
            String newName = fileName + System.currentTimeMillis();
            zipFile = new File(currentDirectory + File.separator + newName + getString(R.string.zip_ext));
        }
        // A failed zip keeps the source and says so, whatever the delete setting.
        try {
            ZipArchive.zip(model.getPath(), zipFile.getPath(), "");
        } catch (Exception e) {
            Log.e("error", "CompressFileOrFolder: " + e.getMessage());
            runOnUiThread(() -> {
                progressDialog.dismiss();
                Toast.makeText(InternalStorageActivity.this, getString(R.string.compress_fail_toast), Toast.LENGTH_SHORT).show();
            });
            return;
        }

        // Scanning the new archive makes it visible to apps that browse through the media store.
        MediaScannerConnection.scanFile(InternalStorageActivity.this, new String[]{zipFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });

        // The lists are drawn by the UI thread, so the rows go there.
        if (preferenceUtil.getDeleteAfterCompression()) {
            deleteDirectory(model.getFile());
            runOnUiThread(() -> {
                mediaList.remove(model);
                tempList.remove(model);
            });
            MediaScannerConnection.scanFile(InternalStorageActivity.this, new String[]{model.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }


        // The final refresh runs on the UI thread. setData relists the folder, and an open search
        // is reapplied with the query still in the field.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainAdapter.notifyItemChanged(pos);
                progressDialog.dismiss();
                Toast.makeText(InternalStorageActivity.this, getString(R.string.compress_toast), Toast.LENGTH_SHORT).show();
                setData(currentDirectory);
                if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                    searchData(searchTextView.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Runs on a worker thread. Selected rows are copied into a staging folder named zipName under
     * the app's folder in the storage root, and that folder is zipped into currentDirectory as
     * zipName plus ".zip". For example, "docs" in Download gives Download/docs.zip. The whole app
     * folder is deleted afterwards, staging included.
     */
    public void CompressMultipleData(String zipName) {

        //create temp folder
        File tempFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name));
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }

        File zipFolder = new File(tempFolder.getPath() + "/" + ".zip");

        if (!zipFolder.exists()) {
            zipFolder.mkdirs();
        }

        File zipContentFolder = new File(zipFolder.getPath() + File.separator + zipName);

        if (!zipContentFolder.exists()) {
            zipContentFolder.mkdir();
        }

        //copy
        for (MediaModel model : mediaList) {
            // Selection is read from mediaList while action mode is still open. closeActionMode,
            // which clears the flags, runs only in the final UI post.
            if (model.isSelected()) {
                copyFileOrDirectory(model.getPath(), zipContentFolder.getPath());
            }
        }

        String zipPath = currentDirectory + File.separator + zipContentFolder.getName() + ".zip";

        // The archive is built from the staging folder. This is why the selected items are copied
        // there first instead of being zipped in place.
        ZipArchive.zip(zipContentFolder.getPath(), zipPath, "");

        MediaScannerConnection.scanFile(InternalStorageActivity.this, new String[]{zipPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        deleteDirectory(tempFolder);
        MediaScannerConnection.scanFile(InternalStorageActivity.this, new String[]{tempFolder.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });

        if (preferenceUtil.getDeleteAfterCompression()) {
            // Sources are deleted only after the archive has been written and the staging folder
            // removed. Their rows go on the UI thread, which draws the lists; this loop walks a
            // copy.
            for (MediaModel model : new ArrayList<>(mediaList)) {
                if (model.isSelected()) {
                    deleteDirectory(model.getFile());
                    runOnUiThread(() -> {
                        mediaList.remove(model);
                        tempList.remove(model);
                    });
                    MediaScannerConnection.scanFile(InternalStorageActivity.this, new String[]{model.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(InternalStorageActivity.this, getString(R.string.compress_toast), Toast.LENGTH_SHORT).show();
                // Selection mode is closed and the folder reloaded only after the archive exists,
                // so the new zip appears in the same refresh.
                closeActionMode();
                setData(currentDirectory);
                if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                    searchData(searchTextView.getText().toString().trim());
                }
            }
        });

    }


    /**
     * Runs on a worker thread. It picks a target folder, rejects archives whose entries would land
     * outside it, unzips, and records the result in the database. The first pass counts entries
     * only up to two: count ends at 1 for an archive with exactly one entry, and at 0 for an empty
     * archive or one with two or more.
     */
    public void ExtractFileOrFolder(String zipFilePath) {

        File file = new File(zipFilePath);
        try {

            ZipFile zipfile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();

            // The archive's name before its first dot: "my.photos.zip" gives "my". It is used to
            // name the fallback folder for multi-entry archives.
            String zipFileName = file.getName().split("\\.")[0];
            int count = 0;
            String innerFolderName = "";
            while (entries.hasMoreElements()) {
                count++;
                ZipEntry entry = entries.nextElement();
                innerFolderName = entry.getName();

                if (count > 1) {
                    count = 0;
                    break;
                }

            }


            File targetDirectory = new File(currentDirectory);

            // A single entry goes straight into currentDirectory unless something with its name
            // exists. For example, an existing "report.pdf" sends it into "report_" plus the
            // millisecond count. Other archives also go into currentDirectory unless a "my" entry
            // exists, in which case "my_" plus the millisecond count is used.
            if (count == 1) {
                File targetFile = new File(currentDirectory, innerFolderName);
                if (targetFile.exists()) {
                    String newName = innerFolderName.split("\\.")[0] + "_" + System.currentTimeMillis();
                    targetDirectory = new File(currentDirectory, newName);
                } else {
                    targetDirectory = new File(currentDirectory);
                }
            } else {
                File targetFile = new File(currentDirectory, zipFileName);
                if (targetFile.exists()) {
                    String newName = zipFileName + "_" + System.currentTimeMillis();
                    targetDirectory = new File(currentDirectory, newName);
                }
            }

            // Every entry is checked against the chosen target before anything is written. A
            // rejected archive throws IOException into the outer catch, which reports failure, and
            // the finally closes the ZipFile on both paths.
            try {
                checkEntriesInsideDirectory(zipfile, targetDirectory);
            } finally {
                zipfile.close();
            }

            //direct extract
            ZipArchive.unzip(file.getPath(), targetDirectory.getPath(), "");

            // The archive is reopened to read the first entry's top-level name. For example,
            // "pics/a.jpg" gives "pics". That name and its path under the target are saved in an
            // ExtractFiles row.
            zipfile = new ZipFile(zipFilePath);
            entries = zipfile.entries();

            String firstName = "";
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                firstName = entry.getName().split("/")[0];

                break;
            }

            zipfile.close();

            ExtractFiles extractFiles = new ExtractFiles(file.getName(), firstName, targetDirectory.getPath() + "/" + firstName);
            myDatabase.extractDAO().insert(extractFiles);

        } catch (Exception e) {
            Log.e("error", "ExtractFileOrFolder: " + e.getMessage());
            runOnUiThread(() -> {
                progressDialog.dismiss();
                Toast.makeText(InternalStorageActivity.this, getString(R.string.extract_fail_toast), Toast.LENGTH_SHORT).show();
            });
            return;
        }

        // The UI work is posted back because this method runs on the worker thread started by the
        // extract button. A caught failure only closes the progress dialog and says so.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                setData(currentDirectory);
                AdmobAdManager.getInstance(InternalStorageActivity.this).loadInterstitialAd(InternalStorageActivity.this, getString(R.string.ads_interstitial_id), 1, isAdShown -> {
                });
                if (getIntent().getStringExtra("extractPath") != null) {
                    extractFilePath = "";
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                    closeSearchView();
                }
                Toast.makeText(InternalStorageActivity.this, getString(R.string.extract_toast), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resolves each entry against targetDirectory with canonical paths, so ".." parts and symbolic
     * links are followed before comparing. An entry "../x" under /sdcard/out resolves to /sdcard/x
     * and throws. Adding the trailing separator to the prefix stops "/sdcard/outside/a" from
     * matching "/sdcard/out". An entry that resolves to the target itself, such as "./", passes.
     */
    static void checkEntriesInsideDirectory(ZipFile zipFile, File targetDirectory) throws IOException {
        String basePath = targetDirectory.getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        Enumeration<? extends ZipEntry> allEntries = zipFile.entries();
        while (allEntries.hasMoreElements()) {
            ZipEntry entry = allEntries.nextElement();
            String entryPath = new File(targetDirectory, entry.getName()).getCanonicalPath();
            if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                throw new IOException("Zip entry outside target directory: " + entry.getName());
            }
        }
    }

    /**
     * A single-row copy or move replaces any earlier pending list with just this row and shows the
     * paste bar.
     */
    public void copySingleData(int pos) {
        selectedList = new ArrayList<>();
        selectedList.add(mediaList.get(pos));

        storageBinding.pasteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Pending items must be collected before closeActionMode runs, because closeActionMode clears
     * every row's selected flag.
     */
    public void copyMultipleData() {
        selectedList = new ArrayList<>();

        for (MediaModel model : mediaList) {
            if (model.isSelected()) {
                selectedList.add(model);
            }
        }

        storageBinding.pasteLayout.setVisibility(View.VISIBLE);
        closeActionMode();
    }


    /**
     * Copies srcDir into dstDir under its own name, recursing into folders. Folders are only
     * created as parents of copied files, so an empty folder produces nothing at the destination.
     * Exceptions are printed and not rethrown; false tells that something was not copied.
     */
    public static boolean copyFileOrDirectory(String srcDir, String dstDir) {

        boolean copied = true;
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                // If list() returns null for an unreadable folder, the length read throws, the
                // catch below handles it, and the folder is reported as not copied.
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    // The loop keeps going after a failure, so the remaining children are still
                    // copied, while one false child makes the whole result false.
                    copied &= copyFileOrDirectory(new File(src, files[i]).getPath(), dst.getPath());

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        }
        return copied;
    }


    /**
     * Makes the parent folders, then copies the bytes through a single transferFrom of the
     * source's size. FileOutputStream opens the destination truncated, so an existing file is
     * overwritten, not appended to.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * With selection active, every selected row is deleted from disk and both lists. The index
     * steps back after each removal so the row that slides into place is not skipped. For example,
     * with [a*, b*, c], deleting a at 0 moves b to 0, and b is then checked. Without selection
     * only the row at selectPosition is deleted.
     */
    @Override
    public void onDeleteClick() {
        if (mainAdapter.isSelection) {

            progressDialog = new Dialog(new ContextThemeWrapper(InternalStorageActivity.this, R.style.dialogTheme));
            DialogProgressBinding progressBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(InternalStorageActivity.this),
                            R.layout.dialog_progress, null, false);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressBinding.msgText.setText(getString(R.string.delete_progress_msg));
            // The dialog is shown and dismissed in the same pass on the UI thread, so the deletion
            // blocks the screen until it ends.
            progressDialog.show();

            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).isSelected()) {
                    MediaModel model = mediaList.get(i);
                    deleteDirectory(model.getFile());
                    mediaList.remove(model);
                    tempList.remove(model);
                    mainAdapter.notifyItemChanged(i);
                    i--;
                }
            }
            progressDialog.dismiss();

            closeActionMode();

        } else {

            MediaModel model = mediaList.get(selectPosition);
            deleteDirectory(model.getFile());
            mediaList.remove(model);
            tempList.remove(model);
            mainAdapter.notifyItemChanged(selectPosition);
            notifyFullAdapter();
        }

        Toast.makeText(InternalStorageActivity.this, getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();

    }

    /**
     * Handles the name dialog according to the from field. 1 creates the folder, 2 renames the row
     * at selectPosition inside its own parent, and 3 builds the multi-item archive on a worker
     * thread. For 1 and 2 an active search is reapplied after reloading.
     */
    @Override
    public void onRenameClick(String name) {

        if (from == 1) {
            new File(currentDirectory, name).mkdir();
            Toast.makeText(this, getString(R.string.create_folder_toast), Toast.LENGTH_SHORT).show();

            setData(currentDirectory);
            if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                searchData(searchTextView.getText().toString().trim());
            }
        } else if (from == 2) {
            File file = mediaList.get(selectPosition).getFile();
            String newName = name;
            // Keeps a file's type: "photo.jpg" renamed to "beach" becomes "beach.jpg", and
            // "backup.tar.gz" gives "beach.gz". Folders and files with no dot take the typed name
            // unchanged.
            int dotIndex = file.getName().lastIndexOf('.');
            if (file.isFile() && dotIndex >= 0) {
                newName = newName + file.getName().substring(dotIndex);
            }

            // The success toast appears only when renameTo reports success. The listing is
            // reloaded either way, so it shows the name actually on disk.
            if (file.renameTo(new File(file.getParent() + "/" + newName))) {
                Toast.makeText(this, getString(R.string.rename_toast), Toast.LENGTH_SHORT).show();
            }

            setData(currentDirectory);
            if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
                searchData(searchTextView.getText().toString().trim());
            }
        } else if (from == 3) {
            progressDialog = new Dialog(new ContextThemeWrapper(InternalStorageActivity.this, R.style.dialogTheme));
            DialogProgressBinding progressBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(InternalStorageActivity.this),
                            R.layout.dialog_progress, null, false);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressBinding.msgText.setText(getString(R.string.compress_progress_msg));
            progressDialog.show();

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    CompressMultipleData(name);
                }
            });
            thread.start();
        }
    }

    /**
     * Re-sorts the rows on screen in place by the saved key and rebuilds tempList from them. The
     * three if chains test different keys, so a given key matches at most one of them.
     */
    @Override
    public void onSortClick() {
        if (tempList != null) {
            tempList.clear();
        }

        sortOrder = preferenceUtil.getSortOrder();

        if (sortOrder.equals(StaticValue.SORT_NAME_ASC)) {
            Collections.sort(mediaList, new NameASCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_NAME_DSC)) {
            Collections.sort(mediaList, new NameDSCComparator());
        }

        if (sortOrder.equals(StaticValue.SORT_SIZE_ASC)) {
            Collections.sort(mediaList, new SizeASCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_SIZE_DSC)) {
            Collections.sort(mediaList, new SizeDSCComparator());
        }

        if (sortOrder.equals(StaticValue.SORT_DATE_ASC)) {
            Collections.sort(mediaList, new DateASCComparator());
        } else if (sortOrder.equals(StaticValue.SORT_DATE_DSC)) {
            Collections.sort(mediaList, new DateDSCComparator());
        }

        tempList.addAll(mediaList);

        notifyFullAdapter();
    }

    /**
     * Called when a bottom dialog is dismissed. It leaves selection mode if it was open, so the
     * action bar does not outlive the dialog.
     */
    @Override
    public void onCloseDialog() {
        if (actionMode != null) {
            closeActionMode();
        }
    }

    /**
     * Deletes depth-first, children before parents, because File.delete removes a directory only
     * when it is empty. A plain file skips the loop and is deleted directly.
     */
    public void deleteDirectory(File target) {
        if (target.isDirectory()) {
            for (File file : target.listFiles()) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                }
                file.delete();
            }
        }
        target.delete();
    }

    /**
     * Rebinds every row and switches between the list and the "no data" text by whether mediaList
     * is empty.
     */
    public void notifyFullAdapter() {
        mainAdapter.notifyDataSetChanged();

        if (mediaList.size() == 0) {
            storageBinding.dataRecycler.setVisibility(View.GONE);
            storageBinding.noDataText.setVisibility(View.VISIBLE);
        } else {
            storageBinding.dataRecycler.setVisibility(View.VISIBLE);
            storageBinding.noDataText.setVisibility(View.GONE);
        }
    }

    /**
     * Moves one level up: drops the last breadcrumb label and lists the parent. onBackPressed
     * calls it only while nameList holds more than the home label.
     */
    public void GoToBackFolder() {
        storageBinding.progressBar.setVisibility(View.VISIBLE);
        nameList.remove(nameList.size() - 1);
        pathAdapter.notifyDataSetChanged();
        currentDirectory = new File(currentDirectory).getParent();
        setData(currentDirectory);
    }

    /**
     * Hides search and the keyboard and puts the toolbar items back. Clearing the text fires
     * onQueryTextChange with an empty query, which restores the rows unless isTextClear is set.
     */
    public void closeSearchView() {
        searchTextView.setText("");
        storageBinding.searchView.setVisibility(View.GONE);
        storageBinding.toolbar.getMenu().findItem(R.id.createFolderMenu).setVisible(true);
        storageBinding.toolbar.getMenu().findItem(R.id.sortingMenu).setVisible(true);
        storageBinding.toolbar.getMenu().findItem(R.id.searchMenu).setVisible(true);
        mainAdapter.searchingData("");
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(storageBinding.searchView.getWindowToken(), 0);
    }


    /**
     * Back is handled in order: close search and restore the full listing, else dismiss whichever
     * bottom dialog is showing, else go up one folder. Only at the root does it request an
     * interstitial, and the activity finishes in that callback.
     */
    @Override
    public void onBackPressed() {

        if (storageBinding.searchView.getVisibility() == View.VISIBLE) {
            isTextClear = true;

            closeSearchView();

            mediaList.clear();
            mediaList.addAll(tempList);

            notifyFullAdapter();
        } else if (deleteDialog.isShowing()) {
            deleteDialog.dismissDialog();
        } else if (infoDialog.isShowing()) {
            infoDialog.dismissDialog();
        } else if (renameDialog.isShowing()) {
            renameDialog.dismissDialog();
        } else if (sortingDialog.isShowing()) {
            sortingDialog.dismissDialog();
        } else if (nameList.size() > 1) {
            GoToBackFolder();
        } else {
            AdmobAdManager.getInstance(InternalStorageActivity.this).loadInterstitialAd(InternalStorageActivity.this, getString(R.string.ads_interstitial_id), 1, isAdShown -> finish());
        }
    }

    /**
     * Requests an adaptive banner into rlBannerAds. The container is made visible only when an ad
     * loads.
     */
    private void loadBanner() {
        AdmobAdManager.getInstance(this).LoadAdaptiveBanner(InternalStorageActivity.this, storageBinding.rlBannerAds, getResources().getString(R.string.ads_banner_id), new AdEventListener() {
            @Override
            public void onAdLoaded(Object object) {
                storageBinding.rlBannerAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onLoadError(String error) {

            }
        });
    }
}
