/*
 * Shows the files recorded in the extract table as a list, and lets the user browse into folders,
 * open, extract, rename, compress and delete entries. The field mainPath sets the mode: while it
 * is null the list holds the database rows; once a folder is entered, currentDirectory is the
 * folder on show and setData fills the list from disk. Every method edits the single mediaList the
 * adapter draws from and then calls notifyFullAdapter. Compression runs on a worker thread and
 * posts its list and dialog updates back through runOnUiThread. The delete, rename and sort
 * dialogs report back through the listener methods, and the from field tells onRenameClick which
 * request a typed name answers.
 */
package com.talvotia.zip.ziparchive.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.ad.AdmobAdManager;
import com.talvotia.zip.ziparchive.adapters.MainAdapter;
import com.talvotia.zip.ziparchive.database.ExtractFiles;
import com.talvotia.zip.ziparchive.database.MyDatabase;
import com.talvotia.zip.ziparchive.databinding.ActivityExtractFilesBinding;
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
import java.util.List;

public class ExtractFilesActivity extends BaseActivity implements MainItemClick, BottomDialogListener {

    ActivityExtractFilesBinding extractFilesBinding;
    /**
     * The adapter is built with this same list instance, so every reload clears and refills it in
     * place rather than assigning a new list.
     */
    ArrayList<MediaModel> mediaList = new ArrayList<>();
    MainAdapter mainAdapter;
    ActionMode actionMode;
    DeleteDialog deleteDialog;
    InfoDialog infoDialog;
    RenameDialog renameDialog;
    Dialog progressDialog;
    SortingDialog sortingDialog;
    PreferenceUtil preferenceUtil;
    Utility utility;
    /**
     * Count of rows marked during selection mode, shown in the action-mode title. Select-all sets
     * it to the list size and closeActionMode sets it back to 0.
     */
    int countSelected = 0;
    MenuItem selectAllMenu;
    /**
     * Row index saved by the popup menu so that onDeleteClick and onRenameClick, which run later
     * when a dialog answers, know which entry they act on.
     */
    int selectPosition = 0;
    /**
     * Tells onRenameClick who opened the name dialog: 2 for a single-entry rename from the popup,
     * 3 for naming a multi-entry archive from the action mode. Any other value makes onRenameClick
     * do nothing.
     */
    int from = 0;
    ActivityResultLauncher<Intent> zipLauncher, extractLauncher;
    /**
     * Null while the database list is shown. It is set to the first folder entered and cleared by
     * GoToBackFolder when the user climbs back out of that folder.
     */
    String mainPath = null;
    /**
     * The folder currently listed when mainPath is set. It is also used as the target folder for
     * multi-entry compression.
     */
    String currentDirectory;
    String sortOrder;
    List<ExtractFiles> extractFilesList;
    MyDatabase myDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractFilesBinding = DataBindingUtil.setContentView(this, R.layout.activity_extract_files);

        // The flag is static, so it outlives this activity. The first creation sets it and passes
        // 1 to the ad loader, and every later creation passes 3.
        if (StaticValue.isFirstClickAd) {
            AdmobAdManager.getInstance(ExtractFilesActivity.this).loadInterstitialAd(ExtractFilesActivity.this, getString(R.string.ads_interstitial_id), 3, isAdShown -> {
            });
        } else {
            StaticValue.isFirstClickAd = true;
            AdmobAdManager.getInstance(ExtractFilesActivity.this).loadInterstitialAd(ExtractFilesActivity.this, getString(R.string.ads_interstitial_id), 1, isAdShown -> {
            });
        }

        utility = new Utility(this);
        utility.changeStatusBarColor(false);
        preferenceUtil = new PreferenceUtil(this);
        deleteDialog = new DeleteDialog(this, this);
        infoDialog = new InfoDialog(this);
        renameDialog = new RenameDialog(this, this);
        sortingDialog = new SortingDialog(this, this, false);

