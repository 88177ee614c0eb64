/*
 * Reads an attribution id, a provider-side Android id and a limit-tracking flag from the first row
 * of an external content provider. Any exception, a null cursor or an empty result gives an info
 * with null ids and tracking not limited. The cursor is closed in every case.
 */
package app.attribution;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class AttributionReader {
    public static AttributionInfo readAttribution(ContentResolver contentResolver) {
        Cursor attributionCursor = null;
        try {
            attributionCursor =
                    contentResolver.query(
                            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                            new String[]{"aid", "androidid", "limit_tracking"},
                            null,
                            null,
                            null);
            if (attributionCursor != null && attributionCursor.moveToFirst()) {
                String attributionId = attributionCursor.getString(attributionCursor.getColumnIndex("aid"));
                String providerAndroidId = attributionCursor.getString(attributionCursor.getColumnIndex("androidid"));
                // Boolean.valueOf(String) is true only for "true" in any letter case, so a null or
                // any other value gives false.
                Boolean limit = Boolean.valueOf(attributionCursor.getString(attributionCursor.getColumnIndex("limit_tracking")));
                return new AttributionInfo(attributionId, providerAndroidId, limit);
            }
            return new AttributionInfo(null, null, false);
        } catch (Exception e) {
            return new AttributionInfo(null, null, false);
        } finally {
            if (attributionCursor != null) {
                attributionCursor.close();
            }
        }
    }

    /**
     * Immutable result whose ids may be null.
     */
    public static final class AttributionInfo {
        public final String aid;
        public final String androidId;
        public final boolean limitTracking;

        public AttributionInfo(String aid, String androidId, boolean limitTracking) {
            this.aid = aid;
            this.androidId = androidId;
            this.limitTracking = limitTracking;
        }
    }
}
