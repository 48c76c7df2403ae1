package com.lanlalin.file.merge.strategy;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Merges a patch into a game's resource archive as MapMergeStrategy does; both must carry their
 * checksum list, since the game's files are verified and unzipped by it.
 */
public class AloneGameResMergeStrategy extends MapMergeStrategy {
    private final String gameId;

    public AloneGameResMergeStrategy(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void init(ZipFile zip1, ZipFile zip2) throws IOException {
        for (ZipFile zip : new ZipFile[]{zip1, zip2}) {
            if (zip.getEntry(CHECK_SUMS_MD5) == null) {
                throw new IOException(gameId + ": no " + CHECK_SUMS_MD5 + " in " + zip.getName());
            }
        }
        super.init(zip1, zip2);
    }
}
