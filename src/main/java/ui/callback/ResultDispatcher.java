/*
 * A single callback object that implements several listener interfaces and reads its stored target
 * differently for each; kind matters only in apply. Fragment results go to FragmentKt.a with the
 * target as a Function2. Activity results go to InvisibleFragment.d, and consent results are
 * wrapped and posted to TaskRunner. apply either calls b_2.V or turns cursor rows into
 * dropped-event records. An instance works only for the interfaces whose target type it was built
 * with.
 */
package ui.callback;

import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import ads.AdManager;

import com.applovin.impl.tl;
import com.permissionx.guolindev.request.InvisibleFragment;

import consent.ConsentHandler;

import functions.Function2;

import internal.Intrinsics;

import mapping.Mapper;

import metrics.DroppedEvent;

import permissions.ActivityResultHandler;

import persistence.DatabaseUtil;

import status.ConsentResult;

import app.task.TaskDispatchRunnable;

import threading.TaskRunner;

import transport.Encoding;

public final class ResultDispatcher implements FragmentResultListener, Function, Mapper, DatabaseUtil.Transform, ActivityResultCallback, ConsentHandler {
    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        FragmentKt.a((Function2) this.target, requestKey, bundle);
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.V((com.applovin.impl.sdk.ad.b_2) this.target, (tl) input);
            // Default kind: each cursor row supplies an int from column 0 and a string from column
            // 1, recorded as dropped with MAX_RETRIES_REACHED. The method returns null, and the
            // cursor is read to the end but not closed here.
            default:
                DatabaseUtil databaseUtil = (DatabaseUtil) this.target;
                Cursor cursor = (Cursor) input;
                Encoding encoding = DatabaseUtil.PROTO_ENCODING;
                databaseUtil.getClass();
                while (cursor.moveToNext()) {
                    databaseUtil.recordDroppedEvent(cursor.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                }
                return null;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        InvisibleFragment invisibleFragment = (InvisibleFragment) this.target;
        // The ActivityResult is cast but not passed on; only a new ActivityResultHandler for the
        // fragment is handed to d.
        ActivityResult activityResult = (ActivityResult) obj;
        int i = InvisibleFragment.l;
        Intrinsics.checkNotNullParameter(invisibleFragment, "this$0");
        invisibleFragment.d(new ActivityResultHandler(invisibleFragment));
    }

    @Override
    public final void onConsentResult(ConsentResult result) {
        ConsentHandler consentHandler = (ConsentHandler) this.target;
        AdManager adManager = AdManager.instance;
        // The result is not delivered inline: a TaskDispatchRunnable built with code 15 carries
        // the handler and the result to TaskRunner.
        TaskRunner.getInstance().post(new TaskDispatchRunnable(15, consentHandler, result));
    }

    public final int kind;
    public final Object target;
}
