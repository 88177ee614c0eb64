package display;

import admodel.AdEvent;

/**
 * A display event of a shown ad.
 */
public class DisplayEvent extends AdEvent {
}
