/*
 * Immutable description of one ad request, built from caller values plus the settings extras. The
 * constructor maps the format through a lookup table to an ad type, then maps that type to a
 * numeric placement code. AdRequestTask reads these fields to build request parameters, and
 * RequestCache builds its keys from several of them.
 */
package app.ads.request;

import android.content.Context;

import ads.init.AdSettings;

import app.ads.AdFormat2;
import app.ads.AdType;
import app.ads.Bid;

import geometry.Size;

import java.util.HashMap;

public final class AdRequest2 {

	public final Context context;
	/**
	 * Read from the settings at construction, so settings must be non-null; AdRequestTask copies
	 * this map as its starting parameter set.
	 */
	public final HashMap extras;
	public final String placementId;
	public final Size size;
	public final AdFormat2 format;
	public final AdType adType;
	/**
	 * Derived from adType below; AdRequestTask leaves PLACEMENT_TYPE out when this is 7.
	 */
	public final int placementType;
	public final String demoAdId;
	public final int numAdsRequested;
	public final boolean testMode;
	public final boolean coppa;
	public final Bid bid;
	public final String stackTrace;
	public final String extraHints;

	public AdRequest2(Context context, AdSettings settings, String placementId, Size size, AdFormat2 format, String demoAdId, int numAdsRequested, boolean testMode, boolean coppa, Bid bid, String stackTrace, String extraHints) {
		super();
		AdType type;
		int placement;
		this.context = context;
		this.extras = settings.getExtras();
		this.placementId = placementId;
		this.size = size;
		this.format = format;
		this.demoAdId = demoAdId;
		this.numAdsRequested = numAdsRequested;
		this.testMode = testMode;
		this.coppa = coppa;
		this.bid = bid;
		// formatOrdinals turns the format's ordinal into a case number: 1 gives NATIVE, 2 to 5
		// BANNER, 6 to 9 INTERSTITIAL, 10 REWARDED_VIDEO, anything else UNKNOWN. Because ordinal()
		// is called on it, a null format throws NullPointerException here.
		switch (AdType.AdTypeSwitchMap.formatOrdinals[format.ordinal()]) {
			case 1: {
				type = AdType.NATIVE;
				break;
			}
			case 2: {
				type = AdType.BANNER;
				break;
			}
			case 3: {
				type = AdType.BANNER;
				break;
			}
			case 4: {
				type = AdType.BANNER;
				break;
			}
			case 5: {
				type = AdType.BANNER;
				break;
			}
			case 6: {
				type = AdType.INTERSTITIAL;
				break;
			}
			case 7: {
				type = AdType.INTERSTITIAL;
				break;
			}
			case 8: {
				type = AdType.INTERSTITIAL;
				break;
			}
			case 9: {
				type = AdType.INTERSTITIAL;
				break;
			}
			case 10: {
				type = AdType.REWARDED_VIDEO;
				break;
			}
			default: {
				type = AdType.UNKNOWN;
				break;
			}
		}
		this.adType = type;
		// placement type code sent with the request; 7 means none
		switch (AdType.AdTypeSwitchMap.typeOrdinals[this.adType.ordinal()]) {
			case 1: {
				placement = 3;
				break;
			}
			case 2: {
				placement = 1;
				break;
			}
			case 3: {
				placement = 4;
				break;
			}
			case 4: {
				placement = 6;
				break;
			}
			default: {
				placement = 7;
				break;
			}
		}
		this.placementType = placement;
		this.stackTrace = stackTrace;
		this.extraHints = extraHints;
	}
}
