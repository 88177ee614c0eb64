/*
 * Permission-result callback that loads the fragment's videos only when every requested permission
 * was granted.
 */
package ui;

import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of the video page's media permission request: once it is granted, the videos load.
 */
public final class FragmentHolder implements RequestCallback {
    public final VideoFragment fragment;

    public FragmentHolder(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // isAdded skips a result that arrives after the fragment has left its activity; a partial
        // grant does nothing.
        if (fragment.isAdded() && allGranted) {
            fragment.loadVideos();
        }
    }
}
