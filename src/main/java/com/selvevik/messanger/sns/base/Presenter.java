/*
 * Lifecycle hooks for a presenter; BaseMVPActivity calls onStart after creating it and onDestroy
 * on teardown.
 */
package com.selvevik.messanger.sns.base;

public interface Presenter {
  void onStart();
  void onDestroy();
}
