/*
 * Checks that the two size comparators order media models by file length in both directions while
 * keeping a folder ahead of every file. The test builds real files in a temporary folder, sorts
 * one list ascending and then descending, and compares the resulting names each time.
 */
package com.talvotia.zip.ziparchive.sort;

import static org.junit.Assert.assertEquals;

import com.talvotia.zip.ziparchive.model.MediaModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SizeComparatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes size zero bytes, so the file's length on disk equals size, for example 300 for
     * big.txt.
     */
    private MediaModel file(String name, int size) throws IOException {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return new MediaModel(file);
    }

    private static List<String> names(List<MediaModel> list) {
        List<String> names = new ArrayList<>();
        for (MediaModel model : list) {
            names.add(model.getFile().getName());
        }
        return names;
    }

    @Test
    public void ascendingPutsTheSmallestFirstAndDescendingTheLargestWithFoldersAhead() throws IOException {
        List<MediaModel> list = new ArrayList<>(Arrays.asList(
                file("mid.txt", 20), new MediaModel(folder.newFolder("dir")), file("big.txt", 300), file("small.txt", 1)));

        list.sort(new SizeASCComparator());
        assertEquals(List.of("dir", "small.txt", "mid.txt", "big.txt"), names(list));

        // The list is already ascending at this point, so this also checks that the folder stays
        // first when the direction flips instead of moving to the end.
        list.sort(new SizeDSCComparator());
        assertEquals(List.of("dir", "big.txt", "mid.txt", "small.txt"), names(list));
    }
}
