/*
 * Builds Play store queries and opens them with ACTION_VIEW, first through the market scheme and,
 * when no activity handles that, through the store's web address. It also maps an ad place to a
 * banner size.
 */
package navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdSize;

import adkit.AdType;

/**
 * Opens an app's store page: the market: link, or its web page when no store app takes it.
 */
public final class AppNavigationHelper {

    public static void openStorePage(Activity activity, String packageName) {
        open(activity, "details?id=" + packageName);
    }

    /**
     * This app's own store page (the rating prompt's rate button).
     */
    public static void openMarket(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    /**
     * A house-ad card's store page, with its utm source as the install referrer.
     */
    public static void openAdLink(Activity activity, String packageName, String utmSource) {
        // Uri.encode escapes the referrer value, so a utm source of card gives
        // referrer=utm_source%3Dcard as a single query value.
        open(activity, "details?id=" + packageName + "&referrer=" + Uri.encode("utm_source=" + utmSource));
    }

    private static void open(Activity activity, String query) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }

    /**
     * The banner size of a banner place: the search dialog's rectangle, else a banner.
     */
    public static AdSize toAdSize(AdType type) {
        // AdSize.MEDIUM_RECTANGLE is 300x250 and AdSize.BANNER is 320x50.
        return type == AdType.SEARCH_DEVICE ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER;
    }
}
