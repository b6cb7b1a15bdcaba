package com.talvotia.zip.ziparchive.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One extracted item: the archive it came from, the top-level name it was extracted as, and where
 * it lies.
 */
@Entity(tableName = "ExtractDataTable")
public class ExtractFiles {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String zipName;
    private String fileName;
    private String filePath;

    public ExtractFiles(String zipName, String fileName, String filePath) {
        this.zipName = zipName;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZipName() {
        return zipName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
