/*
 * Builds and loads rewarded ads from a parsed adData map. loadAd fills a RewardedVideoAd from the
 * map, chooses one of three formats (a single video, a playable, or a choose-your-own set of
 * videos) and registers a local broadcast receiver keyed by the ad's id. It then starts the
 * matching loader. ViewEventForwarder is the listener for the ad and the receiver, and it turns
 * their events into encoder calls on this loader. The ad's shouldReward flag is cleared first and
 * then handed to whichever load callback is used.
 */
package ads.render;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

import ads.bridge.AbstractAdView;
import ads.bridge.AdBroadcastReceiver;
import ads.bridge.AdPlacement;
import ads.bridge.RewardedVideoAd;
import ads.bridge.VideoEventListener;

import app.ads.AdError2;

import ads.request.AdDefinition;
import ads.request.RequestConfig;
import ads.request.TrackingUrls;

import ads.format.RewardedType;

import ads.content.AdContent;
import ads.content.AdInfo;
import ads.content.AdSettings;
import ads.content.ChoiceAdContent;
import ads.content.PlayableMapper;
import ads.content.Translations;

import ads.playable.PlayableRenderer;

import ads.batch.AdBatch;

import ads.broadcast.BroadcastActions;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardedVideoLoader extends AdLoaderBase {
    @Override
    public final void showAd() {
        // Copies the configured version onto the current view before calling isVisible on it.
        AbstractAdView ad = (AbstractAdView) this.currentAd;
        ad.version = this.loaderConfig.version;
        ad.isVisible();
    }

    @Override
    public final void loadAd(AdPlacement placement, RequestConfig config, TrackingUrls url, HashMap adData) {
        RewardedVideoAd av = (RewardedVideoAd) placement;
        ViewEventForwarder listener = new ViewEventForwarder(this);
        LoaderConfig settings = this.loaderConfig;
        boolean rewardRequired = settings.rewardRequired;
        String placementKey = settings.placementKey;
        Context context = RewardedVideoLoader.this.context;
        av.context = context;
        av.listener = listener;
        // Cleared before loading; the same shouldReward object is passed to each load callback
        // below.
        av.shouldReward.set(false);
        av.placementId = (String) adData.get("placementId");
        av.requestTime = (Long) adData.get("requestTime");
        AdDefinition def = (AdDefinition) adData.get("definition");
        // Unlike the interstitial path, there is no fallback here: adData must contain a
        // definition. Its maxTimeoutMs is later stored in adContent.displayIndex.
        int durationMs = def.maxTimeoutMs;
        av.placementKey = placementKey;
        // Keeps the text before the first underscore, so "123_abc" gives "123" and an id without
        // an underscore is kept whole; a null id gives "".
        av.shortPlacementId = av.placementId != null ? av.placementId.split("_")[0] : "";
        // The data_model_type entry alone decides between the choice layout and a single ad.
        boolean choiceAd = "choose_your_own_ad_rewarded_video".equals(adData.get("data_model_type"));
        JSONObject data = (JSONObject) adData.get("data");
        AdContent adContent;
        if (choiceAd) {
            JSONObject translationsJson = data.optJSONObject("translations");
            Translations translations;
            // A missing translations object gives a default-constructed Translations; present but
            // absent keys come through optString.
            if(translationsJson == null) {
                translations = new Translations();
            } else {
                String timerText = translationsJson.optString("timer_text");
                String titleText = translationsJson.optString("title_text");
                translations = new Translations(timerText, titleText);
            }

            final String KEY_BG_COLOR = "background_color";
            final String KEY_TIMER_TEXT_COLOR = "timer_text_color";
            final String KEY_TITLE_TEXT_COLOR = "title_text_color";
            JSONObject styleJson = data.optJSONObject("layout");
            HashMap<String, String> styleMap = new HashMap<>();
            // Only non-empty color strings enter styleMap, so an empty value falls through to the
            // defaults set below.
            if(styleJson != null) {
                String bgColor = styleJson.optString("background_color");
                if(!TextUtils.isEmpty(bgColor))
                    styleMap.put(KEY_BG_COLOR, bgColor);

                String timerTextColor = styleJson.optString("timer_text_color");
                if(!TextUtils.isEmpty(timerTextColor))
                    styleMap.put(KEY_TIMER_TEXT_COLOR, timerTextColor);

                String titleTextColor = styleJson.optString("title_text_color");
                if(!TextUtils.isEmpty(titleTextColor))
                    styleMap.put(KEY_TITLE_TEXT_COLOR, titleTextColor);
            }

            JSONObject settingsJson = data.optJSONObject("ad_config");
            // Fallbacks are a 6000 ms countdown, a 600 ms pulse, default ad index 0 (the optInt
            // default) and no rating.
            int countdownTime = settingsJson.optInt("countdown_time_ms", 6000);
            int pulseDuration = settingsJson.optInt("pulse_animation_duration_ms", 600);
            int defaultAdIndex = settingsJson.optInt("default_ad_index");
            boolean shouldShowRating = settingsJson.optBoolean("should_show_rating", false);
            AdSettings adSettings = new AdSettings(countdownTime, pulseDuration, defaultAdIndex, shouldShowRating);

            JSONArray choosableAdArray = data.optJSONArray("choosable_ads");
            final ArrayList<AdInfo> choosableAds = new ArrayList<>();
            // Every parsed entry is flagged as choosable before it is added; a missing array
            // leaves the list empty.
            if(choosableAdArray != null) {
                for(int i = 0; i < choosableAdArray.length(); ++i) {
                    AdInfo adInfo = AdInfo.fromJson(choosableAdArray.optJSONObject(i));
                    adInfo.choosable = true;
                    choosableAds.add(adInfo);
                }
            }
            ChoiceAdContent choiceAdContent = new ChoiceAdContent(0);
            choiceAdContent.translations = translations;
            choiceAdContent.settings = adSettings;
            choiceAdContent.ads = choosableAds;

            String defBgColor = "#FF23272F";
            String defTextColor = "#FFFFFF";
            // Keys missing from styleMap use a dark default background and white timer and title
            // text.
            choiceAdContent.backgroundColor = styleMap.containsKey(KEY_BG_COLOR) ? styleMap.get(KEY_BG_COLOR) : defBgColor;
            choiceAdContent.timerTextColor = styleMap.containsKey(KEY_TIMER_TEXT_COLOR) ? styleMap.get(KEY_TIMER_TEXT_COLOR) : defTextColor;
            choiceAdContent.titleTextColor = styleMap.containsKey(KEY_TITLE_TEXT_COLOR) ? styleMap.get(KEY_TITLE_TEXT_COLOR) : defTextColor;

            adContent = choiceAdContent;
        } else {
            // Outside the choice format, the whole data object is parsed as one AdInfo.
            adContent = AdInfo.fromJson(data);
        }

        av.adContent = adContent;
        // A choice ad is typed as CHOOSE_YOUR_OWN_AD; any other ad is a playable when isPlayable
        // accepts its AdInfo, and a plain video otherwise.
        av.type =
                choiceAd
                        ? RewardedType.REWARDED_VIDEO_CHOOSE_YOUR_OWN_AD
                        : (RewardedVideoAd.isPlayable((AdInfo) adContent, true) ? RewardedType.REWARDED_PLAYABLE : RewardedType.REWARDED_VIDEO);
        av.adContent.setPlacementKey(av.placementKey);
        adContent.displayIndex = durationMs;

        // A plain video whose metadata has no title is rejected before any receiver is registered.
        // Through ViewEventForwarder, this reports error 7, destroys the ad and cleans up the
        // loader.
        boolean b = av.type == RewardedType.REWARDED_VIDEO && TextUtils.isEmpty(((AdInfo) adContent).metadata.title);
        if (b) {
            VideoEventListener listener2 = av.listener;
            com.facebook.ads.b_2.c(2003);
            listener2.onAdFailed(av);
            return;
        }

        AdBroadcastReceiver avr = new AdBroadcastReceiver();
        avr.ad = av;
        avr.listener = listener;
        // The ad's id is the action prefix, so the receiver only hears broadcasts built for this
        // ad.
        avr.actionPrefix = av.id;
        av.receiver = avr;
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(av.context);
        IntentFilter filter = new IntentFilter();
        String prefix = avr.actionPrefix;
        // The filter takes the actions that BroadcastActions builds for codes 1 and 4 through 10
        // with this prefix.
        filter.addAction(BroadcastActions.actionFor(1, prefix));
        filter.addAction(BroadcastActions.actionFor(4, prefix));
        filter.addAction(BroadcastActions.actionFor(5, prefix));
        filter.addAction(BroadcastActions.actionFor(6, prefix));
        filter.addAction(BroadcastActions.actionFor(7, prefix));
        filter.addAction(BroadcastActions.actionFor(8, prefix));
        filter.addAction(BroadcastActions.actionFor(9, prefix));
        filter.addAction(BroadcastActions.actionFor(10, prefix));
        instance.registerReceiver(avr, filter);
        RewardedType rewardedType = av.type;
        // Each format has its own load path and returns from it. A single video goes into a
        // one-item AdBatch, and rewardRequired is passed to SingleAdCallback in two argument
        // positions.
        if (rewardedType == RewardedType.REWARDED_VIDEO) {
            AdBatch adBatch = new AdBatch(context);
            AdInfo adInfo = (AdInfo) av.adContent;
            av.addToBatch(adBatch, adInfo);
            adBatch.load(new RewardedVideoAd.SingleAdCallback(av, av, av.listener, adBatch, av.shouldReward, rewardRequired, adInfo, rewardRequired));
            return;
        }
        if (rewardedType == RewardedType.REWARDED_PLAYABLE) {
            AdInfo adInfo = (AdInfo) av.adContent;
            // The playable callback is stored on the ad before PlayableRenderer.load gets the
            // mapped content.
            av.playableCallback = new RewardedVideoAd.PlayableCallback(av, av.listener, av.shouldReward);
            PlayableRenderer.load(context, PlayableMapper.toPlayable(adInfo), rewardRequired, av.playableCallback);
            return;
        }

        // Only the choice format reaches this point; all of its choosable ads are loaded together
        // in one batch.
        AdBatch adBatch = new AdBatch(context);
        ChoiceAdContent choiceAdContent = (ChoiceAdContent) av.adContent;
        for(AdInfo adInfo : choiceAdContent.ads) {
            av.addToBatch(adBatch, adInfo);
        }

        adBatch.load(new RewardedVideoAd.ChoiceAdCallback(av, av.listener, adBatch, av.shouldReward, rewardRequired, choiceAdContent));

    }

    @Nullable
    @Override
    public final AdError2 checkError() {
        boolean checkRewardedFlow = loaderConfig.rewardRequired;
        // Returns error 31 when the configuration requires a reward and the ad is not displayed;
        // otherwise null.
        return checkRewardedFlow && !isDisplayed() ? new AdError2(31, "") : null;
    }

    public RewardedVideoLoader(Context context, LoaderConfig loaderConfig) {
        super(context, loaderConfig);
    }
}
