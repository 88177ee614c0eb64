/*
 * Provides a static scale setter that accepts a texture and two factors and does nothing with
 * them.
 */
package app.adapter;

import com.applovin.impl.qi_2;

public final class ScaleSetter {
    public static void setScale(qi_2 texture, float widthScale, float heightScale) {
    }
}
