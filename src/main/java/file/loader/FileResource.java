/*
 * Resource wrapper around a non-null File that reports a fixed size of 1 and has nothing to
 * release on recycle.
 */
package file.loader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        // A null file fails here with NullPointerException, so get never returns null.
        if (file != null) {
            this.file = file;
        } else throw new NullPointerException("Argument must not be null");
    }

    @Override
    public Class<File> getResourceClass() {
        // Returns the runtime class of the stored object, cast unchecked to Class<File>.
        return (Class<File>) file.getClass();
    }

    @Override
    public Object get() {
        return file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
