/*
 * Lets the user fill the photo slots of one of 27 collage templates, chosen by Global.pos, and
 * then passes a snapshot of the finished layout to the next screen. onCreate shows the chosen
 * template and wires each slot so a tap records its slot number in Global.img_pos and opens a
 * camera-or-gallery chooser. A picked or captured photo goes through the scratch file mFileTemp
 * into the CropImage activity, and onActivityResult decodes the cropped file into the Global
 * bitmap and slot view that match Global.img_pos. The Remove button clears the slot named by
 * Global.img_pos, and the Done button stores the layout's drawing cache in Global.bp. The screens
 * share state only through the static Global fields, so img_pos has to be set before the crop
 * result arrives.
 */
package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Collage editing screen. Field collageK is the slot view paired with img_pos K+1 and Global.bmpK,
 * and collage itself is paired with img_pos 1 and Global.bmp. Tapping, removing and cropping all
 * use this same mapping. A slot field is assigned only by the template branch that has that slot.
 */
public class Full_Collage_Activity extends Activity{
	/**
	 * Full-screen ad requested in onCreate; its listener shows it as soon as loading completes.
	 */
	private InterstitialAd interstitial;
	AdRequest adRequest;
	/**
	 * collage_layout is the template container that is made visible and later snapshotted by Done.
	 * collage to collage10 are its photo slots, up to eleven, and each template assigns only as
	 * many of them as it has.
	 */
	LinearLayout collage_layout,collage,collage1,collage2,collage3,collage4,collage5,
	             collage6,collage7,collage8,collage9,collage10;
	int a=0, b=0, c=0;
	ImageView back, home;
	Button BDONE,BREMOVE;
	HorizontalListView traka;
	Bitmap bp;
	Uri fileUri;
/**
 * Request codes that onActivityResult switches on; they must stay distinct so gallery, camera and
 * crop results can be told apart.
 */
public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;
    /**
     * Name of the single scratch file reused for every photo; each new pick or capture overwrites
     * the previous one.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    /**
     * Scratch file shared by the gallery copy, the camera output, the crop request and the final
     * decode. It is assigned at the end of onCreate, before any slot tap can happen.
     */
    File mFileTemp;
	/**
	 * Slot view most recently created in onActivityResult; each crop result overwrites it, while
	 * earlier views remain only as children of their slots.
	 */
	Sand_boxView view;
Bitmap effect_shepia;
	/**
	 * Builds the screen in a fixed order: the ad, the shared buttons and background strip, the
	 * camera check, the template branch chosen by Global.pos, and finally the scratch file
	 * location. Listeners registered before the template branch read collage_layout and the slot
	 * fields only when clicked, so they see whatever that branch assigned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// full_collage holds the containers of every template, so each branch below finds its own
		// views by id and makes only its own container visible.
		setContentView(R.layout.full_collage);
		// Any exception while building or loading the ad is swallowed, so a problem with the ad
		// never stops the screen from opening.
		try{
			adRequest=new AdRequest.Builder().build();
			interstitial = new InterstitialAd(Full_Collage_Activity.this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitial.loadAd(adRequest);
	 		// onAdLoaded shows the interstitial immediately; the isLoaded check guards the show
	 		// call.
	 		interstitial.setAdListener( new AdListener(){
	 	    public void onAdLoaded(){
	 	  if(interstitial.isLoaded()) {
			  interstitial.show();
                 }
			}
			// Load failures are ignored, and the screen then simply runs without the ad.
			public void onAdFailedToLoad(int errorCode){
			}
			});
			}catch(Exception e){			}
		home=(ImageView) findViewById(R.id.bhome);
		back = (ImageView) findViewById(R.id.bback);
		BDONE=(Button) findViewById(R.id.bdone);
		BREMOVE=(Button) findViewById(R.id.BREMOVE);
		// traka is the horizontal strip of background choices; its item positions index
		// Global.imgid2 in the click handler below.
		traka=(HorizontalListView)findViewById(R.id.scrollTraka_insta);
		traka.setAdapter(new Second_ImageAdapter(this));
		 // finish() only schedules the close and then returns, so the rest of onCreate, including
		 // template setup, still runs on a device without a camera.
		 if (!isDeviceSupportCamera()) {
	            Toast.makeText(getApplicationContext(),
	                    "Sorry! Your device doesn't support camera",
	                    Toast.LENGTH_LONG).show();
	            // will close the activity if the device doesn't have a camera
	            finish();
	        }
		
		// Home starts Start_Activity without finishing this one, so this screen stays on the back
		// stack.
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Full_Collage_Activity.this,Start_Activity.class);
				startActivity(i);
			}
		});
		// Back starts MainActivity as a new activity; the system back key is handled separately in
		// onBackPressed.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Full_Collage_Activity.this,MainActivity.class);
				startActivity(i);
			}
		});
		// Remove acts on the slot that was tapped last, as recorded in Global.img_pos. It empties
		// the slot view and nulls its Global bitmap, so Done's check then treats that slot as
		// empty. img_pos is set on every tap even if the chooser is then dismissed, so Remove
		// follows the latest tap and not the latest photo.
		BREMOVE.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Mapping example: img_pos 4 clears collage3 and Global.bmp3, the same pair that a
				// crop result fills for that value.
				if(Global.img_pos==1)
				{
					collage.removeAllViews();
					Global.bmp=null;
				}
				else if(Global.img_pos==2)
				{
					collage1.removeAllViews();
					Global.bmp1=null;
				}
				else if(Global.img_pos==3)
				{
					collage2.removeAllViews();
					Global.bmp2=null;
				}
				else if(Global.img_pos==4)
				{
					collage3.removeAllViews();
					Global.bmp3=null;
				}
				else if(Global.img_pos==5)
				{
					collage4.removeAllViews();
					Global.bmp4=null;
				}
				else if(Global.img_pos==6)
				{
					collage5.removeAllViews();
					Global.bmp5=null;	
				}
				else if(Global.img_pos==7)
				{
					collage6.removeAllViews();
					Global.bmp6=null;
				}
				else if(Global.img_pos==8)
				{
					collage7.removeAllViews();
					Global.bmp7=null;
				}
				else if(Global.img_pos==9)
				{
					collage8.removeAllViews();
					Global.bmp8=null;
				}
				else if(Global.img_pos==10)
				{
					collage9.removeAllViews();
					Global.bmp9=null;
				}
				else if(Global.img_pos==11)
				{
					collage10.removeAllViews();
					Global.bmp10=null;
				}
			}
		});
		// Done snapshots the whole template container, including its background and slot images,
		// into Global.bp, and then opens Final_Collage_Activity.
		BDONE.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(Full_Collage_Activity.this,Final_Collage_Activity.class);
				// Enabling the drawing cache lets getDrawingCache return a bitmap of the current
				// layout. The cache is enabled even when the check below fails.
				collage_layout.setDrawingCacheEnabled(true);
				// Only the first two slots are checked, so a template with more slots can proceed
				// with the others empty. Example: in a four-slot template, bmp and bmp1 set with
				// bmp2 null still passes.
				if(Global.bmp!=null && Global.bmp1!=null ){
				// Stores the drawing-cache bitmap in Global.bp before the next activity starts.
				Global.bp=collage_layout.getDrawingCache();
				startActivity(i);
				}else
				{
					Toast.makeText(getApplicationContext(), "plz enter photo",Toast.LENGTH_LONG).show();
				}
			}
		});
		// Picking a strip item replaces the template's background, so Global.imgid2 needs an entry
		// for every position the adapter shows.
		traka.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This replaces the fixed colour that each template branch sets, until the next
				// pick.
				collage_layout.setBackgroundResource(Global.imgid2[position]);
			}
		});
		// Show the layout of the chosen template and hook up its photo slots
		if(Global.pos==0)
		{
			// Template 0 has two slots, collage and collage1, mapped to img_pos 1 and 2.
			// Global.pos must be one of the values 0 to 26 handled here; any other value leaves
			// collage_layout and every slot null.
			collage_layout=(LinearLayout) findViewById(R.id.sidephotolayout);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage_side);
			collage1=(LinearLayout) findViewById(R.id.sidecollage);
			// Every branch sets this same fixed background colour, which a pick from the strip can
			// later replace.
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			// selectImage only builds and shows the chooser and then returns, so img_pos is
			// assigned right after it, well before any camera, gallery or crop result reaches
			// onActivityResult.
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			
		}
		else if(Global.pos==1)
		{
			// Template 1 has the same two-slot wiring as template 0, but with the bottom-photo
			// container and its ids.
			collage_layout=(LinearLayout) findViewById(R.id.bottomphoto);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collagebottom);
			collage1=(LinearLayout) findViewById(R.id.bottomcollage);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
		}
		else if(Global.pos==2)
		{
			// Template 2 has three slots, collage to collage2, mapped to img_pos 1 to 3 and so to
			// Global.bmp, bmp1 and bmp2.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout1);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage_1);
			collage1=(LinearLayout) findViewById(R.id.collage2);
			collage2=(LinearLayout) findViewById(R.id.collage3);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
		}
		else if(Global.pos==3)
		{
			// Template 3 has three slots wired like template 2, inside collage_layout2.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout2);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage21);
			collage1=(LinearLayout) findViewById(R.id.collage22);
			collage2=(LinearLayout) findViewById(R.id.collage23);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
		}
		else if(Global.pos==4)
		{
			// Template 4 has three slots, taken from collage_layout7 and its ids collage71 to
			// collage73.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout7);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage71);
			collage1=(LinearLayout) findViewById(R.id.collage72);
			collage2=(LinearLayout) findViewById(R.id.collage73);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
		}
		else if(Global.pos==5)
		{
			// Template 5 has three slots, taken from collage_layout4.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout4);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage41);
			collage1=(LinearLayout) findViewById(R.id.collage42);
			collage2=(LinearLayout) findViewById(R.id.collage43);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
		}
		else if(Global.pos==6)
		{
			// Template 6 has three slots, taken from collage_layout5.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout5);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage51);
			collage1=(LinearLayout) findViewById(R.id.collage52);
			collage2=(LinearLayout) findViewById(R.id.collage53);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
		}
 		else if(Global.pos==7)
		{
			// Template 7 has three slots, taken from collage_layout6.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout6);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage61);
			collage1=(LinearLayout) findViewById(R.id.collage62);
			collage2=(LinearLayout) findViewById(R.id.collage63);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
		}
		else if(Global.pos==8)
		{
			// Template 8 has four slots, collage to collage3, mapped to img_pos 1 to 4; the fourth
			// slot fills Global.bmp3.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout3);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage31);
			collage1=(LinearLayout) findViewById(R.id.collage32);
			collage2=(LinearLayout) findViewById(R.id.collage33);
			collage3=(LinearLayout) findViewById(R.id.collage34);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		else if(Global.pos==9)
		{
			// Template 9 has four slots, taken from collage_layout8.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout8);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage81);
			collage1=(LinearLayout) findViewById(R.id.collage82);
			collage2=(LinearLayout) findViewById(R.id.collage83);
			collage3=(LinearLayout) findViewById(R.id.collage84);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		else if(Global.pos==10)
		{
			// Template 10 has four slots, taken from collage_layout9.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout9);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage91);
			collage1=(LinearLayout) findViewById(R.id.collage92);
			collage2=(LinearLayout) findViewById(R.id.collage93);
			collage3=(LinearLayout) findViewById(R.id.collage94);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		else if(Global.pos==11)
		{
			// Template 11 has four slots, taken from collage_layout10.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout10);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage101);
			collage1=(LinearLayout) findViewById(R.id.collage102);
			collage2=(LinearLayout) findViewById(R.id.collage103);
			collage3=(LinearLayout) findViewById(R.id.collage104);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		
		else if(Global.pos==12)
		{
			// Template 12 has four slots, taken from collage_layout11.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout11);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage111);
			collage1=(LinearLayout) findViewById(R.id.collage112);
			collage2=(LinearLayout) findViewById(R.id.collage113);
			collage3=(LinearLayout) findViewById(R.id.collage114);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		else if(Global.pos==13)
		{
			// Template 13 has four slots, taken from collage_layout12.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout12);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage121);
			collage1=(LinearLayout) findViewById(R.id.collage122);
			collage2=(LinearLayout) findViewById(R.id.collage123);
			collage3=(LinearLayout) findViewById(R.id.collage124);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		else if(Global.pos==14)
		{
			// Template 14 has six slots, collage to collage5, mapped to img_pos 1 to 6 and so to
			// Global.bmp through Global.bmp5.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout13);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage131);
			collage1=(LinearLayout) findViewById(R.id.collage132);
			collage2=(LinearLayout) findViewById(R.id.collage133);
			collage3=(LinearLayout) findViewById(R.id.collage134);
			collage4=(LinearLayout) findViewById(R.id.collage135);
			collage5=(LinearLayout) findViewById(R.id.collage136);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
		}
		else if(Global.pos==15)
		{
			// Template 15 has six slots, taken from collage_layout14.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout14);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage141);
			collage1=(LinearLayout) findViewById(R.id.collage142);
			collage2=(LinearLayout) findViewById(R.id.collage143);
			collage3=(LinearLayout) findViewById(R.id.collage144);
			collage4=(LinearLayout) findViewById(R.id.collage145);
			collage5=(LinearLayout) findViewById(R.id.collage146);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
		}
		else if(Global.pos==16)
		{
			// Template 16 has six slots, taken from collage_layout15.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout15);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage151);
			collage1=(LinearLayout) findViewById(R.id.collage152);
			collage2=(LinearLayout) findViewById(R.id.collage153);
			collage3=(LinearLayout) findViewById(R.id.collage154);
			collage4=(LinearLayout) findViewById(R.id.collage155);
			collage5=(LinearLayout) findViewById(R.id.collage156);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
		}
		else if(Global.pos==17)
		{
			// Template 17 has eleven slots and is the only template that assigns collage9 and
			// collage10. Its last slot sets img_pos 11, which the crop result maps to
			// Global.bmp10.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout16);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage161);
			collage1=(LinearLayout) findViewById(R.id.collage162);
			collage2=(LinearLayout) findViewById(R.id.collage163);
			collage3=(LinearLayout) findViewById(R.id.collage164);
			collage4=(LinearLayout) findViewById(R.id.collage165);
			collage5=(LinearLayout) findViewById(R.id.collage166);
			collage6=(LinearLayout) findViewById(R.id.collage167);
			collage7=(LinearLayout) findViewById(R.id.collage168);
			collage8=(LinearLayout) findViewById(R.id.collage169);
			collage9=(LinearLayout) findViewById(R.id.collage170);
			collage10=(LinearLayout) findViewById(R.id.collage171);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
			collage6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=7;
				}
			});
			collage7.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=8;
				}
			});
			collage8.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=9;
				}
			});
			collage9.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=10;
				}
			});
			collage10.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=11;
				}
			});
		}
		else if(Global.pos==18)
		{
			// Template 18 has nine slots, collage to collage8, mapped to img_pos 1 to 9; it is
			// taken from collage_layout19.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout19);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage191);
			collage1=(LinearLayout) findViewById(R.id.collage192);
			collage2=(LinearLayout) findViewById(R.id.collage193);
			collage3=(LinearLayout) findViewById(R.id.collage194);
			collage4=(LinearLayout) findViewById(R.id.collage195);
			collage5=(LinearLayout) findViewById(R.id.collage196);
			collage6=(LinearLayout) findViewById(R.id.collage197);
			collage7=(LinearLayout) findViewById(R.id.collage198);
			collage8=(LinearLayout) findViewById(R.id.collage199);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
			collage6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=7;
				}
			});
			collage7.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=8;
				}
			});
			collage8.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=9;
				}
			});
		}
		else if(Global.pos==19)
		{
			// Template 19 has six slots, taken from collage_layout20.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout20);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage201);
			collage1=(LinearLayout) findViewById(R.id.collage202);
			collage2=(LinearLayout) findViewById(R.id.collage203);
			collage3=(LinearLayout) findViewById(R.id.collage204);
			collage4=(LinearLayout) findViewById(R.id.collage205);
			collage5=(LinearLayout) findViewById(R.id.collage206);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
		}
		else if(Global.pos==20)
		{
			// Template 20 has seven slots, collage to collage6, mapped to img_pos 1 to 7.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout21);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage211);
			collage1=(LinearLayout) findViewById(R.id.collage212);
			collage2=(LinearLayout) findViewById(R.id.collage213);
			collage3=(LinearLayout) findViewById(R.id.collage214);
			collage4=(LinearLayout) findViewById(R.id.collage215);
			collage5=(LinearLayout) findViewById(R.id.collage216);
			collage6=(LinearLayout) findViewById(R.id.collage217);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
			collage6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=7;
				}
			});
		}
		else if(Global.pos==21)
		{
			// Template 21 has five slots, collage to collage4, mapped to img_pos 1 to 5.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout22);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage221);
			collage1=(LinearLayout) findViewById(R.id.collage222);
			collage2=(LinearLayout) findViewById(R.id.collage223);
			collage3=(LinearLayout) findViewById(R.id.collage224);
			collage4=(LinearLayout) findViewById(R.id.collage225);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
		}
		else if(Global.pos==22)
		{
			// Template 22 has six slots, taken from collage_layout23.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout23);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage231);
			collage1=(LinearLayout) findViewById(R.id.collage232);
			collage2=(LinearLayout) findViewById(R.id.collage233);
			collage3=(LinearLayout) findViewById(R.id.collage234);
			collage4=(LinearLayout) findViewById(R.id.collage235);
			collage5=(LinearLayout) findViewById(R.id.collage236);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
		}
		else if(Global.pos==23)
		{
			// Template 23 has four slots, taken from collage_layout25 and its ids collage251 to
			// collage254.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout25);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage251);
			collage1=(LinearLayout) findViewById(R.id.collage252);
			collage2=(LinearLayout) findViewById(R.id.collage253);
			collage3=(LinearLayout) findViewById(R.id.collage254);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
		}
		else if(Global.pos==24)
		{
			// Template 24 has seven slots, taken from collage_layout26.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout26);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage261);
			collage1=(LinearLayout) findViewById(R.id.collage262);
			collage2=(LinearLayout) findViewById(R.id.collage263);
			collage3=(LinearLayout) findViewById(R.id.collage264);
			collage4=(LinearLayout) findViewById(R.id.collage265);
			collage5=(LinearLayout) findViewById(R.id.collage266);
			collage6=(LinearLayout) findViewById(R.id.collage267);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
			collage6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=7;
				}
			});
		}
		else if(Global.pos==25)
		{
			// Template 25 has seven slots, taken from collage_layout27.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout27);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage271);
			collage1=(LinearLayout) findViewById(R.id.collage272);
			collage2=(LinearLayout) findViewById(R.id.collage273);
			collage3=(LinearLayout) findViewById(R.id.collage274);
			collage4=(LinearLayout) findViewById(R.id.collage275);
			collage5=(LinearLayout) findViewById(R.id.collage276);
			collage6=(LinearLayout) findViewById(R.id.collage277);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
			collage6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=7;
				}
			});
		}
		else if(Global.pos==26)
		{
			// Template 26 has nine slots; its container is collage_layout29, and its slot ids run
			// from collage281 to collage289.
			collage_layout=(LinearLayout) findViewById(R.id.collage_layout29);
			collage_layout.setVisibility(View.VISIBLE);
			collage=(LinearLayout) findViewById(R.id.collage281);
			collage1=(LinearLayout) findViewById(R.id.collage282);
			collage2=(LinearLayout) findViewById(R.id.collage283);
			collage3=(LinearLayout) findViewById(R.id.collage284);
			collage4=(LinearLayout) findViewById(R.id.collage285);
			collage5=(LinearLayout) findViewById(R.id.collage286);
			collage6=(LinearLayout) findViewById(R.id.collage287);
			collage7=(LinearLayout) findViewById(R.id.collage288);
			collage8=(LinearLayout) findViewById(R.id.collage289);
			collage_layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
			
			collage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=1;
				}
			});
			collage1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=2;
				}
			});
			collage2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=3;
				}
			});
			collage3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=4;
				}
			});
			collage4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=5;
				}
			});
			collage5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=6;
				}
			});
			collage6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=7;
				}
			});
			collage7.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=8;
				}
			});
			collage8.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					selectImage();
					Global.img_pos=9;
				}
			});
		}
		// selectImage makes the same mounted check when it picks the camera's output URI, so the
		// two decisions agree as long as the storage state does not change in between.
		String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // When storage is mounted, the scratch file sits in the external storage root, where a
            // file URI can point at it.
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        }
        else {
            // For this private-directory fallback, selectImage gives the camera the content
            // provider's URI instead of a file URI.
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
	}
	/**
	 * Shows a two-item chooser and returns at once; the dialog callback later launches either the
	 * camera or the gallery picker for a result. The slot that the photo finally fills is decided
	 * by Global.img_pos when the crop result arrives, not by this call.
	 */
	private void selectImage() {
		// The item labels are also the values the callback compares against, so renaming one here
		// changes which branch runs.
		final CharSequence[] items = { "CAMERA", "GALLERY" };
		AlertDialog.Builder builder = new AlertDialog.Builder(Full_Collage_Activity.this);
		builder.setTitle("Add Photo!");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Matches by label text, not by index; item 0 is CAMERA and item 1 is GALLERY.
				if (items[item].equals("CAMERA")) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				
					        try {
					        	Uri mImageCaptureUri;
					            String state = Environment.getExternalStorageState();
					            // With storage mounted, the camera writes straight into mFileTemp,
					            // which the crop step then reads.
					            if (Environment.MEDIA_MOUNTED.equals(state)) {
					                mImageCaptureUri = Uri.fromFile(mFileTemp);
					            }
					            else {
					                // When storage is not mounted, the capture target is the
					                // provider's URI instead of a file URI.
					                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
					            }
					            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
					            // return-data is set together with EXTRA_OUTPUT. onActivityResult
					            // ignores the returned intent for camera results and works from
					            // the file instead.
					            intent.putExtra("return-data", true);
					            // If no camera app can handle the intent, the
					            // ActivityNotFoundException is swallowed and nothing happens.
					            startActivityForResult(intent,REQUEST_CODE_TAKE_PICTURE);
					        } catch (ActivityNotFoundException e) {
					        }
				}
				else if (items[item].equals("GALLERY")) {
					try{
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
					// Limits the picker to images; the chosen item's URI comes back in
					// data.getData().
					photoPickerIntent.setType("image/*");
					// Any failure to launch the picker is swallowed.
					startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
					}catch (final Exception e) {
						 
			        }
				}
				else if (items[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}
	/**
	 * Routes results through the photo pipeline: gallery and camera results both end in
	 * startCropImage, and the crop result is decoded into the slot chosen by Global.img_pos. A
	 * result with any code other than RESULT_OK, such as a cancelled picker, camera or crop, is
	 * ignored and leaves the slot unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case REQUEST_CODE_GALLERY:

				try {
						// Opens the picked image through the content resolver and copies it into
						// mFileTemp, so the crop activity receives a file path and not the
						// picker's URI.
						InputStream inputStream = getContentResolver().openInputStream(data.getData());
						try {
							// Opening the output stream truncates mFileTemp, which replaces the
							// previous photo.
							FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
							// The nested finally blocks close both streams even when the copy
							// throws, the output stream first and then the input stream.
							try {
								copyStream(inputStream, fileOutputStream);
							} finally {
								fileOutputStream.close();
							}
						} finally {
							inputStream.close();
						}

						// Crop starts only after both streams are closed, so the copied file is
						// complete. If any step throws, the catch below swallows the exception and
						// no crop is started.
						startCropImage();

				} catch (Exception e) {}

				break;

			case REQUEST_CODE_TAKE_PICTURE:
					// The photo was written to the capture URI chosen in selectImage, so nothing
					// is read from the result intent here.
					startCropImage();
				break;

			case REQUEST_CODE_CROP_IMAGE:

				// The crop activity reports the cropped file's path. Here it serves only as a
				// presence check, and the image itself is decoded from mFileTemp below.
				String path = data.getStringExtra("image-path");
				
				
				// A missing path ends handling without touching any slot or Global bitmap.
				if (path == null) {

					return;

				}
				else
				{
					// Each branch decodes the same scratch file, stores the bitmap in the Global
					// field paired with img_pos, and shows it in the matching slot. Example:
					// img_pos 3 sets Global.bmp2 and fills collage2.
					if(Global.img_pos==1)
					{
					   Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					 Global.bmp=bitmap;
					// Clearing first keeps at most one image view in the slot, so picking again
					// replaces the earlier photo instead of adding a second view.
					collage.removeAllViews();
					 // The new Sand_boxView wraps the decoded bitmap and becomes the slot's only
					 // child.
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
					collage.addView(view);
					}
					 else if(Global.img_pos==2)
					{
						// Same steps for img_pos 2: Global.bmp1 and collage1.
						Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
						Global.bmp1=bitmap;
						collage1.removeAllViews();
						 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
						collage1.addView(view);	
					}
				 else if(Global.img_pos==3)
				{
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp2=bitmap;
					collage2.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
				    collage2.addView(view);
				}
				 else if(Global.img_pos==4)
				{
					// img_pos 4 exists only in templates with at least four slots, which are the
					// ones that assign collage3.
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp3=bitmap;
					collage3.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
					collage3.addView(view);
				}
				else if(Global.img_pos==5)
				{
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp4=bitmap;
					collage4.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
				collage4.addView(view);
				}
				
				else if(Global.img_pos==6)
				{
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp5=bitmap;
					collage5.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
				    collage5.addView(view);
				}
				else if(Global.img_pos==7)
				{
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp6=bitmap;
					collage6.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
					 collage6.addView(view);
				}
				
					else if(Global.img_pos==8)
				  {
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp7=bitmap;
					collage7.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
					 collage7.addView(view);
				  }
					else if(Global.img_pos==9)
					{
						Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp8=bitmap;
					collage8.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
					 collage8.addView(view);
					}
				else if(Global.img_pos==10)
				{
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp9=bitmap;
					collage9.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
					collage9.addView(view);
				}
				else if(Global.img_pos==11)
				{
					// img_pos 11 is produced only by template 17, the only template that assigns
					// collage10.
					Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
					Global.bmp10=bitmap;
					collage10.removeAllViews();
					 view=new Sand_boxView(Full_Collage_Activity.this, bitmap);
				 
					 collage10.addView(view);
				}
			}
		}
	}
	}


	
	/**
	 * Sends mFileTemp's path to the CropImage activity, whose result comes back under
	 * REQUEST_CODE_CROP_IMAGE. The gallery copy or the camera capture must already have written
	 * mFileTemp before this call.
	 */
	private void startCropImage() {

        Intent intent = new Intent(Full_Collage_Activity.this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        // scale is passed as true and both aspect extras as zero; CropImage decides how to
        // interpret these values.
        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);

        // Using startActivityForResult is what brings the crop result back to onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }
	/**
	 * Asks the package manager whether the device declares the camera feature; onCreate closes the
	 * screen when it does not.
	 */
	private boolean isDeviceSupportCamera() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
	/**
	 * Copies until end of stream in 1024-byte chunks, writing only the bytes that each read
	 * returned. Example: a 2500-byte input is written as 1024, 1024 and 452 bytes. Neither stream
	 * is closed here; the caller owns both, as the gallery branch of onActivityResult shows.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 only at end of stream, so a short read simply goes round the loop again.
        while ((bytesRead = input.read(buffer)) != -1) {
            // Writing bytesRead bytes and not the whole buffer keeps stale bytes from the previous
            // chunk out of the file.
            output.write(buffer, 0, bytesRead);
        }

    }
	/**
	 * Replaces the default back behaviour: this screen finishes, and MainActivity is started with
	 * FLAG_ACTIVITY_CLEAR_TOP. If a MainActivity instance is already in the task, that instance is
	 * brought back and the activities above it are removed.
	 */
	@Override
	public void onBackPressed()
	{
		Intent i1=new Intent(getApplicationContext(), MainActivity.class);
		i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// finish is called before startActivity; both only schedule work, so the new activity
		// still starts.
		finish();
		startActivity(i1);
	}
}
