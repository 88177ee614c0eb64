/*
 * Fetches a thumbnail over HTTP with OkHttp, decodes it with BitmapFactory, and routes the bitmap
 * by kind to one of three screens, touching views only on the main thread. run must be called off
 * the main thread because the fetch blocks. A failed fetch returns early, so nothing is posted at
 * all.
 */
package loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.beldezo.chromecast.remotecontrol.ui.aty.CastControlActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;

import java.io.InputStream;

import app.dispatch.DispatchRunnable;
import model.MediaItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a web video's picture off the main thread (the cast executor) and hands the bitmap to the
 * main thread: kind 1 to the Cast tab's bar (target CastFragment, source the URL), kind 6 to the
 * remote screen's poster (target CastControlActivity, source the MediaItem), kind 4 to the browser's
 * cast bar (target WebActivity, source the URL). A picture that can't
 * be fetched or decoded leaves the view as it is.
 */
public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    public ImageLoadTask(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void run() {
        // A MediaItem source supplies its thumbUrl; any other source must be a String, or the cast
        // throws.
        String url = source instanceof MediaItem ? ((MediaItem) source).thumbUrl : (String) source;
        Bitmap bitmap = load(url);
        if (bitmap == null) return;
        // Any kind other than 1, 4 or 6 loads the picture and then drops it.
        switch (kind) {
            case 1:
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(5, target, bitmap));
                break;
            case 4:
                WebActivity webActivity = (WebActivity) target;
                webActivity.runOnUiThread(() -> webActivity.getBinding().rivBarMediaThumb.setImageBitmap(bitmap));
                break;
            case 6:
                CastControlActivity activity = (CastControlActivity) target;
                activity.runOnUiThread(() -> CastControlActivity.setPosterBitmap(activity, bitmap));
                break;
        }
    }

    static Bitmap load(String url) {
        if (url == null || url.isEmpty()) return null;
        // Try-with-resources closes the response and its stream on every path. A null or empty
        // url, a non-2xx status, a missing body, any exception, or bytes that BitmapFactory cannot
        // decode all end as null.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return null;
            try (InputStream in = response.body().byteStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
