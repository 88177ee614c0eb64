package app.resource;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the source data the resource will be decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns true if this decoder can decode this data and false otherwise.
   *
   * @param source   The data to decode.
   * @param options Additional options to apply when decoding.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a decoded representation of the given data or null.
   *
   * @param source    The data to decode.
   * @param width   The target width in pixels.
   * @param height  The target height in pixels.
   * @param options The set of options to apply when decoding.
   */
  @Nullable
  Resource<Z> decode(
          @NonNull T source, int width, int height, @NonNull Options options)
          throws IOException;
}
