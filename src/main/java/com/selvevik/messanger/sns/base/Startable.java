/*
 * Single start operation for objects that are started on demand.
 */
package com.selvevik.messanger.sns.base;

public interface Startable {
  void start();
}
