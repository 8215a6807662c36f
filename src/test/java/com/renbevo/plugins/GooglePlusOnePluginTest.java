/*
 * Before each test, a fresh launch shows the +1 overlay. Each test then clicks a button by its
 * text and checks three things: the messages sent to the game through the Unity log, whether the
 * overlay is gone, and how the Share result returns through onActivityResult.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mirelor.viponly.slots.vegas.android.free.UnityPlayerNativeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlusOnePluginTest {
  private UnityPlayerNativeActivity activity;

  @Before
  public void showOverlay() {
    activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    GooglePlusOnePlugin.instance().show("market://details?id=com.example");
    assertNotNull(overlay());
  }

  private View overlay() {
    // Looked up by tag among the player's views, so it gives null once the overlay has been
    // removed.
    return GooglePlusOnePlugin.instance().unityPlayer.findViewWithTag("googlePlusOneView");
  }

  private void click(String text) {
    ArrayList<View> found = new ArrayList<>();
    overlay().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    // Clicks the first view in the overlay with matching text. With no match, get(0) throws
    // IndexOutOfBoundsException.
    found.get(0).performClick();
  }

  private static List<String> unityMessages() {
    return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
  }

  @Test
  public void plusOneSendsClickedAndRemovesTheOverlay() {
    click("+1");
    assertEquals(List.of("UnitySendMessage RatingsFlow.ClickedGooglePlusOne()"), unityMessages());
    assertNull(overlay());
  }

  @Test
  public void cancelSendsCanceledAndRemovesTheOverlay() {
    click("Cancel");
    assertEquals(List.of("UnitySendMessage RatingsFlow.CanceledGooglePlusOne()"), unityMessages());
    assertNull(overlay());
  }

  @Test
  public void shareStartsTheShareForResultAndOnlyItsResultCountsAsAClick() {
    click("Share");
    assertNull(overlay());
    ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_SEND, share.intent.getAction());
    assertEquals("https://market.android.com/details?id=com.example", share.intent.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(5573, share.requestCode);
    // A Share click alone sends nothing to the game.
    assertTrue(unityMessages().isEmpty());

    // A result with request code 5574, one off from the share's 5573, is ignored.
    shadowOf(activity).callOnActivityResult(5574, Activity.RESULT_OK, null);
    assertTrue(unityMessages().isEmpty());
    // receiveResult looks up the request code 5573 that the share started with and delivers the
    // result through the activity's onActivityResult.
    shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
    assertEquals(List.of("UnitySendMessage RatingsFlow.ClickedGooglePlusOne()"), unityMessages());
  }
}
