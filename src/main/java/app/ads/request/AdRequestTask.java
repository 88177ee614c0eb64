/*
 * Runs one ad request for a SchedulerDeps holder, which supplies the context and URL and receives
 * the outcome. A creative bid is answered straight from its body once its advertising ID matches
 * the current one. Any other request becomes a string parameter map stored on the holder, and a
 * SendTask sends it with a RequestCallback that reports back to that same holder.
 */
package app.ads.request;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Base64;

import ads.init.AdSettings;

import app.ads.AdError2;
import app.ads.AdFormat2;
import app.ads.AdPlacementUtils;
import app.ads.AdRequestException;
import app.ads.Bid;

import app.attribution.AdvertisingId;

import events.ClientEvent;
import events.ClientEvents;

import signals.SignalRegistry;

import app.ui.TimeFormat;

import network.QueryBuilder;
import network.RequestParams;
import network.SendTask;
import network.SignalRequest;
import network.SignalSession;

import reporting.AdReportingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestTask implements Runnable {

	public final boolean isCached;
	public final AdRequest2 config;
	/**
	 * Receives onSuccess or onError and holds this request's shared params map and session.
	 */
	public final SchedulerDeps listener;

	public AdRequestTask(SchedulerDeps request, AdRequest2 config) {
		this.listener = request;
		this.config = config;
		isCached = false;
	}

	@Override
	public final void run() {
		// Both loads must come first: the bid check and several parameters read AdvertisingId.idfa
		// and its tracking flag.
		AdvertisingId.load(this.listener.context);
		AdSettings.initialize(this.listener.context);

		Bid b = this.config.bid;
		Bid.BidType bidType = Bid.BidType.CREATIVE;
		Bid.BidType bidType2 = b.type;
		// A creative bid carries its own ad body, so no network request is made; it is refused
		// with code 20 only when issued for another advertising ID.
		if (bidType == bidType2) {
			try {
				String idfa = AdvertisingId.idfa;
				if (!b.idfa.equals(idfa)) {
					Object[] arrayOfObject = new Object[] { b.id, b.idfa, idfa };
					throw new AdRequestException(20, String.format(Locale.US, "Bid %d for IDFA %s being used on IDFA %s", arrayOfObject), null);
				}
			} catch (AdRequestException exception) {
				this.listener.onError(new AdError2(exception.statusCode, exception.detailMessage));
				return;
			}
			this.listener.onSuccess(this.config.bid.body);
			return;
		}

		SchedulerDeps schedulerDeps = this.listener;
		AdRequest2 adRequest2 = this.config;

		// A copy of the settings extras, so the puts below leave the settings map unchanged.
		HashMap params = new HashMap<String, String>(adRequest2.extras);
		params.put("IDFA", AdvertisingId.idfa);
		// Inverted sense: "0" when tracking is enabled, "1" when it is not.
		params.put("IDFA_FLAG", AdvertisingId.trackingEnabled ? "0" : "1");
		params.put("COPPA", String.valueOf(adRequest2.coppa));
		params.put("PLACEMENT_ID", adRequest2.placementId);
		if (adRequest2.placementType != 7) {
			params.put("PLACEMENT_TYPE", AdPlacementUtils.toPlacementName(adRequest2.placementType).toLowerCase());
		}
		// Size, template, test mode, demo ID and ad count are each sent only when set; a count of
		// 0 counts as unset.
		if (adRequest2.size != null) {
			params.put("WIDTH", String.valueOf(adRequest2.size.width));
			params.put("HEIGHT", String.valueOf(adRequest2.size.height));
		}
		if (adRequest2.format != null) {
			params.put("TEMPLATE_ID", String.valueOf(adRequest2.format.templateId));
		}
		if (adRequest2.testMode) {
			params.put("TEST_MODE", "1");
		}
		if (adRequest2.demoAdId != null) {
			params.put("DEMO_AD_ID", adRequest2.demoAdId);
		}
		if (adRequest2.numAdsRequested != 0) {
			params.put("NUM_ADS_REQUESTED", String.valueOf(adRequest2.numAdsRequested));
		}
		// pending client events are taken under the lock and serialized afterwards
		ArrayList clientEvents = ClientEvents.events;
		String clientEvent;
		ArrayList events = null;
		synchronized (clientEvents) {
			if (!clientEvents.isEmpty()) {
				events = new ArrayList(clientEvents);
				clientEvents.clear();
			}
		}
		// Serializing outside the lock keeps event producers unblocked; an event that fails
		// partway is still added with the fields already set. With no pending events CLIENT_EVENTS
		// is still sent, as an empty string.
		if (events != null) {
			JSONArray jsonArray = new JSONArray();
			Iterator iterator = events.iterator();
			while (iterator.hasNext()) {
				ClientEvent event = (ClientEvent) iterator.next();
				JSONObject object = new JSONObject();
				try {
					object.put("name", event.name);
					object.put("data", new JSONObject(event.data));
					object.put("time", event.time);
					object.put("request_id", event.requestId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				jsonArray.put(object);
			}
			clientEvent = jsonArray.toString();
		} else {
			clientEvent = "";
		}
		params.put("CLIENT_EVENTS", clientEvent);

		KeyguardManager k = (KeyguardManager) adRequest2.context.getSystemService(Context.KEYGUARD_SERVICE);
		params.put("KG_RESTRICTED", String.valueOf(k != null && k.inKeyguardRestrictedInputMode()));
		// Seconds as a fraction, e.g. 1500 ms becomes 1.5 before formatting.
		params.put("REQUEST_TIME", TimeFormat.format(System.currentTimeMillis() / 1000.0));

		Bid b2 = adRequest2.bid;

		// Added for any bid type except NONE; a null id stores a null value under BID_ID.
		if (b2.type != Bid.BidType.NONE) {
			Long l = b2.id;
			params.put("BID_ID", l != null ? l.toString() : null);
		}
		String stackTrace = adRequest2.stackTrace;
		if (stackTrace != null) {
			params.put("STACK_TRACE", stackTrace);
		}
		params.put("CLIENT_REQUEST_ID", UUID.randomUUID().toString());
		AdReportingConfig r = AdReportingConfig.from(adRequest2.context);
		params.put("AD_REPORTING_CONFIG_LAST_UPDATE_TIME", Long.toString(r.prefs.getLong("last_updated_timestamp", 0L)));
		String extraHints = adRequest2.extraHints;
		if (extraHints != null) {
			params.put("EXTRA_HINTS", extraHints);
		}

		// From here the holder shares this map, so the M_BANNER_KEY put below lands in it and the
		// QueryBuilder reads it.
		schedulerDeps.params = params;
		// never taken: isCached is always false
		if (this.isCached) {
			ThreadPoolExecutor executor = SchedulerDeps.executor;
		}
		// Package and installer names, joined by a space, are Base64 encoded with flag 2
		// (NO_WRAP), so the value has no line breaks; any exception just leaves the key out.
		try {
			String packageName = this.listener.context.getPackageName();
			String str = packageName + " " + this.listener.context.
				getPackageManager().getInstallerPackageName(packageName);
			String m = new String(Base64.encode(str.getBytes(), 2));
			this.listener.params.put("M_BANNER_KEY", m);
		} catch (Exception e) {}
		try {
			boolean isNative;
			// A null format counts as native along with the three native formats; the flag is
			// passed to SignalRegistry.create.
			if (adRequest2.format != AdFormat2.NATIVE_250 && adRequest2.format != AdFormat2.NATIVE_UNKNOWN && adRequest2.format != AdFormat2.NATIVE_BANNER && adRequest2.format != null) {
				isNative = false;
			} else {
				isNative = true;
			}
			schedulerDeps = this.listener;
			// RequestCallback sets this session back to null when a response or signal error
			// arrives.
			schedulerDeps.session = SignalRegistry.create(schedulerDeps.context, isNative);
			SignalSession session = this.listener.session;
			String url = this.listener.requestUrl;
			QueryBuilder builder = new QueryBuilder();
			builder.putAll(this.listener.params);
			RequestCallback response = new RequestCallback(this.listener);
			SignalRequest request1 = new SignalRequest(url, builder);
			SendTask t = new SendTask();
			t.session = session;
			t.callback = response;
			Executor exec = SendTask.executor;
			RequestParams[] arrayOfRequestParams = new RequestParams[] {request1};
			t.executeOnExecutor(exec, arrayOfRequestParams);
		} catch (Exception e) {
			SchedulerDeps schedulerDeps1 = this.listener;
			schedulerDeps1.onError(new AdError2(13, e.getMessage()));
		}
	}
}
