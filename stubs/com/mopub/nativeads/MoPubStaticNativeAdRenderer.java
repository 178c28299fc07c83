// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Inflates the binder's layout and fills it with the placeholder ad. */
public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    private final ViewBinder binder;

    public MoPubStaticNativeAdRenderer(ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
        // Fixed placeholder texts and colours fill the views here, unlike MoPub, which fills them
        // from the loaded ad's assets.
        setText(view, binder.titleId, "Ad");
        setText(view, binder.textId, "Placeholder ad");
        setText(view, binder.callToActionId, "Open");
        setImage(view, binder.iconImageId, 0xFF66BB6A);
        setImage(view, binder.mainImageId, 0xFFA5D6A7);
    }

    private static void setText(View root, int id, String text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void setImage(View root, int id, int color) {
        View view = root.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(color));
        } else if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
