package app.resource;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

/**
 * An interface for transforming resources.
 *
 * @param <T> The type of resource that will be returned.
 */
public interface ResourceTransformer<T> extends Key {
  /**
   * Returns a transformed resource.
   *
   * @param context   The context.
   * @param resource  The {@link Resource} to transform.
   * @param outWidth  The target width.
   * @param outHeight The target height.
   */
  @NonNull
  Resource transform(
          @NonNull android.content.Context context, @NonNull Resource resource, int outWidth, int outHeight);
}
