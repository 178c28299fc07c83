/*
 * Shows a list of FreeAppsInfo rows in one of three layouts chosen by defaultViewType, and draws
 * rows whose id is -100 as empty placeholders. setItems copies into the adapter's own list.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. onBindViewHolder also attaches a HolderClickListener that reports the
 * row's info to the ClickableAdapter listener.
 */
package com.selvevik.messanger.sns.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends ClickableAdapter<AppListAdapter.ItemViewHolder> {
  private List<FreeAppsInfo> items = new ArrayList<>();
  /**
   * Type used for every non-placeholder row: 0 gives the text row, 1 the icon-only row and 2 the
   * quick-action row.
   */
  private int defaultViewType = 0;

  protected abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    protected void bind(FreeAppsInfo info) {}

    public View view;
    /**
     * Set in bind and read by HolderClickListener at click time, so a recycled holder reports the
     * item it currently shows.
     */
    public FreeAppsInfo info;
  }

  public class TextViewHolder extends ItemViewHolder {
    public final ImageView icon;
    public final TextView title;

    @Override
    public void bind(FreeAppsInfo info) {
      this.info = info;
      icon.setImageResource(info.getLogoId());
      title.setText(info.getAppName());
    }

    @Override
    public String toString() {
      return super.toString() + " '" + title.getText() + "'";
    }

    public TextViewHolder(View v) {
      super(v);
      view = v;
      icon = v.findViewById(R.id.app_icon);
      title = v.findViewById(R.id.app_name);
    }

  }

  public class IconViewHolder extends ItemViewHolder {
    public final ImageView icon;

    @Override
    public void bind(FreeAppsInfo info) {
      this.info = info;
      icon.setImageResource(info.getLogoId());
    }

    @Override
    public String toString() {
      return super.toString() + " '";
    }

    public IconViewHolder(View v) {
      super(v);
      view = v;
      icon = v.findViewById(R.id.app_icon);
    }
  }

  public class PlaceholderViewHolder extends ItemViewHolder {
    public PlaceholderViewHolder(View v) {
      super(v);
      view = v;
    }

    public void bind(FreeAppsInfo info) {}
  }

  /**
   * Copies the given items into the existing list rather than keeping the caller's list, so later
   * changes to the caller's list are not seen until setItems runs again.
   */
  public void setItems(List<FreeAppsInfo> items) {
    if (this.items != null) {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    Long itemId = items.get(position).getId();
    // The null check comes first because unboxing a null id would throw. -100 is returned as its
    // own view type so placeholders never share a holder with real rows.
    if (itemId != null && itemId == -100L) {
      return -100;
    }
    return defaultViewType;
  }

  @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    if (viewType == -100) {
      v = inflater.inflate(R.layout.place_holder_item, parent, false);
      return new PlaceholderViewHolder(v);
    }

    switch (viewType) {
      case 0:
        v = inflater.inflate(R.layout.small_app_item, parent, false);
        return new TextViewHolder(v);
      case 1:
        v = inflater.inflate(R.layout.app_icon_item, parent, false);
        return new IconViewHolder(v);
      case 2:
        v = inflater.inflate(R.layout.quick_action_item, parent, false);
        return new TextViewHolder(v);
      default:
        return null;
    }
  }

  @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
    holder.bind(items.get(position));
    // Placeholders get no click listener. Other rows get a new listener on each bind, which
    // replaces the one from the holder's previous item.
    if (!(holder instanceof PlaceholderViewHolder)) {
      holder.view.setOnClickListener(new HolderClickListener(this, holder));
    }
  }

  public void setDefaultViewType(int defaultViewType) {
    this.defaultViewType = defaultViewType;
  }
}
