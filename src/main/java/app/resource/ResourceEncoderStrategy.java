package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.EncodeStrategy;

import androidx.annotation.NonNull;

/**
 * A {@link ResourceEncoder} for {@link Resource} instances that also reports its encode strategy.
 *
 * @param <T> The type of the {@link Resource}'s
 */
public interface ResourceEncoderStrategy<T> extends ResourceEncoder<Resource<T>> {
  /**
   * Returns the {@link EncodeStrategy} for the given options.
   *
   * @param options The set of options to apply when encoding.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
