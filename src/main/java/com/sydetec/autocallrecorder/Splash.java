/*
 * Runs the app's start screen and its exit screen in one activity, with ads and a grid of other
 * apps. onCreate loads two interstitial ads that show as soon as they load, and adds a banner only
 * when a network is up. It wires a start button that opens the recorder or the passcode lock,
 * depending on a saved preference, plus share and rate buttons. Three parallel arrays of names,
 * logos and store links fill a grid whose clicks open the matching link. A back press swaps in the
 * exit layout, repeats the same ad and grid setup, and offers exit and cancel buttons.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the listener of blinkanimation; all three callbacks are empty, so animation events
 * cause no action.
 */
public class Splash extends Activity implements Animation.AnimationListener{

	/**
	 * Display names for the promotion grid, 38 entries. Index i must describe the same app as
	 * appurl[i] and applogo[i], because a grid position indexes all three arrays.
	 */
	public static  String[] allappname ={"Mvix Player","Photo Mixer","Background Changer","MP3 Cutter","Heart Memorable Photo","Cut Paste Photo","HD Video Converter"
		,"Goggle Photo Frame","Rain Photo Frame","Video To Mp3","Photo Editor Pro","Status For WhatsApp","Video Locker Pro","Photo Collage",
		"Beach Photo Frame","Hindi English Status","Funny Face Changer","Hindi Jokes","Flash Alerts on Call & Sms","Love Locket Photo","Mirro Photo Effect",
		"Yoga Tips","Famous Photo Frame","Flower Photo Frame","Gharelu Upachar in Hindi","Birthday Photo Frame","Anniversary Photo Frame"
		,"Health Tips in Hindi","Wedding Photo Frame","T-Shirt Photo Frame","Gujarati Gharelu Upchar","Balloon Photo Frame","Brilliant Quotes",
		"HD God Wallpaper","Animal Voice","Photo Shape","WhatsApp Status","Profile Photo Maker"};

	/**
	 * Store links opened when a grid cell is clicked, looked up by the clicked position. It holds
	 * 38 entries and must stay in the same order as allappname.
	 */
	public static  String[] appurl ={"https://play.google.com/store/apps/details?id=com.example.hdvideoplayer","https://play.google.com/store/apps/details?id=com.example.photomixer"
	,"https://play.google.com/store/apps/details?id=com.example.backgroundchanger","https://play.google.com/store/apps/details?id=com.example.mp3cutter",
	"https://play.google.com/store/apps/details?id=com.example.heartmemorablephoto","https://play.google.com/store/apps/details?id=com.example.cutpasteapp",
	"https://play.google.com/store/apps/details?id=com.example.hdvideocutter","https://play.google.com/store/apps/details?id=com.example.gogglesphotoframe",
	"https://play.google.com/store/apps/details?id=com.example.rainyphotoframess","https://play.google.com/store/apps/details?id=com.example.hdvideoconverter",
	"https://play.google.com/store/apps/details?id=com.example.smartphotoeditor","https://play.google.com/store/apps/details?id=com.example.hestatusapp",
	"https://play.google.com/store/apps/details?id=com.example.videolocker","https://play.google.com/store/apps/details?id=com.example.photocollagemaker",
	"https://play.google.com/store/apps/details?id=com.example.beachphotoframe","https://play.google.com/store/apps/details?id=com.example.hindistatusapp",
	"https://play.google.com/store/apps/details?id=com.example.funnyfaceschanger","https://play.google.com/store/apps/details?id=com.example.hindijokes",
	"https://play.google.com/store/apps/details?id=com.example.flashoncallsms","https://play.google.com/store/apps/details?id=com.example.lovelocket",
	"https://play.google.com/store/apps/details?id=com.example.mirrorphotoeffect","https://play.google.com/store/apps/details?id=com.example.yogatips",
	"https://play.google.com/store/apps/details?id=com.example.famousphotoframes","https://play.google.com/store/apps/details?id=com.example.flowerphotoframe",
	"https://play.google.com/store/apps/details?id=com.example.ghareluupachar","https://play.google.com/store/apps/details?id=com.example.bdayphotoframe",
	"https://play.google.com/store/apps/details?id=com.example.anniversaryphoto","https://play.google.com/store/apps/details?id=com.example.healthtips",
	"https://play.google.com/store/apps/details?id=com.example.weddingphotoframe","https://play.google.com/store/apps/details?id=com.example.tshirtphotoframe",
	"https://play.google.com/store/apps/details?id=com.example.gujaratiupachar","https://play.google.com/store/apps/details?id=com.example.balloonphotoframe",
	"https://play.google.com/store/apps/details?id=com.example.quotes","https://play.google.com/store/apps/details?id=com.example.allgods",
	"https://play.google.com/store/apps/details?id=com.example.animalvoice","https://play.google.com/store/apps/details?id=com.example.photoshape",
	"https://play.google.com/store/apps/details?id=com.example.statuscollection","https://play.google.com/store/apps/details?id=com.example.profilephotomaker"};


	
	Button btnadd;
	ImageView btnstart,startrateapp,startshareapp,overshareapp,overrateusapp,exit,cancel;
	
