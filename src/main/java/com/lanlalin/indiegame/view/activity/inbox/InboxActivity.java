/*
 * Shows the inbox screen. It inflates the inbox binding and creates an InboxViewModel, which
 * starts loading mails as soon as it is built, then hands that view model to the layout. On
 * destroy, the view model's onDestroy runs after the activity's own teardown.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlalin.indiegame.databinding.FragmentInboxBinding;

/**
 * The inbox page, opened from the home page's mail icon.
 */
public class InboxActivity extends AppCompatActivity {
    private InboxViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentInboxBinding binding = FragmentInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new InboxViewModel(this);
        binding.setInboxViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
