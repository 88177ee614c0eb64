/*
 * Lets a slot stand for a unit. Built from an id, it points at itself. Built from a unit, it
 * copies that unit's id but keeps its own load state.
 */
package admodel;

/**
 * A placement of an ad unit: the unit and the placement name (action) it is shown under.
 */
public class AdSlotBase extends AdUnit {
    public AdUnit adUnit;
    public String action;

    public AdSlotBase(String unitId) {
        super(unitId);
        this.adUnit = this;
    }

    public AdSlotBase(AdUnit adUnit, String action) {
        super(adUnit.getUnitId());
        this.adUnit = adUnit;
        this.action = action;
    }
}
