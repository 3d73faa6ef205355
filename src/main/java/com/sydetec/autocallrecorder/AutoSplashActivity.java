/*
 * Shows a splash layout for two seconds, then opens Splash and closes itself.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AutoSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.autosplash);
       Thread background = new Thread() {

            public void run() {

                try {
                    // The wait runs on a background thread, so the main thread stays free to draw
                    // the layout. Any exception, including an interrupted sleep, is swallowed and
                    // no navigation happens.
                    sleep(2000);

                    Intent i = new Intent(getApplicationContext(), Splash.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    finish();
                    startActivity(i);

                    overridePendingTransition(R.anim.push_up_in,
                            R.anim.push_up_out);

                } catch (Exception e) {

                }

            }

        };
        background.start();

    }
}
