/*
 * Mutable bag of show options in which every field starts null or false until the caller sets it.
 */
package reward;

import android.app.Dialog;

import ads.AdSlot;

/**
 * A request to show the ad of a slot at a placement. With showWhenLoaded, a slot without a ready
 * ad is loaded first while the waiting dialog shows.
 */
public class RewardShowRequest {
    public AdSlot slot;
    public String placement;
    public Dialog dialog;
    public boolean immersiveMode;
    public boolean showWhenLoaded;
    public boolean optionEnabled;
    public boolean reloadAfterShow;
}
