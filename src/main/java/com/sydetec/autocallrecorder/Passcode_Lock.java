/*
 * Implements a four-digit passcode lock screen and routes the user onward once the fourth digit is
 * entered. Each keypad button fills the first empty dot of four ImageViews and appends its digit
 * to the shared static C.passcode. When the fourth dot fills, the entry is compared with the
 * "passcode" value stored in the "QuestionAnswer" SharedPreferences. A match opens Choose_Passcode
 * in the change flow and CallRecorderMain otherwise, an empty store opens Security_Question, and a
 * mismatch shakes and clears the dots. onCreate also loads two interstitial ads and, when online,
 * a banner ad.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

/**
 * Entry state lives only in the four dot views and in C.passcode, which is shared through C with
 * other screens.
 */
public class Passcode_Lock extends Activity {

	/**
	 * Dot indicators in entry order; a null drawable means the slot is empty, and every handler
	 * below reads and writes these views to track how many digits are in.
	 */
	ImageView imageone, imagetwo, imagethree, imagefoure;
	/**
	 * Digit keys; each gets its own listener below that differs only in the digit it adds.
	 */
	ImageButton btnone, btntwo, btnthree, btnfoure, btnfive, btnsix, btnseven, btneight, btnnine, btnzero;
	/**
	 * deletecancle removes the last digit, and its label switches between "Delete" once digits
	 * exist and a cancel wording when none remain.
	 */
	TextView deletecancle, forgotpass,txtheading;

