package com.lanlalin.file.entity;

/**
 * How far a named task has come: downloadSize of totalSize (bytes, or entries and files when merging
 * and unzipping).
 */
public class Progress {
    private String name;
    private long totalSize;
    private long downloadSize;

    public Progress setName(String name) {
        this.name = name;
        return this;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public Progress setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public Progress setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
        return this;
    }
}
