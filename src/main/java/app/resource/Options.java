/*
 * Holds option values keyed by Option and turns them into disk cache key bytes. For each entry,
 * the option's updater feeds its key bytes and value into a MessageDigest. Equality and hashing
 * come from the map.
 */
package app.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/** A set of {@link Option}s */
public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void updateDiskCacheKey (@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);

      Option.Updater updater = option.updater;
      // Key bytes are cached on the Option itself, so they are encoded once and reused by every
      // Options that holds it. Concurrent first calls simply compute the same bytes.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public final <T> T get(@NonNull Option<T> option) {
    return values.containsKey(option) ? (T) values.get(option) : option.value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  @Override
  public final String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
