/*
 * Checks that a binding rebinds its TextView on the main thread when an ObservableField it
 * observes is changed from another thread. ProbeBinding has the shape of a generated binding:
 * mapBindings fills its view slots, executeBindings subscribes to the field through
 * updateRegistration, and onFieldChange marks it dirty so the library posts a rebind. The test
 * builds the tagged view tree that mapBindings reads. It then idles the main looper by hand to
 * show that the change appears only after that posted rebind runs.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    private static final int ICON_ID = 0x7f0a0001;

    /**
     * Binds a TextView (tag binding_1) to an ObservableField, as the app's binding classes do; the
     * icon (slot 2) has an id and no tag.
     */
    static class ProbeBinding extends ViewDataBinding {
        /**
         * Maps view ids to binding slots for mapBindings; the icon has no binding tag, so only
         * ICON_ID puts it in slot 2.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(ICON_ID, 2);
        }
        final TextView text;
        final View icon;
        private ObservableField<String> title;
        private boolean dirty;

        ProbeBinding(DataBindingComponent component, View root) {
            // Three slots: the layout-tagged root, the TextView tagged binding_1 in slot 1, and
            // the icon in slot 2.
            this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
        }

        private ProbeBinding(DataBindingComponent component, View root, Object[] bindings) {
            // One local field, which executeBindings registers as id 0 for title.
            super(component, root, 1);
            text = (TextView) bindings[1];
            icon = (View) bindings[2];
            // The plain tags are cleared once read; the second bind at the end still finds this
            // binding because setRootTag stores it apart from them.
            root.setTag(null);
            text.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        void setTitle(ObservableField<String> title) {
            this.title = title;
            invalidateAll();
        }

        @Override
        public synchronized void invalidateAll() {
            dirty = true;
            requestRebind();
        }

        @Override
        public synchronized boolean hasPendingBindings() {
            return dirty;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        /**
         * Runs on whichever thread changed the field, hence synchronized with executeBindings;
         * returning true makes the library request a rebind.
         */
        @Override
        protected synchronized boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            dirty = true;
            return true;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Clearing dirty before title is read means a change that lands during the binding
                // sets it again and is not lost.
                dirty = false;
            }
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(text, title == null ? null : title.get());
        }
    }

    @Test
    public void rebindsViewWhenFieldChanges() throws Exception {
        DataBinderMapperImpl.BINDINGS.put("probe", ProbeBinding::new);
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/probe_0");
        TextView text = new TextView(context);
        text.setTag("binding_1");
        root.addView(text);
        View icon = new View(context);
        icon.setId(ICON_ID);
        root.addView(icon);

        ProbeBinding binding = DataBindingUtil.bind(root, DataBindingUtil.getDefaultComponent());
        assertSame(text, binding.text);
        assertSame(icon, binding.icon);
        ObservableField<String> title = new ObservableField<>("one");
        binding.setTitle(title);
        binding.executePendingBindings();
        assertEquals("one", text.getText().toString());
        // Runs the rebind that setTitle's invalidateAll posted, so no main-thread work is left
        // pending before the worker's change.
        shadowOf(Looper.getMainLooper()).idle();

        Thread worker = new Thread(() -> title.set("two"));
        worker.start();
        worker.join();
        // The worker's change only schedules a rebind on the main looper, so the text still reads
        // one until the looper is idled.
        assertEquals("one", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two", text.getText().toString());
        // Binding a root that is already bound returns the existing binding instead of building
        // another.
        assertSame(binding, DataBindingUtil.bind(root, null));
    }
}
