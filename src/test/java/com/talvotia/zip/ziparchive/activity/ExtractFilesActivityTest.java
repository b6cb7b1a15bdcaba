/*
 * Robolectric tests drive ExtractFilesActivity, the screen that lists items recorded in the
 * extract database. They go through row taps, folder browsing, the per-row popup menu, the
 * long-press selection mode and the sort sheet. setUp writes a docs folder holding readme.txt and
 * a notes.txt file under external storage, and inserts one database row for each, so each test
 * starts from a two-item list in that order. Each test builds the activity with start() and acts
 * on recycler rows through helpers borrowed from AllZipFilesActivityTest. It then checks three
 * things together: the names in mediaList, the files on disk and the file paths left in the DAO.
 */
package com.talvotia.zip.ziparchive.activity;

import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.await;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.idle;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.menuOf;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.names;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.row;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.tapOk;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.typeName;
import static com.talvotia.zip.ziparchive.activity.AllZipFilesActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.database.ExtractDAO;
import com.talvotia.zip.ziparchive.database.ExtractFiles;
import com.talvotia.zip.ziparchive.database.MyDatabase;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.StaticValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * Runs under Robolectric, so the activity, its dialogs, popup menus and storage folders exist
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractFilesActivityTest {

    /**
     * root is the external storage directory; docs and notes are the two fixture items that later
     * assertions compare paths against.
     */
    private File root, docs, notes;
    private ExtractDAO dao;

    /** Extracted earlier: a folder docs (readme.txt inside) and a file notes.txt. */
    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // Pointing StaticValue.StoragePath at root keeps the activity's storage folder the same as
        // the one the test writes into; the list-level compression test expects its archive there.
        StaticValue.StoragePath = root.getPath();
        docs = new File(root, "docs");
        write(new File(docs, "readme.txt"), 1, 1_000_000L);
        notes = write(new File(root, "notes.txt"), 300, 2_000_000L);
        // The DAO comes from the same getInstance singleton the activity works with, so rows
        // inserted here are the ones it loads and the ones its deletes and renames change.
        dao = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).extractDAO();
        // Constructor arguments are archive name, item name and item path, read back through
        // getZipName, getFileName and getFilePath; insertion order is the order later lists are
        // expected to follow.
        dao.insert(new ExtractFiles("docs.zip", "docs", docs.getPath()));
        dao.insert(new ExtractFiles("notes.zip", "notes.txt", notes.getPath()));
    }

    @After
    public void tearDown() {
        // Tests assert on the full row list, so the shared database instance is closed and cleanUp
        // called after every test.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        MyDatabase.myDatabase.cleanUp();
    }

    private static ExtractFilesActivity start() {
        // setup() takes the activity through create, start and resume; the idle() after it flushes
        // the main looper so the list is in place before any assertion.
        ExtractFilesActivity activity = Robolectric.buildActivity(ExtractFilesActivity.class).setup().get();
        idle();
        return activity;
    }

    private List<String> rows() {
        // Collects getFilePath of every row in the order getAllFiles returns them, which the tests
        // compare with insertion order.
        List<String> paths = new ArrayList<>();
        for (ExtractFiles row : dao.getAllFiles()) {
            paths.add(row.getFilePath());
        }
        return paths;
    }

    private static View recycler(ExtractFilesActivity activity) {
        return activity.extractFilesBinding.dataRecycler;
    }

    /**
     * Clicks the R.id.layout view inside the row at adapter position pos, not the row's root, and
     * idles so the work the click posts has run before the caller asserts.
     */
    private static void tap(ExtractFilesActivity activity, int pos) {
        row(recycler(activity), pos).findViewById(R.id.layout).performClick();
        idle();
    }

    @Test
    public void listsTheDatabaseItemsAndDropsRowsWhoseFilesAreGone() {
        // This row's path is never written to disk; the activity is expected to leave it out of
        // the list and delete it from the table, so both checks below see only docs and notes.
        dao.insert(new ExtractFiles("gone.zip", "gone", new File(root, "gone").getPath()));

        ExtractFilesActivity activity = start();

        assertEquals(List.of("docs", "notes.txt"), names(activity.mediaList));
        assertEquals(List.of(docs.getPath(), notes.getPath()), rows());
    }

    @Test
    public void browsesIntoAFolderAndBackToTheList() {
        ExtractFilesActivity activity = start();

        // Position 0 is docs, so the tap opens the folder instead of a file.
        tap(activity, 0);
        assertEquals(List.of("readme.txt"), names(activity.mediaList));

        // The first back leaves the folder for the list; only a second back, at list level,
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(List.of("docs", "notes.txt"), names(activity.mediaList));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openFromTheItemMenuViewsTheFile() {
        // With this open-with option on, tapping notes.txt (position 1) shows the item popup, and
        // its Open entry is what starts the viewer intent.
        new PreferenceUtil(RuntimeEnvironment.getApplication()).putFileOpenWithOption(true);
        ExtractFilesActivity activity = start();

        tap(activity, 1);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.openMenu, 0);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void extractFromTheItemMenuGoesThroughTheStorageScreenAndReloadsTheFolder() throws Exception {
        // inner.zip sorts before readme.txt, so inside docs it is row 0 for menuOf below.
        File zip = write(new File(docs, "inner.zip"), 1, 2_000_000L);
        ExtractFilesActivity activity = start();
        tap(activity, 0);

        menuOf(recycler(activity), 0).performIdentifierAction(R.id.extractMenu, 0);
        // Extraction is handed to InternalStorageActivity with the archive path in the extractPath
        // extra, not done in this screen.
        Intent extract = shadowOf(activity).getNextStartedActivity();
        assertEquals(InternalStorageActivity.class.getName(), extract.getComponent().getClassName());
        assertEquals(zip.getPath(), extract.getStringExtra("extractPath"));

        // inner.txt is written before the OK result is delivered; seeing it in the list shows the
        // activity rereads the open docs folder on that result.
        write(new File(docs, "inner.txt"), 1, 3_000_000L);
        shadowOf(activity).receiveResult(extract, Activity.RESULT_OK, null);
        assertEquals(List.of("inner.txt", "inner.zip", "readme.txt"), names(activity.mediaList));
    }

    @Test
    public void anArchiveOpenedFromTheListComesBackWithoutAFolderToReload() throws Exception {
        // pack.zip holds one entry, a.txt, and becomes the third row; with the zip-open option
        // off, a tap is expected to start OpenZipFileActivity directly.
        File pack = InternalStorageActivityTest.zip(new File(root, "pack.zip"), "a.txt");
        dao.insert(new ExtractFiles("outer.zip", "pack.zip", pack.getPath()));
        new PreferenceUtil(RuntimeEnvironment.getApplication()).putZipOpenWithOption(false);
        ExtractFilesActivity activity = start();

        tap(activity, 2);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenZipFileActivity.class.getName(), open.getComponent().getClassName());
        // The OK result arrives while the top-level list is shown, and the list is expected to
        // stay the three database items.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals(List.of("docs", "notes.txt", "pack.zip"), names(activity.mediaList));
    }

    @Test
    public void renameKeepsTheExtensionTakesDotlessNamesAsTypedAndUpdatesTheDatabase() throws Exception {
        // README has no extension, so a name typed for it is kept as entered, while notes.txt
        // keeps its .txt and memo becomes memo.txt.
        File readme = write(new File(root, "README"), 1, 3_000_000L);
        dao.insert(new ExtractFiles("readme.zip", "README", readme.getPath()));
        ExtractFilesActivity activity = start();

        // Row 1 is notes.txt and row 2 is README, as README's row was inserted last.
        menuOf(recycler(activity), 1).performIdentifierAction(R.id.renameMenu, 0);
        typeName(activity, "memo");
        menuOf(recycler(activity), 2).performIdentifierAction(R.id.renameMenu, 0);
        typeName(activity, "INFO");

        File memo = new File(root, "memo.txt");
        File info = new File(root, "INFO");
        assertTrue(memo.exists() && info.exists());
        // The renamed rows keep their place in the table, with path and file name rewritten.
        assertEquals(List.of(docs.getPath(), memo.getPath(), info.getPath()), rows());
        assertEquals("memo.txt", dao.getAllFiles().get(1).getFileName());
        assertEquals(List.of("docs", "memo.txt", "INFO"), names(activity.mediaList));
    }

    @Test
    public void compressFromTheItemMenuZipsBesideTheItemAndKeepsTheList() throws Exception {
        ExtractFilesActivity activity = start();
        // Entering docs and backing out returns to the list before the menu is used, so
        // compression runs from the top level after a browse.
        tap(activity, 0);
        activity.onBackPressed();

        menuOf(recycler(activity), 0).performIdentifierAction(R.id.compressMenu, 0);
        // Compression completes away from this call; await keeps checking until the progress
        // dialog is no longer showing.
        await(() -> !activity.progressDialog.isShowing());

        try (ZipFile archive = new ZipFile(new File(root, "docs.zip"))) {
            // The entry name docs/readme.txt shows the folder itself is the top-level entry, and
            // the archive lands beside docs in root.
            assertTrue(archive.getEntry("docs/readme.txt") != null);
        }
        // docs.zip has no database row, so it does not join the list.
        assertEquals(List.of("docs", "notes.txt"), names(activity.mediaList));
    }

    @Test
    public void deleteAndDetailsFromTheItemMenu() {
        ExtractFilesActivity activity = start();

        // Row 1 is notes.txt; its details dialog shows the item name in nameText.
        menuOf(recycler(activity), 1).performIdentifierAction(R.id.detailMenu, 0);
        idle();
        assertTrue(activity.infoDialog.isShowing());
        assertEquals("notes.txt", ((TextView) activity.findViewById(R.id.infoLayout).findViewById(R.id.nameText)).getText().toString());
        activity.onBackPressed();

        // Deleting through the menu and confirming in the delete sheet removes the file, its list
        // entry and its database row together.
        menuOf(recycler(activity), 1).performIdentifierAction(R.id.deleteMenu, 0);
        tapOk(activity, R.id.deleteLayout);
        assertFalse(notes.exists());
        assertEquals(List.of("docs"), names(activity.mediaList));
        assertEquals(List.of(docs.getPath()), rows());
    }

    @Test
    public void selectionDeletesEveryItemAndItsRow() {
        ExtractFilesActivity activity = start();

        // A long click starts the action mode; selectAll then marks both items before deletion.
        row(recycler(activity), 0).findViewById(R.id.layout).performLongClick();
        activity.actionMode.getMenu().performIdentifierAction(R.id.selectAllMenu, 0);
        activity.actionMode.getMenu().performIdentifierAction(R.id.deleteMenu, 0);
        tapOk(activity, R.id.deleteLayout);

        assertFalse(docs.exists() || notes.exists());
        assertTrue(rows().isEmpty());
        // With nothing left, the empty-state text shows and the actionMode field is cleared to
        // null.
        assertEquals(View.VISIBLE, activity.extractFilesBinding.noDataText.getVisibility());
        assertNull(activity.actionMode);
    }

    @Test
    public void selectionCompressesIntoANamedArchiveInTheOpenFolder() throws Exception {
        // other.txt makes docs hold two files, so selectAll picks both.
        write(new File(docs, "other.txt"), 1, 2_000_000L);
        ExtractFilesActivity activity = start();
        tap(activity, 0);

        row(recycler(activity), 0).findViewById(R.id.layout).performLongClick();
        activity.actionMode.getMenu().performIdentifierAction(R.id.selectAllMenu, 0);
        activity.actionMode.getMenu().performIdentifierAction(R.id.compressMenu, 0);
        typeName(activity, "pack");
        await(() -> !activity.progressDialog.isShowing());

        try (ZipFile archive = new ZipFile(new File(docs, "pack.zip"))) {
            // Both entries sit under pack/, the typed archive name, and pack.zip is written into
            // the open docs folder, so the reread listing shows it.
            assertTrue(archive.getEntry("pack/readme.txt") != null && archive.getEntry("pack/other.txt") != null);
        }
        assertEquals(List.of("other.txt", "pack.zip", "readme.txt"), names(activity.mediaList));
    }

    @Test
    public void selectionOnTheListCompressesIntoTheStorageFolder() throws Exception {
        ExtractFilesActivity activity = start();

        // Only notes.txt (row 1) is selected here, with no selectAll.
        row(recycler(activity), 1).findViewById(R.id.layout).performLongClick();
        activity.actionMode.getMenu().performIdentifierAction(R.id.compressMenu, 0);
        typeName(activity, "bundle");
        await(() -> !activity.progressDialog.isShowing());

        // At list level the archive goes to root, the StaticValue.StoragePath set in setUp, and
        // the database list stays as it was.
        try (ZipFile archive = new ZipFile(new File(root, "bundle.zip"))) {
            assertTrue(archive.getEntry("bundle/notes.txt") != null);
        }
        assertEquals(List.of("docs", "notes.txt"), names(activity.mediaList));
    }

    @Test
    public void sortSheetOrdersTheListSmallestFirst() throws Exception {
        File small = write(new File(root, "small.txt"), 10, 3_000_000L);
        dao.insert(new ExtractFiles("small.zip", "small.txt", small.getPath()));
        ExtractFilesActivity activity = start();

        // Picking size and ascending in the sorting sheet and confirming stores the key
        // sizeAscending in preferences and reorders the list at once.
        activity.extractFilesBinding.toolbar.getMenu().performIdentifierAction(R.id.sortingMenu, 0);
        View sheet = activity.findViewById(R.id.sortingLayout);
        sheet.findViewById(R.id.sizeButton).performClick();
        sheet.findViewById(R.id.ascendingButton).performClick();
        tapOk(activity, R.id.sortingLayout);

        assertEquals("sizeAscending", new PreferenceUtil(activity).getSortOrder());
        assertEquals(List.of("docs", "small.txt", "notes.txt"), names(activity.mediaList));
    }
}
