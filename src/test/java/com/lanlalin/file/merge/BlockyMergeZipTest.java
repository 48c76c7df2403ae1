/*
 * Builds small zip files in a temporary folder and merges a patch into an archive. It checks the
 * resulting entries, the merged checksums.md5 list, the progress reports and what becomes of both
 * files. merge starts BlockyMergeZip with a listener that stores the last progress, success or
 * error in the fields, then waits. zip writes alternating entry names and texts, and read returns
 * a name-sorted map of entry texts. One test calls ZipMergeUtil directly with merge type 1.
 */
package com.lanlalin.file.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlalin.file.builder.MergeZipBuilder;
import com.lanlalin.file.entity.MergeZipInfo;
import com.lanlalin.file.entity.Progress;
import com.lanlalin.file.interfaces.OnMergeZipListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BlockyMergeZipTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Written by the merge listener and read after merge returns. JUnit makes a new instance per
     * test, so these start null and false each time.
     */
    private Progress lastProgress;
    private boolean success;
    private Throwable error;

    @Test
    public void mergesPatchIntoArchive() throws Exception {
        // Each checksum line is a checksum, a space, a star and the file name, one line per file.
        File to = zip("res.zip", "a.txt", "a", "b.txt", "old b", "checksums.md5", "ma *a.txt\nmb *b.txt\n");
        File from = zip("patch.zip", "b.txt", "new b", "c.txt", "c", "checksums.md5", "mb2 *b.txt\nmc *c.txt\n");

        merge(to, from);

        assertTrue(success);
        assertEquals(null, error);
        // the last progress reaches the total: a.txt from the archive, b.txt and c.txt from the patch
        assertEquals(3, lastProgress.getTotalSize());
        assertEquals(3, lastProgress.getDownloadSize());
        // The patch file is removed after a successful merge.
        assertFalse(from.exists());
        Map<String, String> merged = read(to);
        assertEquals("[a.txt, b.txt, c.txt, checksums.md5]", merged.keySet().toString());
        // b.txt is in both zips, and the patch copy replaces the archive's.
        assertEquals("new b", merged.get("b.txt"));
        Map<String, String> md5 = new TreeMap<>();
        // \R splits on any line break, then each line is split at " *" into checksum and file
        // name.
        for (String line : merged.get("checksums.md5").split("\\R")) {
            md5.put(line.split(" \\*")[1], line.split(" \\*")[0]);
        }
        // Per file, the patch line wins: a.txt keeps ma from the archive, b.txt takes mb2 over mb,
        // and c.txt adds mc.
        assertEquals("{a.txt=ma, b.txt=mb2, c.txt=mc}", md5.toString());
    }

    @Test
    public void patchWithoutChecksumListFails() throws Exception {
        File to = zip("res.zip", "a.txt", "a", "checksums.md5", "ma *a.txt\n");
        File from = zip("patch.zip", "a.txt", "new a");

        merge(to, from);

        assertFalse(success);
        // The merge reports an IOException, keeps the patch file and leaves the archive's a.txt as
        // it was.
        assertTrue(error instanceof IOException);
        assertTrue(from.exists());
        assertEquals("a", read(to).get("a.txt"));
    }

    // MapMergeStrategy (download type 1): archives may carry no checksum list.
    @Test
    public void mapMergeWithoutChecksumLists() throws Exception {
        File to = zip("map.zip", "a.txt", "a", "b.txt", "old b");
        File from = zip("patch.zip", "b.txt", "new b");

        new ZipMergeUtil(new MergeZipInfo(to.getPath(), from.getPath(), "g1008"))
                .merge(to.getPath(), from.getPath(), 1).test().assertComplete();

        // Only the two entries: b.txt replaced, a.txt kept, and no checksum list added.
        assertEquals("{a.txt=a, b.txt=new b}", read(to).toString());
    }

    @Test
    public void patchBecomesArchiveWhenThereIsNone() throws Exception {
        File from = zip("patch.zip", "a.txt", "a");
        // Only a path; no archive file exists before the merge.
        File to = new File(tmp.getRoot(), "res.zip");

        merge(to, from);

        assertTrue(success);
        // The archive now holds exactly the patch's entries.
        assertEquals(Collections.singletonMap("a.txt", "a"), read(to));
    }

    private void merge(File to, File from) throws InterruptedException {
        new BlockyMergeZip().start(new MergeZipBuilder(new MergeZipInfo(to.getPath(), from.getPath(), "g1008")),
                new OnMergeZipListener() {
                    @Override
                    public void progress(Progress progress) {
                        // Every progress report must stay within its total.
                        assertTrue(progress.getDownloadSize() <= progress.getTotalSize());
                        lastProgress = progress;
                    }

                    @Override
                    public void success() {
                        success = true;
                    }

                    @Override
                    public void error(Throwable e) {
                        error = e;
                    }
                });
        // the listener hears back on the main thread
        for (int i = 0; i < 500 && !success && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Arguments alternate entry name and text, so their count must be even. Texts are written as
     * UTF-8.
     */
    private File zip(String name, String... namesAndTexts) throws IOException {
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    private static Map<String, String> read(File file) throws IOException {
        Map<String, String> entries = new HashMap<>();
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                try (InputStream in = zip.getInputStream(entry)) {
                    entries.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        // A TreeMap, so keys come out sorted and toString gives a fixed text to compare against.
        return new TreeMap<>(entries);
    }
}
