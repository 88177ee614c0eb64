// Stand-in for ConnectSDK's com.connectsdk.service.DeviceService (not served): only the type and
// its pairing kinds are named by the app.
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }
}
