/*
 * Implements several SDK and Firebase interfaces on one object whose int kind selects behavior in
 * two methods: which bundle parser a(Bundle) uses and which component createComponent returns. The
 * other methods ignore kind. accept calls c on an a7_2.a_2, onReady stores the token in
 * InMemoryTokenStorage, then returns an already-completed task, and the extractor methods forward
 * to cp and ExtractorHelper2.
 */
package app.adapter;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.a7_2;
import com.applovin.impl.cp;
import com.applovin.impl.fo;
import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.vd_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import java.util.Map;

import components.Container;
import components.InstanceFactory;
import executors.MainExecutor;

public final class ComponentFactory implements com.applovin.impl.o2_2.a_2, o8_2, com.applovin.impl.r4_2, SuccessContinuation, INativeTokenGeneratorListener, InstanceFactory {

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        // Kind 0 uses b5 and kind 2 uses fo.b_2; kind 1 and every other value fall through to
        // vd_2.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.b5.b(bundle);
            case 1:
            default:
                return vd_2.b(bundle);
            case 2:
                return fo.b_2.b(bundle);
        }
    }

    @Override
    public final void accept(Object obj) {
        ((a7_2.a_2) obj).c();
    }

    @Override
    public final void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }

    @Override
    public final Task then(Object task) {
        // Ignores the incoming value and returns a Task already completed with a null result, so a
        // continuation chain goes on without waiting.
        return Tasks.forResult(null);
    }

    @Override
    public final k8_2[] a() {
        return cp.e();
    }

    @Override
    public final k8_2[] a(Uri uri, Map headers) {
        // Passes this instance with the uri and headers to ExtractorHelper2.extractFrom.
        return ExtractorHelper2.extractFrom(this, uri, headers);
    }

    @Override
    public final Object createComponent(Container comp) {
        // Kind 0 returns the shared MainExecutor and kind 1 the Firebase Installations component.
        // Kind 2 or any other value returns the Firebase Messaging component, each built from the
        // given container.
        switch (this.kind) {
            case 0:
                return MainExecutor.INSTANCE;
            case 1:
                return FirebaseInstallationsRegistrar.a(comp);
            case 2:
            default:
                return FirebaseMessagingRegistrar.a(comp);
        }
    }
}
