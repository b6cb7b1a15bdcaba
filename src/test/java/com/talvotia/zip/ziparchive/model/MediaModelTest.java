/*
 * Tests MediaModel's kind checks by extension, its size text for files and folders, and equality
 * between models built from the same path.
 */
package com.talvotia.zip.ziparchive.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MediaModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void kindComesFromTheExtension() {
        // The upper-case ".JPG" still counts as an image, so the extension match ignores case.
        assertTrue(new MediaModel(new File("/s/Photo.JPG")).isImage());
        assertTrue(new MediaModel(new File("/s/clip.mp4")).isVideo());
        assertTrue(new MediaModel(new File("/s/song.mp3")).isAudio());
        assertTrue(new MediaModel(new File("/s/app.apk")).isApk());
        assertTrue(new MediaModel(new File("/s/a.pdf")).isPdf());
        assertTrue(new MediaModel(new File("/s/a.zip")).isZip());
        assertTrue(new MediaModel(new File("/s/notes.txt")).isTxt());
        MediaModel noExtension = new MediaModel(new File("/s/README"));
        // A name with no extension matches none of the kinds checked here.
        assertFalse(noExtension.isZip() || noExtension.isTxt() || noExtension.isImage());
    }

    @Test
    public void sizesAreReadableForFilesAndCountedForFolders() throws IOException {
        File file = folder.newFile("a.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1536 bytes is 1.5 × 1024, shown as "1.5 KB".
            out.write(new byte[1536]);
        }
        // The folder now holds a.bin and the empty b.txt, so its size text counts 2 items; empty
        // files count too.
        folder.newFile("b.txt");
        assertEquals("1.5 KB", new MediaModel(file).getSizes());
        assertEquals("2 items", new MediaModel(folder.getRoot()).getSizes());
    }

    @Test
    public void modelsOfTheSameFileAreEqual() {
        // Two models built separately from the same path are equal; a different path is not.
        assertEquals(new MediaModel(new File("/s/a.zip")), new MediaModel(new File("/s/a.zip")));
        assertFalse(new MediaModel(new File("/s/a.zip")).equals(new MediaModel(new File("/s/b.zip"))));
    }
}
