/*
 * Shows the app's start screen. Its buttons open the collage editor, a saved-photo grid, a share
 * sheet and store pages. A bottom banner ad loads only when a network is up, and a grid of other
 * apps is built from four index-aligned static arrays. Pressing Back swaps the content view to an
 * exit layout, which loads an interstitial and a banner and lists the same apps with descriptions.
 * From there one button broadcasts a close action and finishes, and the other relaunches this
 * activity to rebuild the start screen; isOnline gates both banners.
 */
package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Start_Activity extends Activity implements
		Animation.AnimationListener {
	private GridView mGridMain = null;
	/**
	 * Drawable ids for the grid icons and exit-list icons. Entry i here pairs with allappname[i],
	 * appurl[i] and appdis[i], so all four arrays must keep the same order and the same length, 24
	 * entries each; a mismatch shifts labels or links onto the wrong icon.
	 */
	Integer[] appimg = { R.drawable.logo_videocutter_128,
			R.drawable.logo_videoconverter_128,
			R.drawable.logo_videolocker_128, R.drawable.logo_mvixplayer_128,
			R.drawable.logo_photomixer_128, R.drawable.logo_photoshape_128,
			R.drawable.logo_photoeditor_128, R.drawable.logo_facechager_128,
			R.drawable.logo_whatsapp_128, R.drawable.logo_hindi_english_status,
			R.drawable.logo_rainphotoframe_128,
			R.drawable.logo_tshirtphotoframe_128,
			R.drawable.logo_balloonphotoframe_128,
			R.drawable.logo_gogglephotoframe_128,
			R.drawable.logo_bdayphoto_128, R.drawable.logo_flowerphotoframe,
			R.drawable.logo_profilephotomaker_128,
			R.drawable.logo_animalvoice_128, R.drawable.logo_hindijokes_128,
			R.drawable.logo_flash_128, R.drawable.logo_gharelu_128,
			R.drawable.logo_health_tips, R.drawable.logo_gujaratiupachar,
			R.drawable.logo_god_128 };

	/**
	 * Display names, one per appimg entry, used as grid labels in onCreate and as exit-list titles
	 * in onBackPressed.
	 */
	public static String[] allappname = { "HD Video Cutter", "HD Video Converter",
			"Video Locker Pro", "MVIX Player", "Photo Mixer",
			"Photo Shape Maker", "Photo Editor Pro", "Funny Face Changer",
			"Status for WhatsApp 2015", "Hindi English Status",
			"Rain Photo Frame", "Tshirt Photo Frame", "Balloon Photo Frame",
			"Goggles Photo Frame", "Birthday Photo Frame",
			"Flower Photo Frame", "Profile Photo Maker", "Animal Voice",
			"Hindi Jokes", "Flash Alerts on Call & Sms",
			"Gharelu Upachar in Hindi", "Health Tips in Hindi",
			"Gujarati Gharelu Upchar", "HD God Wallpaper" };

	/**
	 * Store page link per entry; both item-click handlers index this array with the clicked
	 * position, so it must never be shorter than the lists built from appimg.
	 */
	public static String[] appurl = {
			"https://play.google.com/store/apps/details?id=com.sydetec.hdvideocutter",
			"https://play.google.com/store/apps/details?id=com.sydetec.hdvideoconverter",
			"https://play.google.com/store/apps/details?id=com.sydetec.webvideolocker&hl=en",
			"https://play.google.com/store/apps/details?id=com.sydetec.hdvideoplayer",
			"https://play.google.com/store/apps/details?id=com.sydetec.photomixer",
			"https://play.google.com/store/apps/details?id=com.sydetec.photoshape",
			"https://play.google.com/store/apps/details?id=com.sydetec.smartphotoeditor",
			"https://play.google.com/store/apps/details?id=com.sydetec.funnyfaceschanger",
			"https://play.google.com/store/apps/details?id=com.sydetec.hindistatusapp",
			"https://play.google.com/store/apps/details?id=com.sydetec.hestatusapp",
			"https://play.google.com/store/apps/details?id=com.sydetec.rainyphotoframess",
			"https://play.google.com/store/apps/details?id=com.sydetec.tshirtphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.balloonphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.gogglesphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.bdayphotoframe",
			"https://play.google.com/store/apps/details?id=com.sydetec.flowerphotoframe&hl=en",
			"https://play.google.com/store/apps/details?id=com.sydetec.webprofilephotomaker&hl=en",
			"https://play.google.com/store/apps/details?id=com.sydetec.webanimalvoice&hl=en",
			"https://play.google.com/store/apps/details?id=com.sydetec.hindijokes",
			"https://play.google.com/store/apps/details?id=com.sydetec.flashoncallsms",
			"https://play.google.com/store/apps/details?id=com.sydetec.ghareluupachar",
			"https://play.google.com/store/apps/details?id=com.sydetec.healthtips",
			"https://play.google.com/store/apps/details?id=com.sydetec.gujaratiupachar",
			"https://play.google.com/store/apps/details?id=com.sydetec.allgods" };

	/**
	 * One-line descriptions, read only by the exit list's CustomListAdapter.
	 */
	public static String[] appdis = {
			"Cut HD Video with different slot",
			"Convert Videos into Mp3 and makes it as your Ringtones or share with Friends",
			"You Can Easily Lock Your Videos And Provide Security to It",
			"video player lets you to enjoy smoother, better quality videos",
			"Mix photos to create amazing Collages with Background, Sticker and Text",
			"You can quickly and easily set different shape on your photo",
			"Photo Editor is different Effect of Photo",
			"You can quickly and easily Change your Faces",
			"Amazing Status in Various Categories to Share on Social Network",
			"Amazing Status in both languages Hindi and English",
			"Make Awesome Rainy Photo With Using Various Frame",
			"Here You Can Make your Picture amazing with Various Tshirts Frames",
			"Make your Picture amazing with Various Balloons Photos",
			"Make your Picture amazing with Gogles Photo Frame in Gogles",
			"Make Awesome Birthday Photo With Using Various Frame",
			"Make Awesome Flower Photo With Using Various Frame",
			"Make Awesome Profile Photo With Using Various Frame and stickers",
			"Here You Find So Many Animal Voice For Kids",
			"You can Find Amazing Jokes in Hindi",
			"Flash Alert  when Incomming call or SMS",
			"You can find the solution from many disease at home",
			"Hindi and Stay Fit and Awareness for Healthy Life",
			"You can find home Remedies in Gujarati at home",
			"Different category of god photo" };

	Animation startblink, albumblink;
	Button start, myalbum, bmoreapp, bshareapp, brateusapp;
	Dialog d;
	ListView list;
	RelativeLayout layout, layout1;
	/**
	 * Built in onCreate and rebuilt on each back press, where one request object feeds both the
	 * interstitial and the banner.
	 */
	AdRequest adRequest;
	Button btnyes, btnno, bflash, bwhatsappstatus, brateus, bgharelu,
			bclose, bhealth;
	Button byes, bno;
	/**
	 * A new interstitial is created on every back press; only the latest one is kept here.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.splash_activity);
		// R.id.adView is a RelativeLayout container, not an AdView; the banner is created in code
		// and added as its child.
		layout = (RelativeLayout) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();

		// Offline, the container is set to GONE so it takes no space and no AdView is built.
		if (isOnline()) {
			layout.setVisibility(View.VISIBLE);
			try {

				AdView adView = new AdView(this);
				// SMART_BANNER makes the banner span the screen width.
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID");
				layout.addView(adView);
				// Initiate a generic request to load it with an ad

				adView.loadAd(adRequest);
			} catch (Exception e) {

			}

		} else {
			layout.setVisibility(View.GONE);
		}

		start = (Button) findViewById(R.id.bstart);
		myalbum = (Button) findViewById(R.id.bmyalbum);
		bshareapp = (Button) findViewById(R.id.bsahreapp);
		bmoreapp = (Button) findViewById(R.id.bmoreapp);
		brateusapp = (Button) findViewById(R.id.brateus);

		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens MainActivity with no extras; this activity stays below it on the back
				// stack.
				final Intent i = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(i);

			}
		});

		myalbum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Gridview_Activity.class);
				startActivity(i);
			}
		});

		bshareapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fixed message with Global.package_name appended after its trailing space.
				final String selectedText = "Hey! Check Out Photo Collage is the best collage maker and photo editor that helps you combine multiple photos with various frame patterns and photo grids, then share them and get Amazing looks of your photos! "
						+ Global.package_name;
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);

				// The text/plain type lets the system offer any app that accepts plain-text sends.
				sendIntent.setType("text/plain");

				sendIntent.putExtra(Intent.EXTRA_TEXT, selectedText);

				startActivity(sendIntent);
			}
		});

		brateusapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same Global.package_name value is parsed as the URI to view here, so it must
				// be a link some installed app can open; the catch below turns a missing handler
				// into a toast instead of a crash.
				Uri uri = Uri.parse(Global.package_name);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		bmoreapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens a store search results page rather than a single app's page.
				Uri uri = Uri
						.parse("https://play.google.com/store/search?q=exampledeveloper&c=apps");
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		mGridMain = (GridView) findViewById(R.id.gridView1);
		final Resources res = getResources();
		// One AppInfo per index 0 to 23, each icon decoded to a Bitmap up front. The list is
		// written out index by index, not looped over appimg, so adding an app to the arrays also
		// needs a line here before it shows in the grid.
		final List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[0]), allappname[0]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[1]), allappname[1]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[2]), allappname[2]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[3]), allappname[3]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[4]), allappname[4]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[5]), allappname[5]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[6]), allappname[6]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[7]), allappname[7]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[8]), allappname[8]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[9]), allappname[9]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[10]), allappname[10]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[11]), allappname[11]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[12]), allappname[12]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[13]), allappname[13]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[14]), allappname[14]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[15]), allappname[15]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[16]), allappname[16]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[17]), allappname[17]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[18]), allappname[18]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[19]), allappname[19]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[20]), allappname[20]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[21]), allappname[21]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[22]), allappname[22]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				appimg[23]), allappname[23]));

		// The adapter gets the prebuilt list, so grid position equals the index used when the
		// entry was added.
		AppInfoAdapter adapater = new AppInfoAdapter(this, listAppInfo);
		mGridMain.setAdapter(adapater);

		mGridMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Grid position maps straight into appurl; tapping the third cell gives position
				// 2, which opens appurl[2], the link paired with appimg[2].
				Uri uri = Uri.parse(appurl[position]);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

	}

	/**
	 * True only when there is an active network and it is connected or connecting; with no active
	 * network the first test is false and the && stops before isConnectedOrConnecting would run on
	 * null.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	// Shows an exit screen with ads and a list of other apps instead of leaving right away.
	@Override
	public void onBackPressed() {
		// This replaces the whole view tree, so the buttons and grid from onCreate are gone; that
		// is why the "no" button below relaunches the activity. super.onBackPressed is not called,
		// so this press does not finish the activity.
		setContentView(R.layout.exit_adview_layout);
		try {
			layout1 = (RelativeLayout) findViewById(R.id.adView1);
			adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(Start_Activity.this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID");

			interstitial.loadAd(adRequest);

			// The listener is attached right after loadAd; the interstitial is shown from
			// onAdLoaded, so it appears over the exit layout whenever loading finishes, and the
			// isLoaded check keeps show from running on an unready ad.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				// A failed load leaves the exit screen as it is, without an interstitial.
				@Override
				public void onAdFailedToLoad(int errorCode) {

				}
			});
		} catch (Exception e) {

		}

		// Same banner set-up as in onCreate, but in the exit layout's adView1 container and
		// reusing the request just built for the interstitial.
		if (isOnline()) {
			layout1.setVisibility(View.VISIBLE);
			try {

				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID");
				layout1.addView(adView);
				// Initiate a generic request to load it with an ad

				adView.loadAd(adRequest);
			} catch (Exception e) {

			}

		} else {
			layout1.setVisibility(View.GONE);
		}

		btnyes = (Button) findViewById(R.id.btnyes);
		btnno = (Button) findViewById(R.id.btnno);

		// Unlike the grid, this adapter receives the three parallel arrays themselves and reads
		// them by position.
		CustomListAdapter adapter = new CustomListAdapter(this, allappname,
				appimg, appdis);
		// The exit layout's ListView uses the platform id android.R.id.list.
		list = (ListView) findViewById(android.R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same index mapping as the grid: row position selects the matching appurl entry.
				Uri uri = Uri.parse(appurl[position]);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(
							getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
		btnyes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends an implicit broadcast with the custom action string "ACTION_CLOSE" to any
				// receiver registered for it, then finishes this activity.
				Intent myIntent = new Intent("ACTION_CLOSE");
				sendBroadcast(myIntent);
				finish();

			}
		});
		btnno.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts a fresh Start_Activity, whose onCreate rebuilds the start layout, ads and
				// grid that the exit layout replaced.
				Intent i = new Intent(getApplicationContext(),
						Start_Activity.class);
				// CLEAR_TOP removes any activities stacked above an existing Start_Activity
				// instance in the task before it is brought forward.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// finish is called before startActivity, so the current instance, still showing
				// the exit layout, is dropped while the new one launches.
				finish();
				startActivity(i);
			}
		});

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

}
