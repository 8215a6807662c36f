/*
 * Launches the activity and reads the AppIndex log to check two things. Setup opens 57 index views
 * on one client, the app page first. Stopping ends every one of them with no error logged.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.mirelor.viponly.slots.vegas.android.free.UnityPlayerNativeActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppIndexingPluginTest {
  /**
   * Messages under tag AppIndex that begin with the prefix, kept in logging order.
   */
  private static List<String> indexLog(String prefix) {
    return ShadowLog.getLogsForTag("AppIndex").stream().map(item -> item.msg)
        .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
  }

  @Test
  public void startOpensTheAppPageAndEachMachinePageAndStopEndsThemAll() {
    ActivityController<UnityPlayerNativeActivity> app = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
    List<String> started = indexLog("view started: ");
    // The "(n open)" suffix counts the views open on one client. It rises from 1 at the first
    // start to 57 at the last, so all 57 pages go through a single connected client.
    assertEquals(57, started.size());
    assertEquals("view started: Vip Deluxe Slots http://www.games.example/app (1 open)", started.get(0));
    assertEquals("view started: Vip Deluxe Slots - MaraudersLoot http://www.games.example/"
        + "?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTWFyYXVkZXJzTG9vdCJ9 (2 open)", started.get(1));
    assertEquals("view started: Vip Deluxe Slots - AtlantisLegends http://www.games.example/"
        + "?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQXRsYW50aXNMZWdlbmRzIn0%3d (57 open)", started.get(56));

    app.stop();
    List<String> ended = indexLog("view ended: ");
    assertEquals(57, ended.size());
    // The last end leaves 0 open. An ERROR entry would mean a start or end on a disconnected
    // client, or the end of a view that was never started.
    assertTrue(ended.get(56).endsWith(" (0 open)"));
    assertTrue(ShadowLog.getLogsForTag("AppIndex").stream().noneMatch(item -> item.type == Log.ERROR));
  }
}
