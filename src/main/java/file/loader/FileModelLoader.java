/*
 * Decoder that accepts any source and wraps the model, which must be a File, in a FileResource,
 * ignoring width, height and options.
 */
package file.loader;

import androidx.annotation.NonNull;

import app.resource.Options;
import app.resource.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileModelLoader implements ResourceDecoder {
   @Override
    public Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) throws IOException {
        // A non-File model throws ClassCastException. A null model passes the cast, and
        // FileResource then throws NullPointerException.
        return new FileResource((File) model);
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return true;
    }
}
