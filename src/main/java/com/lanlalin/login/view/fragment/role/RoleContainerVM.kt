/*
 * A view model, built from an Application and an optional Bundle, that holds one empty Holder and
 * sets up no messenger.
 */
package com.lanlalin.login.view.fragment.role

import android.app.Application
import android.os.Bundle

import com.lanlalin.common.base.app.mvvm.BaseModel
import com.lanlalin.common.base.app.mvvm.BundleViewModel

class RoleContainerVM(
    context: Application,
    bundle: Bundle?
) : BundleViewModel<BaseModel>(context, bundle) {
    val holder = Holder()

    init {
        initMessenger()
    }

    /**
     * Empty, so the call from init does nothing.
     */
    override fun initMessenger() {}

    class Holder
}
