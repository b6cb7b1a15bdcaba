package com.talvotia.zip.ziparchive.model;

/**
 *<p>
 * Model of one entry of an opened archive, as the archive screen lists it
 *</p>.
 *
 */

public class InternalStorageFilesModel {

    private final String fileName;
    private final String filePath;
    private final boolean isDir;

    public InternalStorageFilesModel(String fileName, String filePath, boolean isDir) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.isDir = isDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isDir() {
        return isDir;
    }
}
