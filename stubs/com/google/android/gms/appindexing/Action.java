package com.google.android.gms.appindexing;

import android.net.Uri;

import java.util.Objects;

/**
 * Stand-in for Google App Indexing's Action, which no registry here serves: a user action on a
 * page; two actions made from the same values are equal.
 */
public final class Action {
  public static final String TYPE_VIEW = "ViewAction";

  private final String type;
  private final String title;
  private final Uri webUrl;
  private final Uri appUri;

  private Action(String type, String title, Uri webUrl, Uri appUri) {
    this.type = type;
    this.title = title;
    this.webUrl = webUrl;
    this.appUri = appUri;
  }

  public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
    return new Action(type, title, webUrl, appUri);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Action)) {
      return false;
    }
    Action a = (Action) o;
    return type.equals(a.type) && title.equals(a.title) && webUrl.equals(a.webUrl) && appUri.equals(a.appUri);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, title, webUrl, appUri);
  }

  @Override
  public String toString() {
    return title + " " + webUrl;
  }
}
