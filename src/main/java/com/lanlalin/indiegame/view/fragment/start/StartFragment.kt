/*
 * Hosts the start screen. It creates the StartViewModel and binds it to the layout, reporting a
 * start-page event at bind time. It logs and reports an entry event on every resume, and sets the
 * view model's flags whenever its hidden state changes.
 */
package com.lanlalin.indiegame.view.fragment.start

import android.util.Log

import com.lanlalin.center.router.manager.IGEventReportManager
import com.lanlalin.common.base.app.TemplateFragment
import com.lanlalin.common.interfaces.ReportDataAdapter
import com.lanlalin.indiegame.buildandshoot.R
import com.tradplus.ads.FragmentStartBinding
import com.tradplus.ads.StartViewModel

class StartFragment : TemplateFragment<StartViewModel, FragmentStartBinding>() {
    private lateinit var startViewModel: StartViewModel

    override fun bindViewModel(binding: FragmentStartBinding?, viewModel: StartViewModel?) {
        binding?.setViewModel(viewModel)
        IGEventReportManager.reportStartPageStart()
    }

    /**
     * Stores the view model in the lateinit field that onHiddenChanged reads, so this must run
     * before any hidden change or that access throws.
     */
    override fun getViewModel(): StartViewModel {
        startViewModel = StartViewModel(activity, binding)
        return startViewModel
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        startViewModel.hiddenChangedFlag().set(true)
        startViewModel.pendingFlag().set(false)
    }

    override fun onResume() {
        super.onResume()
        Log.d("indieGame_time", "startFragment start = ${System.currentTimeMillis()}")
        ReportDataAdapter.onEvent(context, "enter_blockmango_page")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_start
    }
}
