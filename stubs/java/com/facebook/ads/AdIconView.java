// Stand-in for the Facebook Audience Network SDK (its real SDK loads code at run time and cannot run on a JVM): a native ad's icon, drawn as a plain grey square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context) {
        this(context, null);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }
}
