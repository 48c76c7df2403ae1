/*
 * Requests runtime permissions from a FragmentActivity and reports the outcome through an RxJava 2
 * Observable. request checks each permission; if any is missing, it finds or adds a headless
 * PermissionsFragment under TAG. That fragment calls requestPermissions and returns a
 * PublishSubject, which onRequestPermissionsResult later fills and completes.
 */
package com.lanlalin.common.utils;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as an Observable: request emits true once every permission is granted (at
 * once when they already are, else after the user answers) and false when any is denied.
 */
public class RxPermissions2 {
    private static final String TAG = "RxPermissions2";
    /**
     * The fragment ignores results that arrive with any other request code.
     */
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions2(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested again, including permissions already granted, so
                // the answer covers all of them.
                return fragment().request(permissions);
            }
        }
        return Observable.just(true);
    }

    /**
     * The headless fragment that asks and receives the answer, added to the activity once.
     */
    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions can be called
            // on it right away; later calls reuse it through findFragmentByTag.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private PublishSubject<Boolean> result;

        Observable<Boolean> request(String[] permissions) {
            // A PublishSubject emits only after subscription; the answer arrives later through
            // onRequestPermissionsResult, so a caller that subscribes on return still receives it.
            result = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            // An empty result array, which means the request was interrupted, counts as denied.
            // Otherwise every result must be granted: [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = result;
            // Clearing result before emitting makes any further callback for this request return
            // early.
            result = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
