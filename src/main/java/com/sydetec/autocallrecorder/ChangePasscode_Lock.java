/*
 * Shows a four-digit lock screen that checks typed digits against the value stored under the key
 * "passcode" in the QuestionAnswer preferences file, and loads two interstitial ads that each show
 * as soon as they finish loading. Each digit button fills the first empty indicator image and
 * builds the typed code in C.passcode. The fourth digit triggers the check, which opens
 * CallRecorderMain on a match, Security_Question in one other case, or clears the entry. Whether
 * each indicator holds a drawable is the only record of how many digits have been typed, so the
 * digit, delete and cancel handlers all read and write those four images. The delete/cancel
 * label's text decides which of two actions a tap on it performs, and the back key behaves like
 * its cancel action.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.google.android.gms.ads.InterstitialAd;

/**
 * Entry screen for the stored four-digit code; all state sits in the views and in the static C
 * fields, so nothing here survives recreation except what those hold.
 */
public class ChangePasscode_Lock extends Activity {
	/**
	 * One button per digit; each gets its own listener in onCreate that differs only in the digit
	 * it appends.
	 */
	ImageButton btnone,btntwo,btnthree,btnfoure,btnfive,btnsix,btnseven,btneight,btnnine,btnzero;
	/**
	 * The four entry indicators, filled left to right; a null drawable marks an empty slot, and
	 * the handlers count typed digits by testing these.
	 */
	ImageView imageone,imagetwo,imagethree,imagefoure;
	/**
	 * Two separate requests so each interstitial loads on its own.
	 */
	AdRequest adRequest,adRequest1;
	/**
	 * Name of the preferences file whose "passcode" key holds the code that entries are compared
	 * with.
	 */
	public static final String QUESTIONANSWER="QuestionAnswer";
	/**
	 * deletecancle reads "Delete" while digits are shown and something else otherwise; its click
	 * handler branches on that text.
	 */
	TextView deletecancle,forgotpass;
	RelativeLayout layout,layout1;
	/**
	 * Both interstitials are loaded in onCreate and each shows itself from its own listener, so up
	 * to two ads can appear on this screen.
	 */
	private InterstitialAd interstitial,interstitial1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passcode_lock);
		
		layout=(RelativeLayout)findViewById(R.id.adView);
	    // Any exception while building or loading the first ad is swallowed so the keypad setup
	    // below still runs.
	    try
        {
		adRequest = new AdRequest.Builder()
        .build();
		interstitial = new InterstitialAd(ChangePasscode_Lock.this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.loadAd(adRequest); 
		// The listener is attached after loadAd, and onAdLoaded shows the ad straight away instead
		// of waiting for a user action.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// The isLoaded check guards show() so it runs only on a ready ad.
				if (interstitial.isLoaded())
					{ 
					interstitial.show(); 
				} 
				}
				// A load failure is ignored; the screen works without the ad.
				public void onAdFailedToLoad(int errorCode) {
				} 
				});
        }
        catch(Exception e){ }
        
	    // Same pattern as the first ad, in its own try block so a failure in one does not stop the
	    // other.
	    try
        {
		adRequest1 = new AdRequest.Builder()
        .build();
		interstitial1 = new InterstitialAd(ChangePasscode_Lock.this);
		interstitial1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial1.loadAd(adRequest1); 
		interstitial1.setAdListener(new AdListener() { 
			public void onAdLoaded() { 
				if (interstitial1.isLoaded()) { 
					interstitial1.show(); } 
				} 
				public void onAdFailedToLoad(int errorCode) { 
				} 
				});
        }
        catch(Exception e){ }
	
		// The preferences are put in a static field before any listener exists, since every
		// fourth-digit check reads the stored code from it at click time.
		C.questionanswersharedpreferences=getSharedPreferences(QUESTIONANSWER, MODE_PRIVATE);
		
		deletecancle=(TextView)findViewById(R.id.deletecancel);
		forgotpass=(TextView)findViewById(R.id.forgetpass);
		//for passcode image
		imageone=(ImageView)findViewById(R.id.first);
		imagetwo=(ImageView)findViewById(R.id.sceond);
		imagethree=(ImageView)findViewById(R.id.third);
		imagefoure=(ImageView)findViewById(R.id.foure);
		// for button
		btnone=(ImageButton)findViewById(R.id.btnone);
		btntwo=(ImageButton)findViewById(R.id.btntwo);
		btnthree=(ImageButton)findViewById(R.id.btnthree);
		btnfoure=(ImageButton)findViewById(R.id.btnfoure);
		btnfive=(ImageButton)findViewById(R.id.btnfive);
		btnsix=(ImageButton)findViewById(R.id.btnsix);
		btnseven=(ImageButton)findViewById(R.id.btnseven);
		btneight=(ImageButton)findViewById(R.id.btneight);
		btnnine=(ImageButton)findViewById(R.id.btnnine);
		btnzero=(ImageButton)findViewById(R.id.btnzero);
		
		// Clearing all four indicators sets the "nothing typed" state the digit handlers depend
		// on, because each press looks for the first null drawable.
		imageone.setImageDrawable(null);
		imagetwo.setImageDrawable(null);
		imagethree.setImageDrawable(null);
		imagefoure.setImageDrawable(null);
		//for button 1//
		btnone.setOnClickListener(new	OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The if/else chain puts the digit into the first empty slot, so presses of 1, 2,
				// 1 fill slots one to three and leave C.passcode as "121".
				if (imageone.getDrawable()==null) {
					imageone.setImageResource(R.drawable.onefoureicon);
					// The first slot assigns instead of appending, which drops any digits left in
					// C.passcode from an earlier attempt or a cleared entry.
					C.passcode="1";
					deletecancle.setText("Delete");
				}
				else if(imagetwo.getDrawable()==null)
					{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					C.passcode=C.passcode+"1";
					deletecancle.setText("Delete");
					}
					else if(imagethree.getDrawable()==null)
					{
						imagethree.setImageResource(R.drawable.onefoureicon);
						C.passcode=C.passcode+"1";
						deletecancle.setText("Delete");
					}
					else if(imagefoure.getDrawable()==null)
					{
						// Only the fourth slot runs the check, so a press with all four slots
						// filled matches no branch and does nothing.
						imagefoure.setImageResource(R.drawable.onefoureicon);
						C.passcode=C.passcode+"1";
						deletecancle.setText("Delete");
						
						// The stored code is read fresh on each completed entry, so a change saved
						// elsewhere applies at the next attempt.
						@SuppressWarnings("static-access")
						String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
						
						// On a match the main screen is started while this activity stays open
						// beneath it, with all four indicators still filled.
						if (C.passcode.equals(fetchpasscode)) {
							
							Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
							startActivity(listmenu);	
						} 
						else if(fetchpasscode=="") 
						{
							Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
							startActivity(securityquestion);
						}
						else
							{
							// A wrong code empties every slot and sets the label to "Cancel";
							// C.passcode keeps the wrong digits until the next first-slot press
							// overwrites them.
							imageone.setImageDrawable(null);
							imagetwo.setImageDrawable(null);
							imagethree.setImageDrawable(null);
							imagefoure.setImageDrawable(null);
							deletecancle.setText("Cancel");
							// The toast is the only sign of failure; there is no limit on
							// attempts.
							Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
							}
					}
			}
		});
	//for button 2//
		btntwo.setOnClickListener(new	OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Same cascade as button 1 with digit 2; the label update comes before the string
				// change, which makes no difference because neither reads the other.
				if(imageone.getDrawable()==null)
					{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					// Assigning "2" here starts a new entry, e.g. after a failed "1111" the next
					// press of 2 makes C.passcode "2".
					C.passcode="2";
					}
					else if(imagetwo.getDrawable()==null)
					{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode=C.passcode+"2";
					}
					else if(imagethree.getDrawable()==null)
					{
						imagethree.setImageResource(R.drawable.onefoureicon);
						deletecancle.setText("Delete");
						C.passcode=C.passcode+"2";
					}
					else if(imagefoure.getDrawable()==null)
					{
						imagefoure.setImageResource(R.drawable.onefoureicon);
						deletecancle.setText("Delete");
						C.passcode=C.passcode+"2";
						
						@SuppressWarnings("static-access")
						String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
						
						if (C.passcode.equals(fetchpasscode)) {
							
							Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
							startActivity(listmenu);
						} 
						else if(fetchpasscode=="") 
						{
							Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
							startActivity(securityquestion);
						}
						else
							{
							imageone.setImageDrawable(null);
							imagetwo.setImageDrawable(null);
							imagethree.setImageDrawable(null);
							imagefoure.setImageDrawable(null);
							deletecancle.setText("Cancel");
							Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
							}
					}
			}
		});
	
	//for button 3//
		btnthree.setOnClickListener(new	OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Digit 3 handler; it follows the same order of slots and the same three outcomes
				// on the fourth press.
				if(imageone.getDrawable()==null)
					{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="3";
					}
					else if(imagetwo.getDrawable()==null)
					{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode=C.passcode+"3";
					}
					else if(imagethree.getDrawable()==null)
					{
						imagethree.setImageResource(R.drawable.onefoureicon);
						deletecancle.setText("Delete");
						C.passcode=C.passcode+"3";
					}
					else if(imagefoure.getDrawable()==null)
					{
						imagefoure.setImageResource(R.drawable.onefoureicon);
						deletecancle.setText("Delete");
						C.passcode=C.passcode+"3";
						
						@SuppressWarnings("static-access")
						String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
						
						
						if (C.passcode.equals(fetchpasscode)) {
							
							Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
							startActivity(listmenu);	
						} 
						else if(fetchpasscode=="") 
						{
							Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
							startActivity(securityquestion);
						}
						else
							{
							imageone.setImageDrawable(null);
							imagetwo.setImageDrawable(null);
							imagethree.setImageDrawable(null);
							imagefoure.setImageDrawable(null);
							deletecancle.setText("Cancel");
							Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
							}
					}
			}
		});
	
		//for button 4//
		btnfoure.setOnClickListener(new	OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Digit 4 handler, with the same slot cascade.
				if(imageone.getDrawable()==null)
					{
					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode="4";
					}
					else if(imagetwo.getDrawable()==null)
					{
					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode=C.passcode+"4";
					}
					else if(imagethree.getDrawable()==null)
					{
						imagethree.setImageResource(R.drawable.onefoureicon);
						deletecancle.setText("Delete");
						C.passcode=C.passcode+"4";
					}
					else if(imagefoure.getDrawable()==null)
					{
						imagefoure.setImageResource(R.drawable.onefoureicon);
						deletecancle.setText("Delete");
						C.passcode=C.passcode+"4";
						
						@SuppressWarnings("static-access")
						String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
						
						
						// A match needs all four characters equal in order, so "1234" matches only
						// a stored "1234".
						if (C.passcode.equals(fetchpasscode)) {
							
							Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
							startActivity(listmenu);
						} 
						else if(fetchpasscode=="") 
						{
							Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
							startActivity(securityquestion);
						}
						else
							{
							imageone.setImageDrawable(null);
							imagetwo.setImageDrawable(null);
							imagethree.setImageDrawable(null);
							imagefoure.setImageDrawable(null);
							deletecancle.setText("Cancel");
							Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
							}
					}
			}
		});
		
		////for button 5//
				btnfive.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Digit 5 handler; the code from here to digit 0 repeats the same steps
						// with only the appended digit changed.
						if(imageone.getDrawable()==null)
							{
							imageone.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode="5";
							}
							else if(imagetwo.getDrawable()==null)
							{
							imagetwo.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode=C.passcode+"5";
							}
							else if(imagethree.getDrawable()==null)
							{
								imagethree.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"5";
							}
							else if(imagefoure.getDrawable()==null)
							{
								imagefoure.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"5";
								
								@SuppressWarnings("static-access")
								String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
								
								
								if (C.passcode.equals(fetchpasscode)) {
									
									Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
									startActivity(listmenu);
								} 
								else if(fetchpasscode=="") 
								{
									Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
									startActivity(securityquestion);
								}
								else
									{
									// Clearing all four images on failure is what makes the next
									// press land in slot one and reset C.passcode.
									imageone.setImageDrawable(null);
									imagetwo.setImageDrawable(null);
									imagethree.setImageDrawable(null);
									imagefoure.setImageDrawable(null);
									deletecancle.setText("Cancel");
									Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
									}
							}
					}
				});
		
		//for button 6//
				btnsix.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Digit 6 handler.
						if(imageone.getDrawable()==null)
							{
							imageone.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode="6";
							}
							else if(imagetwo.getDrawable()==null)
							{
							imagetwo.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode=C.passcode+"6";
							}
							else if(imagethree.getDrawable()==null)
							{
								imagethree.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"6";
							}
							else if(imagefoure.getDrawable()==null)
							{
								imagefoure.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"6";
								
								@SuppressWarnings("static-access")
								String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
								
								
								// Success leaves this screen on the back stack, so pressing back
								// from the main screen returns here.
								if (C.passcode.equals(fetchpasscode)) {
									
									Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
									startActivity(listmenu);	
								} 
								else if(fetchpasscode=="") 
								{
									Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
									startActivity(securityquestion);
								}
								else
									{
									imageone.setImageDrawable(null);
									imagetwo.setImageDrawable(null);
									imagethree.setImageDrawable(null);
									imagefoure.setImageDrawable(null);
									deletecancle.setText("Cancel");
									Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
									}
							}
					}
				});
				
		//for button 7//
				btnseven.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Digit 7 handler.
						if(imageone.getDrawable()==null)
							{
							imageone.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode="7";
							}
							else if(imagetwo.getDrawable()==null)
							{
							imagetwo.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode=C.passcode+"7";
							}
							else if(imagethree.getDrawable()==null)
							{
								imagethree.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"7";
							}
							else if(imagefoure.getDrawable()==null)
							{
								imagefoure.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"7";
								
								@SuppressWarnings("static-access")
								String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
								
								
								if (C.passcode.equals(fetchpasscode)) {
									
									Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
									startActivity(listmenu);	
								} 
								else if(fetchpasscode=="") 
								{
									Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
									startActivity(securityquestion);
								}
								else
									{
									// Wrong-code reset, the same steps as every other digit.
									imageone.setImageDrawable(null);
									imagetwo.setImageDrawable(null);
									imagethree.setImageDrawable(null);
									imagefoure.setImageDrawable(null);
									deletecancle.setText("Cancel");
									Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
									}
							}
					}
				});
				
		//for button 8//
				btneight.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Digit 8 handler.
						if(imageone.getDrawable()==null)
							{
							imageone.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode="8";
							}
							else if(imagetwo.getDrawable()==null)
							{
							imagetwo.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode=C.passcode+"8";
							}
							else if(imagethree.getDrawable()==null)
							{
								imagethree.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"8";
							}
							else if(imagefoure.getDrawable()==null)
							{
								imagefoure.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"8";
								
								@SuppressWarnings("static-access")
								String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
								
								
								// Same comparison against the stored value as the other nine
								// handlers.
								if (C.passcode.equals(fetchpasscode)) {
									
									Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
									startActivity(listmenu);	
								} 
								else if(fetchpasscode=="") 
								{
									Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
									startActivity(securityquestion);
								}
								else
									{
									imageone.setImageDrawable(null);
									imagetwo.setImageDrawable(null);
									imagethree.setImageDrawable(null);
									imagefoure.setImageDrawable(null);
									deletecancle.setText("Cancel");
									Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
									}
							}
					}
				});
				
		//for button 9//
				btnnine.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// Digit 9 handler.
						if(imageone.getDrawable()==null)
							{
							imageone.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode="9";
							}
							else if(imagetwo.getDrawable()==null)
							{
							imagetwo.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode=C.passcode+"9";
							}
							else if(imagethree.getDrawable()==null)
							{
								imagethree.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"9";
							}
							else if(imagefoure.getDrawable()==null)
							{
								imagefoure.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"9";
								
								@SuppressWarnings("static-access")
								String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
								
								
								if (C.passcode.equals(fetchpasscode)) {
									
									Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
									startActivity(listmenu);	
								} 
								else if(fetchpasscode=="") 
								{
									Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
									startActivity(securityquestion);
								}
								else
									{
									imageone.setImageDrawable(null);
									imagetwo.setImageDrawable(null);
									imagethree.setImageDrawable(null);
									imagefoure.setImageDrawable(null);
									
									// The label switches to "Cancel" so the next tap on it leaves
									// the screen instead of deleting.
									deletecancle.setText("Cancel");
									Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
									}
							}
					}
				});
				
		//for button 0//
				btnzero.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {

						
						// Digit 0 handler; "0" is kept as a character, so a leading zero such as
						// in "0123" stays part of the string.
						if(imageone.getDrawable()==null)
							{
							imageone.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode="0";
							}
							else if(imagetwo.getDrawable()==null)
							{
							imagetwo.setImageResource(R.drawable.onefoureicon);
							deletecancle.setText("Delete");
							C.passcode=C.passcode+"0";
							}
							else if(imagethree.getDrawable()==null)
							{
								imagethree.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"0";
							}
							else if(imagefoure.getDrawable()==null)
							{
								imagefoure.setImageResource(R.drawable.onefoureicon);
								deletecancle.setText("Delete");
								C.passcode=C.passcode+"0";
								
								@SuppressWarnings("static-access")
								String fetchpasscode=C.questionanswersharedpreferences.getString("passcode", "");
								
								
								if (C.passcode.equals(fetchpasscode)) {
									
									Intent listmenu=new Intent(getApplicationContext(),CallRecorderMain.class);
									startActivity(listmenu);	
								} 
								else if(fetchpasscode=="") 
								{
									Intent securityquestion=new Intent(getApplicationContext(),Security_Question.class);
									startActivity(securityquestion);
								}
								else
									{
									imageone.setImageDrawable(null);
									imagetwo.setImageDrawable(null);
									imagethree.setImageDrawable(null);
									imagefoure.setImageDrawable(null);
									
									// Same failure label and toast as the other digits.
									deletecancle.setText("Cancel");
									Toast.makeText(getApplicationContext(), "Invalid Passcode...", Toast.LENGTH_SHORT).show();
									}
							}
					}
				});
		//for delete text on click//
				
				deletecancle.setOnClickListener(new	OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// The label text picks the action: exactly "Delete" removes a digit, any
						// other text leaves the screen.
						if (deletecancle.getText().equals("Delete")) {
							
							
							// Deletion goes from the rightmost filled slot backward; with three
							// slots filled, slot three is cleared and the first two stay.
							if(imagefoure.getDrawable()!=null)
							{
							imagefoure.setImageDrawable(null);
							// Each of slots four, three and two calls
							// Choose_Passcode.dropLastDigit when it is cleared.
							Choose_Passcode.dropLastDigit();
							}
							else if(imagethree.getDrawable()!=null)
							{
								imagethree.setImageDrawable(null);
								Choose_Passcode.dropLastDigit();
							}
							else if(imagetwo.getDrawable()!=null)
							{
								imagetwo.setImageDrawable(null);
								Choose_Passcode.dropLastDigit();
							}
							else if(imageone.getDrawable()!=null)
							{
								// Clearing slot one does not call dropLastDigit; the first-slot
								// assignment on the next digit resets C.passcode anyway.
								imageone.setImageDrawable(null);
								// "Cancle" is not equal to "Delete", so after the last digit is
								// removed the next tap on this label takes the leave branch below.
								deletecancle.setText("Cancle");
								
			
							}
						}
								
								else
								{
									// Leaving goes to Splash; FLAG_ACTIVITY_CLEAR_TOP removes
									// activities above an existing Splash instance in the task.
									Intent intent=new Intent(getApplicationContext(), Splash.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									// finish runs before startActivity, and this activity is not
									// destroyed until the current click handler returns.
									finish();
									startActivity(intent);

									// The slide animation is set after startActivity so it applies
									// to this change of screen.
									overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

									
								}
						
							}
				});
				
		// Opens ForgetPasscode without finishing this screen, so backing out of it returns to the
		// keypad with any typed digits still shown.
		forgotpass.setOnClickListener(new	OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent forgetquestionpag=new Intent(getApplicationContext(), ForgetPasscode.class);
				startActivity(forgetquestionpag);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
			
	}
	/**
	 * Reports whether there is an active network that is connected or connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The null check comes first because getActiveNetworkInfo returns null when no network is
		// active, and && skips the second call in that case.
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	/**
	 * Back does the same as the cancel action: go to Splash with CLEAR_TOP, finish and animate,
	 * instead of returning to the previous screen.
	 */
	@Override
	public void onBackPressed()
	{
		
		
		Intent intent=new Intent(getApplicationContext(), Splash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);

		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
