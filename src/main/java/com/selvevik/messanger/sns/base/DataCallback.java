package com.selvevik.messanger.sns.base;

/**
 * Delivers one result of type T to the caller.
 */
public interface DataCallback<T> {
  void onResult(T result);
}
