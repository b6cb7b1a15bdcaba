/*
 * Keeps one lazily built Room database over ExtractFiles, handed out by getInstance until cleanUp
 * closes it.
 */
package com.talvotia.zip.ziparchive.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talvotia.zip.ziparchive.util.StaticValue;

@Database(entities = {ExtractFiles.class}, version = 1)
public abstract class MyDatabase extends RoomDatabase {
    public static MyDatabase myDatabase;

    public abstract ExtractDAO extractDAO();


    // Builds the database on the first call and returns the cached instance afterwards, ignoring
    // the context passed to later calls.
    public static MyDatabase getInstance(Context context) {
        if (null == myDatabase) {
            myDatabase = buildDatabaseInstance(context);
        }
        return myDatabase;
    }

    private static MyDatabase buildDatabaseInstance(Context context) {
        return Room.databaseBuilder(context,
                MyDatabase.class,
                StaticValue.DatabaseName)
                .allowMainThreadQueries()
                .build();
    }

    // Closes this instance and drops the cached reference, so the next getInstance builds a new
    // instance.
    public void cleanUp() {
        close();
        myDatabase = null;
    }

}
