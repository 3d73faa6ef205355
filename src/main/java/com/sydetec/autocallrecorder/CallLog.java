/*
 * Lists call recordings stored under the callrecorder folder on external storage and lets the user
 * open, play, share or delete them. onCreate fills one ArrayAdapter of path strings with the root
 * folder's subfolders. Tapping a subfolder replaces the adapter contents with the files inside it,
 * and tapping a file opens AudioPlayer. The click and long-click listeners store the chosen item
 * in fields (temp_file, longPressedFile, path), and the context menu handler reads those fields
 * later, so a menu action works on whatever they held at the last tap or long press. Swiping a row
 * away deletes its file from storage.
 */
package com.sydetec.autocallrecorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

@SuppressLint("NewApi")
public class CallLog extends Activity {

    private final String TAG = "CallRecorder";
    private ListView fileList = null;

    /**
     * Holds full path strings, not display names. Every click, menu and swipe handler turns the
     * selected string back into a File, so entries must stay complete paths.
     */
    private ArrayAdapter<String> fAdapter = null;
    private ArrayAdapter<String> fAdapter1 = null;
    /**
     * File chosen by the most recent long press; the context menu's share and delete options use
     * it.
     */
    File longPressedFile;
    /**
     * Listing from the most recent call to any of the load or delete helpers; each call overwrites
     * it.
     */
    private File[] file;
    /**
     * Path string of the most recent long-pressed entry, used to remove that exact entry from the
     * adapter after its file is deleted.
     */
    private String path = null;
    /**
     * Root recordings folder with a trailing slash, computed once when the activity object is
     * constructed.
     */
    String rootPath = Environment.getExternalStorageDirectory().toString()
            + "/callrecorder/";
    /**
     * File from the most recent tap in the list.
     */
    File temp_file;
    /**
     * Placeholder image that is shown in place of the list when a listing comes back empty.
     */
    private ImageView imgnorec;
    String backtemp = null;

    private InterstitialAd interstitial;
    private InterstitialAd interstitial1;
    AdRequest adRequest;
    AdRequest adRequest1;
    RelativeLayout layout, layout1;

