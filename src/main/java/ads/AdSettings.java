/*
 * markLoaded stamps wall-clock milliseconds, and loadedTime stays 0 until it is called.
 */
package ads;

/**
 * A loaded ad as the ad layer hands it on.
 */
public class AdSettings {
    public long loadedTime;

    public void markLoaded() {
        loadedTime = System.currentTimeMillis();
    }
}
