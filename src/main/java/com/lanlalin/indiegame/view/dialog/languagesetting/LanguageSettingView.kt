/*
 * Inflates the language dialog layout into this ConstraintLayout and binds a new
 * LanguageSettingViewModel to it.
 */
package com.lanlalin.indiegame.view.dialog.languagesetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.lanlalin.indiegame.buildandshoot.R
import com.tradplus.ads.DialogLanguageSettingBinding
import com.tradplus.ads.LanguageSettingViewModel

class LanguageSettingView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so initView runs once per instance whichever
     * constructor is used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // With attachToRoot true the inflated views become children of this view; the binding
        // stays local, so this class keeps no reference to it or to the view model.
        val binding = DataBindingUtil.inflate<DialogLanguageSettingBinding>(LayoutInflater.from(context),
                R.layout.dialog_language_setting, this, true)
        binding.setViewModel(LanguageSettingViewModel(context))
    }
}
