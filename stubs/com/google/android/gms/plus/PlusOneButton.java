package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Plain stand-in for Google's +1 widget (a sign-in service's, which no registry here serves): two
 * buttons, +1 and Share. +1 calls the listener with no intent, Share with an ACTION_SEND intent
 * that carries the page's URL.
 */
public class PlusOneButton extends FrameLayout {
  public interface OnPlusOneClickListener {
    void onPlusOneClick(Intent intent);
  }

  private String url;
  private OnPlusOneClickListener listener;

  public PlusOneButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    Button plusOne = new Button(context);
    plusOne.setText("+1");
    plusOne.setOnClickListener(v -> listener.onPlusOneClick(null));
    Button share = new Button(context);
    share.setText("Share");
    share.setOnClickListener(v -> listener.onPlusOneClick(
        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)));
    LinearLayout row = new LinearLayout(context);
    row.addView(plusOne);
    row.addView(share);
    addView(row);
  }

  /**
   * This stub ignores the request code; the real button starts its activity for result with it.
   */
  public void initialize(String url, int activityRequestCode) {
    this.url = url;
  }

  public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
    this.listener = listener;
  }
}
