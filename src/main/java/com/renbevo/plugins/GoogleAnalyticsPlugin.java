/*
 * Sends analytics hits through cached Tracker objects for a Unity-hosted activity. A lazily
 * created singleton keeps trackers in a static map keyed by TrackerName, creating each on first
 * request in getTracker. onCreate creates the app tracker, enables advertising ID collection and
 * records the launch intent's data as a string. sendTimeToGA measures the time since the
 * activity's init time, sends it as a timing hit and asks for queued hits to be dispatched at
 * once.
 */
package com.renbevo.plugins;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.prime31.InAppBilling.R;
import com.mirelor.viponly.slots.vegas.android.free.UnityPlayerNativeActivity;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

/**
 * 
 * ANALYTICS PLUG-IN
 * 
 */
public class GoogleAnalyticsPlugin extends UnityPlugin {
  private static GoogleAnalyticsPlugin instance; 
  
  /* Tracker names */
  public enum TrackerName {
    APP_TRACKER,
    GLOBAL_TRACKER,
  }
  /**
   * Static, so trackers survive even if the singleton were rebuilt; each name maps to at most one
   * Tracker.
   */
  private static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
  
  private String PROPERTY_ID = "UA-XXXXXXXX-X";

  private String uri;
  /**
   * Stays 0 until sendTimeToGA runs, so getLoadingTime returns "0" before that.
   */
  private long loadingTime = 0; 
  
  public void sendTimeToGA() {
    // Elapsed milliseconds since the activity's init time; e.g. init at 1000 and now 3500 gives
    // 2500. The cast throws ClassCastException if unityActivity is another activity type.
    loadingTime = System.currentTimeMillis() - ((UnityPlayerNativeActivity)unityActivity).getInitTime();
    Log.i(TAG, "VVVVVVV App Loaded in: " + loadingTime);
    
    Tracker t = getTracker(TrackerName.APP_TRACKER);

   // Build and send timing.
   t.send(new HitBuilders.TimingBuilder()
       .setCategory("LoadingTime")
       .setValue(loadingTime)
       .setVariable("LoadingTime.StartApp")
       .setLabel("Loading Time")
       .build()); 
   
    // Programatic control, on command.
    GoogleAnalytics.getInstance(unityActivity).dispatchLocalHits();
    Log.i(TAG, "time hit sent!! ");
  }

@SuppressWarnings("deprecation")
private GoogleAnalyticsPlugin()
  {
    super();
    TAG = "GB: GoogleAnalyticsPlugin";
  }

  /**
   * Gets a singleton instance of GoogleAnalyticsPlugin.
   * @return GoogleAnalyticsPlugin singleton instance
   */
  public static GoogleAnalyticsPlugin instance() {
    if (instance == null) {
      instance = new GoogleAnalyticsPlugin();
    }
    return instance;
  }
  
  
  /**
   * Returns the tracker for the given name, creating it on first use.
   *
   */
  public Tracker getTracker(TrackerName trackerId) {
  	// Creates the tracker lazily. APP_TRACKER is built from PROPERTY_ID, and any other name is
  	// built from the global_tracker configuration.
  	if (!mTrackers.containsKey(trackerId)) {

  		GoogleAnalytics analytics = GoogleAnalytics.getInstance(unityActivity);
  		Tracker tracker = (trackerId == TrackerName.APP_TRACKER) ? analytics.newTracker(PROPERTY_ID) : analytics.newTracker(R.xml.global_tracker);
  		mTrackers.put(trackerId, tracker);

  	}
  	return mTrackers.get(trackerId);
  }
  
  /**
   * ON CREATE OF ACTIVITY
   * 
   */
  @Override
  public void onCreate(Activity unityActivity, UnityPlayer unityPlayer)
  {
  	super.onCreate(unityActivity, unityPlayer);
  	
  	getTracker(TrackerName.APP_TRACKER).enableAdvertisingIdCollection(true);
  	// String concatenation turns a missing data URI into the text "null" rather than a null
  	// reference.
  	uri = "" + unityActivity.getIntent().getData();
  	
 		Log.i(TAG, "Init the AppTracker!");
  }
 
  public String getLoadingTime() {
    return ""+loadingTime;
  }

  public String getPlayStoreURL() {
  	return uri;
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
 
  @Override
  public void onStop() 
  {
  	super.onStop();
  }
}
