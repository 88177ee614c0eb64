/*
 * Accepts a MediaRouteDescriptor only when it is non-null, so filtering with it drops null
 * descriptors.
 */
package app.util2;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.function.Predicate;

public final class MediaRouteDescriptorFilter implements Predicate<MediaRouteDescriptor>
{
    @Override
    public final boolean test( MediaRouteDescriptor mediaRouteDescriptor )
    {
        return mediaRouteDescriptor != null;
    }
}
