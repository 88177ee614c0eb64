/*
 * Completes a backward skip once the cast device answers a position query, mirroring
 * FastForwardPositionListener with PlayRunnable as the resume step.
 */
package app.callbacks;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.remote.CastSession;
import app.remote.MainHandler;

public final class RewindPositionListener implements MediaControl.PositionListener {
    @Override
    public final void onError(ServiceCommandError serviceCommandError) {
        ConnectableDevice connectableDevice = CastSession.device;
        // If the position query fails, uses the device's own rewind when it has that capability
        // and resumes play after 3000 ms.
        if (connectableDevice != null && connectableDevice.hasCapability("MediaControl.Rewind")) {
            CastSession.mediaControl.rewind(null);
            MainHandler.get().postDelayed(new PlayRunnable(), 3000);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Long position = (Long) obj;
        ConnectableDevice connectableDevice = CastSession.device;
        if (connectableDevice != null && connectableDevice.hasCapability("MediaControl.Seek")) {
            // Subtracts 10000 ms, so 65000 becomes 55000; nothing happens without the Seek
            // capability.
            CastSession.mediaControl.seek(position.longValue() - 10000, null);
        }
    }
}
