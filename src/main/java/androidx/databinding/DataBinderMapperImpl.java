package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's table of binding layouts, which DataBindingUtil reads (the binding compiler would write
 * it). Each binding layout is put here, in a static block:
 * {@code BINDINGS.put("fragment_main", FragmentMainBindingImpl::new);}
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Makes the binding of a root view inflated from one layout.
     */
    interface BindingFactory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Layout name (the root tag "layout/<name>_0" less prefix and suffix) -> its binding.
     */
    static final Map<String, BindingFactory> BINDINGS = new HashMap<>();
    static {
        BINDINGS.put("fragment_new_recharge", com.tradplus.ads.FragmentNewRechargeBinding::new);
    }

    static {
        BINDINGS.put("base_activity_center_red_point", com.lanlalin.center.databinding.BaseActivityCenterRedPointBinding::new);
        BINDINGS.put("base_dialog_decorate_preview", com.lanlalin.center.databinding.BaseDialogDecoratePreviewBindingImpl::new);
        BINDINGS.put("base_dialog_gif", com.lanlalin.center.databinding.BaseDialogGifBindingImpl::new);
        BINDINGS.put("base_dialog_two_button_with_one_image", com.lanlalin.center.databinding.BaseDialogTwoButtonWithOneImageBindingImpl::new);
    }

    static {
        BINDINGS.put("fragment_start", com.tradplus.ads.FragmentStartBinding::new);
        BINDINGS.put("fragment_main", com.lanlalin.indiegame.databinding.FragmentMainBindingImpl::new);
        BINDINGS.put("fragment_inbox", com.lanlalin.indiegame.databinding.FragmentInboxBindingImpl::new);
        BINDINGS.put("dialog_language_setting", com.tradplus.ads.DialogLanguageSettingBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, String layoutName) {
        BindingFactory factory = BINDINGS.get(layoutName);
        return factory == null ? null : factory.create(bindingComponent, root);
    }
}
