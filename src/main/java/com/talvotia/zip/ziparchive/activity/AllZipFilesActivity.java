/*
 * Lists every entry under StaticValue.StoragePath whose MIME type contains "zip", and lets the
 * user open, extract, rename, delete, compress, sort and search those entries. setData scans on a
 * background thread and fills two lists. tempList keeps the full scan result, while mediaList
 * holds the rows the adapter draws; searchData narrows mediaList from tempList by name. A long
 * press starts an action mode that marks rows selected on their MediaModel, with countSelected
 * counting them and closeActionMode resetting both. Menu and dialog callbacks store in from and
 * selectPosition the operation and row that a later onRenameClick or onDeleteClick applies to.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.ad.AdEventListener;
import com.talvotia.zip.ziparchive.ad.AdmobAdManager;
import com.talvotia.zip.ziparchive.adapters.MainAdapter;
import com.talvotia.zip.ziparchive.databinding.ActivityAllZipFilesBinding;
import com.talvotia.zip.ziparchive.databinding.DialogProgressBinding;
import com.talvotia.zip.ziparchive.dilaog.DeleteDialog;
import com.talvotia.zip.ziparchive.dilaog.InfoDialog;
import com.talvotia.zip.ziparchive.dilaog.RenameDialog;
import com.talvotia.zip.ziparchive.dilaog.SortingDialog;
import com.talvotia.zip.ziparchive.inter.BottomDialogListener;
import com.talvotia.zip.ziparchive.inter.MainItemClick;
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

public class AllZipFilesActivity extends BaseActivity implements MainItemClick, BottomDialogListener {

    ActivityAllZipFilesBinding zipFilesBinding;
    Utility utility;
    PreferenceUtil preferenceUtil;
    DeleteDialog deleteDialog;
    InfoDialog infoDialog;
    RenameDialog renameDialog;
    SortingDialog sortingDialog;
    TextView searchTextView;

    /**
     * currentDirectory starts as storagePath and changes only when a directory row is opened. It
     * is the root of every rescan and the folder a new archive is written to.
     */
    String currentDirectory = "", sortOrder, storagePath;
    /**
     * mediaList holds the rows on screen, and every position passed to the click callbacks indexes
     * it. tempList is the unfiltered list that searches filter from and that a back press or a
     * cleared query restores.
     */
    ArrayList<MediaModel> mediaList = new ArrayList<>();
    ArrayList<MediaModel> tempList = new ArrayList<>();
    MainAdapter mainAdapter;
    ActionMode actionMode = null;
    MenuItem selectAllMenu;
    /**
     * from is 2 when the rename dialog renames the row at selectPosition, and 3 when it names a
     * new archive; onRenameClick branches on it. selectPosition is the row picked from a popup
     * menu for a single rename or delete.
     */
    int countSelected = 0, selectPosition = 0,from = 0;
    Dialog progressDialog;
    /**
     * isFirstTime makes the query listener ignore the first text change after the search view
     * opens. isTextClear tells the empty-text branch that onBackPressed is restoring the list
     * itself.
     */
    boolean isFirstTime = false, isTextClear = false;
    Intent activityIntent;
    ActivityResultLauncher<Intent> zipLauncher,extractLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        zipFilesBinding = DataBindingUtil.setContentView(AllZipFilesActivity.this, R.layout.activity_all_zip_files);
        // The flag is static, so it outlives this activity. The first creation in the process
        // passes 1 to loadInterstitialAd and sets the flag, and every later creation passes 3.
        if(StaticValue.isFirstClickAd) {
            AdmobAdManager.getInstance(this)
                    .loadInterstitialAd(this, getString(R.string.ads_interstitial_id), 3,
                            isAdShown -> {
                            });
        }else {
            StaticValue.isFirstClickAd = true;
            AdmobAdManager.getInstance(this)
                    .loadInterstitialAd(this, getString(R.string.ads_interstitial_id), 1,
                            isAdShown -> {
                            });
        }

        utility = new Utility(this);
        utility.changeStatusBarColor(false);
        loadBanner();

        preferenceUtil = new PreferenceUtil(AllZipFilesActivity.this);
        deleteDialog = new DeleteDialog(this, this);
        infoDialog = new InfoDialog(this);
        renameDialog = new RenameDialog(this, this);
        sortingDialog = new SortingDialog(this, this, true);


        storagePath = StaticValue.StoragePath;

        // The bar stays visible until the UI-thread step of setData hides it after the first scan.
        zipFilesBinding.progressBar.setVisibility(View.VISIBLE);
        // mediaList is handed to the adapter, and each later change to it in this class is
        // followed by a notify call.
        mainAdapter = new MainAdapter(this, mediaList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        zipFilesBinding.dataRecycler.setLayoutManager(layoutManager);
        zipFilesBinding.dataRecycler.setAdapter(mainAdapter);

        currentDirectory = storagePath;
        setData(currentDirectory);

        //zipFileLauncher
        zipLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // An interstitial load starts on every return from OpenZipFileActivity, while
                    // the list is rescanned only when the result is RESULT_OK.
                    AdmobAdManager.getInstance(this)
                            .loadInterstitialAd(this, getString(R.string.ads_interstitial_id), 1,
                                    isAdShown -> {
                                    });
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        setData(currentDirectory);
                    }
                });

        //extractPathLauncher
        extractLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // InternalStorageActivity is started from the extract popup item; a RESULT_OK
                    // return rescans currentDirectory so extracted archives show up.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        setData(currentDirectory);
                    }
                });


        zipFilesBinding.toolbar.inflateMenu(R.menu.zip_menu);
        zipFilesBinding.toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.searchMenu:
                    // Setting isFirstTime causes the next query-text change to be ignored, so
                    // opening the view does not filter or reset the list.
                    isFirstTime = true;
                    zipFilesBinding.searchView.setVisibility(View.VISIBLE);
                    zipFilesBinding.toolbar.getMenu().findItem(R.id.sortingMenu).setVisible(false);
                    zipFilesBinding.toolbar.getMenu().findItem(R.id.searchMenu).setVisible(false);
                    zipFilesBinding.searchView.onActionViewExpanded();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    zipFilesBinding.searchView.requestFocus();
                    break;
                case R.id.sortingMenu:
                    sortingDialog.showBottomSortView();
                    break;
            }
            // Returning false leaves the click marked as not consumed.
            return false;
        });
        zipFilesBinding.searchView.setIconifiedByDefault(false);
        // search_src_text is the SearchView's inner text field, and it is looked up so its colours
        // and input type can be set directly.
        searchTextView = zipFilesBinding.searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(Color.BLACK);
        searchTextView.setHintTextColor(ContextCompat.getColor(this, R.color.search_hint_color));
        searchTextView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        zipFilesBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // There are three cases. The first change after opening is skipped. Empty text
                // restores tempList unless onBackPressed already did so, and any other text
                // filters.
                if (isFirstTime) {
                    isFirstTime = false;
                } else if (TextUtils.isEmpty(newText)) {
                    //check for close button
                    if (!isTextClear) {
                        mediaList.clear();
                        mediaList.addAll(tempList);
                        notifyFullAdapter();
                    } else {
                        isTextClear = false;
                    }
                    // The empty query is passed to the adapter in both empty-text paths, so the
                    // adapter's search string is reset even when the restore is skipped.
                    mainAdapter.searchingData("");
                } else {
                    zipFilesBinding.progressBar.setVisibility(View.VISIBLE);
                    searchData(newText);
                }
                return false;
            }

        });


    }

    /**
     * Scanning and sorting run on a new thread into a list of its own. The adapter's lists are
     * replaced from it on the UI thread, which then re-applies an open search. An unrecognised
     * sort order leaves the list in scan order.
     */
    public void setData(String path) {
        Thread thread = new Thread(() -> {
            ArrayList<MediaModel> found = new ArrayList<>();
            getZipFile(path, found);
            // The sort order is read on the worker thread at scan time, so a preference changed
            // during a scan applies to that scan.
            sortOrder = preferenceUtil.getZipSortOrder();
            if (sortOrder.equals(StaticValue.SORT_NAME_ASC)) {
                Collections.sort(found, new NameASCComparator());
            } else if (sortOrder.equals(StaticValue.SORT_NAME_DSC)) {
                Collections.sort(found, new NameDSCComparator());
            } else if (sortOrder.equals(StaticValue.SORT_SIZE_ASC)) {
                Collections.sort(found, new SizeASCComparator());
            } else if (sortOrder.equals(StaticValue.SORT_SIZE_DSC)) {
                Collections.sort(found, new SizeDSCComparator());
            } else if (sortOrder.equals(StaticValue.SORT_DATE_ASC)) {
                Collections.sort(found, new DateASCComparator());
            } else if (sortOrder.equals(StaticValue.SORT_DATE_DSC)) {
                Collections.sort(found, new DateDSCComparator());
            }
            runOnUiThread(() -> {
                mediaList.clear();
                mediaList.addAll(found);
                tempList.clear();
                tempList.addAll(found);
                notifyFullAdapter();
                zipFilesBinding.progressBar.setVisibility(View.GONE);
                if (zipFilesBinding.searchView.getVisibility() == View.VISIBLE) {
                    // The query is trimmed here, whereas typing passes the raw text. For example,
                    // "abc " matches only names containing "abc " while typing, but matches "abc"
                    // after a reload.
                    searchData(searchTextView.getText().toString().trim());
                }
            });
        });
        thread.start();
    }

    /**
     * Walks the whole tree below path and appends every entry whose MIME type contains "zip" to
     * found. Directories are also descended into, including hidden ones whose contents may
     * still be listed. A path that is not a readable directory gives a null array and adds
     * nothing.
     */
    public void getZipFile(String path, ArrayList<MediaModel> found) {
        File file = new File(path);
        File[] list = file.listFiles();
        if (list != null && list.length > 0) {
            for (File ele : list) {
                if (ele != null) {

                    // Directories get a MIME lookup as well. A directory whose path maps to a zip
                    // type is listed as a row and also walked below, and openFileOrFolder treats
                    // such a row as a folder.
                    String mimeType = utility.getMimeType(ele.getPath());
                    if (mimeType.contains("zip")) {
                        // With the hidden-folder preference on, hidden zip entries are listed too;
                        // with it off, only the listing is filtered.
                        if (preferenceUtil.getShowHiddenFolder()) {
                            found.add(new MediaModel(ele));
                        } else if (!ele.isHidden()) {
                            found.add(new MediaModel(ele));
                        }
                    }
                    if (ele.isDirectory()) {
                        getZipFile(ele.getPath(), found);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(int pos) {
        // In selection mode a tap toggles the row's flag and keeps countSelected in step. Outside
        // it, a tap opens the row.
        if (mainAdapter.isSelection) {
            if (mediaList.get(pos).isSelected()) {
                mediaList.get(pos).setSelected(false);
                countSelected--;
            } else {
                mediaList.get(pos).setSelected(true);
                countSelected++;
            }
            actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));
            // If the last selected row was just cleared, the action mode closes, which resets
            // every selection flag and the toolbar colours.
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

            // The select-all icon shows "deselect" only when every row is selected. For example,
            // with 3 rows all selected it shows deselect, and clearing one switches it back.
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


    @Override
    public void onItemLongClick(int pos) {
        // The long-pressed row becomes the first selected one before the action mode starts.
        countSelected++;
        mediaList.get(pos).setSelected(true);
        notifyFullAdapter();
        // The icon lines below rely on onCreateActionMode having run inside this call, since
        // selectAllMenu is assigned there.
        setActionMode(true);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));
        // For example, in a one-row list a long press makes countSelected 1, which equals the
        // size, so the deselect icon is shown at once.
        if (countSelected == mediaList.size()) {
            selectAllMenu.setIcon(R.drawable.deselect_icon);
        } else {
            selectAllMenu.setIcon(R.drawable.select_all_icon);
        }
        utility.changeStatusBarColor(true);
        // The selection look is undone by closeActionMode.
        zipFilesBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
    }

    @Override
    public void onItemMoreClick(int pos, View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();
        // The open item follows the open-with preference. Extract is always offered for a single
        // row, and compress, copy and move are hidden here.
        if (preferenceUtil.getZipOpenWithOption()) {
            popupMenu.getMenu().findItem(R.id.openMenu).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.openMenu).setVisible(false);
        }
        popupMenu.getMenu().findItem(R.id.extractMenu).setVisible(true);
        popupMenu.getMenu().findItem(R.id.compressMenu).setVisible(false);
        popupMenu.getMenu().findItem(R.id.copyMenu).setVisible(false);
        popupMenu.getMenu().findItem(R.id.moveMenu).setVisible(false);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.openMenu:
                        openFileOrFolder(pos);
                        break;
                    case R.id.extractMenu:
                        // The archive path goes to InternalStorageActivity under "extractPath",
                        // and the result returns through extractLauncher.
                        activityIntent = new Intent(AllZipFilesActivity.this, InternalStorageActivity.class);
                        activityIntent.putExtra("extractPath", mediaList.get(pos).getPath());
                        extractLauncher.launch(activityIntent);
                        break;
                    case R.id.renameMenu:
                        // from and selectPosition tell onRenameClick to rename this row. The
                        // dialog gets the parent folder and the full current name.
                        from = 2;
                        selectPosition = pos;
                        renameDialog.showRenameView(mediaList.get(pos).getFile().getParent(), false,
                                mediaList.get(pos).getFile().getName(), getString(R.string.rename_title));
                        break;
                    case R.id.deleteMenu:
                        // Outside selection mode, onDeleteClick deletes the row at selectPosition.
                        selectPosition = pos;
                        deleteDialog.showBottomDeleteView(false);
                        break;
                    case R.id.detailMenu:
                        // The keyboard is hidden first, so it does not cover the info sheet opened
                        // from a search.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(zipFilesBinding.searchView.getWindowToken(), 0);
                        infoDialog.showBottomInfoView(mediaList.get(pos));
                        break;
                }
                return true;
            }
        });
    }

    /**
     * A directory row becomes the new scan root. A zip file opens in OpenZipFileActivity with its
     * name, path and the current directory. Any other file goes to an ACTION_VIEW chooser, and an
     * open search is closed in every case.
     */
    public void openFileOrFolder(int pos) {   // if click file or folder
        if (mediaList.get(pos).getFile().isDirectory()) {
            zipFilesBinding.progressBar.setVisibility(View.VISIBLE);
            currentDirectory = mediaList.get(pos).getPath();
            setData(currentDirectory);
        } else {
            File file = mediaList.get(pos).getFile();
            String mimeType = utility.getMimeType(file.getPath());
            if (mimeType.contains("zip")) {
                Intent intent = new Intent(this, OpenZipFileActivity.class);
                intent.putExtra(getString(R.string.zip_name_tag), file.getName());
                intent.putExtra(getString(R.string.zip_path_tag), file.getPath());
                intent.putExtra("currentDirectory", currentDirectory);
                zipLauncher.launch(intent);
            } else {
                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setDataAndType(
                        utility.getUri(file),
                        mimeType
                );
                // The read grant lets the receiving app open the URI from utility.getUri, and
                // NEW_TASK starts it in its own task.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // When no app handles the type, the user gets a toast instead of a crash.
                try {
                    startActivity(openIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.not_found_app_toast), Toast.LENGTH_SHORT).show();
                    Log.e("error", "onItemClick: " + e.getMessage());
                }
            }
        }
        if (zipFilesBinding.searchView.getVisibility() == View.VISIBLE) {
            closeSearchView();
        }
    }

    /**
     * The match is a case-insensitive substring test on the file name. For example, "Back" matches
     * "backup.zip" and "old_BACKUP.zip". An empty string matches every name, so the whole tempList
     * comes back sorted. Each match becomes a new MediaModel rather than the tempList object.
     */
    public void searchData(String str) {
        mediaList.clear();
        mainAdapter.searchingData(str);
        for (MediaModel ele : tempList) {
            File file = ele.getFile();
            String name = file.getName().toLowerCase();
            if (name.contains(str.toLowerCase())) {
                mediaList.add(new MediaModel(file));
            }
        }
        sortOrder = preferenceUtil.getZipSortOrder();
        // There is no default case, so an unrecognised order leaves the matches in tempList order.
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
        zipFilesBinding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Passing false only finishes the current mode; the reset itself happens through
     * onDestroyActionMode.
     */
    private void setActionMode(boolean isActionMode) {
        if (isActionMode) {
            actionMode = startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(R.menu.action_menu, menu);
                    selectAllMenu = menu.findItem(R.id.selectAllMenu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Copy and move are not offered for selections on this screen.
                    menu.findItem(R.id.copyMenu).setVisible(false);
                    menu.findItem(R.id.moveMenu).setVisible(false);
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.deleteMenu:
                            // Because the adapter is in selection mode, onDeleteClick takes its
                            // multi-row branch for this call.
                            deleteDialog.showBottomDeleteView(true);
                            break;
                        case R.id.compressMenu:
                            // from = 3 makes the name entered in the dialog become the new
                            // archive's name in currentDirectory.
                            from = 3;
                            renameDialog.showRenameView(currentDirectory, true, "", getString(R.string.compress_name_title));
                            break;
                        case R.id.selectAllMenu:
                            // Select-all toggles. If every row is already selected, the mode
                            // closes and clears them all. Otherwise all rows are selected; for
                            // example, 5 rows with 2 selected become 5, titled "5 selected".
                            boolean isSelectedAll = true;
                            for (int i = 0; i < mediaList.size(); i++) {
                                if (!mediaList.get(i).isSelected()) {
                                    isSelectedAll = false;
                                }
                            }
                            if (isSelectedAll) {
                                closeActionMode();
                            } else {
                                for (MediaModel ele : mediaList) {
                                    ele.setSelected(true);
                                }
                                countSelected = mediaList.size();
                                item.setIcon(R.drawable.deselect_icon);
                                actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));
                            }
                            notifyFullAdapter();
                            break;
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // However the mode ends, including by the system close button, the selection
                    // state and colours are reset here.
                    closeActionMode();
                }
            });
        } else {
            actionMode.finish();
        }
    }

    /**
     * The order matters: flags are cleared before the full notify so the rows redraw unselected,
     * and actionMode is nulled so onCloseDialog can tell no mode is active.
     */
    public void closeActionMode() {
        for (MediaModel ele : mediaList) {
            ele.setSelected(false);
        }
        actionMode.finish();
        actionMode = null;
        countSelected = 0;
        mainAdapter.isSelection = false;
        notifyFullAdapter();
        utility.changeStatusBarColor(false);
        zipFilesBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }


    /**
     * Runs on the worker thread started by onRenameClick. Selected rows are copied into a staging
     * folder <external storage>/<app name>/.zip/<name> and zipped to currentDirectory/<name>.zip.
     * The staging folder is then deleted, and the UI-thread tail dismisses the progress dialog and
     * rescans.
     */
    public void CompressMultipleData(String name) {
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name));  //create app directory
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File zipFolder = new File(appDir.getPath() + File.separator + ".zip");            // create zip folder in app directory
        if (!zipFolder.exists()) {
            zipFolder.mkdirs();
        }
        File tempFolder = new File(zipFolder.getPath() + File.separator + name);            // create temp folder in zip directory
        if (!tempFolder.exists()) {
            tempFolder.mkdir();
        }
        for (MediaModel ele : mediaList) {
            if (ele.isSelected()) {
                // Each selected item keeps its own name inside the staging folder, so a selected
                // folder keeps its structure in the archive.
                copyFileOrDirectory(ele.getPath(), tempFolder.getPath());
            }
        }

        // For example, the name "photos" with currentDirectory /storage/Docs gives
        // /storage/Docs/photos.zip.
        String zipPath = currentDirectory + File.separator + tempFolder.getName() + ".zip";
        ZipArchive.zip(tempFolder.getPath(), zipPath, "");

        // The scan makes the new archive visible to the media index; the completion callback does
        // nothing.
        MediaScannerConnection.scanFile(this, new String[]{zipPath}, null, (path, uri) -> {
        });

        // The staging copy is deleted after zipping, then scanned so the index drops its entries.
        deleteDirectory(tempFolder);

        MediaScannerConnection.scanFile(this, new String[]{tempFolder.getPath()}, null, (path, uri) -> {
        });

        // When the delete-after-compression preference is on, the selected originals are also
        // deleted from disk after the archive is written.
        if (preferenceUtil.getDeleteAfterCompression()) {
            // The rows go on the UI thread, which draws the lists; this loop walks a copy.
            for (MediaModel removed : new ArrayList<>(mediaList)) {
                if (removed.isSelected()) {
                    String deletedPath = removed.getPath();
                    deleteDirectory(removed.getFile());
                    runOnUiThread(() -> {
                        mediaList.remove(removed);
                        tempList.remove(removed);
                    });
                    MediaScannerConnection.scanFile(this, new String[]{deletedPath}, null, (path, uri) -> {
                    });
                }
            }
        }
        // UI work happens here because this method runs off the main thread. setData then rebuilds
        // both lists from a fresh scan.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(AllZipFilesActivity.this, getString(R.string.compress_toast), Toast.LENGTH_SHORT).show();
                closeActionMode();
                setData(currentDirectory);
            }
        });
    }

    /**
     * Recursively copies srcDir to dstDir/<name of srcDir>, recursing into directories with that
     * new path as the destination. Folders are created only by copyFile, for a file's parent, so a
     * directory with no files produces nothing. A failure is caught at the level of the item that
     * failed, so its siblings are still copied.
     */
    public static void copyFileOrDirectory(String srcDir, String dstDir) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());
            if (src.isDirectory()) {
                String[] files = src.list();
                for (String file : files) {
                    copyFileOrDirectory(new File(src, file).getPath(), dst.getPath());
                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the missing parent folders and the destination file, then copies the whole source in
     * one channel transfer. The finally block closes both channels even when the transfer throws.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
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
     * Works depth-first, because File.delete removes only empty directories. A child directory is
     * emptied by the recursive call before its own delete, and the given file or folder is removed
     * last.
     */
    public void deleteDirectory(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                }
                child.delete();
            }
        }
        file.delete();
    }

    public void closeSearchView() {
        // Setting the query field to empty can reach onQueryTextChange with empty text.
        // onBackPressed sets isTextClear first, so that branch skips its own restore.
        searchTextView.setText("");
        zipFilesBinding.searchView.setVisibility(View.GONE);
        zipFilesBinding.toolbar.getMenu().findItem(R.id.sortingMenu).setVisible(true);
        zipFilesBinding.toolbar.getMenu().findItem(R.id.searchMenu).setVisible(true);
        mainAdapter.searchingData("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(zipFilesBinding.searchView.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        if (zipFilesBinding.searchView.getVisibility() == View.VISIBLE) {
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
        } else {
            finish();
        }
    }

    /**
     * The banner container is made visible only when an ad loads; a load error leaves it as it
     * was.
     */
    private void loadBanner() {
        //Admob Adaptive Banner ad initialization
        AdmobAdManager.getInstance(this).LoadAdaptiveBanner(this,
                zipFilesBinding.rlBannerAds,
                getResources().getString(R.string.ads_banner_id),
                new AdEventListener() {
                    @Override
                    public void onAdLoaded(Object o) {
                        //action perform when ad loading is succeed
                        zipFilesBinding.rlBannerAds.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onLoadError(String errorCode) {
                    }

                });
    }

    /**
     * In selection mode, every selected row is deleted from disk and from both lists while a
     * non-cancelable progress dialog is up, and then the mode closes. Otherwise only the row at
     * selectPosition is deleted.
     */
    @Override
    public void onDeleteClick() {
        if (mainAdapter.isSelection) {
            progressDialog = new Dialog(new ContextThemeWrapper(this, R.style.dialogTheme));
            DialogProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_progress, null, false);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressBinding.msgText.setText(getString(R.string.delete_progress_msg));
            progressDialog.show();

            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).isSelected()) {
                    deleteDirectory(mediaList.get(i).getFile());
                    // mediaList.remove(i) returns the removed model, and that model is then
                    // removed from tempList.
                    tempList.remove(mediaList.remove(i));
                    mainAdapter.notifyItemChanged(i);
                    // Each removal shifts the rest of the list left by one, so i is stepped back.
                    i--;
                }
            }
            progressDialog.dismiss();
            closeActionMode();
        } else {
            // The model is looked up first and removed by reference, so the same object is taken
            // out of both lists.
            MediaModel file = mediaList.get(selectPosition);
            deleteDirectory(file.getFile());
            mediaList.remove(file);
            tempList.remove(file);
            mainAdapter.notifyItemChanged(selectPosition);
            notifyFullAdapter();
        }
        Toast.makeText(this, getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRenameClick(String fileName) {
        if (from == 2) {
            File selectFile = mediaList.get(selectPosition).getFile();
            if (selectFile.isFile()) {
                // keep the original extension
                String oldName = selectFile.getName();
                // For example, renaming "report.zip" to "backup" gives "backup.zip", and
                // "a.tar.gz" keeps only ".gz". A name with no dot, or a directory, gets nothing
                // appended.
                int dotIndex = oldName.lastIndexOf('.');
                if (dotIndex >= 0) {
                    fileName = fileName + oldName.substring(dotIndex);
                }
            }
            // A failed rename only skips the toast; the list is reloaded either way, and the
            // reload re-applies an open search once the scan is done.
            if (selectFile.renameTo(new File(selectFile.getParent() + "/" + fileName))) {
                Toast.makeText(this, getString(R.string.rename_toast), Toast.LENGTH_SHORT).show();
            }
            setData(currentDirectory);
        } else if (from == 3) {
            // Compression runs on a new thread so the UI thread stays free. CompressMultipleData
            // dismisses this dialog on the UI thread when it is done.
            progressDialog = new Dialog(new ContextThemeWrapper(this, R.style.dialogTheme));
            DialogProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_progress, null, false);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressBinding.msgText.setText(getString(R.string.compress_progress_msg));
            progressDialog.show();
            // fileName may be reassigned in the rename branch, so it is not effectively final;
            // this copy lets the anonymous Runnable capture it.
            String compressName = fileName;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CompressMultipleData(compressName);
                }
            }).start();
        }
    }

    /**
     * Re-sorts the rows on screen by the newly chosen order and rebuilds tempList from them in
     * that order. The three if chains test one order string, so at most one sort runs.
     */
    @Override
    public void onSortClick() {
        if (tempList != null) {
            tempList.clear();
        }
        sortOrder = preferenceUtil.getZipSortOrder();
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
     * When a dialog is closed while selection mode is active, the selection ends as well.
     */
    @Override
    public void onCloseDialog() {
        if (actionMode != null) {
            closeActionMode();
        }
    }

    /**
     * Redraws every row and swaps the list for the no-zip text whenever mediaList is empty, for
     * example after the last row is deleted or a search matches nothing.
     */
    public void notifyFullAdapter() {
        mainAdapter.notifyDataSetChanged();
        if (mediaList.size() == 0) {
            zipFilesBinding.dataRecycler.setVisibility(View.GONE);
            zipFilesBinding.noZipText.setVisibility(View.VISIBLE);
        } else {
            zipFilesBinding.dataRecycler.setVisibility(View.VISIBLE);
            zipFilesBinding.noZipText.setVisibility(View.GONE);
        }
    }

}
