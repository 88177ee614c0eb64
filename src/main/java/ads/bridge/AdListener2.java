/*
 * Callback pair reporting that an ad loaded or failed to load.
 */
package ads.bridge;

public interface AdListener2 {
	void onLoaded();
	void onError();
}
