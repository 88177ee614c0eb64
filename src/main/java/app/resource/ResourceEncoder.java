package app.resource;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An interface for writing data from a resource to a file.
 *
 * @param <T> the type of the resource that will be written
 */
public interface ResourceEncoder<T> {
  /**
   * Writes the given data to the given file and returns true on success.
   *
   * @param data The resource to write.
   * @param file The File to write the data to.
   * @param options The set of options to apply when encoding.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
