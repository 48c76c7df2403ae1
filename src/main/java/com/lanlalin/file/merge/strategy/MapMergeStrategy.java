package com.lanlalin.file.merge.strategy;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The patch's files replace the archive's files of the same name; the archive keeps the rest. The two
 * checksum lists are merged, when both archives have one.
 */
public class MapMergeStrategy extends BaseMergeStrategy {
    private final Set<String> changeFiles = new HashSet<>();
    private final Map<String, String> mergeFileList = new HashMap<>();

    @Override
    public void init(ZipFile zip1, ZipFile zip2) throws IOException {
        Enumeration<? extends ZipEntry> entries2 = zip2.entries();
        while (entries2.hasMoreElements()) {
            String name = entries2.nextElement().getName();
            if (zip1.getEntry(name) != null) {
                changeFiles.add(name);
            }
        }
        if (zip1.getEntry(CHECK_SUMS_MD5) != null && zip2.getEntry(CHECK_SUMS_MD5) != null) {
            mergeFileList.putAll(getMd5List(zip1));
            // the patch's md5 wins for a file in both
            mergeFileList.putAll(getMd5List(zip2));
        }
    }

    @Override
    public Set<String> needChangeFiles() {
        return changeFiles;
    }

    @Override
    public Map<String, String> getMergeFileListHashMap() {
        return mergeFileList;
    }
}
