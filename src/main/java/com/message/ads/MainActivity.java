/*
 * Demo screen with two pairs of buttons: one button in each pair creates and preloads an ad, and
 * the other shows it. The listeners read and write this activity's ad fields directly. Any ads
 * still held are destroyed when the activity is destroyed.
 */
package com.message.ads;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.message.ads.base.AdBase;

public class MainActivity extends AppCompatActivity {
    /**
     * Package-private so the click listeners can replace and show them. Each stays null until its
     * load button is first clicked.
     */
    AdBase interstitialAd;
    AdBase nativeAd;
    private Button interButton;
    private Button interShowButton;
    private Button nativeButton;
    private Button nativeShowButton;
    FrameLayout adContainer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main must contain the inter, inter_show, nativeAd, nativeAd_show and
        // ad_container ids, or findViewById returns null and setting the listeners fails.
        setContentView(R.layout.activity_main);
        interButton = findViewById(R.id.inter);
        interShowButton = findViewById(R.id.inter_show);
        interButton.setOnClickListener(new InterstitialClickListener(this));
        interShowButton.setOnClickListener(new InterstitialShowListener(this));
        nativeButton = findViewById(R.id.nativeAd);
        nativeShowButton = findViewById(R.id.nativeAd_show);
        adContainer = findViewById(R.id.ad_container);
        nativeButton.setOnClickListener(new NativeClickListener(this));
        nativeShowButton.setOnClickListener(new NativeShowListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) interstitialAd.destroy();
        // Only the latest ad of each kind is held here, because each load click has already
        // destroyed the one before.
        if (nativeAd != null) nativeAd.destroy();
    }
}
