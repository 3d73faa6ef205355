/*
 * Lets a user who forgot the passcode reach Choose_Passcode by answering the stored security
 * question. The question and answer are read once from the QuestionAnswer preferences in onCreate
 * and captured by the button listener, so changes made to them while this screen is open are not
 * seen. The entered answer must be non-empty after trimming and must match the stored answer
 * exactly, including case. Ads are set up as on the other screens, and back returns to Splash.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ForgetPasscode extends Activity {

    TextView questiontext;
    EditText answertext;
    ImageButton btnresetpasscode;
    private InterstitialAd interstitial;
    private InterstitialAd interstitial1;
    AdRequest adRequest;
    AdRequest adRequest1;
    RelativeLayout layout, layout1;

    /**
     * Name of the preferences file that holds the question and answer keys.
     */
    public static final String QUESTIONANSWER = "QuestionAnswer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.foregotpasscode);
        layout = (RelativeLayout) findViewById(R.id.adView);
        layout1 = (RelativeLayout) findViewById(R.id.adView1);
        // Google Ad Start Full Image
        try {
            adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(ForgetPasscode.this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitial.loadAd(adRequest);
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
            interstitial1 = new InterstitialAd(ForgetPasscode.this);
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
            // Only NullPointerException is caught around this block. Any other exception thrown
            // outside the inner tries ends onCreate before the question is loaded.
            if (isOnline()) {
                layout.setVisibility(View.VISIBLE);
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    layout.addView(adView);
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
        }

        questiontext = (TextView) findViewById(R.id.question);
        answertext = (EditText) findViewById(R.id.answer);
        btnresetpasscode = (ImageButton) findViewById(R.id.btnresertpasscodequestion);

        // Keeps the preferences handle in C.questionanswersharedpreferences rather than in a local
        // variable.
        C.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER,
                Context.MODE_PRIVATE);
        // Missing keys come back as empty strings. If no answer was ever saved, fetchanswer is
        // empty, and because empty input is rejected first, no entry can match it.
        final String fetchquestion = C.questionanswersharedpreferences.getString(
                "question", "");
        final String fetchanswer = C.questionanswersharedpreferences.getString(
                "answer", "");

        questiontext.setText(fetchquestion);

        btnresetpasscode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Leading and trailing spaces are trimmed from the input only; the stored answer
                // is compared exactly as it was saved.
                final String security_answer = answertext.getText().toString()
                        .trim();

                if (security_answer.length() != 0) {

                    // The comparison is exact and case-sensitive: "Blue" does not match "blue".
                    if (fetchanswer.equals(security_answer)) {

                        final Intent choosepage = new Intent(
                                getApplicationContext(), Choose_Passcode.class);
                        // CLEAR_TOP closes everything above an existing Choose_Passcode in the
                        // task. This screen is not finished, so it stays below a newly started
                        // one.
                        choosepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(choosepage);

                    } else {

                        Toast.makeText(getApplicationContext(),
                                "Wrong Answer!", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Toast.makeText(getApplicationContext(),
                            "Please Enter Answer First", Toast.LENGTH_SHORT)
                            .show();
                }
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

    /**
     * Skips super; this screen finishes and then Splash is started with CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {

        final Intent intent = new Intent(getApplicationContext(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);

    }

}
