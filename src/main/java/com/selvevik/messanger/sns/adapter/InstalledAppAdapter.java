/*
 * Lists the saved apps that are still installed, sorted, with a native ad row spliced in after
 * every five apps. setApps filters against the installed packages and calls insertAds. insertAds
 * reuses ads it loaded earlier or starts new loads, and AdLoadCallback later places each newly
 * loaded ad at nextAdPosition. apps, nextAdPosition and listener are package-visible because
 * AdLoadCallback and AppClickListener read and change them.
 */
package com.selvevik.messanger.sns.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.message.ads.AdLayoutConfig;
import com.message.ads.base.AdBase;
import com.message.ads.mediation.NativeAdLoader;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstalledAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds app rows and ad rows together; an ad row is an AppInfo with type 1 and its AdBase
   * attached.
   */
  List<AppInfo> apps = new ArrayList<>();
  /**
   * Ads started by insertAds, kept so a later insertAds can place them by index instead of loading
   * new ones.
   */
  private List<AdBase> ads = new ArrayList<>();
  private Context context = null;
  final ClickableAdapter.OnItemClickListener listener;
  /**
   * Index where the next ad row goes; insertAds sets it, and each placed or loaded ad moves it on
   * by six.
   */
  int nextAdPosition;

  public class AppViewHolder extends RecyclerView.ViewHolder {
    public AppInfo info;

    public final View root;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView countText;

    public AppViewHolder(View v) {
      super(v);
      root = v;
      icon = v.findViewById(R.id.installed_app_icon);
      nameText = v.findViewById(R.id.installed_app_name);
      sizeText = v.findViewById(R.id.app_size);
      countText = v.findViewById(R.id.app_open_counter);
    }

    public void bind(AppInfo info) {
      this.info = info;

      PackageManager packageManager = context.getPackageManager();

      try {
        // A package that is no longer installed throws here, and the icon is then hidden instead
        // of showing a recycled row's old image.
        Drawable drawable = packageManager.getApplicationIcon(this.info.getPkgName());
        if (drawable != null) {
          icon.setImageDrawable(drawable);
          icon.setVisibility(View.VISIBLE);
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        icon.setVisibility(View.GONE);
      }

      try {
        String name = packageManager.getApplicationInfo(this.info.getPkgName(), 0)
            .loadLabel(packageManager).toString();
        if (name != null) {
          nameText.setText(name);
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      } catch (Resources.NotFoundException e) {
        e.printStackTrace();
      }

      if (this.info.getLastTime() != 0) {
        sizeText.setText("" + TimeUtils.formatTimestamp(this.info.getLastTime()));
        sizeText.setVisibility(View.VISIBLE);
      } else {
        sizeText.setVisibility(View.GONE);
      }

      // The shown count is capped, so 1500 opens display as 999.
      if (this.info.getCount() > 999) {
        countText.setText("999");
      } else {
        countText.setText("" + this.info.getCount());
      }
    }
  }

  public class AdViewHolder extends RecyclerView.ViewHolder {
    private ViewGroup container;

    public void bind(AppInfo appInfo) {
      AdBase adBase = appInfo.getAdInfo();
      if (adBase.isReady()) {
        adBase.show(container);
      }
    }

    private AdViewHolder(View v) {
      super(v);
      container = (ViewGroup)v;
    }
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  @Override
  public int getItemViewType(int position) {
    return apps.get(position).getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof AppViewHolder) {
      AppViewHolder appViewHolder = (AppViewHolder) holder;
      appViewHolder.bind(apps.get(position));
      appViewHolder.root.setOnClickListener(new AppClickListener(this, appViewHolder));
    } else if (holder instanceof AdViewHolder) {
      AdViewHolder adViewHolder = (AdViewHolder) holder;
      adViewHolder.bind(apps.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == 1) {
      View adView = inflater.inflate(R.layout.app_ad_item, parent, false);
      return new AdViewHolder(adView);
    } else {
      View appItem = inflater.inflate(R.layout.installed_app, parent, false);
      return new AppViewHolder(appItem);
    }

  }

  public InstalledAppAdapter(Context context, ClickableAdapter.OnItemClickListener onAppListener) {
    this.context = context;
    this.listener = onAppListener;
  }

  public void setApps(List<AppInfo> appList) {
    if (apps == null) {
      apps = new ArrayList<>();
    }
    apps.clear();

    PackageManager packageManager = context.getPackageManager();
    // Only saved apps whose package matches an installed one, ignoring case, are kept. Because the
    // outer loop runs over installed apps and breaks on the first match, duplicates in appList
    // still add just one row per installed package.
    List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(0);
    for (ApplicationInfo applicationInfo : applicationInfos) {
      for (int i = 0; i < appList.size(); ++i) {
        if (appList.get(i).getPkgName().toLowerCase().equals(applicationInfo.packageName.toLowerCase())) {
          apps.add(appList.get(i));
          break;
        }
      }
    }

    insertAds();
  }

  private void insertAds() {
    // Sorting comes before any ad row is added, so ads never take part in AppInfo's ordering.
    Collections.sort(apps);
    int count = 0;
    int interval = 5;
    int interval2 = 5;
    // compute ad amount
    if (apps.size() > interval) {
      count = apps.size() / interval;
    } else {
      count = 1;
    }
    // first ad position
    if (apps.size() <= interval) {
      nextAdPosition = apps.size();
    } else {
      nextAdPosition = interval2;
    }

    for (int i = 0; i < count; ++i) {
      // Ad i is reused when ads already holds more than i entries. Otherwise a new ad is loaded
      // and AdLoadCallback adds its row later, so nextAdPosition is not moved in that branch.
      if (ads.size() - i > 0) {
        AppInfo appInfo = new AppInfo();
        appInfo.setType(1);
        appInfo.setAdInfo(ads.get(i));
        apps.add(nextAdPosition, appInfo);
        nextAdPosition += interval + 1;
      } else {
        AdBase ad = NativeAdLoader.loadNative(context, R.array.ad_app_list_native);
        // The callback gets the same stride of six, so loaded ads keep the five-app spacing.
        ad.setListener(new AdLoadCallback(this, ad, interval + 1));
        Log.d("DDDx","ad load ");
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.nati_is_ad_layout);
        builder.setTitleId(R.id.nati_ad_title);
        builder.setIconId(R.id.nati_ad_icon);
        builder.setBodyId(R.id.nati_ad_body);
        builder.setCtaId(R.id.nati_ad_call_to_action);
        builder.setCloseId(R.id.nati_close_button);
        builder.setAdLogoId(R.id.ad_logo_text);
        builder.setPrivacyId(R.id.ad_privacy);

        ad.load(builder.build());
        // The ad is kept even before it loads, so the next setApps reuses it by index.
        ads.add(ad);
      }
    }
    notifyDataSetChanged();
  }
}
