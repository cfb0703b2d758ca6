// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): a small "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
        TextView label = new TextView(context);
        label.setText("AdChoices");
        label.setTextSize(10);
        addView(label);
    }
}
