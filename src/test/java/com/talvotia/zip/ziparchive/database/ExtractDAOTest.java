/*
 * Robolectric tests for ExtractDAO on the MyDatabase singleton. Each ExtractFiles row is built
 * from a zip name, a file name and a file path. The tests check that rows read back in the order
 * inserted, and that rename and delete act only on the row whose path matches exactly. The
 * database is closed after each test.
 */
package com.talvotia.zip.ziparchive.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtractDAOTest {

    /**
     * JUnit makes a new test instance per test method, so this DAO is fetched again before every
     * test.
     */
    private final ExtractDAO dao = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).extractDAO();

    @After
    public void closeDatabase() {
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        MyDatabase.myDatabase.cleanUp();
    }

    @Test
    public void insertedRowsAreReadBackWithFreshIds() {
        dao.insert(new ExtractFiles("a.zip", "a", "/s/a"));
        dao.insert(new ExtractFiles("b.zip", "b", "/s/b"));

        List<ExtractFiles> rows = dao.getAllFiles();
        assertEquals(2, rows.size());
        assertEquals("a.zip", rows.get(0).getZipName());
        assertEquals("/s/b", rows.get(1).getFilePath());
        // IDs come from the database, not the constructor: both are positive and they differ.
        assertTrue(rows.get(0).getId() > 0 && rows.get(1).getId() != rows.get(0).getId());
    }

    @Test
    public void renameAndDeleteMatchOnlyTheExactPath() {
        dao.insert(new ExtractFiles("a.zip", "a", "/s/a"));
        dao.insert(new ExtractFiles("b.zip", "b", "/s/b"));

        // Arguments are the old path, the new path and the new name; the zip name stays as it was.
        dao.renameFile("/s/a", "/s/c", "c");
        dao.deleteFileOrFolder("/s/b");

        List<ExtractFiles> rows = dao.getAllFiles();
        assertEquals(1, rows.size());
        assertEquals("c", rows.get(0).getFileName());
        assertEquals("/s/c", rows.get(0).getFilePath());
        assertEquals("a.zip", rows.get(0).getZipName());
    }
}
