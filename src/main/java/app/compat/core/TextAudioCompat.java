/*
 * Sets ellipsize on a static layout builder and lists audio output devices.
 */
package app.compat.core;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.StaticLayout;
import android.text.TextUtils;

public final class TextAudioCompat {

    public static void setEllipsize(StaticLayout.Builder builder,
                                    TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static AudioDeviceInfo[] getAudioDevices(AudioManager manager) {
        // Only output devices are returned; the flag excludes inputs.
        return manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
