/*
 * Home screen of the recorder. Three buttons open the settings screen, the recordings list
 * (CallLog) and the passcode settings, each with a push-up animation. On create it requests two
 * interstitial ads that show themselves once loaded, and when a network is active it fills two
 * banner containers. Offline, both containers are hidden. Back leaves through Splash instead of
 * finishing in the default way.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CallRecorderMain extends Activity {

    /**
     * button1 and button3 open the settings screen (PassPreferences), button2 opens CallLog; the
     * field names follow that mapping, not the ids.
     */
    Button btnpasscode, btnsetting, btnrecord;
    private InterstitialAd interstitial;
    private InterstitialAd interstitial1;
    AdRequest adRequest;
    AdRequest adRequest1;
    RelativeLayout layout, layout1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainac);

        // Both containers must exist in mainac. A null here throws NullPointerException inside the
        // ad block below, which is caught and printed, so the buttons still get wired.
        layout = (RelativeLayout) findViewById(R.id.adView);
        layout1 = (RelativeLayout) findViewById(R.id.adView1);

        // Google Ad Start Full Image
        try {
            adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(CallRecorderMain.this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitial.loadAd(adRequest);
            // Shows the interstitial as soon as it loads. Load errors are ignored, so offline the
            // screen simply opens without it.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
        } catch (Exception e) {

        }
        try {
            adRequest1 = new AdRequest.Builder().build();
            interstitial1 = new InterstitialAd(CallRecorderMain.this);
            interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitial1.loadAd(adRequest1);
            interstitial1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial1.isLoaded()) {
                        interstitial1.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
        } catch (Exception e) {

        }

        // Google Ad End Full Image

        try {
            // Each banner is created only while online. Each container gets its own AdView,
            // because one view cannot sit in two parents.
            if (isOnline()) {
                layout.setVisibility(View.VISIBLE);
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    layout.addView(adView);
                    // Both banners reuse adRequest, the request that was built for the first
                    // interstitial.
                    adView.loadAd(adRequest);
                } catch (Exception e) {

                }
            } else {
                layout.setVisibility(View.GONE);
            }
            if (isOnline()) {
                layout1.setVisibility(View.VISIBLE);
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    layout1.addView(adView);
                    adView.loadAd(adRequest);
                } catch (Exception e) {

                }
            } else {
                layout1.setVisibility(View.GONE);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnsetting = (Button) findViewById(R.id.button1);
        btnrecord = (Button) findViewById(R.id.button2);
        btnpasscode = (Button) findViewById(R.id.button3);

        btnpasscode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent settingintent = new Intent(getApplicationContext(),
                        PassPreferences.class);
                startActivity(settingintent);
                // Called right after startActivity so the new screen slides up instead of using
                // the default transition; the other two buttons do the same.
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        });

        btnsetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent settingintent = new Intent(getApplicationContext(),
                        PassPreferences.class);
                startActivity(settingintent);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        });
        btnrecord.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent callintent = new Intent(getApplicationContext(),
                        CallLog.class);
                startActivity(callintent);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            }
        });

    }

    /**
     * Offline means there is no active network, or the active one is neither connected nor
     * connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Does not call super, so the default back behaviour never runs. Instead this screen finishes,
     * Splash is started with CLEAR_TOP (which closes anything above an existing Splash in the
     * task), and the transition slides down.
     */
    public void onBackPressed() {

        try {
            Intent i = new Intent(getApplicationContext(), Splash.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CallRecorderMain.this.finish();
            startActivity(i);
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
