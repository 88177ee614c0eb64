/*
 * Robolectric tests that drive the interstitial manager, the click counter and the promo loader
 * directly, then check their shared static state. freshAdState runs both before and after each
 * test because that state is process-wide and would otherwise carry over from one test to the
 * next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adcount.AdClickCounter;
import app.remote.PromoLoader;
import app.remote.PromoStore;
import app.ui.AdError;
import settings.AdSettings;

/** The rules the ad layer's no-fill paths rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    final InterstitialAdManager interstitials = InterstitialAdManager.getInstance();

    @Before
    @After
    public void freshAdState() {
        interstitials.loadedAd = null;
        interstitials.showing = false;
        AdClickCounter.count = 0;
        PromoStore.promos.clear();
    }

    void loadInterstitial() {
        // Primes the next load to fill; the assertion stops the test early if the ad did not load.
        InterstitialAd.fillNextLoad();
        interstitials.load(RuntimeEnvironment.getApplication());
        assertTrue(interstitials.isLoaded());
    }

    @Test
    public void aClickIsDueAnInterstitialEverySecondTimeAndOnlyWhenOneIsLoaded() {
        // First click: not yet due, so false.
        assertFalse(AdClickCounter.shouldShowAd());
        assertFalse("due, but none loaded: this click stays uncounted", AdClickCounter.shouldShowAd());
        loadInterstitial();
        // With an ad loaded, the due click returns true; the click after it is off again.
        assertTrue(AdClickCounter.shouldShowAd());
        assertFalse(AdClickCounter.shouldShowAd());
        // Four calls but a count of 3, because the due click that found no ad was not counted.
        assertEquals(3, AdClickCounter.count);
    }

    @Test
    public void theCallerGoesOnOnlyAfterAShownInterstitialClosed() {
        List<String> heard = new ArrayList<>();
        AdCallback callback = new AdCallback() {
            @Override public void onLoaded(boolean isAdmobAd) { heard.add("go on " + isAdmobAd); }
            @Override public void onFailure(AdSettings adDetails) { heard.add("failure"); }
            @Override public void onError(AdError adError) { heard.add("error"); }
            @Override public void onAdShowed() { heard.add("showed"); }
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onAdImpression() { }
            @Override public void onAdClicked() { }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loadInterstitial();

        // The first show uses up the loaded ad, so the second call has nothing to show and only
        // tells the caller to go on.
        interstitials.show(activity, "Inter_CastBtnClick", callback);
        interstitials.show(activity, "Inter_CastBtnClick", callback);

        // Expected order: showed and closed, then onLoaded(true) once the shown ad closed, then
        // onLoaded(false) from the call that found none loaded.
        assertEquals(List.of("showed", "closed", "go on true", "go on false"), heard);
        assertFalse("a shown interstitial is used up", interstitials.isLoaded());
    }

    @Test
    public void aSisterAppAlreadyInstalledIsNotPromoted() {
        PackageInfo tvRemote = new PackageInfo();
        tvRemote.packageName = "com.universal.tv.remote.control.all.tv.controller";
        // Registers the package with the shadow package manager so the loader sees it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tvRemote);

        // run() is called directly on the test thread, so the loader has finished before the
        // asserts.
        new PromoLoader(RuntimeEnvironment.getApplication(), 0).run();

        // One promo is left after the installed app's entry is skipped, and it is the one with id
        // 2.
        assertEquals(1, PromoStore.promos.size());
        assertEquals("2", PromoStore.promos.get(0).get("id"));
    }
}