	/**
	 * Drawable ids for the grid icons, 38 entries, in the same order as allappname. They are
	 * decoded into bitmaps again each time a grid is built.
	 */
	Integer[] applogo = {R.drawable.logo_mvixplauer_128,R.drawable.logo_photomixer_128,R.drawable.logo_backgroundeditor_128,R.drawable.logo_mp3cutter_128,
			R.drawable.logo_heart_memarable_photo_128,R.drawable.logo_cutpaste_128,R.drawable.logo_videocutter_128,R.drawable.logo_gogglephotoframe_128
			,R.drawable.logo_rainphotoframe_128,R.drawable.logo_videoconverter_128,R.drawable.logo_photoeditor_128,R.drawable.logo_whatsapp_128,
			R.drawable.logo_videolocker_128,R.drawable.logo_collage_128,R.drawable.logo_beach_photo_128,R.drawable.logo_hindi_english_status,
			R.drawable.logo_facechager_128,R.drawable.logo_hindijokes_128,R.drawable.logo_flash_128,R.drawable.logo_lovelocker_128,R.drawable.logo_mirror_128
			,R.drawable.logo_yogatips_128,R.drawable.logo_famousphoto_128,R.drawable.logo_flowerphotoframe,R.drawable.logo_gharelu_128,R.drawable.logo_bdayphoto_128
			,R.drawable.logo_annivesaryphoto_128,R.drawable.logo_health_128,R.drawable.logo_weedingphoto_128,R.drawable.logo_tshirtphotoframe_128,R.drawable.logo_gujaratiupachar
			,R.drawable.logo_balloonphotoframe_128,R.drawable.logo_quotes_128,R.drawable.logo_god_128,R.drawable.logo_animalvoice_128,R.drawable.logo_photoshape_128
			,R.drawable.logo_statuforwhatsapp_128,R.drawable.logo_profilephotomaker_128};
	
	/**
	 * One Animation instance, shared by every icon in both grids.
	 */
	Animation blinkanimation;  
	private GridView appgrid,appgrid1;
	
	/**
	 * Requests and interstitials are fields so the ad listeners can call isLoaded and show on
	 * them; onBackPressed overwrites all four with new objects.
	 */
	AdRequest adRequest;
	private InterstitialAd interstitial;
	AdRequest adRequest1;
	private InterstitialAd interstitial1;
	/**
	 * Banner containers: layout is on the start screen, and layout1 is on the exit screen loaded
	 * by onBackPressed.
	 */
	RelativeLayout layout,layout1;
	
