package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Plain stand-in for Google Analytics (an analytics service, which no registry here serves):
 * makes trackers, each named by its tracking id, and holds the hits that they send in one local
 * store per process until dispatchLocalHits() logs them.
 */
public class GoogleAnalytics {
  static final List<String> localHits = new ArrayList<>();

  private final Context context;

  private GoogleAnalytics(Context context) {
    this.context = context;
  }

  /**
   * This stub makes a new object on each call, unlike Google Analytics' single shared instance.
   */
  public static GoogleAnalytics getInstance(Context context) {
    return new GoogleAnalytics(context);
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }

  /**
   * A tracker named by the ga_trackingId of the given XML configuration resource.
   */
  public Tracker newTracker(int configResId) {
    try (XmlResourceParser config = context.getResources().getXml(configResId)) {
      while (config.next() != XmlPullParser.END_DOCUMENT) {
        if ("ga_trackingId".equals(config.getAttributeValue(null, "name"))) {
          return new Tracker(config.nextText());
        }
      }
    } catch (XmlPullParserException | IOException e) {
      throw new IllegalArgumentException(e);
    }
    throw new IllegalArgumentException("no ga_trackingId in configuration " + configResId);
  }

  public void dispatchLocalHits() {
    for (String hit : localHits) {
      Log.i("GoogleAnalytics", hit);
    }
    localHits.clear();
  }
}
