/*
 * Immutable holder of a StyleConfig that exposes its colors, border width, typeface and autoplay
 * flag through getters. The JSON constructor parses the style and, if parsing throws, builds a
 * fallback style and logs a client event instead of failing.
 */
package com.facebook.ads;

import android.graphics.Typeface;

import org.json.JSONObject;

import ads.video.inline.StyleConfig;
import config.AdConfig;
import events.ClientEvent;
import events.ClientEvents;

public final class w_2
{

	public final StyleConfig a;

	public w_2(JSONObject jsonObject)
	{
		StyleConfig styleConfig;
		try
		{
			styleConfig = new StyleConfig(jsonObject);
		}
		catch (Exception e)
		{
			// Any exception from parsing, not just malformed JSON, leads here; the fallback uses a
			// sans-serif typeface, fixed colors, zero border width and autoplay taken from the
			// stored preferences.
			styleConfig = new StyleConfig();
			styleConfig.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
			styleConfig.textColor = 0xFFFFFFFF;
			styleConfig.titleColor = 0xFF000000;
			styleConfig.buttonColor = 0xFF4E5665;
			styleConfig.borderWidth = 0;
			styleConfig.borderColor = 0xFF4278E7;
			styleConfig.backgroundColor = 0xFF4278E7;
			styleConfig.autoplay = AdConfig.prefs.getBoolean("BOOL_VIDEO_AUTOPLAY_KEY");
			AdConfig.prefs.getBoolean("BOOL_AUTOPLAY_ON_MOBILE_KEY", false);
			ClientEvents.log(ClientEvent.create("Error retrieving native ui configuration data", e));
		}
		this.a = styleConfig;
	}

	public w_2(StyleConfig styleConfig)
	{
		this.a = styleConfig;
	}

	public final boolean a()
	{
		return this.a.autoplay;
	}

	public final int b()
	{
		return this.a.textColor;
	}

	public final int c()
	{
		return this.a.backgroundColor;
	}

	public final int e()
	{
		return this.a.borderColor;
	}

	public final int d()
	{
		return this.a.borderWidth;
	}

	public final int f()
	{
		return this.a.buttonColor;
	}

	public final void g()
	{
	}

	public final int h()
	{
		return this.a.titleColor;
	}

	public final void i()
	{
	}

	public final Typeface j()
	{
		return this.a.typeface;
	}
}
