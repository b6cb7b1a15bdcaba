package com.talvotia.zip.ziparchive.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.adapters.ZipStorageAdapter;
import com.talvotia.zip.ziparchive.database.ExtractFiles;
import com.talvotia.zip.ziparchive.database.MyDatabase;
import com.talvotia.zip.ziparchive.databinding.ActivityOpenZipFileBinding;
import com.talvotia.zip.ziparchive.model.InternalStorageFilesModel;
import com.talvotia.zip.ziparchive.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ir.mahdi.mzip.zip.ZipArchive;

/**
 * Shows an archive's contents, unpacked into a cache folder of its own, and extracts the archive
 * into the folder it was opened from. Returns RESULT_OK after an extraction.
 */
public class OpenZipFileActivity extends BaseActivity {

    ActivityOpenZipFileBinding openZipFileBinding;
    Utility utility;
    ArrayList<InternalStorageFilesModel> entryList = new ArrayList<>();
    ZipStorageAdapter zipStorageAdapter;
    String zipPath;
    String currentDirectory;
    File rootFolder;
    File currentFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openZipFileBinding = DataBindingUtil.setContentView(this, R.layout.activity_open_zip_file);
        utility = new Utility(this);
        utility.changeStatusBarColor(false);

        zipPath = getIntent().getStringExtra(getString(R.string.zip_path_tag));
        currentDirectory = getIntent().getStringExtra("currentDirectory");
        if (currentDirectory == null) {
            // Opened from a list that is no folder (the extracted items): extract beside the archive.
            currentDirectory = new File(zipPath).getParent();
        }
        openZipFileBinding.toolbar.setTitle(getIntent().getStringExtra(getString(R.string.zip_name_tag)));

        // The archive is unpacked afresh each time, so the folder never shows an older archive.
        rootFolder = new File(getCacheDir(), "openZip");
        deleteDirectory(rootFolder);
        rootFolder.mkdirs();
        ZipArchive.unzip(zipPath, rootFolder.getPath(), "");

        zipStorageAdapter = new ZipStorageAdapter(this, entryList, false);
        zipStorageAdapter.setOnItemClickListener((position, v) -> openEntry(entryList.get(position)));
        openZipFileBinding.dataRecycler.setLayoutManager(new LinearLayoutManager(this));
        openZipFileBinding.dataRecycler.setAdapter(zipStorageAdapter);
        showFolder(rootFolder);
        openZipFileBinding.progressBar.setVisibility(View.GONE);

        openZipFileBinding.extractButton.setOnClickListener(v -> extractArchive());
        openZipFileBinding.cancelButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    private void showFolder(File folder) {
        currentFolder = folder;
        entryList.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                entryList.add(new InternalStorageFilesModel(file.getName(), file.getPath(), file.isDirectory()));
            }
        }
        zipStorageAdapter.notifyDataSetChanged();
    }

    /** A folder is listed; a file opens in an app for its type, or a toast says there is none. */
    private void openEntry(InternalStorageFilesModel entry) {
        if (entry.isDir()) {
            showFolder(new File(entry.getFilePath()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(utility.getUri(new File(entry.getFilePath())), utility.getMimeType(entry.getFileName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.not_found_app_toast), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Extracts into currentDirectory as the storage screen does: a single entry whose name is
     * taken there, or an archive whose base name is taken, goes into a new "<name>_<millis>" folder.
     * An entry that would land outside the target stops it: nothing is unzipped or recorded, and
     * the screen stays open with a toast saying so.
     * The result is recorded as an ExtractFiles row.
     */
    private void extractArchive() {
        File zipFile = new File(zipPath);
        try (ZipFile zip = new ZipFile(zipPath)) {
            List<? extends ZipEntry> entries = Collections.list(zip.entries());
            String zipFileName = zipFile.getName().split("\\.")[0];
            File targetDirectory = new File(currentDirectory);
            if (entries.size() == 1) {
                String innerName = entries.get(0).getName();
                if (new File(currentDirectory, innerName).exists()) {
                    targetDirectory = new File(currentDirectory, innerName.split("\\.")[0] + "_" + System.currentTimeMillis());
                }
            } else if (new File(currentDirectory, zipFileName).exists()) {
                targetDirectory = new File(currentDirectory, zipFileName + "_" + System.currentTimeMillis());
            }
            InternalStorageActivity.checkEntriesInsideDirectory(zip, targetDirectory);
            ZipArchive.unzip(zipPath, targetDirectory.getPath(), "");

            String firstName = entries.isEmpty() ? "" : entries.get(0).getName().split("/")[0];
            MyDatabase.getInstance(this).extractDAO().insert(new ExtractFiles(zipFile.getName(), firstName, targetDirectory.getPath() + "/" + firstName));
        } catch (IOException e) {
            Log.e("error", "extractArchive: " + e.getMessage());
            Toast.makeText(this, getString(R.string.extract_fail_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, getString(R.string.extract_toast), Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void deleteDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }

    /** Back climbs to the parent folder, and at the archive's top closes the screen. */
    @Override
    public void onBackPressed() {
        if (!currentFolder.equals(rootFolder)) {
            showFolder(currentFolder.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
