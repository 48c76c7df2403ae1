package com.lanlalin.common.base.app.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A view model over a model of type M. Subscriptions added with addSubscribe are disposed when the
 * view model is cleared.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void addSubscribe(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptions.clear();
    }
}
