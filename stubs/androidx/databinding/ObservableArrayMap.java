// Stand-in for the data-binding runtime's ObservableArrayMap (only databinding-common is served): an
// ArrayMap that tells its callbacks which key was put, changed or removed.
package androidx.databinding;

import androidx.collection.ArrayMap;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {
    private transient CallbackRegistry<OnMapChangedCallback, ObservableMap<K, V>, Object> mCallbacks;

    @Override
    public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (mCallbacks == null) {
            mCallbacks = new CallbackRegistry<>(
                    new CallbackRegistry.NotifierCallback<OnMapChangedCallback, ObservableMap<K, V>, Object>() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onNotifyCallback(OnMapChangedCallback callback, ObservableMap<K, V> sender,
                                                     int arg, Object key) {
                            callback.onMapChanged(sender, key);
                        }
                    });
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    // ArrayMap's other changes (putAll, remove, its key and entry views) all end in these four.
    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        notifyChange(key);
        return old;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V old = super.setValueAt(index, value);
        notifyChange(key);
        return old;
    }

    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V old = super.removeAt(index);
        notifyChange(key);
        return old;
    }

    @Override
    public void clear() {
        if (!isEmpty()) {
            super.clear();
            notifyChange(null);
        }
    }

    private void notifyChange(Object key) {
        if (mCallbacks != null) {
            mCallbacks.notifyCallbacks(this, 0, key);
        }
    }
}
