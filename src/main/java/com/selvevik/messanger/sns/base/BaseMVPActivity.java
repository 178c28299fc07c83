/*
 * Base activity that builds its screen and presenter in a fixed order and forwards clicks to
 * handleClick.
 */
package com.selvevik.messanger.sns.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMVPActivity<P extends Presenter>
    extends AppCompatActivity implements View.OnClickListener {
  protected abstract int getLayoutId();
  protected abstract void initViews();
  protected abstract void initData();
  protected abstract P createPresenter();
  protected abstract void handleClick(View v);

  // Presenter
  public P presenter;

  public Context getContext() {
    return this;
  }

  @Override
  public void onClick(View v) {
    handleClick(v);
  }

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters: the content view exists before initViews runs, and the presenter is started
    // before initData, so initData can use it.
    setContentView(getLayoutId());

    initViews();

    presenter = createPresenter();
    // createPresenter may return null, and then both presenter lifecycle calls are skipped.
    if (presenter != null) {
      presenter.onStart();
    }

    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDestroy();
    }
  }
}
