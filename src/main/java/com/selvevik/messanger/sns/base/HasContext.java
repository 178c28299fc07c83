/*
 * Lets an implementer supply an Android Context on request.
 */
package com.selvevik.messanger.sns.base;

import android.content.Context;

public interface HasContext<T> {
  Context getContext();
}
