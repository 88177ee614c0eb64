/*
 * Builds the bottom bar of a rewarded video ad: an icon with title and body text beside it, plus a
 * call-to-action web view placed beside or below that group. The constructor builds the views but
 * leaves the web view hidden and not yet added to the layout. applyOrientation must run before the
 * web view can appear, and it can run again on each orientation change. setInfo fills the text,
 * binds the click action and loads the icon, with spacing taken from density-scaled static values.
 */
package ads.rewarded;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.signal.MediaSource;
import controller.AdController.AdEventListener;
import core.InteractionState;
import core.ViewUtils;

import java.util.HashMap;

import model.AdInfo;
import model.AdMetadata;
import render.AdViewTracker;
import tracking.EventTracker;
import views.AdImageView;
import views.AdTextView;
import views.AdWebView;

public final class RewardedVideoLayout extends LinearLayout {
    public final AdImageView icon;
    public final AdWebView webView;
    public final RelativeLayout iconContainer;

    /**
     * Set in the static block from 12dp and 16dp; at density 2.0 these are 24 and 32 pixels.
     */
    public static final int padding;
    public static final int margin;
    public final int iconSize;
    public final AdTextView actionButton;

    public RewardedVideoLayout(Context context, int iconSize, final AdMetadata adMeta, final MediaSource mc, final AdEventListener eventListener, boolean lightText, boolean hideIcon, final EventTracker tracker, InteractionState interactionState) {
        super(context);
        this.iconSize = iconSize;
        icon = new AdImageView(context);
        ViewUtils.setBackgroundColor(icon, 0);
        // The icon needs an id so the text can be placed to its right through addRule(1,
        // icon.getId()).
        ViewUtils.generateId(icon);
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // Rules 15 and 9 center the icon vertically and pin it to the parent's left edge.
        iconParam.addRule(15);
        iconParam.addRule(9);
        iconParam.setMargins(0, 0, padding, 0);
        if (hideIcon) {
            icon.setVisibility(8);
        }
        this.actionButton = new AdTextView(context, adMeta, true, lightText, true);
        this.actionButton.setAlignment(8388611);
        RelativeLayout.LayoutParams actionButtonParam = new RelativeLayout.LayoutParams(-2, -2);
        actionButtonParam.addRule(1, icon.getId());
        actionButtonParam.addRule(15);

        // The string names the click event this web view reports to the listener.
        this.webView = new AdWebView(context,true,false,"com.facebook.ads.rewarded_video.ad_click",adMeta,mc,eventListener,tracker,interactionState);
        // Starts GONE; nothing in this class makes it visible again.
        this.webView.setVisibility(8);
        this.iconContainer = new RelativeLayout(context);

        ViewUtils.generateId(iconContainer);
        this.iconContainer.addView(icon, iconParam);
        this.iconContainer.addView(actionButton,actionButtonParam);
        this.addView(iconContainer, new LayoutParams(-2, -2));
        // Fades from fully transparent at the top to the second color at the bottom, shading the
        // ad area behind the text.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{0x0,-15658735});
        background.setCornerRadius(0.0f);
        this.setBackground(background);
    }

    public final void applyOrientation(int orient) {
        // Any value other than 1 falls back to 0, so the layout is either vertical (1) or
        // horizontal (0).
        final int orientation = (orient == 1 ? 1 : 0);
        // Detaching first lets this run repeatedly, since addView rejects a child that already has
        // a parent.
        ViewUtils.removeFromParent(webView);
        this.setOrientation(orientation);
        // Horizontal: width 0 with weight 1 gives the icon group all space the web view leaves;
        // vertical: the group spans the full width.
        LinearLayout.LayoutParams botParams = new LinearLayout.LayoutParams(orientation != 0 ? -1 : 0, -2);
        botParams.weight = 1;
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(orientation != 0 ? -1 : -2, -2);
        // The margin separates the two parts: on the left when they sit side by side, on the top
        // when stacked.
        webParams.setMargins(orientation != 0 ? 0 : margin, (orientation != 0 ? margin : 0), 0, 0);
        webParams.gravity = Gravity.BOTTOM;
        this.iconContainer.setLayoutParams(botParams);
        this.addView(webView, webParams);
    }

    public void setInfo(AdInfo adInfo) {
        actionButton.setContent(adInfo.textInfo.title, adInfo.textInfo.body, null, false, false);
        final HashMap hashMap = new HashMap();
        final String mid = adInfo.adToken;
        // The ad token is passed as the identifier, with an empty extra-parameter map.
        webView.bindAction(adInfo.action.label, adInfo.action.url, mid, hashMap, false, null);
        // The tracker is sized to the same square as the icon view before it loads the icon URL.
        AdViewTracker adViewTracker = new AdViewTracker(icon);
        adViewTracker.width = iconSize;
        adViewTracker.height = iconSize;
        adViewTracker.load(adInfo.icon.url);

    }

    static {
        float density = ViewUtils.density;
        padding = (int) (density * 12.0f);
        margin = (int) (density * 16.0f);
    }
}
