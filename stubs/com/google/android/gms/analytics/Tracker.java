package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Plain stand-in for Google Analytics' tracker (an analytics service, which no registry here
 * serves): send() holds the hit's fields with the tracker's id in the local store.
 */
public class Tracker {
  private final String trackingId;
  private boolean advertisingIdCollection;

  Tracker(String trackingId) {
    this.trackingId = trackingId;
  }

  public void enableAdvertisingIdCollection(boolean enabled) {
    advertisingIdCollection = enabled;
  }

  public void send(Map<String, String> params) {
    GoogleAnalytics.localHits.add("hit to " + trackingId + (advertisingIdCollection ? " (advertising id on): " : ": ") + params);
  }
}
