package app.listener;

import com.connectsdk.device.ConnectableDevice;

import java.util.Comparator;

// Orders by friendly name when both devices have one, otherwise by IP address
public final class DeviceNameComparator implements Comparator<ConnectableDevice> {
    @Override
    public final int compare(ConnectableDevice o1, ConnectableDevice o2) {
        // A null name on either side switches to IP order; a null IP then throws
        // NullPointerException.
        if (o1.getFriendlyName() != null && o2.getFriendlyName() != null) {
            return o1.getFriendlyName().compareTo(o2.getFriendlyName());
        } else {
            return o1.getIpAddress().compareTo(o2.getIpAddress());
        }
    }
}
