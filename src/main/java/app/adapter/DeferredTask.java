/*
 * Defers one of two jobs into a Runnable, with the constructor used fixing kind. The first
 * constructor stores ma_2 arguments that run() passes to ma_2.a. The second stores a media items
 * listener, a list, a downloader and a load listener, so that run() can report an empty list and
 * then start the download.
 */
package app.adapter;

import com.applovin.impl.la_2;
import com.applovin.impl.ma_2;

import java.util.ArrayList;
import java.util.List;

import download.AsyncDownloader;
import storage.MediaLoader;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final List items;
    public final Object third;

    /**
     * Sets kind 0, so run() forwards all four values to ma_2.a in the order first, second, third,
     * items.
     */
    public DeferredTask(ma_2 first, la_2 second, Object third, List items) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.items = items;
    }

    /**
     * Sets kind 1. Here second is the downloader and third the load listener that run() passes to
     * execute.
     */
    public DeferredTask(MediaLoader.ItemsListener first, ArrayList items, AsyncDownloader second, MediaLoader.LoadListener third) {
        this.kind = 1;
        this.first = first;
        this.items = items;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final List items = this.items;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0:
                ma_2.a((ma_2)first, (la_2)second, third, items);
                break;
            case 1:
                MediaLoader.ItemsListener fsListener = ((MediaLoader.ItemsListener)first);
                AsyncDownloader downloader = ((AsyncDownloader)second);
                MediaLoader.LoadListener loadListener = ((MediaLoader.LoadListener)third);
                // The items listener is told only when the list is empty, and a null listener is
                // skipped. The downloader runs in every case, so a null downloader would throw
                // NullPointerException.
                if (fsListener != null && items.isEmpty()) {
                    fsListener.onResult(items);
                }
                downloader.execute(loadListener);
                break;
        }
    }
}
