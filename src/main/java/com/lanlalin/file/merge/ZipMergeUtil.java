/*
 * Merges two zip archives into the first one as a cold Flowable that emits Progress. merge picks a
 * MergeStrategy by download type and asks it which toZip entries to drop and whether to write a
 * fresh checksum list. It writes that list, the kept toZip entries and then the fromZip entries
 * into a temporary file, which replaces toZip once all streams are closed, and fromZip is then
 * deleted. The counters and name are instance fields shared by merge, zipMerge and
 * calculateProgress, so one instance serves one merge at a time.
 */
package com.lanlalin.file.merge;

import com.lanlalin.file.entity.MergeZipInfo;
import com.lanlalin.file.entity.Progress;
import com.lanlalin.file.merge.strategy.AloneGameResMergeStrategy;
import com.lanlalin.file.merge.strategy.BaseMergeStrategy;
import com.lanlalin.file.merge.strategy.MapMergeStrategy;
import com.lanlalin.file.merge.strategy.MergeStrategy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

public class ZipMergeUtil {
    private long mergeTotalCount;
    private long curMergeCount;
    private MergeZipInfo zipInfo;
    private int oldProgress;
    private String name;

    public ZipMergeUtil(MergeZipInfo zipInfo) {
        this.zipInfo = zipInfo;
    }

    /**
     * Type 1 maps to MapMergeStrategy and type 2 to AloneGameResMergeStrategy built with the
     * info's game id. Any other value maps to BaseMergeStrategy, which drops nothing and adds no
     * checksum list.
     */
    private MergeStrategy getMergeStrategy(int downloadType) {
        MergeStrategy mergeStrategy;
        switch (downloadType) {
            case 1:
                mergeStrategy = new MapMergeStrategy();
                break;
            case 2:
                mergeStrategy = new AloneGameResMergeStrategy(zipInfo.getGameId());
                break;
            default:
                mergeStrategy = new BaseMergeStrategy();
                break;
        }
        return mergeStrategy;
    }

    private void calculateProgress(FlowableEmitter<Progress> emitter) {
        if (mergeTotalCount > 0) {
            // Emits only when the whole-number percent changes: with 509 expected entries, the 6th
            // copied entry gives 6/509*100 = 1.17, truncated to 1, and emits, while entries 7 to
            // 10 still give 1 and emit nothing.
            int newProgress = (int) (1.0 * curMergeCount / mergeTotalCount * 100);
            if (oldProgress != newProgress) {
                oldProgress = newProgress;
                emitter.onNext(new Progress()
                        .setName(name)
                        .setTotalSize(mergeTotalCount)
                        .setDownloadSize(curMergeCount)
                );
            }
        }
    }

    private void delete(String path) {
        try {
            new File(path).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void createNewMD5ListFile(ZipOutputStream out, Map<String, String> needPutFileNameAndMd5) throws IOException {
        // An empty map writes no entry, which matches merge, since merge only skips fromZip's
        // checksum list when this map is non-empty.
        if (needPutFileNameAndMd5.isEmpty()) return;
        ZipEntry fileEntry = new ZipEntry(BaseMergeStrategy.CHECK_SUMS_MD5);
        out.putNextEntry(fileEntry);
        String pre = " *";
        for (Map.Entry<String, String> entry : needPutFileNameAndMd5.entrySet()) {
            // Each line is the hash, a space, an asterisk and the path, the layout that
            // getGameResFilesMd5Reg splits on the asterisk when it reads the list back.
            out.write((entry.getValue() + pre + entry.getKey() + System.lineSeparator()).getBytes(StandardCharsets.UTF_8));
        }
        out.closeEntry();
    }

    private void zipMerge(ZipOutputStream out, ZipFile zip, Set<String> refuseSet, FlowableEmitter<Progress> emitter)
            throws Exception {
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            //skip entries listed in the refuse set
            if (refuseSet.contains(name)) {
                continue;
            }
            if (!entry.isDirectory()) {
                // A fresh ZipEntry carries only the name, so the data is recompressed at the
                // output's level. A name already written to out makes putNextEntry throw a
                // ZipException, which ends the merge through the catch in merge.
                out.putNextEntry(new ZipEntry(entry.getName()));
                byte[] bytes = new byte[8 * 1024];
                InputStream inputStream = zip.getInputStream(entry);
                int n;
                while ((n = inputStream.read(bytes, 0, bytes.length)) != -1) {
                    out.write(bytes, 0, n);
                }
                inputStream.close();
                out.closeEntry();
            }
            curMergeCount++;
            calculateProgress(emitter);
        }
    }

    public Flowable<Progress> merge(String toZip, String fromZip, int downloadType) {
        name = toZip + "<-" + fromZip;
        return Flowable.create((FlowableEmitter<Progress> emitter) -> {
            ZipFile zip1 = null;
            ZipFile zip2 = null;
            ZipOutputStream out = null;
            String tmpFilePath = toZip + ".tmp";
            try {
                File toZipFile = new File(toZip);
                // When toZip does not exist there is nothing to merge into, so fromZip is renamed
                // to toZip and the stream completes without emitting progress.
                if (!toZipFile.exists()) {
                    new File(fromZip).renameTo(new File(toZip));
                    emitter.onComplete();
                    return;
                }
                zip1 = new ZipFile(toZip);
                zip2 = new ZipFile(fromZip);
                MergeStrategy mergeStrategy = getMergeStrategy(downloadType);
                mergeStrategy.init(zip1, zip2);
                Set<String> refuseSet = mergeStrategy.needChangeFiles();
                //初始化计数器和进度
                curMergeCount = 0;
                oldProgress = 0;
                // Output goes to a side file, so toZip stays intact until the merged archive is
                // complete.
                out = new ZipOutputStream(new FileOutputStream(tmpFilePath));
                out.setLevel(Deflater.BEST_SPEED);
                Map<String, String> needPutFileNameAndMd5 = mergeStrategy.getMergeFileListHashMap();
                Set<String> refuseSetPlus = new HashSet<>();
                if (!needPutFileNameAndMd5.isEmpty()) {
                    refuseSetPlus.add(BaseMergeStrategy.CHECK_SUMS_MD5);
                    // The new checksum list is written first and fromZip's own checksums.md5 is
                    // skipped later, so the output holds a single list.
                    createNewMD5ListFile(out, needPutFileNameAndMd5);
                }
                // Expected entry count is what is copied: both archives minus the dropped toZip
                // entries and fromZip's skipped checksum list, e.g. 500 + 40 - 30 - 1 = 509.
                mergeTotalCount = zip1.size() + zip2.size() - refuseSet.size() - refuseSetPlus.size();
                zipMerge(out, zip1, refuseSet, emitter);
                zipMerge(out, zip2, refuseSetPlus, emitter);
                out.close();
                zip1.close();
                zip2.close();
                delete(toZip);
                new File(tmpFilePath).renameTo(new File(toZip));
                delete(fromZip);
                emitter.onComplete();
            } catch (Exception e) {
                // On failure the archives are closed and only the temp file is removed; toZip and
                // fromZip are not touched.
                IOUtils.closeQuietly(out, zip1, zip2);
                delete(tmpFilePath);
                emitter.onError(e);
            }
        }, BackpressureStrategy.LATEST);
    }
}
