// Stand-in for ConnectSDK's com.connectsdk.service.command.ServiceSubscription (not served):
// what a subscription hands back, so that its listener can be taken off again.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
