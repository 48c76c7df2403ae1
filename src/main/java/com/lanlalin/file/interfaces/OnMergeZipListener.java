package com.lanlalin.file.interfaces;

import com.lanlalin.file.entity.Progress;

/**
 * Hears how a BlockyMergeZip run goes, on the builder's return scheduler.
 */
public interface OnMergeZipListener {
    void progress(Progress progress);

    void success();

    void error(Throwable e);
}
