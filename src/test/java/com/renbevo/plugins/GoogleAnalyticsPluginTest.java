/*
 * Checks three parts of the analytics plug-in: its loading-time hit, the Play Store URL it takes
 * from the launch intent, and its per-name tracker cache. Each test clears the plug-in's static
 * instance field first. Results are read from the log, which gets a hit only once held hits are
 * dispatched.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.mirelor.viponly.slots.vegas.android.free.UnityPlayerNativeActivity;
import com.renbevo.plugins.GoogleAnalyticsPlugin.TrackerName;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsPluginTest {
  /** Each test starts as a new process would, before the game has asked for the plug-in. */
  @Before
  public void newProcess() throws Exception {
    // setAccessible lets reflection write the field whatever its access modifier. set(null, null)
    // stores null in a static field, for which the receiver argument is ignored.
    Field instance = GoogleAnalyticsPlugin.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  private static String lastLog(String tag) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    // Gives the newest message for the tag. With none logged, this asks for index -1 and throws
    // IndexOutOfBoundsException.
    return logs.get(logs.size() - 1).msg;
  }

  @Test
  public void sendTimeToGaSendsTheLoadingTimeAsATimingHit() throws Exception {
    UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    GoogleAnalyticsPlugin plugin = GoogleAnalyticsPlugin.instance();
    assertEquals("0", plugin.getLoadingTime());

    // The sleep makes the elapsed time at least 20 ms, so a loading time stuck at zero cannot
    // pass.
    Thread.sleep(20);
    long least = System.currentTimeMillis() - activity.getInitTime();
    plugin.sendTimeToGA();
    long most = System.currentTimeMillis() - activity.getInitTime();
    long loadingTime = Long.parseLong(plugin.getLoadingTime());
    // least and most bracket the moment sendTimeToGA measured. For example, with least 21 and most
    // 22, a value of 21 or 22 passes, while 0 or 25 fails.
    assertTrue(least >= 20 && least <= loadingTime && loadingTime <= most);
    // Since the hit reaches the log, sendTimeToGA's hit was dispatched, not just held.
    // "(advertising id on)" shows its tracker had advertising id collection enabled.
    assertEquals("hit to UA-XXXXXXXX-X (advertising id on): {type=timing, category=LoadingTime, value=" + loadingTime + ", "
        + "variable=LoadingTime.StartApp, label=Loading Time}", lastLog("GoogleAnalytics"));
  }

  @Test
  public void playStoreUrlIsTheLaunchIntentsDataOrNull() {
    Intent fromStore = new Intent(Intent.ACTION_MAIN, Uri.parse("market://details?id=com.example"));
    Robolectric.buildActivity(UnityPlayerNativeActivity.class, fromStore).setup();
    assertEquals("market://details?id=com.example", GoogleAnalyticsPlugin.instance().getPlayStoreURL());

    Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
    // Without intent data the URL is the four-letter text "null", not a null reference.
    assertEquals("null", GoogleAnalyticsPlugin.instance().getPlayStoreURL());
  }

  @Test
  public void eachTrackerIsMadeOnceAndGlobalIsNamedByItsConfiguration() {
    UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    GoogleAnalyticsPlugin plugin = GoogleAnalyticsPlugin.instance();
    Tracker app = plugin.getTracker(TrackerName.APP_TRACKER);
    Tracker global = plugin.getTracker(TrackerName.GLOBAL_TRACKER);
    assertSame(app, plugin.getTracker(TrackerName.APP_TRACKER));
    assertSame(global, plugin.getTracker(TrackerName.GLOBAL_TRACKER));
    assertNotSame(app, global);

    // Hits wait in the stubs' static store, so a fresh GoogleAnalytics instance still dispatches
    // this one, and lastLog picks it even if older hits go out with it.
    global.send(Collections.singletonMap("type", "event"));
    GoogleAnalytics.getInstance(activity).dispatchLocalHits();
    assertEquals("hit to UA-XXXXXXXX-X: {type=event}", lastLog("GoogleAnalytics"));
  }
}
