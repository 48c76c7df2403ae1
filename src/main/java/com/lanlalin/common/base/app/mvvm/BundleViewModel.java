package com.lanlalin.common.base.app.mvvm;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseViewModel built with its page's arguments. Subclasses register their bus handlers in
 * initMessenger.
 */
public class BundleViewModel<M extends BaseModel> extends BaseViewModel<M> {
    protected final Bundle bundle;

    public BundleViewModel(@NonNull Application application, @Nullable Bundle bundle) {
        super(application);
        this.bundle = bundle;
    }

    protected void initMessenger() {
    }
}
