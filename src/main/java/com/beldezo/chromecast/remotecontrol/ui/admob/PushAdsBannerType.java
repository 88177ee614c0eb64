/*
 * Builds a banner card that fills itself from the first entry of PromoStore.promos when
 * constructed. The map's "package", "name" and "big" entries give the package name, headline and
 * body, and "id" picks the logo. A click on the root is handed to MultiActionClickListener along
 * with this view and 0. The card is flat and transparent, so only the inflated layout shows.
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

import app.ui.click.MultiActionClickListener;

public class PushAdsBannerType extends CardView {
    public static final int DEFAULT_TYPE = 0;
    public final TextView headline;
    public final TextView body;
    public final CardView root;
    public final ImageView logo;

    /**
     * Stays empty without promotions; it becomes null if the first promotion has no "package"
     * entry.
     */
    public String packageName = "";
    /**
     * The default UTM source, replaced through setUtm.
     */
    public String utmSource = "02chromecast_ads";

    public PushAdsBannerType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setRadius(0);
        setCardElevation(0);
        setCardBackgroundColor(Color.TRANSPARENT);
        // Because attachToRoot is true, the layout is added as this card's child, and the returned
        // view is the card itself, so the lookups below search the layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ad_push_banner, this, true);
        root = inflate.findViewById(R.id.cl_ad_root);
        logo = inflate.findViewById(R.id.iv_logo);
        headline = inflate.findViewById(R.id.tv_headline);
        body = inflate.findViewById(R.id.tv_body);

        // The list is read once, in the constructor, so later promotions don't update an existing
        // banner; with none, the layout's own text and logo remain.
        ArrayList<? extends Map<String, String>> promos = PromoStore.promos;
        if (promos.size() > 0) {
            Map<String, String> p = promos.get(0);
            packageName = p.get("package");
            headline.setText(p.get("name"));
            body.setText(p.get("big"));
            String id = p.get("id");
            // A missing id counts as 1. Ids other than 1 and 2 leave the logo unchanged, and
            // non-numeric text makes parseInt throw.
            if (id == null) id = "1";
            int option = Integer.parseInt(id);
            switch (option) {
                case 1:
                    logo.setImageResource(R.drawable.ic_ad_02all_logo);
                    break;
                case 2:
                    logo.setImageResource(R.drawable.ic_ad_02ac_logo);
                    break;
            }
        }
        root.setOnClickListener(new MultiActionClickListener(this, 0));
    }

    public void setUtm(String utm) {
        utmSource = utm;
    }
}
