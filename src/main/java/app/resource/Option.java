package app.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.StringUtils;

import java.security.MessageDigest;

/**
 * A keyed option with a default value and an {@link Updater} that adds it to a cache key.
 *
 * <p>Two options are equal when their keys are equal.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  /**
   * Equality and the hash use only this field; value and updater play no part.
   */
  public final String key;
  public final T value;
  public final Updater<T> updater;

  /**
   * Filled lazily by Options with the key's UTF-8 bytes. It is volatile so other threads see the
   * cached array, and computing it twice yields equal bytes.
   */
  public volatile byte[] keyBytes;

  public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
    // Null and empty keys are rejected because the key drives equality and the digest.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Returns a new Option for the given key whose updater does nothing.
   *
   * @param value  The default value.
   * @param key    The key of the option.
   * @param <T>    The type of the option's value.
   */
  @NonNull
  public static <T> Option<T> of(@NonNull T value, @NonNull String key) {
    // Note the argument order: value comes first, then key.
    return new Option<>(key, value, Option.<T>emptyUpdater());
  }

  @SuppressWarnings("unchecked")
  private static <T> Updater<T> emptyUpdater() {
    // One shared no-op instance serves every type; the unchecked cast works because it never reads
    // its arguments.
    return (Updater<T>) EMPTY_UPDATER;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return StringUtils.appendPair(new StringBuilder("Option{key='"), key, "'}");
  }

  /**
   * @param <T> The type of optional value.
   */
  public interface Updater<T> {
    /**
     * Adds the option's key and value to the cache key.
     *
     * @param keyBytes The bytes of the option's key.
     * @param value    The option's value.
     * @param messageDigest     An {@link MessageDigest} to use to update the cache key.
     */
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }

  /**
   * Options using this updater add nothing to the digest, so they never change a cache key.
   */
  public static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public final void update(
            @NonNull byte[] keyBytes,
            @NonNull Object value,
            @NonNull MessageDigest messageDigest) {}
      };
}
