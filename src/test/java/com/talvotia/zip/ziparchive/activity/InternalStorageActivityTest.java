/*
 * Robolectric tests cover InternalStorageActivity, the file browser over external storage. Covered
 * areas: listing with the saved sort and hidden settings, breadcrumb and back navigation, folder
 * creation with name checks, search highlighting, opening files by type, media markers, copy, move
 * and paste, rename, delete and details, compression, and extraction with database records and
 * rejection of an entry that would escape its target. setUp clears FileProvider's cached roots and
 * makes the storage folder. Each test writes files with write or zip, starts the activity, drives
 * rows through row, tap, longTap and the menu helpers, then checks files on disk, the names in
 * mediaList and toasts. Worker-thread results are awaited with awaitToast, and
 * ExtractFilesActivityTest borrows zip.
 */
package com.talvotia.zip.ziparchive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.database.ExtractFiles;
import com.talvotia.zip.ziparchive.database.MyDatabase;
import com.talvotia.zip.ziparchive.model.MediaModel;
import com.talvotia.zip.ziparchive.util.PreferenceUtil;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs on Robolectric's simulated device, where Environment.getExternalStorageDirectory gives the
 * folder the activity opens at, as currentDirectory checks show.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalStorageActivityTest {

    private File root;
    /**
     * Settings are written through the application context before start(), and the activity is
     * expected to apply them when it loads.
     */
    private final PreferenceUtil preferences = new PreferenceUtil(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws ReflectiveOperationException {
        // FileProvider keeps its roots across tests; each test has its own storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is reached by reflection with setAccessible, and
        // get(null) reads the static value.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        root = Environment.getExternalStorageDirectory();
        // mkdirs makes the storage folder exist even for tests that write nothing before start().
        root.mkdirs();
    }

    @After
    public void tearDown() {
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        MyDatabase.myDatabase.cleanUp();
    }

    static File write(File file, int size) throws IOException {
        // Creates missing parent folders, then writes size zero bytes, so the file's length equals
        // size; copy and move checks later compare these lengths.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Writes an archive holding the named text entries. */
    static File zip(File file, String... entries) throws IOException {
        // Parent folders are made first, since the archive file is created inside them.
        file.getParentFile().mkdirs();
        // zip4j's ZipFile writes the archive as entries are added and is closed by
        // try-with-resources.
        try (ZipFile zipFile = new ZipFile(file)) {
            for (String entry : entries) {
                ZipParameters parameters = new ZipParameters();
                // Entry names go in as given, so folder prefixes such as photos/ and a leading ../
                // reach the archive unchanged; each entry's content is its own name in bytes.
                parameters.setFileNameInZip(entry);
                zipFile.addStream(new ByteArrayInputStream(entry.getBytes()), parameters);
            }
        }
        return file;
    }

    static void idle() {
        // Runs everything queued on the main looper, including work a click or a worker thread
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a worker thread finish and its posted UI work run, until the toast appears. */
    static void awaitToast(int textId) throws InterruptedException {
        String text = RuntimeEnvironment.getApplication().getString(textId);
        // Polls at most 250 times, sleeping 20 ms and idling each round, about five seconds in
        // all; a toast with the same text shown earlier already counts as a match, and if none
        // appears the assert below fails showing the last toast text.
        for (int i = 0; i < 250 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static List<String> names(InternalStorageActivity activity) {
        // File names in mediaList order, used to compare listings and to find a row's adapter
        // position.
        List<String> names = new ArrayList<>();
        for (MediaModel model : activity.mediaList) {
            names.add(model.getFile().getName());
        }
        return names;
    }

    private static InternalStorageActivity start(Intent intent) {
        // The intent is passed in so extras such as extractPath reach the activity; idle() flushes
        // the main looper after setup().
        InternalStorageActivity activity = Robolectric.buildActivity(InternalStorageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static InternalStorageActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), InternalStorageActivity.class));
    }

    private static View row(InternalStorageActivity activity, String name) {
        RecyclerView recycler = activity.storageBinding.dataRecycler;
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 × 4000 px, tall enough for every row in these tests, before the holder
        // lookup.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        // A name missing from mediaList gives position −1, for which no holder exists, so reading
        // itemView fails.
        return recycler.findViewHolderForAdapterPosition(names(activity).indexOf(name)).itemView;
    }

    private static void tap(InternalStorageActivity activity, String name) {
        row(activity, name).findViewById(R.id.layout).performClick();
        idle();
    }

    private static void longTap(InternalStorageActivity activity, String name) {
        row(activity, name).findViewById(R.id.layout).performLongClick();
        idle();
    }

    private static void itemMenu(InternalStorageActivity activity, String name, int itemId) {
        // Clicking moreImage shows the row's popup; the activity's own listener is then called
        // with the item found by id, as a menu selection would arrive.
        row(activity, name).findViewById(R.id.moreImage).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private static void toolbarMenu(InternalStorageActivity activity, int itemId) {
        activity.storageBinding.toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static void actionMenu(InternalStorageActivity activity, int itemId) {
        // actionMode is non-null only after a long tap has started selection.
        activity.actionMode.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static void typeInRenameSheet(InternalStorageActivity activity, String text) {
        // The rename sheet also takes the name for a new folder and for a compressed selection;
        // okButton submits it.
        View sheet = activity.findViewById(R.id.renameLayout);
        ((EditText) sheet.findViewById(R.id.nameEdit)).setText(text);
        sheet.findViewById(R.id.okButton).performClick();
        idle();
    }

    @Test
    public void listsTheFolderByTheSavedOrderAndHiddenSetting() throws IOException {
        write(new File(root, "a.txt"), 1);
        write(new File(root, "b.txt"), 1);
        write(new File(root, ".secret"), 1);
        // In descending name order b.txt comes before a.txt, and .secret is absent until hidden
        // items are shown.
        preferences.putSortOrder("nameDescending");
        assertEquals(List.of("b.txt", "a.txt"), names(start()));

        // With hidden items on, .secret comes last in descending order because '.' sorts before
        // any letter.
        preferences.putShowHiddenFolder(true);
        assertEquals(List.of("b.txt", "a.txt", ".secret"), names(start()));
    }

    @Test
    public void foldersOpenBreadcrumbsAndBackClimbThenLeaveAfterTheInterstitial() throws IOException {
        // write makes docs and docs/inner on the way to x.txt.
        write(new File(root, "docs/inner/x.txt"), 1);
        InternalStorageActivity activity = start();

        tap(activity, "docs");
        tap(activity, "inner");
        assertEquals(List.of("x.txt"), names(activity));
        // Two levels down there are three breadcrumb entries; entry 0 is the storage root, as
        // onFolderClick(0) below shows.
        assertEquals(3, activity.nameList.size());

        activity.onFolderClick(0);
        assertEquals(root.getPath(), activity.currentDirectory);
        assertEquals(List.of("docs"), names(activity));

        tap(activity, "docs");
        // Back climbs one level, from docs to root, without leaving.
        activity.onBackPressed();
        assertEquals(root.getPath(), activity.currentDirectory);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // At root the second back finishes the activity only once idle() has run the work it
        // posts.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newFolderChecksTheNameBeforeCreatingIt() throws IOException {
        // taken is made as a folder by writing x.txt inside it, so that name is already used.
        write(new File(root, "taken/x.txt"), 1);
        InternalStorageActivity activity = start();
        toolbarMenu(activity, R.id.createFolderMenu);
        EditText name = activity.findViewById(R.id.renameLayout).findViewById(R.id.nameEdit);
        // Only the input class is compared; the flag bits are masked off.
        assertEquals(InputType.TYPE_CLASS_TEXT, name.getInputType() & InputType.TYPE_MASK_CLASS);

        // Each bad name gives its own toast and creates nothing: blank, a special character first,
        // one last, a dot inside, then an existing name.
        typeInRenameSheet(activity, " ");
        assertEquals(activity.getString(R.string.empty_edit_box_toast), ShadowToast.getTextOfLatestToast());
        typeInRenameSheet(activity, "#new");
        assertEquals(activity.getString(R.string.first_enter_special_edit_name_toast), ShadowToast.getTextOfLatestToast());
        typeInRenameSheet(activity, "new#");
        assertEquals(activity.getString(R.string.last_enter_special_edit_name_toast), ShadowToast.getTextOfLatestToast());
        typeInRenameSheet(activity, "new.folder");
        assertEquals(activity.getString(R.string.special_character_not_edit_name_toast), ShadowToast.getTextOfLatestToast());
        typeInRenameSheet(activity, "taken");
        assertEquals(activity.getString(R.string.same_edit_name_toast), ShadowToast.getTextOfLatestToast());

        typeInRenameSheet(activity, "fresh");
        assertTrue(new File(root, "fresh").isDirectory());
        // The new folder shows at once, listed before taken by name.
        assertEquals(List.of("fresh", "taken"), names(activity));
    }

    @Test
    public void searchFiltersWithHighlightAndBackRestores() throws IOException {
        write(new File(root, "apple.txt"), 1);
        write(new File(root, "banana.txt"), 1);
        InternalStorageActivity activity = start();

        toolbarMenu(activity, R.id.searchMenu);
        // setQuery without submit filters as typed.
        activity.storageBinding.searchView.setQuery("AN", false);
        idle();
        // AN matches banana without regard to case, but not apple.
        assertEquals(List.of("banana.txt"), names(activity));
        CharSequence shown = ((TextView) row(activity, "banana.txt").findViewById(R.id.fileName)).getText();
        // banana holds two matches, at indices 1 and 3, so two colour spans are set on the shown
        // name.
        assertEquals(2, ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class).length);

        // An empty query brings back the whole folder.
        activity.storageBinding.searchView.setQuery("", false);
        idle();
        assertEquals(List.of("apple.txt", "banana.txt"), names(activity));

        activity.storageBinding.searchView.setQuery("app", false);
        // Back while searching hides the search view and restores the full list even with a query
        // still typed.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.storageBinding.searchView.getVisibility());
        assertEquals(List.of("apple.txt", "banana.txt"), names(activity));
    }

    @Test
    public void sortSheetStoresAndAppliesTheOrder() throws IOException {
        write(new File(root, "small.txt"), 1);
        // big.txt is 5000 bytes and small.txt 1, yet the name order puts small.txt first, so the
        // list follows the chosen name key, not size.
        write(new File(root, "big.txt"), 5000);
        InternalStorageActivity activity = start();

        toolbarMenu(activity, R.id.sortingMenu);
        View sheet = activity.findViewById(R.id.sortingLayout);
        ((RadioButton) sheet.findViewById(R.id.nameButton)).setChecked(true);
        ((RadioButton) sheet.findViewById(R.id.descendingButton)).setChecked(true);
        // The radio buttons were checked directly; okButton then stores the key and reorders.
        sheet.findViewById(R.id.okButton).performClick();
        idle();

        assertEquals("nameDescending", preferences.getSortOrder());
        assertEquals(List.of("small.txt", "big.txt"), names(activity));
    }

    @Test
    public void openingAFileStartsAViewerOrSaysNoAppIsThere() throws IOException {
        write(new File(root, "notes.txt"), 1);
        InternalStorageActivity activity = start();

        // A plain file starts an ACTION_VIEW intent with a content URI from this app's
        // FileProvider and the text/plain type.
        tap(activity, "notes.txt");
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("text/plain", viewer.getType());
        assertEquals("com.talvotia.zip.ziparchive.provider", viewer.getData().getAuthority());

        // checkActivities(true) makes the shadow application resolve started intents; nothing
        // handles the viewer, so the second tap gives the no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(activity, "notes.txt");
        assertEquals(activity.getString(R.string.not_found_app_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void apksGoToTheInstallerAndArchivesToTheArchiveScreen() throws IOException {
        write(new File(root, "app.apk"), 1);
        zip(new File(root, "pack.zip"), "a.txt");
        preferences.putZipOpenWithOption(false);
        // Allowing package installs lets the apk tap reach the installer intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        InternalStorageActivity activity = start();

        tap(activity, "app.apk");
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(activity).getNextStartedActivity().getAction());

        // With the zip-open option off, the archive goes to OpenZipFileActivity with its path and
        // the folder it was opened from.
        tap(activity, "pack.zip");
        Intent archive = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenZipFileActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals(new File(root, "pack.zip").getPath(), archive.getStringExtra(activity.getString(R.string.zip_path_tag)));
        assertEquals(root.getPath(), archive.getStringExtra("currentDirectory"));
    }

    @Test
    public void audioAndVideoRowsShowTheirMarkersAndAudioDetailsOpen() throws IOException {
        write(new File(root, "music/song.mp3"), 1);
        write(new File(root, "music/clip.mp4"), 1);
        InternalStorageActivity activity = start();

        tap(activity, "music");
        // Inside music, default name order puts clip.mp4 before song.mp3.
        assertEquals(List.of("clip.mp4", "song.mp3"), names(activity));
        ImageView play = row(activity, "clip.mp4").findViewById(R.id.playImage);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertNotNull(play.getDrawable());

        // A playable track: the player that reads its length is released.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is captured; addMediaInfo gives the song's content URI a 5000
        // ms length so the details sheet can read it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".provider", new File(root, "music/song.mp3"))), new ShadowMediaPlayer.MediaInfo(5000, 0));
        itemMenu(activity, "song.mp3", R.id.detailMenu);
        assertEquals("song.mp3", ((TextView) activity.findViewById(R.id.infoLayout).findViewById(R.id.nameText)).getText().toString());
        // The first player created must be in END state, the state release() leaves it in.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // Reversed, the video row takes the audio row's recycled holder and still shows the play marker.
        preferences.putSortOrder("nameDescending");
        // Going to root and back into music rebinds the rows with song.mp3 first.
        activity.onFolderClick(0);
        tap(activity, "music");
        play = row(activity, "clip.mp4").findViewById(R.id.playImage);
        // getCreatedFromResId ties the marker to the play_img resource itself, not just to any
        // drawable.
        assertEquals(R.drawable.play_img, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** Lays the window out as a phone screen and gives the view's top in it. */
    private static int topInWindow(InternalStorageActivity activity, View view) {
        // Measures and lays out the whole decor view at 1080 × 1920 px so positions are fresh;
        // location[1] is the vertical offset.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    @Test
    public void theSelectionBarCoversTheToolbarAndLeavesTheListInPlace() throws IOException {
        write(new File(root, "a.txt"), 1);
        InternalStorageActivity activity = start();
        int listTop = topInWindow(activity, activity.storageBinding.dataRecycler);

        // The long tap starts the action mode; the list top must not shift, so the mode bar takes
        // the toolbar's place.
        longTap(activity, "a.txt");

        assertNotNull(activity.actionMode);
        assertEquals(listTop, topInWindow(activity, activity.storageBinding.dataRecycler));
    }

    @Test
    public void copyOneAndMoveASelectionThenPaste() throws IOException {
        // Sizes 3, 4 and 5 bytes tell the files apart after moving; dest/c.txt is made as a
        // folder, so a file c.txt cannot be pasted into dest.
        write(new File(root, "a.txt"), 3);
        write(new File(root, "b.txt"), 4);
        write(new File(root, "c.txt"), 5);
        new File(root, "dest/c.txt").mkdirs();
        InternalStorageActivity activity = start();

        itemMenu(activity, "a.txt", R.id.copyMenu);
        // Cancel drops the pending copy and hides the paste bar.
        activity.storageBinding.cancelText.performClick();
        assertEquals(View.GONE, activity.storageBinding.pasteLayout.getVisibility());

        itemMenu(activity, "a.txt", R.id.copyMenu);
        // Opening dest makes it the current folder, so paste copies a.txt there while the source
        // stays.
        tap(activity, "dest");
        activity.storageBinding.pasteText.performClick();
        idle();
        assertTrue(new File(root, "dest/a.txt").exists() && new File(root, "a.txt").exists());

        // Moved into the folder it is in, the file stays whole.
        itemMenu(activity, "a.txt", R.id.moveMenu);
        // The current folder is still dest, so the move target is the folder the file already sits
        // in.
        activity.storageBinding.pasteText.performClick();
        idle();
        assertEquals(3, new File(root, "dest/a.txt").length());
        assertEquals(activity.getString(R.string.move_toast), ShadowToast.getTextOfLatestToast());

        // Back returns to root for a three-file selection moved into dest.
        activity.onBackPressed();
        longTap(activity, "a.txt");
        tap(activity, "b.txt");
        tap(activity, "c.txt");
        actionMenu(activity, R.id.moveMenu);
        tap(activity, "dest");
        activity.storageBinding.pasteText.performClick();
        idle();
        // b.txt arrives with its 4 bytes; a.txt has also left root, with dest already holding a
        // copy of it.
        assertEquals(4, new File(root, "dest/b.txt").length());
        assertFalse(new File(root, "a.txt").exists() || new File(root, "b.txt").exists());
        // The folder named c.txt stops its copy, so the file stays where it was.
        assertEquals(5, new File(root, "c.txt").length());
        assertEquals(activity.getString(R.string.paste_fail_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameKeepsTheExtensionDeleteRemovesAndDetailsShow() throws IOException {
        write(new File(root, "photo.v2.jpg"), 1);
        write(new File(root, "taken.jpg"), 2);
        write(new File(root, "x.txt"), 1);
        write(new File(root, "y.txt"), 1);
        write(new File(root, "z.txt"), 1);
        InternalStorageActivity activity = start();

        // The typed name replaces the part before the last dot, so photo.v2.jpg renamed to taken
        // would clash with taken.jpg.
        itemMenu(activity, "photo.v2.jpg", R.id.renameMenu);
        typeInRenameSheet(activity, "taken");
        assertEquals(activity.getString(R.string.same_edit_name_toast), ShadowToast.getTextOfLatestToast());
        // The clash leaves taken.jpg with its 2 bytes.
        assertEquals(2, new File(root, "taken.jpg").length());
        typeInRenameSheet(activity, "beach");
        // Renamed to beach, photo.v2.jpg becomes beach.jpg, losing .v2 and keeping .jpg.
        assertTrue(new File(root, "beach.jpg").exists());

        itemMenu(activity, "z.txt", R.id.detailMenu);
        View info = activity.findViewById(R.id.infoLayout);
        assertEquals("z.txt", ((TextView) info.findViewById(R.id.nameText)).getText().toString());

        // Delete asks for confirmation in the delete sheet before removing z.txt.
        itemMenu(activity, "z.txt", R.id.deleteMenu);
        activity.findViewById(R.id.deleteLayout).findViewById(R.id.okButton).performClick();
        idle();
        assertFalse(new File(root, "z.txt").exists());

        // Once a long tap selects x.txt, a plain tap adds y.txt to the selection instead of
        // opening it.
        longTap(activity, "x.txt");
        tap(activity, "y.txt");
        actionMenu(activity, R.id.deleteMenu);
        activity.findViewById(R.id.deleteLayout).findViewById(R.id.okButton).performClick();
        idle();
        assertEquals(List.of("beach.jpg", "taken.jpg"), names(activity));
        // Finishing the selected delete ends the action mode and nulls the field.
        assertNull(activity.actionMode);
    }

    @Test
    public void compressNamesBeforeTheFirstDotAndAddsMillisWhenTaken() throws Exception {
        // The archive name is the part before the first dot, report; report.zip already exists, so
        // digits are appended to it.
        write(new File(root, "report.final.pdf"), 10);
        write(new File(root, "report.zip"), 1);
        InternalStorageActivity activity = start();

        itemMenu(activity, "report.final.pdf", R.id.compressMenu);
        awaitToast(R.string.compress_toast);
        // Exactly one such archive must exist, and the source file stays.
        File[] made = root.listFiles((dir, name) -> name.matches("report\\d+\\.zip"));
        assertEquals(1, made.length);
        assertTrue(new File(root, "report.final.pdf").exists());
    }

    @Test
    public void compressASelectionIntoANamedArchiveAndDeleteTheSourcesWhenSet() throws Exception {
        write(new File(root, "a.txt"), 1);
        write(new File(root, "b.txt"), 1);
        // With delete-after-compression on, the sources are removed once the archive is written.
        preferences.putDeleteAfterCompression(true);
        InternalStorageActivity activity = start();

        longTap(activity, "a.txt");
        tap(activity, "b.txt");
        actionMenu(activity, R.id.compressMenu);
        typeInRenameSheet(activity, "bundle");
        awaitToast(R.string.compress_toast);

        // Directory headers are filtered out so only the two file entries are counted.
        assertEquals(2, new ZipFile(new File(root, "bundle.zip")).getFileHeaders().stream()
                .filter(header -> !header.isDirectory()).count());
        assertFalse(new File(root, "a.txt").exists() || new File(root, "b.txt").exists());
    }

    @Test
    public void extractHereFromTheItemMenuRecordsTheResult() throws Exception {
        // Both entries sit under photos/, so extracting here yields a photos folder in root.
        zip(new File(root, "photos.zip"), "photos/1.txt", "photos/2.txt");
        InternalStorageActivity activity = start();

        itemMenu(activity, "photos.zip", R.id.extractMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // For an archive the popup offers extract and hides compress.
        assertTrue(popup.getMenu().findItem(R.id.extractMenu).isVisible());
        assertFalse(popup.getMenu().findItem(R.id.compressMenu).isVisible());
        // Choosing extract shows the extract bar; its button extracts into the current folder.
        assertEquals(View.VISIBLE, activity.storageBinding.extractLayout.getVisibility());
        activity.storageBinding.extractButton.performClick();
        awaitToast(R.string.extract_toast);

        assertTrue(new File(root, "photos/2.txt").exists());
        // One database row records the archive name and the photos folder path, the kind of row
        // ExtractFilesActivity lists.
        List<ExtractFiles> rows = MyDatabase.getInstance(activity).extractDAO().getAllFiles();
        assertEquals(1, rows.size());
        assertEquals("photos.zip", rows.get(0).getZipName());
        assertEquals(new File(root, "photos").getPath(), rows.get(0).getFilePath());
    }

    @Test
    public void extractStartedWithAPathNamesAroundTakenNamesAndReturnsOk() throws Exception {
        // The archive sits in root/in, but the output goes to the activity's current folder, root.
        File archive = zip(new File(root, "in/one.zip"), "note.txt");
        // An existing note.txt in root makes the name taken, so the output goes to a folder named
        // note_ plus digits, holding note.txt.
        write(new File(root, "note.txt"), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternalStorageActivity.class)
                .putExtra("extractPath", archive.getPath());
        InternalStorageActivity activity = start(intent);

        activity.storageBinding.extractButton.performClick();
        awaitToast(R.string.extract_toast);

        File[] made = root.listFiles((dir, name) -> name.matches("note_\\d+"));
        assertEquals(1, made.length);
        assertTrue(new File(made[0], "note.txt").exists());
        // Started with extractPath, the activity sets RESULT_OK and finishes, which
        // ExtractFilesActivity answers by rereading its folder.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void extractStopsForAnEntryOutsideTheTarget() throws Exception {
        // ../escape.txt would resolve above the target folder; ok.txt follows it in the archive.
        File archive = zip(new File(root, "in/evil.zip"), "../escape.txt", "ok.txt");
        InternalStorageActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), InternalStorageActivity.class)
                .putExtra("extractPath", archive.getPath()));

        activity.storageBinding.extractButton.performClick();
        awaitToast(R.string.extract_fail_toast);

        // Extraction stops before ok.txt is written and records no database row.
        assertFalse(new File(root, "ok.txt").exists());
        assertTrue(MyDatabase.getInstance(activity).extractDAO().getAllFiles().isEmpty());
    }
}
