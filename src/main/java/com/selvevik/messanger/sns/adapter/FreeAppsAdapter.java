/*
 * Shows the caller's FreeAppsInfo list as app rows and ad rows, choosing each row's type from the
 * item's flag. The constructor keeps the list it is given rather than a copy, so once notified the
 * adapter sees later changes to it. App rows attach an ItemClickListener on bind, and that
 * listener reaches this adapter's listener through getOuterAdapter.
 */
package com.selvevik.messanger.sns.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.message.ads.base.AdBase;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;

import java.util.List;

public class FreeAppsAdapter extends ClickableAdapter<RecyclerView.ViewHolder> {
  private Context context = null;
  private List<FreeAppsInfo> apps = null;
  private String tag = "noodles";

  public class AdViewHolder extends RecyclerView.ViewHolder {
    public void bind(FreeAppsInfo appsInfo) {
      AdBase adBase = appsInfo.getAdInfo();
      // An ad that is not ready yet is skipped; the row shows it only on a later bind after the ad
      // reports ready.
      if (adBase.isReady()) {
        adBase.show((ViewGroup)adContainer);
      }
    }

    private View adContainer;
    public AdViewHolder(View v) {
      super(v);
      adContainer = v;
    }
  }

  public class AppViewHolder extends RecyclerView.ViewHolder {
    View itemView;
    public final ImageView icon;
    public final TextView title;

    public void bind(FreeAppsInfo info) {
      icon.setImageResource(info.getLogoId());
      title.setText(info.getAppName());
      // A new listener is made on each bind so that a click reports the item currently bound, not
      // an earlier one.
      itemView.setOnClickListener(new ItemClickListener(this, info));
    }

    // the adapter this holder belongs to
    FreeAppsAdapter getOuterAdapter() {
      return FreeAppsAdapter.this;
    }

    public AppViewHolder(View view) {
      super(view);
      itemView = view;
      icon = view.findViewById(R.id.app_icon);
      title = view.findViewById(R.id.app_name);
    }
  }

  public FreeAppsAdapter(Context context, List<FreeAppsInfo> apps) {
    this.context = context;
    this.apps = apps;
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Flag 1 yields the ad row in onCreateViewHolder; any other value yields the app row.
    return apps.get(position).getFlag();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof AdViewHolder) {
      AdViewHolder adViewHolder = (AdViewHolder) holder;
      adViewHolder.bind(apps.get(position));
    } else if (holder instanceof AppViewHolder) {
      AppViewHolder appViewHolder = (AppViewHolder) holder;
      appViewHolder.bind(apps.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each row is inflated from the parent's context without attaching, since RecyclerView adds
    // the view itself.
    if (viewType == 1) {
      View adView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.free_apps_ad_item, parent, false);
      return new AdViewHolder(adView);
    }
    View appView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.free_apps_item, parent, false);
    return new AppViewHolder(appView);

  }
}
