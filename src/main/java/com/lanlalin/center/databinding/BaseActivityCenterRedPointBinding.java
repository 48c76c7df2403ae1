/*
 * Keeps a red dot and a count badge in step with the map that
 * ActivityCenterRedPointManager.INSTANCE.getRedPointNum() returns. Each rebind reads the map again
 * and passes it whole to two RedPointStatusAdapters calls. A MapListener registered on that map
 * marks the binding dirty and asks for a rebind, so every map change leads back to
 * executeBindings. mDirtyFlags is written by the listener and by the binding, always under the
 * binding's monitor.
 */
package com.lanlalin.center.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.center.binding.adapter.RedPointStatusAdapters;
import com.lanlalin.center.utils.ActivityCenterRedPointManager;

import java.lang.ref.WeakReference;

/**
 * The binding of R.layout.base_activity_center_red_point: the red dot (allPointMap) and the count
 * badge (pointMap) follow ActivityCenterRedPointManager.redPointNum. It has no variable. Bits of
 * mDirtyFlags: 0x1 the map changed, 0x2 everything.
 */
public class BaseActivityCenterRedPointBinding extends ViewDataBinding {
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * The same listener is reused when the map is swapped, so the callback removed from the old
     * map is the one that was added to it.
     */
    private final MapListener mMapListener = new MapListener(this);
    /**
     * The map the listener is registered on now; it stays null until the first executeBindings.
     */
    private ObservableMap<String, Integer> mRedPointNum;

    // requirement flags
    private long mDirtyFlags = -1L;

    public BaseActivityCenterRedPointBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three tagged views: index 0 is the root, 1 the dot and 2 the badge.
        // No views are found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BaseActivityCenterRedPointBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the map is not tracked through updateRegistration, so onFieldChange
        // has nothing to handle and MapListener does the tracking.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame after inflation gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because executeBindings rebinds both views whichever
            // bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the map is read, so a change that arrives during this pass sets 0x1
            // again and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // The manager's map may be replaced: the listener moves to the current one.
        ObservableMap<String, Integer> redPointNum = ActivityCenterRedPointManager.INSTANCE.getRedPointNum();
        // A reference comparison: on the first pass mRedPointNum is null, so the listener is added
        // to the current map. After that it moves only when the manager hands out a different map
        // object.
        if (redPointNum != mRedPointNum) {
            if (mRedPointNum != null) {
                mRedPointNum.removeOnMapChangedCallback(mMapListener);
            }
            // redPointNum is dereferenced here, so the manager must return a non-null map.
            redPointNum.addOnMapChangedCallback(mMapListener);
            mRedPointNum = redPointNum;
        }
        RedPointStatusAdapters.getAllEventRedPoint(this.mboundView1, redPointNum);
        RedPointStatusAdapters.getAllEventRedPointNum(this.mboundView2, redPointNum);
    }

    /**
     * Holds the binding weakly, so the manager's long-lived map does not keep a dropped binding
     * alive; it removes itself once the binding is gone.
     */
    private static class MapListener
            extends ObservableMap.OnMapChangedCallback<ObservableMap<String, Integer>, String, Integer> {
        private final WeakReference<BaseActivityCenterRedPointBinding> mBinding;

        MapListener(BaseActivityCenterRedPointBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onMapChanged(ObservableMap<String, Integer> sender, String key) {
            // The weak reference is cleared once the binding has been collected.
            BaseActivityCenterRedPointBinding binding = mBinding.get();
            if (binding == null) {
                // Unregistering from sender drops the dead listener, so later map changes do not
                // call it again.
                sender.removeOnMapChangedCallback(this);
                return;
            }
            synchronized (binding) {
                // ORed so that an everything bit (0x2) still pending is kept.
                binding.mDirtyFlags |= 0x1L;
            }
            // Schedules executeBindings; nothing is rebound on the caller's thread here.
            binding.requestRebind();
        }
    }
}
