/*
 * An empty CardView subtype: setUtm discards its value, and construction passes a null context.
 */
package com.beldezo.chromecast.remotecontrol.ui.admob;

import androidx.cardview.widget.CardView;

public class PushAdsRectangleType extends CardView {
    public void setUtm(String utm) {
    }

    protected PushAdsRectangleType() {
        super(null);
    }
}
