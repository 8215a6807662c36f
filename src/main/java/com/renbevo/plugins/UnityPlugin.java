package com.renbevo.plugins;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

/**
 * Base of the plug-ins that the game's scripts call: keeps the activity and the Unity player
 * that the activity hands on, and gets the activity's lifecycle calls.
 */
public class UnityPlugin {
  /**
   * Not static or final, so a subclass can set its own tag.
   */
  protected String TAG = "UnityPlugin";
  protected Activity unityActivity;
  protected UnityPlayer unityPlayer;

  /**
   * An override must call this, or unityActivity and unityPlayer stay null.
   */
  public void onCreate(Activity unityActivity, UnityPlayer unityPlayer)
  {
    this.unityActivity = unityActivity;
    this.unityPlayer = unityPlayer;
  }

  /**
   * Empty defaults, so a plug-in overrides only the calls it needs.
   */
  public void onStart() {}

  public void onStop() {}

  public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
