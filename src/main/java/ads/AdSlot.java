/*
 * Banner-place slot that holds its container weakly and its parent strongly until clear() drops
 * both.
 */
package ads;

import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import admodel.AdSlotBase;
import admodel.AdSlotContract;
import admodel.AdUnit;
import adkit.AdType;
import adunits.AdConfig;

/**
 * An ad slot: an ad unit with its load state, and, for a banner placement, the container it is
 * shown in and its size kind.
 */
public class AdSlot extends AdSlotBase implements AdSlotContract {
    /**
     * Each slot has its own attempt counter.
     */
    public final AdConfig loader = new AdConfig();
    public AdType sizeType;
    /**
     * Weak, so the slot never keeps a closed screen's container alive. getContainer returns null
     * if none was set, after clear, or once the view was collected.
     */
    public WeakReference<FrameLayout> containerRef;
    public FrameLayout parent;
    public boolean needsReload;
    public boolean isRefresh;

    public AdSlot(String unitId) {
        super(unitId);
    }

    public AdSlot(AdUnit adUnit, String action, FrameLayout container, AdType sizeType, FrameLayout parent) {
        super(adUnit, action);
        this.containerRef = new WeakReference<>(container);
        this.sizeType = sizeType;
        this.parent = parent;
    }

    public FrameLayout getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    public void clear() {
        containerRef = null;
        parent = null;
    }
}
