// Plain declaration for the InMobi SDK's InMobiUserDataModel (not served) named by a merged dispatcher of the app
// (app.compat.core.DispatchRunnable); only the members its cases call, doing nothing.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
