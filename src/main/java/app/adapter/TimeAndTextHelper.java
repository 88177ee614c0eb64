/*
 * Static helpers with no shared state that build timed values, JSON objects and strings, map error
 * codes, set spans, fill maps and log messages. buildJsonPair rethrows any failure unchecked
 * through sneakyThrow.
 */
package app.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.applovin.impl.sj_2;
import com.google.android.gms.measurement.internal.zzgd;
import com.mbridge.msdk.foundation.tools.ad_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class TimeAndTextHelper {
  public static sj_2 createTimedValue(TimeUnit unit, long duration, String label) {
    // The duration is converted to milliseconds first (2 SECONDS becomes 2000) and boxed before
    // the label and value go to sj_2.a.
    return sj_2.a(label, Long.valueOf(unit.toMillis(duration)));
  }

  public static com.mbridge.msdk.c.g_2 resolveSession(com.mbridge.msdk.c.h_2 config) {
    return config.b(com.mbridge.msdk.foundation.controller.c_2.m().k());
  }


  public static JSONObject buildJsonPair(String key1, int value1, String key2, int value2) {
    try {
      // JSONObject.put declares the checked JSONException, for example for a null key; the catch
      // rethrows it unchanged, with no throws clause.
      JSONObject json = new JSONObject();
      json.put(key1, value1);
      json.put(key2, value2);
      return json;
    } catch (Throwable thrown) {
      // The throw keyword only satisfies the compiler, because sneakyThrow always throws and never
      // returns.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Codes 1 through 8 shift down by one (5 gives 4), but 9 maps to 10; any other input reaches
   * throw null and raises a NullPointerException.
   */
  public static int toErrorCode(int errorCode) {
      int result;
      switch (errorCode) {
          case 1:
              result = 0;
              break;
          case 2:
              result = 1;
              break;
          case 3:
              result = 2;
              break;
          case 4:
              result = 3;
              break;
          case 5:
              result = 4;
              break;
          case 6:
              result = 5;
              break;
          case 7:
              result = 6;
              break;
          case 8:
              result = 7;
              break;
          case 9:
              result = 10;
              break;
          default:
              throw null;
      }


      return result;
  }

  public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
    // Changes the caller's builder and returns its full contents.
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
    return builder.toString();
  }

  public static StringBuilder buildMixedString(String prefix, int left, String middle, int right, String suffix) {
    // The ints are appended as decimal text: ("w=", 3, ",h=", 4, "") yields "w=3,h=4".
    return new StringBuilder(prefix).append(left).append(middle).append(right).append(suffix);
  }

  public static StringBuilder joinFive(String first, String second, String third, String fourth, String fifth) {
    return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
  }

  public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
     builder.setSpan(new StyleSpan(style), start, end, flags);
  }

  public static void putPair(int value1, HashMap map, String key1, int value2, String key2) {
    // The ints are boxed; if key1 equals key2, value2 replaces value1.
    map.put(key1, value1);
    map.put(key2, value2);
  }

  public static void logErrorMessage(zzgd measurement, String message) {
    measurement.zzaA().zzk().zza(message);
  }

  public static void logThrowable(Throwable tr, StringBuilder sb, String name) {
    // Only the throwable's message is appended, and a null message shows as "null".
    sb.append(tr.getMessage());
    ad_2.a(name, sb.toString());
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast is unchecked and erased, so the original throwable propagates unchanged;
    // the RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
