package app.resource;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key whose identifying data can be added to a {@link MessageDigest}.
 */
public interface Key {
  /**
   * One shared charset for turning string keys into digest bytes, so the bytes match wherever they
   * are built.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Adds all uniquely identifying information to the given digest.
   *
   * @param messageDigest the {@link MessageDigest} to use.
   */
  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

  /**
   * Equal keys should feed the same data to the digest.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
