/*
 * Robolectric tests of the screen that lists every zip archive under external storage. Each test
 * writes files of chosen sizes and modification times below the storage root, starts the activity
 * and waits until its background scan has posted a result, which the screen marks by hiding its
 * progress bar. Tests then drive the toolbar menu, row menus, the selection action mode and the
 * bottom sheets, and check the list, the files on disk and the stored preferences. The helpers
 * idle the main looper where results posted from other threads must land before views are read.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.model.MediaModel;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;
import com.talvotia.zip.ziparchive.util.StaticValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class AllZipFilesActivityTest {

    private File root;
    /**
     * Values put here change what an activity started afterwards shows, as the hidden-files and
     * open-with tests rely on.
     */
    private final PreferenceUtil prefs = new PreferenceUtil(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // Points the app's storage path at the same folder the tests write into, before any
        // activity starts.
        StaticValue.StoragePath = root.getPath();
    }

    /**
     * Writes size zero bytes, creating missing parent folders, and sets the modification time in
     * milliseconds, which decides the newest-first order the tests expect.
     */
    static File write(File file, int size, long modified) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (worker threads post back to it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, each idling the looper so results
        // posted by worker threads run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted after the condition turned true; the assert fails the
        // test on timeout.
        idle();
        assertTrue(condition.getAsBoolean());
    }

    static List<String> names(List<MediaModel> list) {
        List<String> names = new ArrayList<>();
        for (MediaModel model : list) {
            names.add(model.getFile().getName());
        }
        return names;
    }

    private AllZipFilesActivity start() throws InterruptedException {
        AllZipFilesActivity activity = Robolectric.buildActivity(AllZipFilesActivity.class).setup().get();
        // The progress bar goes GONE when the first scan posts its result, so mediaList is
        // complete once this returns.
        await(() -> activity.zipFilesBinding.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** The scan hides the progress bar when it posts its result, so showing it first lets a test wait for a rescan. */
    private static void rescan(AllZipFilesActivity activity, Runnable action) throws InterruptedException {
        // Without this the bar is still GONE from the earlier scan, and await would return before
        // the rescan ends.
        activity.zipFilesBinding.progressBar.setVisibility(View.VISIBLE);
        action.run();
        await(() -> activity.zipFilesBinding.progressBar.getVisibility() == View.GONE);
    }

    static View row(View recycler, int pos) {
        // Idling lets the adapter bind its rows; a position with no bound holder gives null and
        // throws here.
        idle();
        return ((RecyclerView) recycler).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the row's more button and returns the item menu it opened. */
    static Menu menuOf(View recycler, int pos) {
        row(recycler, pos).findViewById(R.id.moreImage).performClick();
        // Robolectric keeps the last popup shown, which is the one the click opened.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    static void tapOk(Activity activity, int sheet) {
        activity.findViewById(sheet).findViewById(R.id.okButton).performClick();
    }

    static void typeName(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.renameLayout).findViewById(R.id.nameEdit)).setText(name);
        tapOk(activity, R.id.renameLayout);
    }

    static int highlights(View recycler, int pos) {
        CharSequence text = ((TextView) row(recycler, pos).findViewById(R.id.fileName)).getText();
        // Plain text with no spans counts as 0, as a name shows once search closes.
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length : 0;
    }

    @Test
    public void listsEveryArchiveBelowStorageNewestFirstAndHiddenOnesPerSetting() throws Exception {
        write(new File(root, "a.zip"), 1, 1_000_000L);
        write(new File(root, "deep/down/b.zip"), 1, 3_000_000L);
        write(new File(root, "deep/.c.zip"), 1, 2_000_000L);
        write(new File(root, "notes.txt"), 1, 4_000_000L);

        // Expects b.zip, two folders down at 3,000,000 ms, before a.zip at 1,000,000 ms; .c.zip is
        // left out as hidden and notes.txt as not an archive, though it is the newest.
        assertEquals(List.of("b.zip", "a.zip"), names(start().mediaList));

        prefs.putShowHiddenFolder(true);
        // A new activity reads the setting, and .c.zip at 2,000,000 ms now falls between b.zip and
        // a.zip.
        assertEquals(List.of("b.zip", ".c.zip", "a.zip"), names(start().mediaList));
    }

    @Test
    public void searchHighlightsMatchesAndBackRestoresTheList() throws Exception {
        write(new File(root, "photos.zip"), 1, 2_000_000L);
        write(new File(root, "music.zip"), 1, 1_000_000L);
        AllZipFilesActivity activity = start();

        activity.zipFilesBinding.toolbar.getMenu().performIdentifierAction(R.id.searchMenu, 0);
        // The uppercase query PHO must still match photos.zip, so matching ignores case.
        activity.zipFilesBinding.searchView.setQuery("PHO", false);
        idle();
        assertEquals(List.of("photos.zip"), names(activity.mediaList));
        // One colour span marks the matched part of the first row's name.
        assertEquals(1, highlights(activity.zipFilesBinding.dataRecycler, 0));

        // Back first closes the search: the view hides, both archives return newest first, and the
        // name loses its highlight.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.zipFilesBinding.searchView.getVisibility());
        assertEquals(List.of("photos.zip", "music.zip"), names(activity.mediaList));
        assertEquals(0, highlights(activity.zipFilesBinding.dataRecycler, 0));
    }

    @Test
    public void sortSheetStoresTheZipOrderAndSortsSmallestFirst() throws Exception {
        write(new File(root, "big.zip"), 300, 3_000_000L);
        write(new File(root, "small.zip"), 10, 1_000_000L);
        write(new File(root, "mid.zip"), 100, 2_000_000L);
        AllZipFilesActivity activity = start();

        activity.zipFilesBinding.toolbar.getMenu().performIdentifierAction(R.id.sortingMenu, 0);
        idle();
        assertTrue(activity.sortingDialog.isShowing());
        View sheet = activity.findViewById(R.id.sortingLayout);
        sheet.findViewById(R.id.sizeButton).performClick();
        sheet.findViewById(R.id.ascendingButton).performClick();
        tapOk(activity, R.id.sortingLayout);

        // Size ascending with OK stores the order as sizeAscending and re-sorts by length to 10,
        // 100 then 300 bytes, against the date order big, mid, small.
        assertEquals("sizeAscending", prefs.getZipSortOrder());
        assertEquals(List.of("small.zip", "mid.zip", "big.zip"), names(activity.mediaList));
    }

    @Test
    public void openFollowsTheOpenWithSetting() throws Exception {
        File zip = write(new File(root, "a.zip"), 1, 1_000_000L);
        AllZipFilesActivity activity = start();
        // on by default: a tap offers the item menu, whose Open starts the archive screen
        row(activity.zipFilesBinding.dataRecycler, 0).findViewById(R.id.layout).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertTrue(menu.findItem(R.id.openMenu).isVisible());
        menu.performIdentifierAction(R.id.openMenu, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenZipFileActivity.class.getName(), open.getComponent().getClassName());
        // The archive's path travels under the extra key read from R.string.zip_path_tag.
        assertEquals(zip.getPath(), open.getStringExtra(activity.getString(R.string.zip_path_tag)));

        // With the option off, a tap opens the archive screen straight away, and the item menu
        // hides Open.
        prefs.putZipOpenWithOption(false);
        AllZipFilesActivity direct = start();
        row(direct.zipFilesBinding.dataRecycler, 0).findViewById(R.id.layout).performClick();
        assertEquals(OpenZipFileActivity.class.getName(), shadowOf(direct).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menuOf(direct.zipFilesBinding.dataRecycler, 0).findItem(R.id.openMenu).isVisible());
    }

    @Test
    public void extractGoesThroughTheStorageScreenAndRescansOnOk() throws Exception {
        File zip = write(new File(root, "a.zip"), 1, 1_000_000L);
        AllZipFilesActivity activity = start();

        menuOf(activity.zipFilesBinding.dataRecycler, 0).performIdentifierAction(R.id.extractMenu, 0);
        Intent extract = shadowOf(activity).getNextStartedActivity();
        assertEquals(InternalStorageActivity.class.getName(), extract.getComponent().getClassName());
        // Extract starts the storage screen and passes the archive path as the extractPath extra.
        assertEquals(zip.getPath(), extract.getStringExtra("extractPath"));

        write(new File(root, "a/inner.zip"), 1, 2_000_000L);
        // An OK result from that screen must trigger a rescan, which finds a/inner.zip at
        // 2,000,000 ms and lists it before a.zip.
        rescan(activity, () -> shadowOf(activity).receiveResult(extract, Activity.RESULT_OK, null));
        assertEquals(List.of("inner.zip", "a.zip"), names(activity.mediaList));
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesANameTakenInTheArchivesFolder() throws Exception {
        File taken = write(new File(root, "sub/taken.zip"), 5, 2_000_000L);
        write(new File(root, "sub/old.zip"), 1, 1_000_000L);
        AllZipFilesActivity activity = start();

        // Row 1 is old.zip, since taken.zip is newer at 2,000,000 ms.
        menuOf(activity.zipFilesBinding.dataRecycler, 1).performIdentifierAction(R.id.renameMenu, 0);
        // The typed name lacks .zip, so it clashes only if the extension is kept: taken becomes
        // taken.zip, which exists in sub.
        typeName(activity, "taken");
        assertEquals(activity.getString(R.string.same_edit_name_toast), ShadowToast.getTextOfLatestToast());
        // taken.zip still has its 5 bytes, so nothing was written over it.
        assertEquals(5, taken.length());

        rescan(activity, () -> typeName(activity, "new"));
        assertTrue(new File(root, "sub/new.zip").exists());
        // old.zip is now new.zip in the same folder and lists after the newer taken.zip.
        assertEquals(List.of("taken.zip", "new.zip"), names(activity.mediaList));

        // Renamed while a search is open, the rescan still shows only the matches.
        activity.zipFilesBinding.toolbar.getMenu().performIdentifierAction(R.id.searchMenu, 0);
        activity.zipFilesBinding.searchView.setQuery("ne", false);
        idle();
        // ne matches only new.zip, as taken.zip has no ne, so it is row 0 of the filtered list.
        menuOf(activity.zipFilesBinding.dataRecycler, 0).performIdentifierAction(R.id.renameMenu, 0);
        rescan(activity, () -> typeName(activity, "newer"));
        // The rescan keeps the query, so taken.zip stays filtered out.
        assertEquals(List.of("newer.zip"), names(activity.mediaList));
    }

    @Test
    public void deleteFromTheItemMenuRemovesTheArchive() throws Exception {
        File zip = write(new File(root, "a.zip"), 1, 1_000_000L);
        AllZipFilesActivity activity = start();

        menuOf(activity.zipFilesBinding.dataRecycler, 0).performIdentifierAction(R.id.deleteMenu, 0);
        idle();
        // The item menu's Delete shows deleteDialog; the OK on its sheet does the deletion.
        assertTrue(activity.deleteDialog.isShowing());
        tapOk(activity, R.id.deleteLayout);

        assertFalse(zip.exists());
        assertTrue(activity.mediaList.isEmpty());
        // With no archive left, the empty-list text shows.
        assertEquals(View.VISIBLE, activity.zipFilesBinding.noZipText.getVisibility());
    }

    @Test
    public void detailsSheetShowsTheArchive() throws Exception {
        File zip = write(new File(root, "a.zip"), 2048, 1_000_000L);
        AllZipFilesActivity activity = start();

        menuOf(activity.zipFilesBinding.dataRecycler, 0).performIdentifierAction(R.id.detailMenu, 0);
        idle();
        assertTrue(activity.infoDialog.isShowing());
        View sheet = activity.findViewById(R.id.infoLayout);
        assertEquals("a.zip", ((TextView) sheet.findViewById(R.id.nameText)).getText().toString());
        // The location text is the path and the size on two lines; 2048 bytes / 1024 = 2, shown as
        // 2 KB.
        assertEquals(zip.getPath() + "\n2 KB", ((TextView) sheet.findViewById(R.id.locationText)).getText().toString());
    }

    @Test
    public void selectAllThenDeleteRemovesEveryArchive() throws Exception {
        File a = write(new File(root, "a.zip"), 1, 1_000_000L);
        File b = write(new File(root, "sub/b.zip"), 1, 2_000_000L);
        AllZipFilesActivity activity = start();

        // A long press starts the selection action mode, whose Select all marks both archives.
        row(activity.zipFilesBinding.dataRecycler, 0).findViewById(R.id.layout).performLongClick();
        activity.actionMode.getMenu().performIdentifierAction(R.id.selectAllMenu, 0);
        assertEquals(2, activity.countSelected);
        activity.actionMode.getMenu().performIdentifierAction(R.id.deleteMenu, 0);
        tapOk(activity, R.id.deleteLayout);

        assertFalse(a.exists() || b.exists());
        assertTrue(activity.mediaList.isEmpty());
        // Deleting from the action mode ends it, leaving actionMode null.
        assertNull(activity.actionMode);
    }

    @Test
    public void compressesTheSelectionIntoANamedArchiveInTheFolder() throws Exception {
        write(new File(root, "a.zip"), 1, 1_000_000L);
        write(new File(root, "sub/b.zip"), 1, 2_000_000L);
        AllZipFilesActivity activity = start();

        row(activity.zipFilesBinding.dataRecycler, 0).findViewById(R.id.layout).performLongClick();
        activity.actionMode.getMenu().performIdentifierAction(R.id.selectAllMenu, 0);
        activity.actionMode.getMenu().performIdentifierAction(R.id.compressMenu, 0);
        // Compress asks for a name; bundle yields bundle.zip in the storage root, and the rescan
        // runs after OK.
        rescan(activity, () -> typeName(activity, "bundle"));

        try (ZipFile archive = new ZipFile(new File(root, "bundle.zip"))) {
            // Both archives sit under a bundle/ folder by file name alone, so sub/ is not kept in
            // b.zip's entry.
            assertTrue(archive.getEntry("bundle/a.zip") != null && archive.getEntry("bundle/b.zip") != null);
        }
        // bundle.zip is itself an archive below the root, so the list now holds three.
        assertEquals(3, activity.mediaList.size());
        assertNull(activity.actionMode);
    }

    @Test
    public void deletingASearchHitLeavesTheOtherArchivesWhenTheSearchCloses() throws Exception {
        File gamma = write(new File(root, "gamma.zip"), 1, 1_000_000L);
        write(new File(root, "beta.zip"), 1, 2_000_000L);
        write(new File(root, "alpha.zip"), 1, 3_000_000L);
        AllZipFilesActivity activity = start();

        activity.zipFilesBinding.toolbar.getMenu().performIdentifierAction(R.id.searchMenu, 0);
        activity.zipFilesBinding.searchView.setQuery("gam", false);
        idle();
        row(activity.zipFilesBinding.dataRecycler, 0).findViewById(R.id.layout).performLongClick();
        activity.actionMode.getMenu().performIdentifierAction(R.id.deleteMenu, 0);
        tapOk(activity, R.id.deleteLayout);
        activity.onBackPressed();

        assertFalse(gamma.exists());
        // Only gamma.zip matches gam; deleting it during the search must also drop it from the
        // full list that back restores, leaving alpha at 3,000,000 ms before beta at 2,000,000 ms.
        assertEquals(List.of("alpha.zip", "beta.zip"), names(activity.mediaList));
    }
}
