package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Plain stand-in for Google Analytics (an analytics service, which no registry here serves):
 * makes trackers, each named by its tracking id.
 */
public class GoogleAnalytics {
  private final Context context;

  private GoogleAnalytics(Context context) {
    this.context = context;
  }

  public static GoogleAnalytics getInstance(Context context) {
    return new GoogleAnalytics(context);
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }

  /**
   * A tracker named by the text of the given string resource.
   */
  public Tracker newTracker(int resId) {
    return new Tracker(context.getString(resId));
  }
}