	/**
	 * Name of the private SharedPreferences file that holds the stored "passcode" key.
	 */
	public final static String QUESTIONANSWER = "QuestionAnswer";
	AdRequest adRequest;
	AdRequest adRequest1;
	private InterstitialAd interstitial,interstitial1;
	/**
	 * layout is the container the banner AdView is added to.
	 */
	RelativeLayout layout, layout1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passcode_lock);
		
		 layout = (RelativeLayout) findViewById(R.id.adView);
		 // The interstitial shows itself as soon as it finishes loading; any exception during
		 // setup is swallowed so the lock screen still comes up.
		 try {
				adRequest = new AdRequest.Builder().build();
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
					}

					// Load failures are ignored, so no ad appears and the screen carries on.
					public void onAdFailedToLoad(int errorcode) {

					}
				});

			} catch (Exception e) {

			}
			// A second interstitial is set up the same way, with its own request and listener.
			try {
				adRequest1 = new AdRequest.Builder().build();
				interstitial1 = new InterstitialAd(this);
				interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
				interstitial1.loadAd(adRequest1);
				interstitial1.setAdListener(new AdListener() {
					public void onAdLoaded() {
						if (interstitial1.isLoaded()) {
							interstitial1.show();
						}
					}

					public void onAdFailedToLoad(int errorcode) {

					}
				});
			} catch (Exception e) {

			}
		try{
		// The banner area is hidden when there is no active network and filled only when
		// isOnline() reports a connection.
		if (!isOnline()) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		try {
			AdView adView1 = new AdView(this);
			adView1.setAdSize(AdSize.SMART_BANNER);
			adView1.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			layout.addView(adView1);
			// The banner reuses adRequest, the request object built for the first interstitial.
			adView1.loadAd(adRequest);
		} catch (Exception e) {

		}
		}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		


		// Stored in the static C field so other screens use the same preferences; it must be set
		// before any key press, because every fourth-digit branch reads the stored code through
		// it.
		C.questionanswersharedpreferences = getSharedPreferences(QUESTIONANSWER, MODE_PRIVATE);

		deletecancle = (TextView) findViewById(R.id.deletecancel);
		forgotpass = (TextView) findViewById(R.id.forgetpass);
		txtheading = (TextView)findViewById(R.id.textheading);

		// In the change flow the heading asks for the old code instead of the layout's default
		// text.
		if (C.way == "change") {

			txtheading.setText("Enter Old Password");

		}

		imageone = (ImageView) findViewById(R.id.first);
		imagetwo = (ImageView) findViewById(R.id.sceond);
		imagethree = (ImageView) findViewById(R.id.third);
		imagefoure = (ImageView) findViewById(R.id.foure);

		btnone = (ImageButton) findViewById(R.id.btnone);
		btntwo = (ImageButton) findViewById(R.id.btntwo);
		btnthree = (ImageButton) findViewById(R.id.btnthree);
		btnfoure = (ImageButton) findViewById(R.id.btnfoure);
		btnfive = (ImageButton) findViewById(R.id.btnfive);
		btnsix = (ImageButton) findViewById(R.id.btnsix);
		btnseven = (ImageButton) findViewById(R.id.btnseven);
		btneight = (ImageButton) findViewById(R.id.btneight);
		btnnine = (ImageButton) findViewById(R.id.btnnine);
		btnzero = (ImageButton) findViewById(R.id.btnzero);

		// Clearing all four dots sets the empty-entry state the key handlers rely on when they
		// look for the first null slot.
		imageone.setImageDrawable(null);
		imagetwo.setImageDrawable(null);
		imagethree.setImageDrawable(null);
		imagefoure.setImageDrawable(null);

		// Key handler pattern shared by all ten digits: fill the first empty dot, record the
		// digit, and on the fourth dot check the code and route.
		btnone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// The first slot assigns rather than appends, so a value left in C.passcode from
				// an earlier attempt or screen is discarded here.
				if (imageone.getDrawable() == null) {
					imageone.setImageResource(R.drawable.onefoureicon);
					C.passcode = "1";
					deletecancle.setText("Delete");
				} else if (imagetwo.getDrawable() == null) {
					imagetwo.setImageResource(R.drawable.onefoureicon);
					C.passcode += "1";
					deletecancle.setText("Delete");
				} else if (imagethree.getDrawable() == null) {
					imagethree.setImageResource(R.drawable.onefoureicon);
					C.passcode += "1";
					deletecancle.setText("Delete");
				} else if (imagefoure.getDrawable() == null) {
					imagefoure.setImageResource(R.drawable.onefoureicon);
					C.passcode += "1";
					deletecancle.setText("Delete");

					// The stored code is read when the fourth digit lands, so it reflects the
					// latest saved value; "" is returned when nothing has been saved.
					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					// Worked example: with "1234" stored, pressing 1, 2, 3, 4 builds "1", "12",
					// "123", "1234", which matches; pressing 1, 2, 3, 5 gives "1235" and falls
					// through to onPasscodeError().
					if (C.passcode.equals(fetchpasscode)) {

						// A correct old code in the change flow leads to the screen for choosing a
						// new one.
						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							// Finishing first removes the lock from the back stack, so Back from
							// the next screen does not return here.
							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							finish();
							startActivity(listmenu);
						}
					}

					else if (fetchpasscode.equals("")) {

						// An entered code always has four characters and can never equal "", so
						// this branch is reached only when no code has been stored yet.
						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						finish();
						startActivity(securityquestion);

					} else {

						// The dots are cleared, but C.passcode keeps the wrong code until the next
						// first-digit press overwrites it.
						onPasscodeError();

					}

				}
			}
		});

		// Same flow as the "1" key with the digit "2".
		btntwo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "2";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "2";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "2";

				} else if (imagefoure.getDrawable() == null) {
					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "2";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);
							finish();
							startActivity(choosepage);
							finish();

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}
			}
		});

		// Same flow with the digit "3"; here every route adds FLAG_ACTIVITY_CLEAR_TOP to its
		// intent.
		btnthree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "3";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "3";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "3";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "3";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							// FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an
							// existing Choose_Passcode instance in the task rather than stacking a
							// new copy on top of them.
							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}
			}
		});

		// Same flow with the digit "4".
		btnfoure.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "4";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "4";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "4";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");
					C.passcode += "4";

					// A fifth press finds no empty dot, so no branch runs and the entry is
					// ignored; the check happens only on the press that fills the fourth dot.
					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}
			}
		});

		// Same flow with the digit "5".
		btnfive.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "5";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "5";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "5";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "5";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}

			}
		});

		// Same flow with the digit "6".
		btnsix.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "6";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "6";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "6";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "6";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(listmenu);
						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}

			}
		});
		// Same flow with the digit "7".
		btnseven.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "7";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "7";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "7";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "7";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}

			}
		});

		// Same flow with the digit "8".
		btneight.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "8";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "8";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "8";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "8";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							finish();
							startActivity(listmenu);
						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}
				}

			}
		});

		// Same flow with the digit "9".
		btnnine.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "9";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "9";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "9";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "9";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);

							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);

					} else {

						onPasscodeError();

					}

				}
			}
		});

		// Same flow with the digit "0"; "0" is appended as a character, so a leading zero is kept
		// in the string, as in "0123".
		btnzero.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if (imageone.getDrawable() == null) {

					imageone.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode = "0";

				} else if (imagetwo.getDrawable() == null) {

					imagetwo.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "0";

				} else if (imagethree.getDrawable() == null) {

					imagethree.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "0";

				} else if (imagefoure.getDrawable() == null) {

					imagefoure.setImageResource(R.drawable.onefoureicon);
					deletecancle.setText("Delete");

					C.passcode += "0";

					String fetchpasscode = C.questionanswersharedpreferences.getString("passcode", "");

					if (C.passcode.equals(fetchpasscode)) {

						if (C.way == "change") {

							Intent choosepage = new Intent(
									getApplicationContext(),
									Choose_Passcode.class);
							choosepage
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(choosepage);

						} else {

							Intent listmenu = new Intent(
									getApplicationContext(),
									CallRecorderMain.class);

							listmenu
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

							finish();
							startActivity(listmenu);

						}

					}

					else if (fetchpasscode.equals("")) {

						Intent securityquestion = new Intent(
								getApplicationContext(),
								Security_Question.class);

						securityquestion
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						finish();
						startActivity(securityquestion);
					} else {

						onPasscodeError();

					}

				}
			}
		});

		// Clears the last entered digit
		deletecancle.setOnClickListener(new OnClickListener() {
			// Walks the dots from last to first and clears the highest filled one; for example,
			// with three dots filled, imagefoure is empty and imagethree is cleared.
			public void onClick(View arg0) {

				if (imagefoure.getDrawable() == null) {

					if (imagethree.getDrawable() == null) {

						if (imagetwo.getDrawable() == null) {

							// With every dot already empty the click does nothing.
							if (imageone.getDrawable() != null) {
								imageone.setImageDrawable(null);
								// Clearing the only filled dot returns the label to its cancel
								// wording; C.passcode is left as is, since the next key press
								// reassigns it.
								deletecancle.setText("Cancle");
							}
						} else {

							imagetwo.setImageDrawable(null);
							// For dots two to four the digit string is updated through
							// Choose_Passcode.dropLastDigit() rather than edited here.
							Choose_Passcode.dropLastDigit();

						}
					} else {

						imagethree.setImageDrawable(null);
						Choose_Passcode.dropLastDigit();
					}

				} else {

					imagefoure.setImageDrawable(null);
					Choose_Passcode.dropLastDigit();

				}
			}
		});

		forgotpass.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent forgetquestionpag = new Intent(getApplicationContext(),
						ForgetPasscode.class);
				forgetquestionpag.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(forgetquestionpag);
			}
		});

	}

	/**
	 * Handles a wrong four-digit entry: a toast near the bottom of the screen, a shake animation,
	 * cleared dots and a vibration.
	 */
	protected void onPasscodeError() {

		Toast toast = Toast.makeText(Passcode_Lock.this,
				getString(R.string.passcode_wrong), Toast.LENGTH_SHORT);
		// Toast is centred horizontally at the bottom edge, lifted 30 pixels.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
		toast.show();
		// The Thread object is never started; it is used only as the Runnable handed to
		// runOnUiThread, so run() executes on the UI thread.
		Thread thread = new Thread() {

			public void run() {
				Animation animation = AnimationUtils.loadAnimation(
						Passcode_Lock.this, R.anim.shake);
				// The shake is applied to the container with id Layout1, so the whole dot row
				// moves together.
				findViewById(R.id.Layout1).startAnimation(animation);
				imageone.setImageDrawable(null);
				imagetwo.setImageDrawable(null);
				imagethree.setImageDrawable(null);
				imagefoure.setImageDrawable(null);
				// Clearing all four dots resets the entry, so the next key press starts again at
				// the first slot.
				deletecancle.setText("Cancel");

			}
		};

		// Called from a click handler already on the UI thread, runOnUiThread runs the body at
		// once before the vibration starts.
		runOnUiThread(thread);
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 600 milliseconds; the cast assumes the vibrator service is present on the
		// device.
		vibrator.vibrate(600);

	}

	/**
	 * Reports whether a network is connected or in the middle of connecting; used only to decide
	 * whether the banner is shown.
	 */
	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo() returns null when no network is active, and the null check
		// short-circuits before isConnectedOrConnecting() is called.
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();

	}
	@Override
	public void onBackPressed() {
		 // Back goes to the home screen instead of the previous activity, so the lock cannot be
		 // skipped by pressing Back.
		 Intent startMain = new Intent(Intent.ACTION_MAIN);
	      startMain.addCategory(Intent.CATEGORY_HOME);
	      startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	      // Finishing here means reopening the app does not find this lock screen sitting on top
	      // of the task.
	      finish();
	      startActivity(startMain);
		// Uses the push-up animations for the switch to the home screen in place of the default
		// transition.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
}
