/*
 * Base fragment that inflates the subclass's layout, then calls initView and initData once the
 * view exists. It also turns visibility hints into lazyLoad and onUserInvisible calls.
 */
package com.selvevik.messanger.sns.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvevik.messanger.sns.adapter.Marker;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, Marker {
  protected abstract int getLayoutId();
  protected abstract void initView(View rootView);
  protected abstract void lazyLoad();
  protected abstract void initData();

  protected void onUserInvisible() {
  }

  private View rootView;

  /**
   * Looks up views inside the stored root view, so it works only from onViewCreated on; before
   * that, rootView is null.
   */
  protected <T extends View> T findViewById(@IdRes int id) {
    return rootView.findViewById(id);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater,
                           @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container.
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // rootView is stored before initView and initData run, so findViewById works inside them.
    this.rootView = view;
    initView(rootView);

    initData();
  }

  @Override
  public void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Each visible hint calls lazyLoad again, so a subclass that must load only once has to guard
    // against repeats itself.
    if (isVisibleToUser) {
      lazyLoad();
    } else {
      onUserInvisible();
    }
  }

}