    /**
     * Appends one entry per subfolder of location and skips plain files. It does not clear the
     * adapter first, so each call adds to what is already listed. If the folder is missing,
     * listFiles returns null and file.length throws; the catch around the call in onCreate then
     * shows the placeholder.
     */
    private void loadRecordingsFromDir(String location) {
        file = new File(location).listFiles();
        if (file.length != 0) {
            imgnorec.setVisibility(View.GONE);
            for (File f : file) {
                if (!f.isFile()) {

                    fAdapter.add(f.getPath());
                    fAdapter.notifyDataSetChanged();
                }
            }
        } else {
            imgnorec.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the adapter contents with the plain files inside location, as absolute paths, and
     * skips any nested folders. The clear step is what switches the list from folder view to file
     * view when a folder is tapped.
     */
    private void loadRecordingsFromfile(String location) {
        fAdapter.clear();
        file = new File(location).listFiles();
        if (file.length != 0) {
            imgnorec.setVisibility(View.GONE);
            for (File f : file) {
                if (f.isFile()) {
                    fAdapter.add(f.getAbsolutePath());
                    fAdapter.notifyDataSetChanged();
                }

            }
        } else {
            imgnorec.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Recurses into every subfolder below location1 and overwrites the shared file field at each
     * level, so afterwards that field holds the last listing visited. For plain files it only asks
     * the adapter to redraw.
     */
    private void deletedir(String location1) {
        file = new File(location1).listFiles();
        for (File f : file) {
            if (f.isFile()) {
                fAdapter.notifyDataSetChanged();
            } else {
                if (file.length == 0) {
                    f.delete();
                } else {
                    deletedir(f.getAbsolutePath());
                }
            }

        }
    }

    /**
     * Builds the long-press menu from R.menu.menu. The menu only appears once onItemLongClick has
     * registered the list, and that listener is installed only after a folder has been opened.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.menu, menu);
    }

    /**
     * Finds its target in fields set earlier by the list listeners, not in the menu info passed
     * with the item.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option1:
                String sharePath = longPressedFile.getAbsolutePath();
                Uri uri = Uri.fromFile(new File(sharePath));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("audio/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Sound File"));

                return true;
            // ArrayAdapter.remove matches by equals, so path must be the same string that was
            // added. With notify-on-change left at its default, remove also redraws the list.
            case R.id.option2:
                longPressedFile.delete();
                fAdapter.remove(path);
                return true;
            // The open folder is the long-pressed file's parent. File.delete refuses a folder
            // that holds files, so they go first, and the emptied listing shows the placeholder.
            case R.id.option3:
                File folder = longPressedFile.getParentFile();
                for (File f : folder.listFiles()) {
                    f.delete();
                }
                loadRecordingsFromfile(folder.toString());
                folder.delete();
                fAdapter.remove(rootPath);

                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Sets up ads first and then the recordings list. The list setup has its own try, so an ad
     * failure cannot stop it, but any exception inside that try is swallowed silently.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_log);
        layout = (RelativeLayout) findViewById(R.id.adView);
        // Google Ad Start Full Image
        try {
            // Each interstitial shows itself as soon as it finishes loading, so two can appear
            // over this screen when it opens. Load failures are ignored.
            adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(CallLog.this);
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
            interstitial1 = new InterstitialAd(CallLog.this);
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
            // The banner is added only while a network is connected or connecting. When offline,
            // the container is set to GONE so it takes no space.
            if (isOnline()) {
                layout.setVisibility(View.VISIBLE);
                try {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    layout.addView(adView);
                    // The banner reuses adRequest, the request that was built for the first
                    // interstitial.
                    adView.loadAd(adRequest);
                } catch (Exception e) {

                }
            } else {
                layout.setVisibility(View.GONE);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            imgnorec = (ImageView) findViewById(R.id.imageno);
            fileList = (ListView) findViewById(R.id.play_file_list);
            Context context = getApplicationContext();
            fAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_1);

            try {
                // Same root folder string as rootPath.
                String location = Environment.getExternalStorageDirectory()
                        .toString() + "/callrecorder/";
                loadRecordingsFromDir(location);
            } catch (Exception e) {
                // Reached when loading throws, for example because listFiles returned null for a
                // missing folder; the placeholder is shown instead.
                imgnorec.setVisibility(View.VISIBLE);
            }
            fileList.setAdapter(this.fAdapter);
            fAdapter.notifyDataSetChanged();


            // Every row may be dismissed. A dismissed row deletes its file on storage and, once
            // that succeeds, drops its path from the adapter.
            SwipeDismissListViewTouchListener touchListener =
                    new SwipeDismissListViewTouchListener(
                            fileList,
                            new SwipeDismissListViewTouchListener.DismissCallbacks() {
                                @Override
                                public boolean canDismiss(int position) {
                                    return true;
                                }

                                @Override
                                public void onDismiss(ListView mListView, int[] reverseSortedPositions) {
                                    // Positions are handled in the order given. If they arrive
                                    // highest first, as the parameter name says, removing one
                                    // entry leaves the remaining indices valid. For example, with
                                    // 5 then 2, removing 5 does not shift 2.
                                    for (int position : reverseSortedPositions) {

                                        // This local shadows the temp_file field, so a swipe does
                                        // not change what the delete-folder option deletes.
                                        File temp_file = new File(fAdapter.getItem(position));
                                        // File.delete refuses a folder that still holds
                                        // recordings, and its row then stays listed.
                                        if (temp_file.delete()) {
                                            // The lookup runs again before any removal, so it returns
                                            // the same string that was just used to build the File.
                                            fAdapter.remove(fAdapter.getItem(position));
                                        }

                                        String location1 = Environment.getExternalStorageDirectory()
                                                .toString() + "/callrecorder/";
                                        // Walks the whole recordings tree again for every
                                        // dismissed row.
                                        deletedir(location1);
                                    }

                                    // Redraws the list once after all the dismissed rows have been
                                    // handled.
                                    fAdapter.notifyDataSetChanged();

                                }
                            });
            fileList.setOnTouchListener(touchListener);
            fileList.setOnScrollListener(touchListener.makeScrollListener());

            fileList.setOnItemClickListener(new CallItemClickListener());
        } catch (Exception e) {

        }
    }

    public void onStart() {
        super.onStart();
        Log.i(TAG, "CallLog onStart");
    }

    public void onRestart() {
        super.onRestart();
        Log.i(TAG, "CallLog onRestart");
    }

    /**
     * Starts PlayService with the fixed /sdcard/callrecorder/ prefix plus fName, so fName must be
     * relative to that folder. startService returns null when no matching service is found; that
     * case is only logged.
     */
    private void playFile(String fName) {
        Log.i(TAG, "playFile: " + fName);

        Context context = getApplicationContext();
        Intent playIntent = new Intent(context, PlayService.class);
        playIntent.putExtra("filename", "/sdcard/callrecorder/" + fName);
        ComponentName cname = context.startService(playIntent);
        if (null == cname) {
            Log.w(TAG, "CallLog unable to start PlayService with intent: "
                    + playIntent.toString());
        } else {
            Log.i(TAG, "CallLog started service: " + cname);
        }
    }

    /**
     * Stops PlayService when this screen is destroyed, so a service started from here does not
     * outlive it. Stopping a service that is not running has no effect.
     */
    public void onDestroy() {
        Context context = getApplicationContext();
        Intent playIntent = new Intent(context, PlayService.class);
        context.stopService(playIntent);
        super.onDestroy();
    }

    /**
     * Handles two levels of navigation: tapping a folder swaps the list to its files, and tapping
     * a file either plays it or discards it.
     */
    private class CallItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Every tap overwrites temp_file.
            temp_file = new File(fAdapter.getItem(position));

            if (!temp_file.isFile()) {
                backtemp = "main";
                loadRecordingsFromfile(temp_file.toString());

                // The long-click listener is installed only after a folder has been opened, so the
                // context menu is wired up only for entries inside a folder.
                fileList.setOnItemLongClickListener(new CallItemLongClickListener());
            } else {
                backtemp = "sub";

                CharSequence text = (CharSequence) parent
                        .getItemAtPosition(position);
                // Files of 593 bytes or less are deleted on tap instead of played. A 400-byte file
                // is removed and a toast is shown, while a 594-byte file opens in AudioPlayer.
                if (temp_file.length() <= 593) {
                    temp_file.delete();
                    // The removed string is temp_file.toString(), which equals the adapter entry
                    // the File was built from, so the match succeeds.
                    fAdapter.remove(temp_file.toString());
                    Toast.makeText(getApplicationContext(),
                            "Zero Length File Deleted....!!!", Toast.LENGTH_LONG)
                            .show();

                    fAdapter.notifyDataSetChanged();

                } else {
                    boolean useMediaController = true;
                    if (useMediaController) {
                        // Passes the recording to AudioPlayer as a file Uri in the intent data.
                        Intent playIntent = new Intent(
                                getApplicationContext(), AudioPlayer.class);
                        Uri data = Uri.fromFile(temp_file);
                        playIntent.setData(data);
                        startActivity(playIntent);
                    } else {
                        playFile(text.toString());
                    }
                }
            }

        }

    }

    /**
     * Stores the long-pressed entry for the context menu and registers the list for context menus.
     * Returning false leaves the long press unconsumed, which lets ListView go on and show the
     * context menu.
     */
    private class CallItemLongClickListener implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View arg1,
                                       int position, long arg3) {
            longPressedFile = new File(fAdapter.getItem(position));
            path = fAdapter.getItem(position);
            registerForContextMenu(fileList);

            return false;
        }
    }

    /**
     * Returns true when an active network exists and is connected or connecting; a null active
     * network means offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Returns to CallRecorderMain. CLEAR_TOP closes every activity above an existing
     * CallRecorderMain in the task instead of stacking another copy on top.
     */
    public void onBackPressed() {
        super.onBackPressed();

        try {
            Intent i = new Intent(getApplicationContext(),
                    CallRecorderMain.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CallLog.this.finish();
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
