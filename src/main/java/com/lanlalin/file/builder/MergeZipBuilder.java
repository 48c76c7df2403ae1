package com.lanlalin.file.builder;

import com.lanlalin.file.entity.MergeZipInfo;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * What BlockyMergeZip.start merges, in order, and where it reports back: the main thread.
 */
public class MergeZipBuilder {
    private final MergeZipInfo[] info;

    public MergeZipBuilder(MergeZipInfo... info) {
        this.info = info;
    }

    public MergeZipInfo[] getInfo() {
        return info;
    }

    public Scheduler getRetScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
