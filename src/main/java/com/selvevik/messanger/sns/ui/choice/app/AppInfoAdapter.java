/*
 * Binds each AppInfo to a list row that shows the app's label and icon, both looked up from its
 * package name, and a checkbox that reflects the item's checked flag. A tap on the checkbox is
 * handled by CheckClickListener, which reads the adapter's listener. A tap elsewhere on the row
 * flips the box here. Both paths report the new state to the single CheckListener set through
 * setCheckListener.
 */
package com.selvevik.messanger.sns.ui.choice.app;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.utils.AppPackageUtils;

public class AppInfoAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    /**
     * Package-private so CheckClickListener can read it. It stays null until setCheckListener is
     * called.
     */
    CheckListener listener;

    public AppInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AppInfo item) {
        String packageName = item.getPkgName();
        Drawable icon = AppPackageUtils.getAppIcon(mContext, packageName);
        helper.setText(R.id.app_list_item_title, AppPackageUtils.getAppLabel(mContext, packageName))
                .setImageDrawable(R.id.app_list_item_icon, icon);
        final CheckBox checkbox = helper.itemView.findViewById(R.id.app_list_item_check);
        // Both states are set explicitly because RecyclerView reuses row views, so a recycled
        // checkbox would otherwise keep the previous item's state.
        if (item.isChecked()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        checkbox.setOnClickListener(new CheckClickListener(this, checkbox, item));
        // A row tap flips the box in code, which does not fire the checkbox's own click listener,
        // so the change is reported here. This path does not write the item's flag and leaves that
        // to the listener, so setCheckListener must have been called before any row is tapped.
        helper.itemView.findViewById(R.id.app_list_item_layout).setOnClickListener(v -> {
            if (checkbox.isChecked()) {
                checkbox.setChecked(false);
                listener.onCheckChanged(item, false);
            } else {
                checkbox.setChecked(true);
                listener.onCheckChanged(item, true);
            }
        });
    }

    public void setCheckListener(CheckListener listener) {
        this.listener = listener;
    }

    interface CheckListener {
        void onCheckChanged(AppInfo info, boolean isChecked);
    }
}
