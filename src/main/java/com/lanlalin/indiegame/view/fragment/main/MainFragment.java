/*
 * Hosts the home screen: it supplies the fragment_main layout, builds a MainViewModel over the
 * binding and keeps a reference to it. That reference lets showing the fragment again after it was
 * hidden re-run refreshData, and every resume also logs an enter_homepage event.
 */
package com.lanlalin.indiegame.view.fragment.main;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.buildandshoot.R;
import com.lanlalin.indiegame.databinding.FragmentMainBinding;

public class MainFragment extends TemplateFragment<MainViewModel, FragmentMainBinding> {

    private MainViewModel mainViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected MainViewModel getViewModel() {
        mainViewModel = new MainViewModel(getActivity(), binding);
        return mainViewModel;
    }

    @Override
    protected void bindViewModel(FragmentMainBinding binding, MainViewModel viewModel) {
        binding.setMainViewModel(viewModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a visibility change that arrives before getViewModel has created
        // the view model.
        if (!hidden && mainViewModel != null) {
            mainViewModel.refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportDataAdapter.onEvent(context, "enter_homepage");
    }
}
