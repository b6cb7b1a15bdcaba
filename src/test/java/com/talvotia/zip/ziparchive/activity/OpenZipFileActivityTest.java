/*
 * Robolectric tests that open OpenZipFileActivity on a real archive built by the zip helper from
 * InternalStorageActivityTest, then check what it lists, how it browses, what it extracts and what
 * result it returns. The open helper puts the archive name, archive path and a starting folder in
 * the Intent, and rows() reads the names the recycler currently shows. Archives and destinations
 * live under the shared external storage root. Extraction also writes rows through the MyDatabase
 * singleton, so tearDown closes that database after every test.
 */
package com.talvotia.zip.ziparchive.activity;

import static com.talvotia.zip.ziparchive.activity.InternalStorageActivityTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.adapters.ZipStorageAdapter;
import com.talvotia.zip.ziparchive.database.ExtractFiles;
import com.talvotia.zip.ziparchive.database.MyDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenZipFileActivityTest {

    /**
     * Under Robolectric this is a writable folder, so archives built here and files extracted into
     * it are real files the tests can check.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @After
    public void tearDown() {
        // Runs after every test, including tests that never write a row.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        MyDatabase.myDatabase.cleanUp();
    }

    /**
     * Opens the activity the way the app's own screens would: the archive name and path are keyed
     * by string resources, and the folder to extract into uses the literal "currentDirectory" key.
     */
    private OpenZipFileActivity open(File archive, File currentDirectory) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenZipFileActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.zip_name_tag), archive.getName())
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.zip_path_tag), archive.getPath())
                .putExtra("currentDirectory", currentDirectory.getPath());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and list are bound before the test reads them.
        return Robolectric.buildActivity(OpenZipFileActivity.class, intent).setup().get();
    }

    /**
     * Robolectric does not lay out the recycler by itself, so it would have no child rows. An
     * exact 1080 by 4000 pass is tall enough to attach every row of these small archives, which
     * makes the child count equal the number of entries shown.
     */
    private static List<String> rows(OpenZipFileActivity activity) {
        RecyclerView recycler = activity.openZipFileBinding.dataRecycler;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Every row layout used here is expected to carry txt_folder_name; the cast fails if a
            // row lacks it.
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txt_folder_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void showsTheContentsBrowsesFoldersAndBackClimbsThenLeaves() throws IOException {
        OpenZipFileActivity activity = open(zip(new File(root, "pack.zip"), "docs/a.txt", "b.txt"), root);
        assertEquals("pack.zip", activity.openZipFileBinding.toolbar.getTitle().toString());
        // In this order, child 1 is the docs folder, which the click below relies on.
        assertEquals(List.of("b.txt", "docs"), rows(activity));

        activity.openZipFileBinding.dataRecycler.getChildAt(1).performClick();
        assertEquals(List.of("a.txt"), rows(activity));

        // Inside a folder, back climbs one level instead of leaving. Only the second back, at the
        // top level, finishes the activity.
        activity.onBackPressed();
        assertEquals(List.of("b.txt", "docs"), rows(activity));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void foldersShowTheirItemCountAndFilesTheirTypeIcon() throws IOException {
        // Two entries under docs, so the docs row should report a count of 2.
        OpenZipFileActivity activity = open(zip(new File(root, "pack.zip"), "docs/a.txt", "docs/b.txt", "c.txt"), root);
        assertEquals(List.of("c.txt", "docs"), rows(activity));

        View folder = activity.openZipFileBinding.dataRecycler.getChildAt(1);
        assertEquals(View.VISIBLE, folder.findViewById(R.id.lout_bottom_data).getVisibility());
        // The count and the items_text string are joined with nothing in between, e.g. "2"
        // followed directly by the resource text.
        assertEquals("2" + activity.getString(R.string.items_text),
                ((TextView) folder.findViewById(R.id.txt_folder_item)).getText().toString());

        // The icon drawn on top is the last shown child of the icon frame: the text type icon.
        ViewGroup icons = (ViewGroup) activity.openZipFileBinding.dataRecycler.getChildAt(0).findViewById(R.id.iv_folder).getParent();
        // Each later visible child overwrites top, so the loop ends on the last visible one, which
        // is the one drawn over the others.
        View top = null;
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (icons.getChildAt(i).getVisibility() == View.VISIBLE) {
                top = icons.getChildAt(i);
            }
        }
        assertEquals(R.id.iv_folder, top.getId());
        // For a .txt entry the image icon stays hidden.
        assertEquals(View.GONE, icons.findViewById(R.id.iv_image).getVisibility());

        // A grid adapter over the same entries fills its rows in as well.
        activity.openZipFileBinding.dataRecycler.setAdapter(new ZipStorageAdapter(activity, activity.entryList, true));
        // rows() lays the recycler out again, so the rows of the newly set adapter are bound
        // before they are read.
        assertEquals(List.of("c.txt", "docs"), rows(activity));
    }

    @Test
    public void extractsIntoTheFolderItWasOpenedFromAndRecordsIt() throws IOException {
        // The archive is opened with dest as its folder, so extraction should land in dest and not
        // beside the archive.
        File dest = new File(root, "dest");
        dest.mkdirs();
        OpenZipFileActivity activity = open(zip(new File(root, "pack.zip"), "docs/a.txt", "b.txt"), dest);

        activity.openZipFileBinding.extractButton.performClick();

        assertTrue(new File(dest, "docs/a.txt").exists() && new File(dest, "b.txt").exists());
        List<ExtractFiles> rows = MyDatabase.getInstance(activity).extractDAO().getAllFiles();
        assertEquals("pack.zip", rows.get(0).getZipName());
        // The first stored row points at the docs folder under dest, not at a file inside it, and
        // it carries the archive's name.
        assertEquals(new File(dest, "docs").getPath(), rows.get(0).getFilePath());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedWithoutAFolderExtractsBesideTheArchive() throws IOException {
        // Only the path extra is given: no name and no currentDirectory. The file should therefore
        // come out in the archive's own folder, root/in.
        File archive = zip(new File(root, "in/pack.zip"), "b.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenZipFileActivity.class)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.zip_path_tag), archive.getPath());
        OpenZipFileActivity activity = Robolectric.buildActivity(OpenZipFileActivity.class, intent).setup().get();

        activity.openZipFileBinding.extractButton.performClick();

        assertTrue(new File(root, "in/b.txt").exists());
    }

    @Test
    public void extractStopsForAnEntryOutsideTheTarget() throws IOException {
        File dest = new File(root, "dest");
        dest.mkdirs();
        // The "../escape.txt" entry resolves outside dest.
        OpenZipFileActivity activity = open(zip(new File(root, "evil.zip"), "ok.txt", "../escape.txt"), dest);

        activity.openZipFileBinding.extractButton.performClick();

        // Even ok.txt, which comes first in the archive, is not written, and no database row is
        // recorded.
        assertFalse(new File(dest, "ok.txt").exists());
        assertTrue(MyDatabase.getInstance(activity).extractDAO().getAllFiles().isEmpty());
    }

    @Test
    public void cancelLeavesWithoutExtracting() throws IOException {
        File dest = new File(root, "dest");
        dest.mkdirs();
        OpenZipFileActivity activity = open(zip(new File(root, "pack.zip"), "b.txt"), dest);

        // Cancel returns RESULT_CANCELED and finishes without writing the entry into dest.
        activity.openZipFileBinding.cancelButton.performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertFalse(new File(dest, "b.txt").exists());
    }
}
