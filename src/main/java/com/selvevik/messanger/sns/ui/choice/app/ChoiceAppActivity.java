/*
 * Screen for picking installed apps to add to the stored list. App lists flow from the presenter
 * through showApps into the adapter, and checkbox changes flow back through the adapter's listener
 * to presenter.setAppChecked. The search bar replaces the title bar and filters the list as the
 * user types. The selection is written to the store only when the screen is left through
 * onBackPressed, and the presenter toggles the loading dialog through showLoading.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.base.BaseMVPActivity;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.utils.KeyboardUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class ChoiceAppActivity extends BaseMVPActivity<ChoiceAppPresenter> implements ChoiceAppView {

    private RecyclerView appList;
    private ImageView searchButton;
    private ImageView backButton;
    private ImageView closeSearchButton;
    private ConstraintLayout searchLayout;
    private ConstraintLayout normalLayout;
    private EditText searchInput;

    private DialogPlus loadingDialog;

    private AppInfoAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChoiceAppActivity.class);
        // A Context that is not an Activity has no task to start into, so NEW_TASK is required
        // there.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected ChoiceAppPresenter createPresenter() {
        return new ChoiceAppPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_app;
    }

    @Override
    protected void initViews() {
        // The dialog is built first so that showLoading has a dialog to show. Its null check
        // covers any call made before this point.
        initDialog();
        appList = findViewById(R.id.choice_app_list);
        searchButton = findViewById(R.id.choice_app_search);
        searchButton.setOnClickListener(this);
        closeSearchButton = findViewById(R.id.choice_app_search_close);
        closeSearchButton.setOnClickListener(this);
        searchLayout = findViewById(R.id.choice_app_search_layout);
        normalLayout = findViewById(R.id.choice_app_title_layout);
        searchInput = findViewById(R.id.choice_app_search_et);
        backButton = findViewById(R.id.choice_app_back);
        backButton.setOnClickListener(this);
        appList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AppInfoAdapter(R.layout.view_app_list_item);
        appList.setAdapter(adapter);
    }

    private void initDialog() {
        DialogPlusBuilder builder = DialogPlus.newDialog(this);
        ViewHolder contentHolder = new ViewHolder(R.layout.view_loading);
        builder.setContentHolder(contentHolder);
        builder.setContentBackgroundResource(0);
        // The dialog cannot be cancelled, so it stays up until the presenter calls
        // showLoading(false).
        builder.setCancelable(false);
        builder.setGravity(Gravity.CENTER);
        loadingDialog = builder.create();
    }

    @Override
    protected void initData() {
        // The first load runs before the check listener is attached. After that, every check goes
        // to the presenter, which records it in its cached list and its selection.
        presenter.loadApps();
        adapter.setCheckListener((info, isChecked) -> presenter.setAppChecked(info, isChecked));
    }

    @Override
    public void onBackPressed() {
        // The selection is saved before super finishes the screen. The back button in the title
        // bar also routes here, so both ways out persist the choice.
        presenter.saveSelectedApps();
        super.onBackPressed();
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.choice_app_back:
                onBackPressed();
                break;
            case R.id.choice_app_search_close:
                // Closing search reloads the list, which returns the presenter's cached full list
                // in place of the filtered results.
                hideSearch();
                break;
            case R.id.choice_app_search:
                showSearch();
                break;
        }
    }

    private void hideSearch() {
        normalLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this);
        presenter.loadApps();
    }

    private void showSearch() {
        normalLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
        KeyboardUtils.showKeyboard(this);
        // The watcher sends every change of the query text to presenter.searchApps.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (loadingDialog != null) {
            if (isLoading) loadingDialog.show();
            else loadingDialog.dismiss();
        }

    }

    @Override
    public void showApps(List<AppInfo> apps) {
        // Replaces the adapter's whole data set with the given list, whether that is the full
        // cache or a search result.
        adapter.setNewData(apps);
    }
}
