package com.lanlalin.common.base.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The base of the pages' view models: observable, so a binding can register it, and told of the
 * page's resume, pause and destroy (TemplateFragment forwards them).
 */
public class ViewModel extends BaseObservable {

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
