/*
 * Builds a rectangle ad card from the first PromoStore promotion at construction time, taking the
 * text and package from the map and choosing both a logo and a poster image from its "id". Clicks
 * on the root go to SecondaryActionClickListener with this view and 0. packageName, utmSource and
 * clickCallback are public fields, set by the constructor, setUtm and setOnAdClickCallback.
 */
package com.beldezo.chromecast.remotecontrol.ui.admob;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldezo.chromecast.remotecontrol.R;

import java.util.ArrayList;
import java.util.Map;

import app.remote.PromoStore;

import app.ui.click.SecondaryActionClickListener;

public class SearchRectangleAdView extends CardView {

    public final ImageView logo;
    public final TextView headline;
    public final TextView body;
    public final CardView root;
    public final ImageView poster;

    /**
     * Stays empty without promotions; it becomes null if the first promotion lacks "package".
     */
    public String packageName = "";
    public String utmSource = "02chromecast_ads";
    /**
     * Null until setOnAdClickCallback is called.
     */
    public AdClickCallback clickCallback;

    public SearchRectangleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // CardView's setRadius takes pixels, so the corners are 8 px.
        setRadius(8);
        setCardElevation(0);
        setCardBackgroundColor(Color.TRANSPARENT);
        View inflate = LayoutInflater.from(context).inflate(R.layout.ad_search_rectangle, this, true);
        root = inflate.findViewById(R.id.cl_ad_root);
        logo = inflate.findViewById(R.id.iv_logo);
        poster = inflate.findViewById(R.id.iv_poster);
        headline = inflate.findViewById(R.id.tv_headline);
        body = inflate.findViewById(R.id.tv_body);

        // The promotions are read only here, so an existing view keeps the first promotion it saw;
        // with none, the layout's default images and text stay.
        ArrayList<? extends Map<String, String>> promos = PromoStore.promos;
        if (promos.size() > 0) {
            Map<String, String> p = promos.get(0);
            packageName = p.get("package");
            headline.setText(p.get("name"));
            body.setText(p.get("big"));
            String id = p.get("id");
            // A missing id counts as 1. Ids 1 and 2 each set a matching logo and poster, other
            // numbers keep the layout's images, and non-numeric text makes parseInt throw.
            if (id == null) id = "1";
            int option = Integer.parseInt(id);
            switch (option) {
                case 1:
                    logo.setImageResource(R.drawable.ic_ad_02all_logo);
                    poster.setImageResource(R.drawable.img_02allremote_poster);
                    break;
                case 2:
                    logo.setImageResource(R.drawable.ic_ad_02ac_logo);
                    poster.setImageResource(R.drawable.img_02ac_poster);
                    break;
            }
        }
        root.setOnClickListener(new SecondaryActionClickListener(this, 0));

    }

    public void setOnAdClickCallback(AdClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setUtm(String utm) {
        utmSource = utm;
    }

    public interface AdClickCallback {
    }
}
