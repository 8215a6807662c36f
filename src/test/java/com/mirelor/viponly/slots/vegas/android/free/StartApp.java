package com.mirelor.viponly.slots.vegas.android.free;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renbevo.plugins.GoogleAnalyticsPlugin;
import com.renbevo.plugins.GooglePlusOnePlugin;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches the app from the store as Android would, then does the Unity engine's
 * part, calling the plug-ins as the game's scripts do, and prints the log and what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void run() {
    // Sends the plug-ins' Log output to the console, so the run prints it.
    ShadowLog.stream = System.out;
    // The data URI is what getPlayStoreURL() reports later; without it, that call gives "null".
    Intent fromStore = new Intent(Intent.ACTION_MAIN,
        Uri.parse("market://details?id=com.mirelor.viponly.slots.vegas.android.free"));
    // setup() runs onCreate through onResume, so the plug-ins hold the activity and player before
    // the scripts' calls below.
    ActivityController<UnityPlayerNativeActivity> app =
        Robolectric.buildActivity(UnityPlayerNativeActivity.class, fromStore).setup();

    GooglePlusOnePlugin.instance().show("market://details?id=com.mirelor.viponly.slots.vegas.android.free");
    ArrayList<View> plusOne = new ArrayList<>();
    app.get().getWindow().getDecorView().findViewsWithText(plusOne, "+1", View.FIND_VIEWS_WITH_TEXT);
    System.out.println("+1 overlay shown; clicking +1");
    // get(0) throws if show() added no view with the text "+1".
    plusOne.get(0).performClick();
    System.out.println("+1 overlay still on the player: " + (app.get().findViewById(R.id.plus_one_button) != null));

    GoogleAnalyticsPlugin analytics = GoogleAnalyticsPlugin.instance();
    analytics.sendTimeToGA();
    System.out.println("getLoadingTime() = " + analytics.getLoadingTime());
    System.out.println("getPlayStoreURL() = " + analytics.getPlayStoreURL());
    // onStop ends the App Indexing views that onStart opened.
    app.stop();
  }
}
