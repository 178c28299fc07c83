package com.selvevik.messanger.sns.base;

/**
 * Hands the implementer one object of type T (HomeView receives its presenter this way).
 */
public interface DataCallback<T> {
  void setPresenter(T presenter);
}
