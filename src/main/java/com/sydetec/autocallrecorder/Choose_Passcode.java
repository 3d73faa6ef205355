/*
 * Lets the user pick a four-digit passcode on a ten-button keypad, with four dot images showing
 * how many digits are entered so far. Each digit listener fills the first empty dot and appends
 * its digit to the shared static C.passcode. The fourth digit saves the string in the
 * QuestionAnswer preferences and opens CallRecorderMain. The emptiness of each dot (a null
 * drawable) is the only position marker, so dots and C.passcode must move together. The
 * Delete/Cancel label and dropLastDigit undo entries. On creation the screen also loads two
 * interstitial ads and, when a network is up, a banner ad.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Choose_Passcode extends Activity{

	/**
	 * The four dots, filled left to right; a dot counts as filled exactly when its drawable is
	 * non-null, and every listener tests them in this order.
	 */
	ImageView imageone,imagetwo,imagethree,imagefoure;
	ImageButton btnone,btntwo,btnthree,btnfoure,
				btnfive,btnsix,btnseven,btneight,btnnine,btnzero;
	/**
	 * Label whose text decides what a tap does: the digit listeners set it to "Delete", and
	 * clearing the last dot sets it to "Cancle".
	 */
	TextView deletecancle;
	/**
	 * Name of the private preferences file that receives the finished passcode under the key
	 * "passcode".
	 */
	public static final String QUESTIONANSWER = "QuestionAnswer";
	/**
	 * layout is the container with id adView that receives the banner, or is hidden when offline.
	 */
	RelativeLayout layout, layout1;
	/**
	 * Two interstitials, each built, loaded and wired in its own try block, so a failure in one
	 * does not stop the other.
	 */
	private InterstitialAd interstitial,interstitial1;
	AdRequest adRequest,adRequest1;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_passcode);
		
		layout = (RelativeLayout) findViewById(R.id.adView);
		try{
			 adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(adRequest);
			// Shows the interstitial as soon as its load finishes; a failed load is ignored and
			// the screen carries on without it.
			interstitial.setAdListener(new AdListener() {
				
				@Override
				public void onAdLoaded() {
					// isLoaded is checked again before show because show needs a loaded ad.
					if (interstitial.isLoaded()) {
						interstitial.show();
						}	
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					
				}
			});

		}catch (Exception e) {
                     
		}
		
		try{
			 adRequest1 = new AdRequest.Builder().build();
			interstitial1 = new InterstitialAd(this);
			interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial1.loadAd(adRequest1);
			// Same load-then-show handling as the first interstitial; both listeners act on their
			// own ad, so both may appear.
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

		}catch (Exception e) {
                     
		}
		
		
		try{
			// The banner area is shown and filled only when a network is up; otherwise it is set
			// to GONE so it takes no space.
			if(isOnline()){
		    	layout.setVisibility(View.VISIBLE);
		    	
		    	try{
					AdView adView = new AdView(this);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
					
					layout.addView(adView);
					// The banner is loaded with adRequest from the first interstitial block, which
					// is built before this point when that block succeeds.
					adView.loadAd(adRequest);
					
				}catch (Exception e) {
			
				}
		    	
		    }else{		    	
		    	layout.setVisibility(View.GONE);
		    	
		    }
		}catch (NullPointerException e){				
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// The preferences handle is stored on C before any listener can run, because the
		// fourth-digit branch writes through it.
		C.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER,Context.MODE_PRIVATE);
		deletecancle = (TextView)findViewById(R.id.choosedeletecancel);
		imageone = (ImageView)findViewById(R.id.choosefirst);
		imagetwo = (ImageView)findViewById(R.id.choosesceond);
		imagethree = (ImageView)findViewById(R.id.choosethird);
		imagefoure = (ImageView)findViewById(R.id.choosefoure);
		
		btnone = (ImageButton)findViewById(R.id.btnchooseone);
		btntwo = (ImageButton)findViewById(R.id.btnchoosetwo);
		btnthree = (ImageButton)findViewById(R.id.btnchoosethree);
		btnfoure = (ImageButton)findViewById(R.id.btnchoosefoure);
		btnfive = (ImageButton)findViewById(R.id.btnchoosefive);
		btnsix = (ImageButton)findViewById(R.id.btnchoosesix);
		btnseven = (ImageButton)findViewById(R.id.btnchooseseven);
		btneight = (ImageButton)findViewById(R.id.btnchooseeight);
		btnnine = (ImageButton)findViewById(R.id.btnchoosenine);
		btnzero = (ImageButton)findViewById(R.id.btnchoosezero);
		
		// All ten digit listeners share one shape and differ only in the digit they add: fill the
		// first empty dot, update C.passcode, and on the fourth dot save and leave.
		btnone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// On the first dot the passcode is assigned rather than appended, so text left
				// after the first dot is deleted is thrown away. Example: "5" then Delete leaves
				// C.passcode as "5", and tapping 1 sets it to "1", not "51".
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					C.passcode="1";
					deletecancle.setText("Delete");
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					C.passcode+="1";
					deletecancle.setText("Delete");
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					C.passcode+="1";
					deletecancle.setText("Delete");
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					C.passcode+="1";
					deletecancle.setText("Delete");
					
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					// commit writes synchronously, so the passcode is stored before
					// CallRecorderMain starts. Example: taps 5, 2, 9, 1 store "5291".
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					// finish only schedules removal of this screen, so startActivity on the next
					// line still runs and opens the main screen.
					finish();
					startActivity(listmenu);
					
					// The application context keeps the toast showing after this activity is
					// finished.
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
				
							
				}
			}
		});
		
		// Same fill-and-append logic as the 1 button, appending "2".
		btntwo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="2";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="2";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="2";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="2";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "3".
		btnthree.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="3";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="3";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="3";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="3";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "4".
		btnfoure.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="4";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="4";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="4";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="4";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "5".
		btnfive.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="5";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="5";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="5";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="5";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "6".
		btnsix.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="6";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="6";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="6";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="6";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "7".
		btnseven.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="7";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="7";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="7";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="7";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "8".
		btneight.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="8";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="8";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="8";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="8";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "9".
		btnnine.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="9";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="9";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="9";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="9";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		// Same logic, appending "0"; a leading zero is kept because the passcode is handled as a
		// string.
		btnzero.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(imageone.getDrawable()==null)
				{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="0";
				}else if(imagetwo.getDrawable()==null)
				{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="0";
				}else if(imagethree.getDrawable()==null)
				{
					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="0";
				}else if(imagefoure.getDrawable()==null)
				{
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode+="0";
					//storing passcode in shared preference
					Editor questionanswereditor = C.questionanswersharedpreferences.edit();
					questionanswereditor.putString("passcode", C.passcode);
					questionanswereditor.commit();
					//Start main screen
					Intent listmenu = new Intent(getApplicationContext(),CallRecorderMain.class);
					finish();
					startActivity(listmenu);
					
					Toast.makeText(getApplicationContext(), "Passcode set "+C.passcode, Toast.LENGTH_SHORT).show();
							
				}
			}
		});
		
		
		
		// One label does two jobs. While it reads "Delete", a tap clears the rightmost filled dot.
		// When it reads anything else, a tap leaves for the settings screen, PassPreferences.
		deletecancle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dots are checked from the fourth back to the first, so only the rightmost
				// filled dot is cleared on each tap.
				if(deletecancle.getText().equals("Delete"))
				{
					if(imagefoure.getDrawable()==null)
					{
						if(imagethree.getDrawable()==null)
						{
							if(imagetwo.getDrawable()==null)
							{
								// Clearing the first dot does not trim C.passcode; the next digit
								// tap overwrites it on the first-dot branch.
								if(imageone.getDrawable()!=null)
								{
									imageone.setImageDrawable(null);
									// Once no dot is filled the label changes, so the next tap on
									// it runs the cancel branch instead of deleting.
									deletecancle.setText("Cancle");
								}
							}else
							{
								imagetwo.setImageDrawable(null);
								// Example: with three dots filled and C.passcode "529", a delete
								// empties the third dot and leaves "52".
								dropLastDigit();
							}
						}else
						{
							imagethree.setImageDrawable(null);
							dropLastDigit();
						}
					}else
					{
						imagefoure.setImageDrawable(null);
						dropLastDigit();
					}
				}else
				{
					Intent intent = new Intent(getApplicationContext(), PassPreferences.class);
					// CLEAR_TOP brings back an existing PassPreferences instance and removes any
					// activities above it, so cancelling does not stack a new copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(intent);
				}
			}
		});
	}
	
	 // keeps the entered passcode in step with the filled dots after a delete
	 static void dropLastDigit() {
		 // The guard turns a null or empty passcode into a no-op instead of a substring call with
		 // a negative end index.
		 if (C.passcode != null && C.passcode.length() > 0) {
			 C.passcode = C.passcode.substring(0, C.passcode.length() - 1);
		 }
	 }
	
	 /**
	  * Returns true only if an active network exists and is connected or connecting;
	  * getActiveNetworkInfo returns null when there is none, and the null check runs first to
	  * cover that.
	  */
	 public boolean isOnline() {
	    	
	    	ConnectivityManager cm =
	    	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    	    return cm.getActiveNetworkInfo() != null && 
	    	       cm.getActiveNetworkInfo().isConnectedOrConnecting();
	    }
	 
	 /**
	  * Back returns to Splash instead of the previous screen, closing this one; CLEAR_TOP removes
	  * any activities above an existing Splash.
	  */
	 @Override
	public void onBackPressed() {
		 
		 Intent intent = new Intent(getApplicationContext(), Splash.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(intent);
			// Called after startActivity so that the push-up animations apply to this switch to
			// Splash.
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
