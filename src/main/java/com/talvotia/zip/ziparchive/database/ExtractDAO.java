/*
 * Declares the Room operations on ExtractDataTable, whose rows are ExtractFiles entities.
 */
package com.talvotia.zip.ziparchive.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao//data access object
public interface ExtractDAO {


    @Insert
    public void insert(ExtractFiles extractFiles);

    @Delete
    public void delete(ExtractFiles extractFiles);

    @Update
    public void update(ExtractFiles extractFiles);

    /**
     * Matches filePath exactly, so deleting a folder's path leaves the rows for files under it.
     */
    @Query("delete from ExtractDataTable WHERE filePath = :filePath")
    void deleteFileOrFolder(String filePath);

    /**
     * The parameter order differs from the order of the placeholders, which are bound by name.
     */
    @Query("UPDATE ExtractDataTable SET fileName = :name, filePath = :filePath WHERE filePath = :oldPath")
    void renameFile(String oldPath, String filePath, String name);

    @Query("SELECT * FROM ExtractDataTable")
    List<ExtractFiles> getAllFiles();
}
