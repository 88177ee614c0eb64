// Stand-in for ConnectSDK's ResponseListener (not served).
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
