package com.selvevik.messanger.sns.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives the result of an InputMethodManager show or hide request; a null Handler means the
 * callback runs on the sending thread.
 */
final class KeyboardUtils$1 extends ResultReceiver {
	protected KeyboardUtils$1() {
		super((Handler) null);
	}

	protected void onReceiveResult(int resultCode, Bundle resultData) {
		// 1 and 3 are the "hidden" results of InputMethodManager
		if (resultCode == 1 || resultCode == 3) {
			KeyboardVisibility.onKeyboardHidden();
		}
	}
}
