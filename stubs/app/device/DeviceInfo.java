// Plain declaration for an unidentified type named only as a parameter of a role of the merged
// callback app.callbacks.SearchTvCallback (onDeviceChosen, a method nothing calls).
package app.device;

public class DeviceInfo {
}
