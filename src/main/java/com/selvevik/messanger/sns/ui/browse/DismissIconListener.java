/*
 * Puts the normal "more" icon back on the menu item when the apps popup closes, undoing the
 * selected icon set in onOptionsItemSelected, whether the popup closes by the back key, an outside
 * touch or a list choice.
 */
package com.selvevik.messanger.sns.ui.browse;

import android.view.MenuItem;
import android.widget.PopupWindow;

import com.selvevik.messanger.sns.R;

class DismissIconListener implements PopupWindow.OnDismissListener {
    final FreeAppsBrowseActivity activity;
    final MenuItem menuItem;

    DismissIconListener(FreeAppsBrowseActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void onDismiss() {
        menuItem.setIcon(activity.getResources().getDrawable(R.mipmap.d_app_more));
    }
}
