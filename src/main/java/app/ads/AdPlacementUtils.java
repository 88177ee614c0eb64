/*
 * Static helpers that map placement names to integer codes 1 to 7 and back, add a protobuf varint
 * length to other sizes, join values into keys, supply a fixed service iterator and build
 * one-entry JSON objects.
 */
package app.ads;

import app.factory.ServiceFactory;
import app.provider.DefaultServiceFactory;

import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import org.json.JSONObject;

public final class AdPlacementUtils {
  /**
   * The codes follow the order of the uppercase names, so "NATIVE_BANNER" gives 5, and
   * toPlacementName(5) gives "native_banner". A null name raises NullPointerException and any
   * other name raises IllegalArgumentException.
   */
  public static int placementTypeFromName(String name) {
    if (name == null) {
      throw new NullPointerException("Name is null");
    } else if (name.equals("BANNER")) {
      return 1;
    } else if (name.equals("INSTREAM")) {
      return 2;
    } else if (name.equals("INTERSTITIAL")) {
      return 3;
    } else if (name.equals("NATIVE")) {
      return 4;
    } else if (name.equals("NATIVE_BANNER")) {
      return 5;
    } else if (name.equals("REWARDED_VIDEO")) {
      return 6;
    } else if (name.equals("UNKNOWN")) {
      return 7;
    } else {
      throw new IllegalArgumentException(
          "No enum constant com.facebook.ads.internal.protocol.AdPlacementType.".concat(name));
    }
  }

  /**
   * Only value is varint-sized; the other three are added unchanged. For example, 300 needs 2
   * bytes, so (300, 1, 2, 3) gives 8.
   */
  public static int computeFieldSize(int value, int count, int itemSize, int fieldSize) {
    return CodedOutputStream
        .computeUInt32SizeNoTag(value) + count + itemSize + fieldSize;
  }

  /**
   * Appends the five values in order with no separator, and a null optionalValue appends the text
   * "null".
   */
  public static String buildKey(String requestId, int resultItemCode, String pageId, int placeIndex, String optionalValue) {
    return new StringBuilder(requestId)
        .append(resultItemCode)
        .append(pageId)
        .append(placeIndex)
        .append(optionalValue).toString();
  }

  public static StringBuilder buildPrefix(String first, long second, String third) {
    return new StringBuilder(first).append(second).append(third);
  }

  /**
   * Iterates a one-element list; any failure while creating the factory is wrapped in
   * ServiceConfigurationError.
   */
  public static Iterator loadServices() {
    try {
      return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
    } catch (Throwable throwable) {
      throw new ServiceConfigurationError(throwable.getMessage(), throwable);
    }
  }

  /**
   * A checked JSONException from put escapes unchecked through rethrow, so callers need no try
   * block.
   */
  public static JSONObject putJsonInt(String jsonKey, int value) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(jsonKey, value);
      return jsonObject;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Any code outside 1 to 7 reaches throw null, which raises NullPointerException.
   */
  public static String toPlacementName(int type) {
    switch (type) {
      case 1:
        return "banner";
      case 2:
        return "instream";
      case 3:
        return "interstitial";
      case 4:
        return "native";
      case 5:
        return "native_banner";
      case 6:
        return "rewarded_video";
      case 7:
        return "unknown";
      default:
        throw null;
    }
  }

  /**
   * The cast to the erased type parameter lets a checked exception leave without a throws clause.
   * It never returns; the return type only lets callers write "throw rethrow(e)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
