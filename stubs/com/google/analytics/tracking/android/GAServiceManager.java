package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Plain stand-in for the older Google Analytics service manager (an analytics service, which no
 * registry here serves): dispatchLocalHits() only logs that the hits were dispatched.
 */
public class GAServiceManager {
  private static final GAServiceManager INSTANCE = new GAServiceManager();

  public static GAServiceManager getInstance() {
    return INSTANCE;
  }

  public void dispatchLocalHits() {
    Log.i("GAServiceManager", "local hits dispatched");
  }
}
