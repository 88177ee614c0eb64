/*
 * Abstract native-ad wrapper around one AdDataModel whose accessors expose text fields, media,
 * image and style from the model's ad response. Most accessors return null until the model is
 * ready and its response is valid, so callers must handle null before loading completes. Body text
 * from a() is shortened to fit under 90 characters.
 */
package com.facebook.ads;

import android.content.Context;

import androidx.annotation.Nullable;

import ads.video.inline.AdDataModel;
import ads.video.inline.ImageData;
import ads.video.inline.MediaData;
import ads.video.inline.StyleConfig;
import ads.bridge.AdResponse;

import java.util.StringTokenizer;

public abstract class u implements com.facebook.ads.a_2
{
	public final AdDataModel b;

	public u(Context context, String placementId)
	{
		b = new AdDataModel(context, placementId, new s());
	}

	public final String a()
	{
		AdDataModel adData = b;
		if (!adData.isReady())
			return null;
		AdResponse response = adData.response;
		if (!response.isValid())
			return null;
		response.ensureParsed();
		String body = response.fields.get("body");
		if (body == null)
			return null;

		StringTokenizer tokenizer = new StringTokenizer(body, " ", true);
		// Bodies of up to 90 characters, and bodies of up to 93 that already end with "...", are
		// returned unchanged. Otherwise j adds each token whose length keeps the total below 90
		// and skips any that would not; a 95-character body with no spaces gives j = 0 and becomes
		// its first 90 characters plus "...".
		if (body.length() > 90 && !(body.length() <= 93 && body.endsWith("...")))
		{
			int j = 0;
			while (tokenizer.hasMoreTokens())
			{
				int k = j + tokenizer.nextToken().length();
				if (k < 90)
					j = k;
			}
			String s;
			if (j == 0)
				s = body.substring(0, 90) + "...";
			else
				s = body.substring(0, j) + "...";
			body = s;
		}

		return body;
	}

	@Nullable
	public final String b()
	{
		return b.getField("call_to_action");
	}

	/**
	 * Returns an empty a_2 marker only to signal that media data exists; the media itself is not
	 * passed on.
	 */
	public final a_2 c()
	{
		if (b.getMediaData() == null)
			return null;
		b.getMediaData();
		return new a_2();
	}

	@Nullable
	public final String d()
	{
		return b.getField("headline");
	}

	public final a_2 e()
	{
		AdDataModel data = b;
		MediaData media = null;
		if (data.isReady() && data.response.isValid())
			media = data.response.media;
		if (media == null)
			return null;

		if (data.isReady())
			data.response.isValid();

		return new a_2();
	}

	@Nullable
	public final String f()
	{
		return b.getField("social_context");
	}

	/**
	 * Gets image data
	 *
	 * @return {@link b_2}
	 */
	@Deprecated
	public final b_2 g()
	{
		AdDataModel data = b;
		ImageData image = null;
		if (data.isReady() && data.response.isValid())
		{
			data.response.ensureParsed();
			image = data.response.image;
		}
		if (image == null)
			return null;

		ImageData imageData = null;
		if (data.isReady() && data.response.isValid())
		{
			data.response.ensureParsed();
			imageData = data.response.image;
		}
		return new b_2(imageData);
	}

	/**
	 * Wraps the response's style in a w_2, or returns null when the model is not ready, the
	 * response is invalid or no style is set.
	 */
	public final w_2 h()
	{
		AdDataModel data = b;
		StyleConfig style = null;
		if (data.isReady() && data.response.isValid())
			style = data.response.style;
		if (style == null)
			return null;

		StyleConfig styleConfig = null;
		if (data.isReady() && data.response.isValid())
			styleConfig = data.response.style;
		return new w_2(styleConfig);
	}

	public final String i()
	{
		return !b.isReady() ? null : b.adUnitId;
	}

	public u(AdDataModel adData)
	{
		this.b = adData;
	}

	public static final class a_2
	{
	}

	public static final class b_2
	{
		public final ImageData a;

		public b_2(ImageData a)
		{
			this.a = a;
		}
	}
}
