/*
 * Adds only the constructor taking Context and AttributeSet, the one layout inflation calls, and
 * otherwise behaves exactly as RadiusImageView.
 */
package com.beldezo.chromecast.remotecontrol.ui.my;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view that the layouts and bindings name RoundImageView: the app's
 * RadiusImageView under that name.
 */
public class RoundImageView extends RadiusImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