	 @Override
	  protected void onCreate(Bundle savedInstanceState) 
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.start_activity);
	    // Must come after setContentView; before that, findViewById has no layout to search.
	    layout=(RelativeLayout)findViewById(R.id.adView);

		// Ad setup failures are swallowed, so the rest of onCreate still builds the screen even if
		// the ads library throws.
		try{
			adRequest = new AdRequest.Builder().build();



			interstitial = new InterstitialAd(Splash.this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(adRequest);
			// The listener is attached after loadAd is called. On load it checks isLoaded and
			// shows the ad at once, with no user action.
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				// A failed load does nothing; no retry is scheduled and the screen stays as it is.
				public void onAdFailedToLoad(int errorCode) {


				}
			});
		}catch (Exception e){

		}


		// A second interstitial, set up the same way but with its own request and listener. Each
		// one shows itself when its own load completes.
		try{
			adRequest1 = new AdRequest.Builder().build();



			interstitial1 = new InterstitialAd(Splash.this);
			interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial1.loadAd(adRequest1);
			interstitial1.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial1.isLoaded()) {
						interstitial1.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {


				}
			});
		}catch (Exception e){

		}

	    try {
	    	// With no active network the banner container is hidden (GONE), so it takes no space
	    	// on screen.
	    	if(!isOnline()) 
	    	{
	    		layout.setVisibility(View.GONE);
	    	}
	    	else
	    	{
	    		layout.setVisibility(View.VISIBLE);
				try{
				// The banner is created only in the online branch. It is added to the container
				// before loading, and it reuses adRequest from the first interstitial block.
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);

				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

				layout.addView(adView); 
				adView.loadAd(adRequest);
				}catch (Exception e){

				}
	    	}
	    } 	
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	    btnstart=(ImageView)findViewById(R.id.start);
	    // startrateapp is bound to the view with id startshareapp, and startshareapp to the view
	    // with id startrateusapp. The handlers below are attached through these fields, so they
	    // follow this binding.
	    startrateapp=(ImageView)findViewById(R.id.startshareapp);
	    startshareapp=(ImageView)findViewById(R.id.startrateusapp);
	    btnstart.setOnClickListener(new View.OnClickListener() 
	    {
			public void onClick(View v) 
			{
				Context c = getApplicationContext();
				// If the preference has never been saved, the default false applies and the tap
				// goes straight to CallRecorderMain.
				boolean shouldpasscode = PreferenceManager.getDefaultSharedPreferences(c).getBoolean(PassPreferences.PREF_PASSCODE_ENABLE, false);
		    	if(!shouldpasscode)
		    	{
					Intent settingintent = new Intent(getApplicationContext(),CallRecorderMain.class);
					startActivity(settingintent);
					// Called right after startActivity, so the slide-up transition applies to this
					// launch.
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		    	}
		    	else
		    	{
		    		C.way = null;
		    		Intent settingintent = new Intent(getApplicationContext(),Passcode_Lock.class);
					startActivity(settingintent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		    	}
			}
		});
	    startshareapp.setOnClickListener(new View.OnClickListener() 
	    {
			public void onClick(View v) 
			{
				// The shared text is Glob.share_string followed directly by Glob.package_name,
				// with no separator added here.
				String Body = Glob.share_string + Glob.package_name;
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);					
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, Body );
				startActivity(sendIntent);	
			}
		});
	    startrateapp.setOnClickListener(new View.OnClickListener() 
	    {
			public void onClick(View v) 
			{
					// Glob.package_name is parsed as the uri of the view intent. If no installed
					// app can handle it, ActivityNotFoundException is caught and a toast is shown
					// instead of crashing.
					Uri uri = Uri.parse(Glob.package_name);
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
					    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
					   
					}
				
			}
		});
	    // Loaded once here and handed to each grid icon by the adapters' getView.
	    blinkanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		blinkanimation.setAnimationListener(this);
	    
	    
		appgrid = (GridView) findViewById(R.id.application);		   
	    
		Resources res = getResources();
		// Entries are added for indices 0 to 37 in array order, so list index, array index and
		// grid position all match; for example, position 5 shows allappname[5] and opens
		// appurl[5]. Adding an app means extending all three arrays and this list.
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
	    listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[0]),allappname[0]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[1]),allappname[1]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[2]),allappname[2]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[3]),allappname[3]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[4]),allappname[4]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[5]),allappname[5]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[6]),allappname[6]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[7]),allappname[7]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[8]),allappname[8]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[9]),allappname[9]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[10]),allappname[10]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[11]),allappname[11]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[12]),allappname[12]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[13]),allappname[13]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[14]),allappname[14]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[15]),allappname[15]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[16]),allappname[16]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[17]),allappname[17]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[18]),allappname[18]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[19]),allappname[19]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[20]),allappname[20]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[21]),allappname[21]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[22]),allappname[22]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[23]),allappname[23]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[24]),allappname[24]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[25]),allappname[25]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[26]),allappname[26]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[27]),allappname[27]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[28]),allappname[28]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[29]),allappname[29]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[30]),allappname[30]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[31]),allappname[31]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[32]),allappname[32]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[33]),allappname[33]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[34]),allappname[34]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[35]),allappname[35]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[36]),allappname[36]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[37]),allappname[37]));

		appgrid.setAdapter(new AppInfoAdapter(this, listAppInfo));
		
		appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// position comes straight from the grid and indexes appurl without a bounds check,
				// which relies on the grid list and appurl having the same length and order.
				Uri uri = Uri.parse(appurl[position]);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
				    Toast.makeText(getApplicationContext(), " unable to find market app",Toast.LENGTH_LONG).show();
				   
				}	
			}
		});
	  }
	    
	    /**
	     * Returns true only when there is an active network that is connected or connecting. A
	     * null active network gives false.
	     */
	    public boolean isOnline() 
	    {
	        ConnectivityManager cm =
	            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        // getActiveNetworkInfo is called twice; the null check short-circuits before the
	        // second call.
	        return cm.getActiveNetworkInfo() != null && 
	           cm.getActiveNetworkInfo().isConnectedOrConnecting();
	    }
	    
	    @Override
		public void onAnimationEnd(Animation animation) 
		{
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) 
		{
		}
		
		@Override
		public void onAnimationStart(Animation animation) {
		}
		
		/**
		 * Inner, non-static adapter, so getView can reach the activity's blinkanimation. It keeps
		 * the given list as is and renders one start_griditem per entry.
		 */
		public class AppInfoAdapter extends BaseAdapter 
		{
			private Context mContext;
			private List<AppInfo> mListAppInfo;
		
			public AppInfoAdapter(Context context, List<AppInfo> list) 
			{
				mContext = context;
				mListAppInfo = list;
			}
		
			@Override
			public int getCount() 
			{
				return mListAppInfo.size();
			}
		
			@Override
			public Object getItem(int position) 
			{
				return mListAppInfo.get(position);
			}
		
			@Override
			public long getItemId(int position) 
			{
				// The id is the position itself; the click handlers use the position directly and
				// never this id.
				return position;
			}
		
			@Override
			public View getView(int position, View convertView, ViewGroup parent) 
			{
				AppInfo entry = mListAppInfo.get(position);
		
				// A recycled cell is reused when the grid passes one in; a new start_griditem is
				// inflated only when convertView is null.
				if (convertView == null) 
				{
					LayoutInflater inflater = LayoutInflater.from(mContext);
					// Inflated with a null parent, so the row is created without attaching it to
					// the grid; the grid adds the returned view itself.
					convertView = inflater.inflate(R.layout.start_griditem, null);
				}
		
				ImageView ivIcon = (ImageView) convertView.findViewById(R.id.applogo);
				ivIcon.setImageBitmap(entry.getIcon());
				// The same Animation object is set on every icon, so all visible icons share one
				// animation.
				ivIcon.setAnimation(blinkanimation);
		
				TextView tvName = (TextView) convertView.findViewById(R.id.appname);
				tvName.setText(entry.getName());
		
				return convertView;
			}
		}
		
		// Back shows the exit screen instead of leaving right away
		@Override
		public void onBackPressed() 
		{
			// super.onBackPressed is never called, so back does not finish the activity. The whole
			// content view is replaced, which detaches the start screen's views; pressing back
			// again runs this setup once more.
			setContentView(R.layout.exit_activity);	
			layout1=(RelativeLayout)findViewById(R.id.adView1);

			// Repeats the interstitial setup from onCreate. The shared fields get new requests and
			// ads, each of which shows itself once loaded.
			try{
				adRequest = new AdRequest.Builder().build();



				interstitial = new InterstitialAd(Splash.this);
				interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
					}

					public void onAdFailedToLoad(int errorCode) {


					}
				});
			}catch (Exception e){

			}


			try{
				adRequest1 = new AdRequest.Builder().build();



				interstitial1 = new InterstitialAd(Splash.this);
				interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				interstitial1.loadAd(adRequest1);
				interstitial1.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial1.isLoaded()) {
							interstitial1.show();
						}
					}

					public void onAdFailedToLoad(int errorCode) {


					}
				});
			}catch (Exception e){

			}
			// The same online check as in onCreate, applied to the exit screen's own banner
			// container.
			if(!isOnline()) 
			{
				layout1.setVisibility(View.GONE);
			}
			else
			{
		    	layout1.setVisibility(View.VISIBLE);
				try{
				AdView adView1 = new AdView(this);
				adView1.setAdSize(AdSize.SMART_BANNER);
				adView1.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
				layout1.addView(adView1);
				// Loaded with adRequest, the request built at the top of this method.
				adView1.loadAd(adRequest);
				}catch (Exception e){

				}
			}
			
			// These views come from exit_activity and exist only after the setContentView call
			// above.
			appgrid1 = (GridView) findViewById(R.id.overapp);		   
		    
			exit = (ImageView) findViewById(R.id.exit);
			cancel = (ImageView) findViewById(R.id.cancel);
			
			exit.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) 
				{
					// Sends a broadcast with action ACTION_CLOSE before finishing this activity;
					// nothing in this class receives it.
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
			});
			cancel.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) 
				{
					// Cancel brings back the start screen by finishing this instance and starting
					// a new Splash with FLAG_ACTIVITY_CLEAR_TOP, instead of restoring the replaced
					// layout.
					Intent j = new Intent(getApplicationContext(),
							Splash.class);
					j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(j);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
			});
			
			Resources res = getResources();
			// Built the same way as the start grid's list, so grid position again equals the index
			// into appurl.
			List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		    listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[0]),allappname[0]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[1]),allappname[1]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[2]),allappname[2]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[3]),allappname[3]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[4]),allappname[4]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[5]),allappname[5]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[6]),allappname[6]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[7]),allappname[7]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[8]),allappname[8]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[9]),allappname[9]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[10]),allappname[10]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[11]),allappname[11]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[12]),allappname[12]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[13]),allappname[13]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[14]),allappname[14]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[15]),allappname[15]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[16]),allappname[16]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[17]),allappname[17]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[18]),allappname[18]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[19]),allappname[19]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[20]),allappname[20]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[21]),allappname[21]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[22]),allappname[22]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[23]),allappname[23]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[24]),allappname[24]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[25]),allappname[25]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[26]),allappname[26]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[27]),allappname[27]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[28]),allappname[28]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[29]),allappname[29]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[30]),allappname[30]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[31]),allappname[31]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[32]),allappname[32]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[33]),allappname[33]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[34]),allappname[34]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[35]),allappname[35]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[36]),allappname[36]));
			listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,applogo[37]),allappname[37]));

			// Uses the exit adapter, which inflates exit_griditem and looks up its overapplogo and
			// overappname views.
			appgrid1.setAdapter(new ExitAppInfoAdapter(this, listAppInfo));
			appgrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
				{
					Uri uri = Uri.parse(appurl[position]);
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
					    Toast.makeText(getApplicationContext(), " unable to find market app",Toast.LENGTH_LONG).show();
					   
					}	
				}
			});
			}

			/**
			 * Same logic as AppInfoAdapter, but with the exit screen's cell layout and view ids. A
			 * change to one adapter usually has to be made in the other too.
			 */
			public class ExitAppInfoAdapter extends BaseAdapter 
			{
				private Context mContext;
				private List<AppInfo> mListAppInfo;
			
				public ExitAppInfoAdapter(Context context, List<AppInfo> list) 
				{
					mContext = context;
					mListAppInfo = list;
				}
			
				@Override
				public int getCount() 
				{
					return mListAppInfo.size();
				}
			
				@Override
				public Object getItem(int position) 
				{
					return mListAppInfo.get(position);
				}
			
				@Override
				public long getItemId(int position) 
				{
					return position;
				}
			
				@Override
				public View getView(int position, View convertView, ViewGroup parent) 
				{
					AppInfo entry = mListAppInfo.get(position);
			
					if (convertView == null) 
					{
						LayoutInflater inflater = LayoutInflater.from(mContext);
						convertView = inflater.inflate(R.layout.exit_griditem, null);
					}
			
					ImageView ivIcon = (ImageView) convertView.findViewById(R.id.overapplogo);
					ivIcon.setImageBitmap(entry.getIcon());
					// Shares the activity's single blinkanimation with the start grid's icons.
					ivIcon.setAnimation(blinkanimation);
			
					TextView tvName = (TextView) convertView.findViewById(R.id.overappname);
					tvName.setText(entry.getName());
			
					return convertView;
				}
			}
	}
