package com.renbevo.plugins;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;
import com.mirelor.viponly.slots.vegas.android.free.R;
import com.unity3d.player.UnityPlayer;

/**
 * Shows a Google +1 button overlay on top of the Unity player and reports
 * the user's choice back to the game.
 */
public class GooglePlusOnePlugin extends UnityPlugin {
  private static GooglePlusOnePlugin instance;
  /**
   * The Unity object that receives the Clicked, Canceled and share callbacks.
   */
  private String gameObjectName = "RatingsFlow";

  @SuppressWarnings("deprecation")
  private GooglePlusOnePlugin()
  {
    super();
    TAG = "GooglePlusOnePlugin";
  }

	
  /**
   * Gets a singleton instance of GooglePlusOnePlugin.
   * @return GooglePlusOnePlugin singleton instance
   */
  public static GooglePlusOnePlugin instance() {
    if (instance == null) {
      instance = new GooglePlusOnePlugin();
    }
    return instance;
  }
  
  /**
   * SHOW THE GOOGLE + ONE BUTTON
   * 
   * @param plusUrl String
   */
  public void show(final String plusUrl)
  { 
    Log.i(TAG, "show("+plusUrl+")");

    // Create the button w/ listeners..
  	LayoutInflater factory = unityActivity.getLayoutInflater();
  	// Inflated without a parent. The view is attached later, on the UI thread.
  	final View googlePlusOneView = factory.inflate(R.layout.google_plus_one, null);

  	// hide() finds the overlay by this tag, so the two strings must match.
  	googlePlusOneView.setTag("googlePlusOneView");
  	unityActivity.runOnUiThread(new Runnable() {
  		public void run() {
  			unityPlayer.addView(googlePlusOneView);
  			// findViewById can only reach the buttons once the overlay has been added to the
  			// player.
  			final Button mCancelPlusOneButton = unityActivity.findViewById(R.id.cancelPlusOneButton);
	       	mCancelPlusOneButton.setOnClickListener(new View.OnClickListener() {
	      	   @Override
	      	   public void onClick(View v) {
	      	  	 Log.i(TAG, v.getId() + "!");
	      	  	 UnityPlayer.UnitySendMessage(gameObjectName, "CanceledGooglePlusOne", "");
	      	  	 hide();
	      	   }
	         });
		     final PlusOneButton mPlusOneButton = unityActivity.findViewById(R.id.plus_one_button);
		     String plusUrlSub = plusUrl.replace("market://", "https://market.android.com/");
	  		 Log.i(TAG, plusUrl + " expanded to "+ plusUrlSub);
		     mPlusOneButton.initialize(plusUrlSub, 0);
		     mPlusOneButton.setOnPlusOneClickListener(new PlusOneButton.OnPlusOneClickListener() {
			      @Override
			      public void onPlusOneClick(Intent intent) {
			        Log.i(TAG, "onPlusOneClick!!!");
			       if (intent == null) {
			       // If the user clicks on the "+1" icon, intent will be null.
	           UnityPlayer.UnitySendMessage(gameObjectName, "ClickedGooglePlusOne", "");
		      	  hide();
			       } else
			       {
			       // If the user clicks on the "share" icon, intent contains an
			       // ACTION_SEND intent, and you can launch it with startActivity.
	             unityActivity.startActivityForResult(intent, 5573); 
			      	  hide();
			       }
			      } 
		     });	
  		} 
  	});
  }
  
  
  /**
   * HIDE THE GOOGLE + ONE BUTTON
   */
  public void hide()
  { 
    // The lookup and the removal both run on the UI thread, after any overlay that show() posted is added.
	  unityActivity.runOnUiThread(new Runnable() {
	     public void run() {
	    	 final View googlePlusOneView = unityPlayer.getView().findViewWithTag("googlePlusOneView");
	    	 unityPlayer.removeView(googlePlusOneView);
	     }
	  });
  }
  
  
  /**
   * Reports a click when the share activity started from the +1 button returns.
   * 
   * @param requestCode int
   * @param resultCode int
   * @param data Intent
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.i(TAG, "onActivityResult!!!");

    // Only results from the share activity started in show() are reported. That share is treated
    // as a +1 click.
    if (requestCode == 5573) {
      UnityPlayer.UnitySendMessage(gameObjectName, "ClickedGooglePlusOne", "");
    }
  }
}
