/*
 * Checks how the launched activity is wired. Each of the three plug-ins holds that activity and
 * its Unity player. The package declares the C2D_MESSAGE permission with signature protection and
 * also requests it.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.view.ViewGroup;

import com.mirelor.viponly.slots.vegas.android.free.Manifest;
import com.mirelor.viponly.slots.vegas.android.free.UnityPlayerNativeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
  @Test
  public void launchHandsTheActivityAndThePlayerToEachPlugin() {
    UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    for (UnityPlugin plugin : new UnityPlugin[] {AppIndexingPlugin.instance(), GoogleAnalyticsPlugin.instance(),
        GooglePlusOnePlugin.instance()}) {
      assertSame(activity, plugin.unityActivity);
      // setContentView left the player as the only child of android.R.id.content, so child 0 is
      // the player each plug-in should hold.
      assertSame(content.getChildAt(0), plugin.unityPlayer);
    }
  }

  @Test
  public void manifestDeclaresAndUsesTheC2dMessagePermission() throws Exception {
    // get() without setup() runs no lifecycle call, since only the package manager, read from the
    // manifest, is needed here.
    PackageManager pm = Robolectric.buildActivity(UnityPlayerNativeActivity.class).get().getPackageManager();
    PermissionInfo declared = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
    // Signature protection grants the permission only to apps signed with the same certificate.
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
    String[] used = pm.getPackageInfo("com.mirelor.viponly.slots.vegas.android.free",
        PackageManager.GET_PERMISSIONS).requestedPermissions;
    assertTrue(Arrays.asList(used).contains(Manifest.permission.C2D_MESSAGE));
  }
}
