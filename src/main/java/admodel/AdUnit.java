/*
 * Tracks the load lifecycle of one unit. markLoading, markLoaded and markLoadFailed move loadState
 * and keep the kind-1 AdResult current. isExpired compares that result's load time with the cache
 * duration. The result is created lazily by the first loaded or failed mark, so getResult(1) is
 * null before either.
 */
package admodel;

import java.util.HashMap;

import api.AdResult;
import api.AdSourceList;

/**
 * One ad unit id with its load state and the results of its loads (kind 1: the latest load).
 */
public class AdUnit extends AdEntry {
    public final HashMap<Integer, AdResult> results = new HashMap<>();
    public String requestId = "";
    private String unitId;
    /**
     * Starts at -1, so a new unit reads as never loaded.
     */
    private int loadState = -1;
    private long requestTime;
    private long loadStartTime;
    private long cacheDuration;

    public AdUnit(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public AdResult getResult(int kind) {
        return results.get(kind);
    }

    /** 0 loading, 1 loaded, 2 failed, -1 shown or never loaded. */
    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setRequestTime(long time) {
        this.requestTime = time;
    }

    public void setLoadStartTime(long time) {
        this.loadStartTime = time;
    }

    public void setCacheDuration(long millis) {
        this.cacheDuration = millis;
    }

    public void markLoading() {
        loadState = 0;
        // Only the first start is stored, so retries keep the original time until setLoadStartTime
        // changes it.
        if (loadStartTime == 0) loadStartTime = System.currentTimeMillis();
    }

    public void markLoaded() {
        loadState = 1;
        AdResult result = results.get(1);
        if (result == null) results.put(1, result = new AdResult());
        result.loadedTime = System.currentTimeMillis();
        // A success clears the failure count kept for retries.
        result.retryAttempt = 0;
    }

    public void markLoadFailed() {
        loadState = 2;
        AdResult result = results.get(1);
        if (result == null) results.put(1, result = new AdResult());
        // Each failure adds one, e.g. three failures in a row give 3, and the next success resets
        // the count to 0.
        result.retryAttempt++;
    }

    /** A loaded ad older than the cache duration must be loaded again. */
    public boolean isExpired() {
        AdResult result = results.get(1);
        // A duration of 0 or less, or no result, means never expired. With 60000, an ad loaded
        // 60001 ms ago is expired. A result made only by failures keeps loadedTime 0, so it counts
        // as expired.
        return cacheDuration > 0 && result != null
                && System.currentTimeMillis() - result.loadedTime > cacheDuration;
    }
}
