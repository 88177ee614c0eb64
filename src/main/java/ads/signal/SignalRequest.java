/*
 * Holds one event's name, kind, code, session token, ratio and a copy of its parameters, with the
 * creation time in seconds. The constructor copies the caller's map, adds an "analog" entry for
 * kind 1, and keeps only entries whose values are not null.
 */
package ads.signal;

import common.AnalogHelper;

import app.info.AppInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class SignalRequest {
   public final int code;
   public final double ratio;
   public final double timestamp;
   public final HashMap params;
   public final String name;
   public final int kind;
   public final String token;

   public SignalRequest(String name, double ratio, String sessionId, Map params, int kind, int code) {
      this.name = name;
      // Current time in seconds with a fraction; for example, 1500 ms gives 1.5.
      this.timestamp = (double)System.currentTimeMillis() / (double)1000.0F;
      this.ratio = ratio;
      this.token = sessionId;
      this.kind = kind;
      this.code = code;
      HashMap temp = new HashMap();
      // A null or empty map gives an empty parameter set, and the caller's map is not changed.
      if (params != null && !params.isEmpty()) {
         temp.putAll(params);
      }

      // For kind 1, any "analog" value the caller passed is replaced.
      if (kind == 1) {
         String analog = AnalogHelper.format(AppInfo.current());
         temp.put("analog", analog);
      }

      // drop entries whose value is null
      HashMap target = new HashMap();
      Iterator iterator = temp.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String key = (String)entry.getKey();
         String value = (String)entry.getValue();
         // Keys and values are cast to String, and entries with a null value are left out.
         if (value != null) {
            target.put(key, value);
         }
      }

      this.params = target;
   }
}
