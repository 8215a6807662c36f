package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google App Indexing, which no registry here serves: a local index of the views
 * that each client has open, logged as they open and end.
 */
public final class AppIndex {
  private static final String TAG = "AppIndex";

  public static final Object APP_INDEX_API = new Object();
  public static final Index AppIndexApi = new Index();

  public static final class Index {
    private final Map<GoogleApiClient, List<Action>> openViews = new HashMap<>();

    /**
     * In this stub start returns nothing and logs each view with its client's open count. The
     * library's AppIndexApi.start instead returns a PendingResult.
     */
    public void start(GoogleApiClient client, Action action) {
      if (!client.isConnected()) {
        Log.e(TAG, "start on a client that is not connected: " + action);
        return;
      }
      List<Action> open = openViews.computeIfAbsent(client, c -> new ArrayList<>());
      open.add(action);
      Log.i(TAG, "view started: " + action + " (" + open.size() + " open)");
    }

    public void end(GoogleApiClient client, Action action) {
      List<Action> open = openViews.get(client);
      if (!client.isConnected()) {
        Log.e(TAG, "end on a client that is not connected: " + action);
      } else if (open == null || !open.remove(action)) {
        Log.e(TAG, "end of a view that is not open: " + action);
      } else {
        Log.i(TAG, "view ended: " + action + " (" + open.size() + " open)");
      }
    }
  }
}