        myDatabase = MyDatabase.getInstance(ExtractFilesActivity.this);
        // Builds the initial list from the table. Each row whose path still exists on disk becomes
        // a list entry, and rows for missing paths are deleted, so the table is pruned every time
        // it is loaded.
        extractFilesList = myDatabase.extractDAO().getAllFiles();
        for (int i = 0; i < extractFilesList.size(); i++) {
            File file = new File(extractFilesList.get(i).getFilePath());
            if (file.exists()) {
                MediaModel model = new MediaModel(file);
                mediaList.add(model);
            } else {
                //Remove the record of a file that no longer exists
                myDatabase.extractDAO().deleteFileOrFolder(file.getPath());
            }
        }
        mainAdapter = new MainAdapter(this, mediaList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        extractFilesBinding.dataRecycler.setLayoutManager(linearLayoutManager);
        extractFilesBinding.dataRecycler.setAdapter(mainAdapter);
        // Shows the empty-state text instead of the recycler when no recorded file still exists.
        notifyFullAdapter();

        // Registered here so that returning from the archive viewer can reload the open folder.
        // The folder is refreshed only on RESULT_OK; any other result, or the database list, which
        // shows no folder, leaves it as it was.
        zipLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                AdmobAdManager.getInstance(ExtractFilesActivity.this).loadInterstitialAd(ExtractFilesActivity.this, getString(R.string.ads_interstitial_id), 1, isAdShown -> {
                });
                // The viewer is launched only from openFileOrFolder, which hands it
                // currentDirectory, so this reload keeps the open folder current after the viewer
                // has changed its contents.
                if (result.getResultCode() == RESULT_OK && mainPath != null) {
                    setData(currentDirectory);
                }
            }
        });

        // The storage screen returns RESULT_OK once it has extracted the archive into the folder
        // the user picked. An open folder is then reloaded; the database list is left as it is.
        extractLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && mainPath != null) {
                setData(currentDirectory);
            }
        });

        // Only the sorting item is handled here. Returning false leaves the click unconsumed.
        extractFilesBinding.toolbar.inflateMenu(R.menu.extract_menu);
        extractFilesBinding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.sortingMenu) {
                    sortingDialog.showBottomSortView();
                }
                return false;
            }
        });

    }

    /**
     * Lists the direct children of currentPath, filters them and sorts them into mediaList.
     * listFiles returns null for a path that is not a readable directory, and that case ends in an
     * empty list that shows the no-data text.
     */
    public void setData(String currentPath) {
        mediaList.clear();
        File file = new File(currentPath);
        File[] fileArray = file.listFiles();
        if (fileArray != null && fileArray.length > 0) {
            for (File value : fileArray) {
                if (value != null) {
                    // Hidden entries are kept only when the show-hidden setting is on, and the
                    // setting is read afresh for every child.
                    if (preferenceUtil.getShowHiddenFolder()) {
                        mediaList.add(new MediaModel(value));
                    } else {
                        if (!value.isHidden()) {
                            mediaList.add(new MediaModel(value));
                        }
                    }
                }
            }
        }
        sortOrder = preferenceUtil.getSortOrder();
        if (mediaList.size() == 0) {
            extractFilesBinding.noDataText.setVisibility(View.VISIBLE);
            extractFilesBinding.dataRecycler.setVisibility(View.GONE);
        } else {
            extractFilesBinding.dataRecycler.setVisibility(View.VISIBLE);
            extractFilesBinding.noDataText.setVisibility(View.GONE);
        }

        // The saved order picks one comparator. A value matching none of the six constants leaves
        // the entries in the order listFiles returned them.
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

        notifyFullAdapter();
        // The progress bar is hidden after a listing, so it is only visible until the first folder
        // load.
        extractFilesBinding.progressBar.setVisibility(View.GONE);
    }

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
            // The count alone is not trusted to decide whether anything is still marked, so the
            // list is scanned for any marked row.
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

            // The select-all item shows the deselect icon only while every row is marked, so that
            // the next press clears the selection instead.
            boolean allSelect = true;
            for (int i = 0; i < mediaList.size(); i++) {
                if (!mediaList.get(i).isSelected()) {
                    allSelect = false;
                    break;
                }
            }
            if (allSelect) {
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
        countSelected++;
        mediaList.get(pos).setSelected(true);
        notifyFullAdapter();
        setActionMode(true);
        actionMode.setTitle(countSelected + " " + getString(R.string.selected_text));
        // With a single-entry list, one long press already marks everything, so the icon switches
        // straight to deselect.
        if (countSelected == mediaList.size()) {
            selectAllMenu.setIcon(R.drawable.deselect_icon);
        } else {
            selectAllMenu.setIcon(R.drawable.select_all_icon);
        }
        // Selection mode tints the status bar and toolbar in the app colour, and closeActionMode
        // restores white.
        utility.changeStatusBarColor(true);
        extractFilesBinding.toolbar.setBackgroundColor(ContextCompat.getColor(ExtractFilesActivity.this, R.color.app_color));
    }

    @Override
    public void onItemMoreClick(int pos, View view) {

        // The menu is shown before its items are toggled. The item visibility below is then
        // applied to the menu that is already open.
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();

        if (preferenceUtil.getFileOpenWithOption()) {
            popupMenu.getMenu().findItem(R.id.openMenu).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.openMenu).setVisible(false);
        }

        // Entries whose MIME type contains "zip" offer extract instead of compress. Copy and move
        // are hidden for every entry on this screen.
        if (utility.getMimeType(mediaList.get(pos).getPath()).contains("zip")) {
            popupMenu.getMenu().findItem(R.id.extractMenu).setVisible(true);
            popupMenu.getMenu().findItem(R.id.compressMenu).setVisible(false);
        } else {
            popupMenu.getMenu().findItem(R.id.extractMenu).setVisible(false);
            popupMenu.getMenu().findItem(R.id.compressMenu).setVisible(true);
        }
        popupMenu.getMenu().findItem(R.id.copyMenu).setVisible(false);
        popupMenu.getMenu().findItem(R.id.moveMenu).setVisible(false);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId()) {
                    case R.id.openMenu:
                        openFileOrFolder(pos);
                        break;

                    case R.id.extractMenu:
                        // The storage screen receives the archive path and does the extraction
                        // itself. Its result comes back through extractLauncher, which reloads an
                        // open folder.
                        Intent intent = new Intent(ExtractFilesActivity.this, InternalStorageActivity.class);
                        intent.putExtra("extractPath", mediaList.get(pos).getPath());
                        extractLauncher.launch(intent);
                        break;

                    case R.id.renameMenu:
                        // In the database list, entries can come from different folders, so the
                        // rename dialog gets the entry's own parent. Inside a folder, every entry
                        // shares currentDirectory.
                        from = 2;
                        selectPosition = pos;
                        if (mainPath == null) {
                            renameDialog.showRenameView(mediaList.get(pos).getFile().getParent(), false, mediaList.get(pos).getFile().getName(), getString(R.string.rename_title));
                        } else {
                            renameDialog.showRenameView(currentDirectory, false, mediaList.get(pos).getFile().getName(), getString(R.string.rename_title));
                        }
                        break;

                    case R.id.compressMenu:
                        // A non-cancelable progress dialog blocks the screen while
                        // CompressFileOrFolder runs on a new thread. That method dismisses the
                        // dialog on the UI thread whether zipping fails or succeeds.
                        progressDialog = new Dialog(new ContextThemeWrapper(ExtractFilesActivity.this, R.style.dialogTheme));
                        DialogProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(ExtractFilesActivity.this), R.layout.dialog_progress, null, false);
                        progressDialog.setContentView(progressBinding.getRoot());
                        progressDialog.setCancelable(false);
                        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        progressBinding.msgText.setText(getString(R.string.compress_progress_msg));
                        progressDialog.show();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                CompressFileOrFolder(pos);
                            }
                        });
                        thread.start();
                        break;

                    case R.id.deleteMenu:
                        selectPosition = pos;
                        deleteDialog.showBottomDeleteView(false);
                        break;

                    case R.id.detailMenu:
                        infoDialog.showBottomInfoView(mediaList.get(pos));
                        break;
                }
                return true;
            }
        });

    }

    public void openFileOrFolder(int pos) {
        // A directory is entered, and only the first one entered becomes mainPath, so
        // GoToBackFolder knows where to leave folder mode. Files are routed by type: APKs go to
        // the installer, archives go to the in-app viewer, and everything else goes to an external
        // viewer.
        if (mediaList.get(pos).getFile().isDirectory()) {
            if (mainPath == null) {
                mainPath = mediaList.get(pos).getPath();
            }
            currentDirectory = mediaList.get(pos).getPath();
            setData(currentDirectory);
        } else {
            File file = mediaList.get(pos).getFile();
            String mimeType = utility.getMimeType(file.getPath());
            if (file.getName().endsWith(".apk")) {
                // From Android O, installing needs the unknown-sources grant. Without it, only the
                // settings screen for this package opens, and the user has to tap the APK again
                // after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse(String.format("package:%s", getPackageName())));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        Uri uri = utility.getUri(file);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The installer is asked not to return a result, and the activity is
                        // started with startActivity rather than a launcher.
                        intent.putExtra(Intent.EXTRA_RETURN_RESULT, false);
                        intent.setDataAndType(uri, mimeType);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    Uri uri = utility.getUri(file);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_RETURN_RESULT, false);
                    intent.setDataAndType(uri, mimeType);
                    startActivity(intent);
                }
            } else if (mimeType.contains("zip")) {
                // The viewer gets the archive's name, path and the open folder. The folder is null
                // in the database list, and zipLauncher then skips the reload.
                Intent intent = new Intent(this, OpenZipFileActivity.class);
                intent.putExtra(getString(R.string.zip_name_tag), file.getName());
                intent.putExtra(getString(R.string.zip_path_tag), file.getPath());
                intent.putExtra("currentDirectory", currentDirectory);
                zipLauncher.launch(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(utility.getUri(file), mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no installed app handles the type, a toast is shown instead of letting the
                // exception escape.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.not_found_app_toast), Toast.LENGTH_SHORT).show();
                    Log.e("error", "onItemClick: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Runs on the worker thread started from the popup. It builds an archive of the entry next to
     * it, optionally deletes the source, and posts every UI change through runOnUiThread.
     */
    public void CompressFileOrFolder(int pos) {
        MediaModel model = mediaList.get(pos);
        // The base name is everything before the first dot. For example, "report.final.pdf"
        // becomes "report", and a name without a dot is used whole.
        String zipName = model.getFile().getName().split("\\.")[0];
        String parentFolder;
        // The archive goes beside the entry: the entry's own parent in the database list, or the
        // open folder otherwise.
        if (mainPath == null) {
            parentFolder = model.getFile().getParent();
        } else {
            parentFolder = currentDirectory;
        }
        File zipFile = new File(parentFolder + File.separator + zipName + getString(R.string.zip_ext));   //storage/emulated/0/zipname.zip

        // Only one clash is checked. If "report" plus the zip extension exists, the current
        // millisecond count is appended to the base name, giving, for example, "report" followed
        // by that number and the extension.
        if (zipFile.exists()) {
            zipName = zipName + System.currentTimeMillis();
            zipFile = new File(parentFolder + File.separator + zipName + getString(R.string.zip_ext));   //storage/emulated/0/zipname.zip
        }

        // A failed zip keeps the source and says so, whatever the delete setting.
        try {
            ZipArchive.zip(model.getPath(), zipFile.getPath(), "");
        } catch (Exception e) {
            Log.e("error", "CompressFileOrFolder: " + e.getMessage());
            runOnUiThread(() -> {
                progressDialog.dismiss();
                Toast.makeText(ExtractFilesActivity.this, getString(R.string.compress_fail_toast), Toast.LENGTH_SHORT).show();
            });
            return;
        }

        // The scan makes the new archive visible to the media store.
        MediaScannerConnection.scanFile(this, new String[]{zipFile.getPath()}, null, (path, uri) -> {
        });

        // With delete-after-compression on, the source is removed from disk and, on the UI thread
        // that draws it, from the list. The scan lets the media store drop it too.
        if (preferenceUtil.getDeleteAfterCompression()) {
            deleteDirectory(model.getFile());
            runOnUiThread(() -> mediaList.remove(model));
            MediaScannerConnection.scanFile(ExtractFilesActivity.this, new String[]{model.getPath()}, null, (path, uri) -> {
            });
        }

        // In folder mode the whole folder is re-listed, so the new archive appears. In the
        // database list only the row at pos is redrawn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainAdapter.notifyItemChanged(pos);
                progressDialog.dismiss();
                Toast.makeText(ExtractFilesActivity.this, getString(R.string.compress_toast), Toast.LENGTH_SHORT).show();
                if (mainPath != null) {
                    setData(currentDirectory);
                }
            }
        });

    }

    /**
     * Passing true starts the support action mode with the selection menu and its handlers.
     * Passing false just finishes the running mode.
     */
    private void setActionMode(boolean activate) {
        if (activate) {
            actionMode = startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    MenuInflater menuInflater = mode.getMenuInflater();
                    menuInflater.inflate(R.menu.action_menu, menu);
                    // Kept so that onItemClick and onItemLongClick can swap the select-all icon.
                    // It is only assigned once an action mode has been created.
                    selectAllMenu = menu.findItem(R.id.selectAllMenu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Copy and move are hidden in the action menu as well. Returning false reports
                    // that the menu was not changed.
                    menu.findItem(R.id.copyMenu).setVisible(false);
                    menu.findItem(R.id.moveMenu).setVisible(false);
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                    switch (item.getItemId()) {
                        case R.id.selectAllMenu:
                            // Pressing select-all when every row is already marked clears the
                            // selection by closing the mode. Otherwise it marks all rows and sets
                            // the count to the list size.
                            boolean allSelect = true;
                            for (int i = 0; i < mediaList.size(); i++) {
                                if (!mediaList.get(i).isSelected()) {
                                    allSelect = false;
                                    break;
                                }
                            }
                            if (allSelect) {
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

                        case R.id.compressMenu:
                            // The rename dialog is reused to ask for the archive name. Setting
                            // from to 3 sends the typed name to CompressMultipleData through
                            // onRenameClick.
                            from = 3;
                            renameDialog.showRenameView(currentDirectory, true, "", getString(R.string.compress_name_title));
                            break;

                        case R.id.deleteMenu:
                            deleteDialog.showBottomDeleteView(true);
                            break;
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    closeActionMode();
                }

            });
        } else {
            actionMode.finish();
        }
    }

    /**
     * Resets all selection state: it unmarks every row, finishes and forgets the action mode,
     * zeroes the count, and turns off the adapter's selection flag before redrawing.
     */
    public void closeActionMode() {
        for (MediaModel model : mediaList) {
            model.setSelected(false);
        }
        actionMode.finish();
        actionMode = null;
        countSelected = 0;
        mainAdapter.isSelection = false;
        notifyFullAdapter();
        utility.changeStatusBarColor(false);
        extractFilesBinding.toolbar.setBackgroundColor(ContextCompat.getColor(ExtractFilesActivity.this, R.color.white));
    }

    /**
     * Deletes depth-first, because a directory can only be deleted once it is empty.
     * Sub-directories are emptied recursively before each child is deleted, and the given file or
     * folder is deleted last. Return values of delete are not checked.
     */
    public void deleteDirectory(File file) {
        if (file.isDirectory()) {
            for (File subfile : file.listFiles()) {
                if (subfile.isDirectory()) {
                    deleteDirectory(subfile);
                }
                subfile.delete();
            }
        }
        file.delete();
    }

    /**
     * Copies srcDir into dstDir under its own name, recursing through directories. For example, a
     * folder /a/b holding c.txt copied to /z ends up as /z/b/c.txt. Folders are only created by
     * copyFile's mkdirs, so an empty source folder produces nothing. Any exception is printed and
     * swallowed, which stops the copy at that point.
     */
    public static void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                String files[] = src.list();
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

    public static void copyFile(File src, File dst) throws IOException {
        // Missing parent folders are created first, since FileOutputStream cannot create them.
        if (!dst.getParentFile().exists())
            dst.getParentFile().mkdirs();

        if (!dst.exists()) {
            dst.createNewFile();
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            // The whole source length is requested from the channel in a single transfer. Both
            // channels are closed in the finally block even when opening or transferring throws.
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }

    }

    //This compression function is used to compress multiple folder files
    public void CompressMultipleData(String zipName) {
        File parentPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name));
        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }

        // Staging lives under the app-name folder in external storage, in a dot-prefixed folder
        // named ".zip", so its contents are hidden.
        File zipPathFolder = new File(parentPath.getPath() + "/.zip");
        if (!zipPathFolder.exists()) {
            zipPathFolder.mkdirs();
        }

        File zipContentFolder = new File(zipPathFolder.getPath() + File.separator + zipName);
        if (!zipContentFolder.exists()) {
            zipContentFolder.mkdir();
        }

        for (MediaModel m : mediaList) {
            if (m.isSelected()) {
                copyFileOrDirectory(m.getPath(), zipContentFolder.getPath());
            }
        }
        // Once set here, currentDirectory keeps the storage path after this call, while mainPath
        // stays null.
        if (mainPath == null) {
            // In the database list the archive goes into StaticValue.StoragePath, and
            // currentDirectory is set to that storage path.
            currentDirectory = StaticValue.StoragePath;
        }
        // The typed name is used as is. For example, "photos" compressed while viewing
        // /storage/emulated/0/Docs gives /storage/emulated/0/Docs/photos.zip.
        String zipPath = currentDirectory + File.separator + zipContentFolder.getName() + ".zip";   //storage/emulated/0/destinationFolder.zip'
        ZipArchive.zip(zipContentFolder.getPath(), zipPath, "");
        MediaScannerConnection.scanFile(this, new String[]{zipPath}, null, (path, uri) -> {
        });
        // Deletes the whole app-name folder that parentPath points to, which includes the staging
        // copies, and not only the staging folder.
        deleteDirectory(parentPath);
        MediaScannerConnection.scanFile(this, new String[]{parentPath.getPath()}, null, (path, uri) -> {
        });

        if (preferenceUtil.getDeleteAfterCompression()) {
            // The rows go on the UI thread, which draws the list; this loop walks a copy.
            for (MediaModel removed : new ArrayList<>(mediaList)) {
                if (removed.isSelected()) {
                    deleteDirectory(removed.getFile());
                    runOnUiThread(() -> mediaList.remove(removed));
                    MediaScannerConnection.scanFile(ExtractFilesActivity.this, new String[]{removed.getPath()}, null, (path, uri) -> {
                    });
                }
            }
        }

        // closeActionMode has to run on the UI thread because it finishes the action mode and
        // redraws the list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(ExtractFilesActivity.this, getString(R.string.compress_toast), Toast.LENGTH_SHORT).show();
                closeActionMode();
                if (mainPath != null) {
                    setData(currentDirectory);
                }
            }
        });

    }

    @Override
    public void onDeleteClick() {
        if (mainAdapter.isSelection) {
            progressDialog = new Dialog(new ContextThemeWrapper(ExtractFilesActivity.this, R.style.dialogTheme));
            DialogProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(ExtractFilesActivity.this), R.layout.dialog_progress, null, false);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressBinding.msgText.setText(getString(R.string.delete_progress_msg));
            progressDialog.show();

            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i).isSelected()) {
                    File file = mediaList.get(i).getFile();
                    deleteDirectory(file);
                    mediaList.remove(i);
                    mainAdapter.notifyItemChanged(i);
                    // The table row for the path is removed too, so the entry does not come back
                    // on the next database load.
                    myDatabase.extractDAO().deleteFileOrFolder(file.getPath());
                    // Each removal shifts the rest left, so i is stepped back and adjacent
                    // selected entries are all removed.
                    i--;
                }
            }
            progressDialog.dismiss();
            closeActionMode();
        } else {
            // Single deletes come from the popup menu, which stored the row index in
            // selectPosition before opening the dialog.
            MediaModel model = mediaList.get(selectPosition);
            File file = model.getFile();
            deleteDirectory(file);
            mediaList.remove(model);
            mainAdapter.notifyItemChanged(selectPosition);
            myDatabase.extractDAO().deleteFileOrFolder(file.getPath());
            notifyFullAdapter();
        }
        Toast.makeText(this, getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRenameClick(String name) {
        // The dialog only asks for a base name. For a file, the part after the last dot of the
        // old name is re-appended, e.g. "photo.jpg" renamed to "trip" gives "trip.jpg". Folders
        // and files without a dot take the name as typed. The table follows only a done rename.
        if (from == 2) {
            File file = mediaList.get(selectPosition).getFile();
            boolean success;
            int dotIndex = file.getName().lastIndexOf('.');
            if (file.isFile() && dotIndex >= 0) {
                name = name + file.getName().substring(dotIndex);
            }
            // The new name is placed in the same parent folder, so a rename never moves an entry.
            File newFile = new File(file.getParent() + "/" + name);
            success = file.renameTo(newFile);
            if (success) {
                myDatabase.extractDAO().renameFile(file.getPath(), newFile.getPath(), name);
                Toast.makeText(this, getString(R.string.rename_toast), Toast.LENGTH_SHORT).show();
            }
            // In the database list, the rows are re-read from the updated table, pruning missing
            // paths as in onCreate. In folder mode, the folder is re-listed from disk instead.
            if (mainPath == null) {
                extractFilesList = myDatabase.extractDAO().getAllFiles();
                mediaList.clear();
                for (int i = 0; i < extractFilesList.size(); i++) {
                    File mainFile = new File(extractFilesList.get(i).getFilePath());
                    if (mainFile.exists()) {
                        MediaModel model = new MediaModel(mainFile);
                        mediaList.add(model);
                    } else {
                        //Remove the record of a file that no longer exists
                        myDatabase.extractDAO().deleteFileOrFolder(mainFile.getPath());
                    }
                }
                notifyFullAdapter();
            } else {
                setData(currentDirectory);
            }
        } else if (from == 3) {
            progressDialog = new Dialog(new ContextThemeWrapper(ExtractFilesActivity.this, R.style.dialogTheme));
            DialogProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(ExtractFilesActivity.this), R.layout.dialog_progress, null, false);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressBinding.msgText.setText(getString(R.string.compress_progress_msg));
            progressDialog.show();
            // The name parameter may be reassigned in the rename branch, so it is not effectively
            // final. The thread's Runnable needs this final copy.
            String finalName = name;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    CompressMultipleData(finalName);
                }
            });
            thread.start();
        }
    }

    @Override
    public void onSortClick() {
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

        notifyFullAdapter();
    }

    @Override
    public void onCloseDialog() {
        if (actionMode != null) {
            closeActionMode();
        }
    }

    /**
     * Moves up one folder, or back to the database list when the open folder is the one first
     * entered. For example, with mainPath /x/out and currentDirectory /x/out/sub, the first call
     * lists /x/out, and the next call leaves folder mode and reloads the table rows.
     */
    public void GoToBackFolder() {
        // Only called from onBackPressed while mainPath is not null, so the equals call has a
        // value to compare.
        if (mainPath.equals(currentDirectory)) {
            mainPath = null;
            mediaList.clear();
            extractFilesList = myDatabase.extractDAO().getAllFiles();
            for (int i = 0; i < extractFilesList.size(); i++) {
                File file = new File(extractFilesList.get(i).getFilePath());
                if (file.exists()) {
                    MediaModel model = new MediaModel(file);
                    mediaList.add(model);
                } else {
                    //Remove the record of a file that no longer exists
                    myDatabase.extractDAO().deleteFileOrFolder(file.getPath());
                }
            }
            notifyFullAdapter();
        } else {
            File file = new File(currentDirectory);
            String parentFolder = file.getParent();
            currentDirectory = parentFolder;
            setData(parentFolder);
        }
    }

    /**
     * Redraws every row and swaps between the recycler and the empty-state text, based on whether
     * the list is empty.
     */
    public void notifyFullAdapter() {
        mainAdapter.notifyDataSetChanged();
        if (mediaList.size() == 0) {
            extractFilesBinding.dataRecycler.setVisibility(View.GONE);
            extractFilesBinding.noDataText.setVisibility(View.VISIBLE);
        } else {
            extractFilesBinding.dataRecycler.setVisibility(View.VISIBLE);
            extractFilesBinding.noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, then any open dialog, then climbs folders, and only in
        // the database list does it finish the activity.
        if (extractFilesBinding.searchView.getVisibility() == View.VISIBLE) {
            extractFilesBinding.searchView.onActionViewCollapsed();
            extractFilesBinding.searchView.setVisibility(View.GONE);
            extractFilesBinding.searchView.setIconifiedByDefault(false);
            // The toolbar items hidden while searching are restored, and the folder is re-listed
            // without the search.
            extractFilesBinding.toolbar.getMenu().findItem(R.id.createFolderMenu).setVisible(true);
            extractFilesBinding.toolbar.getMenu().findItem(R.id.sortingMenu).setVisible(true);
            extractFilesBinding.toolbar.getMenu().findItem(R.id.searchMenu).setVisible(true);
            setData(currentDirectory);
        } else if (deleteDialog.isShowing()) {
            deleteDialog.dismissDialog();
        } else if (infoDialog.isShowing()) {
            infoDialog.dismissDialog();
        } else if (renameDialog.isShowing()) {
            renameDialog.dismissDialog();
        } else if (sortingDialog.isShowing()) {
            sortingDialog.dismissDialog();
        } else if (mainPath != null) {
            GoToBackFolder();
        } else {
            finish();
        }


    }

}
