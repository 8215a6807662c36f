package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Unity engine's player, which is not here: an empty FrameLayout where the
 * engine would render the game, and UnitySendMessage logs what the engine would hand to the game.
 */
public class UnityPlayer extends FrameLayout {
  public UnityPlayer(Activity activity) {
    super(activity);
  }

  public View getView() {
    return this;
  }

  public static void UnitySendMessage(String gameObject, String method, String message) {
    Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
  }
}
