package com.lanlalin.file.merge.strategy;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Decides how ZipMergeUtil merges zip2 (the patch) into zip1 (the archive it updates). init is
 * called once per merge, before the other two.
 */
public interface MergeStrategy {
    void init(ZipFile zip1, ZipFile zip2) throws IOException;

    /**
     * The zip1 entries not copied into the merged archive; it holds every name zip2 also has.
     */
    Set<String> needChangeFiles();

    /**
     * Path -> md5 of the merged archive's files, written as its checksums.md5; empty: none is written.
     */
    Map<String, String> getMergeFileListHashMap();
}
