/*
 * Every lifecycle call runs the superclass step first and then the plug-ins in array order.
 * onCreate notes the time before anything else and makes the Unity player the content view before
 * any plug-in receives it, so plug-ins can add views to the player and measure loading from that
 * moment.
 */
package com.mirelor.viponly.slots.vegas.android.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renbevo.plugins.AppIndexingPlugin;
import com.renbevo.plugins.GoogleAnalyticsPlugin;
import com.renbevo.plugins.GooglePlusOnePlugin;
import com.renbevo.plugins.UnityPlugin;
import com.unity3d.player.UnityPlayer;

/**
 * The app's start: shows the Unity player and hands the activity, the player and the
 * activity's lifecycle on to each plug-in.
 */
public class UnityPlayerNativeActivity extends Activity {
  protected UnityPlayer mUnityPlayer;
  private long initTime;
  /**
   * The field initializer runs once per activity, and this array's order is the order in which
   * every lifecycle call reaches the plug-ins.
   */
  private final UnityPlugin[] plugins = {AppIndexingPlugin.instance(), GoogleAnalyticsPlugin.instance(),
      GooglePlusOnePlugin.instance()};

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Taken before super.onCreate, so time measured from getInitTime() also covers the framework's
    // own setup.
    initTime = System.currentTimeMillis();
    super.onCreate(savedInstanceState);
    mUnityPlayer = new UnityPlayer(this);
    setContentView(mUnityPlayer);
    for (UnityPlugin plugin : plugins) {
      plugin.onCreate(this, mUnityPlayer);
    }
  }

  /**
   * When onCreate began, in milliseconds since the epoch.
   */
  public long getInitTime() {
    return initTime;
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    for (UnityPlugin plugin : plugins) {
      plugin.onStart();
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    for (UnityPlugin plugin : plugins) {
      plugin.onStop();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    for (UnityPlugin plugin : plugins) {
      plugin.onActivityResult(requestCode, resultCode, data);
    }
  }
}
