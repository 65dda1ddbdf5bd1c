/*
 * Robolectric tests that drive Start_Activity through its launch screen, store links, app grid and
 * exit screen. Each test gets a fresh activity from launch(), which runs the lifecycle and drains
 * the main looper before any assertion. Started intents are read back one at a time through
 * next(), so each click is checked right after it is made. goOffline and checkActivities are
 * called before launch so that they already apply when the screen is built and clicked.
 */
package com.sydetec.photocollagemaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private Start_Activity launch() {
		Start_Activity activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
		// Runs tasks posted during setup so that views and banners are in their final state before
		// the test inspects them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the connectivity manager report no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static Intent next(Activity activity) {
		// Takes the oldest started intent off the shadow's queue, so each call consumes one
		// intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static void tapItem(Activity activity, int id, int position) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		// No row view is passed, and the position doubles as the row id.
		view.performItemClick(null, position, position);
	}

	/**
	 * Checks that the next started intent views exactly this link.
	 */
	private static void assertOpens(Activity activity, String link) {
		Intent intent = next(activity);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(link, intent.getDataString());
	}

	@Test
	public void launchScreenShowsButtonsAppsAndBanner() {
		Start_Activity activity = launch();
		assertEquals("Share App", ((Button) activity.findViewById(R.id.bsahreapp)).getText());
		AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridView1);
		// The grid must hold 24 apps, each matched by index to Start_Activity.allappname and each
		// carrying an icon.
		assertEquals(24, grid.getAdapter().getCount());
		for (int i = 0; i < 24; i++) {
			AppInfo app = (AppInfo) grid.getAdapter().getItem(i);
			assertEquals(Start_Activity.allappname[i], app.name);
			assertNotNull(app.icon);
		}
		RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The banner container's first child must be the ad view.
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void bannersAreGoneWithoutNetwork() {
		goOffline();
		Start_Activity activity = launch();
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
		// Back shows the exit screen, and its own banner adView1 must also stay gone without a
		// network.
		activity.onBackPressed();
		assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
	}

	@Test
	public void startAndMyAlbumOpenTheirScreens() {
		Start_Activity activity = launch();
		click(activity, R.id.bstart);
		assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
		click(activity, R.id.bmyalbum);
		assertEquals(Gridview_Activity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void shareAppSendsTheStoreLink() {
		Start_Activity activity = launch();
		click(activity, R.id.bsahreapp);
		Intent intent = next(activity);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		// The share text must end with a space followed by Global.package_name.
		assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + Global.package_name));
	}

	@Test
	public void storeLinksOpenWhereAHandlerIs() {
		Start_Activity activity = launch();
		click(activity, R.id.brateus);
		assertOpens(activity, Global.package_name);
		click(activity, R.id.bmoreapp);
		assertOpens(activity, "https://play.google.com/store/search?q=exampledeveloper&c=apps");
		tapItem(activity, R.id.gridView1, 5);
		// Grid position 5 opens the link at index 5 of Start_Activity.appurl.
		assertOpens(activity, Start_Activity.appurl[5]);
	}

	@Test
	public void storeLinksWithoutHandlerShowToast() {
		// With this check on, starting an activity that no handler resolves fails, so every store
		// link has to fall back to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Start_Activity activity = launch();
		for (int id : new int[] { R.id.brateus, R.id.bmoreapp }) {
			// Clearing toasts first means the latest toast can only come from this click.
			ShadowToast.reset();
			click(activity, id);
			assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		}
		ShadowToast.reset();
		tapItem(activity, R.id.gridView1, 0);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		ShadowToast.reset();
		// After back, rows of the exit screen's list must fall back to the same toast.
		tapItem(activity, android.R.id.list, 0);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backShowsExitScreenWhoseRowsOpenTheirApps() {
		Start_Activity activity = launch();
		activity.onBackPressed();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView1).getVisibility());
		// The launch grid is no longer in the view tree once the exit screen replaces the content.
		assertNull(activity.findViewById(R.id.gridView1));
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(android.R.id.list);
		assertEquals(24, list.getAdapter().getCount());
		tapItem(activity, android.R.id.list, 23);
		assertOpens(activity, Start_Activity.appurl[23]);
	}

	@Test
	public void exitYesClosesAndNoRestartsLaunchScreen() {
		Start_Activity activity = launch();
		activity.onBackPressed();
		click(activity, R.id.btnno);
		Intent restart = next(activity);
		assertEquals(Start_Activity.class.getName(), restart.getComponent().getClassName());
		// CLEAR_TOP must be set on the restart intent.
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(activity.isFinishing());

		// A new activity is needed because the first one is already finishing.
		activity = launch();
		activity.onBackPressed();
		click(activity, R.id.btnyes);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the latest broadcast is checked, so earlier broadcasts do not matter.
		assertEquals("ACTION_CLOSE", sent.get(sent.size() - 1).getAction());
		assertTrue(activity.isFinishing());
	}
}
