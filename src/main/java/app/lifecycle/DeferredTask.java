/*
 * Packs one of several deferred actions into a Runnable. The constructor stores a kind code, a
 * target and a work object, and run switches on kind to cast both objects to the types that case
 * expects. A kind that does not match its objects fails with ClassCastException only when run
 * executes. Any kind other than 0 to 8 takes the default path.
 */
package app.lifecycle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.DispatchQueue;

import ads.AdManager;

import com.inmobi.ads.controllers.a_2$k;
import com.inmobi.ads.controllers.e;
import com.inmobi.media.e5;
import com.inmobi.media.f2_2;
import com.inmobi.media.g6;
import com.inmobi.media.h2_2;
import com.inmobi.media.kd_2;
import com.inmobi.media.zc_2;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.b_2$d;

import java.lang.ref.WeakReference;

import app.components.DeferredProvider;

import app.host.HostEvent;

import app.consent.ConsentHandler;

import app.inject.DeferredValue;
import app.inject.ValueProvider;

public final class DeferredTask implements Runnable {
	public final int kind;
	public final Object target, work;

	public DeferredTask( int k, Object t, Object w ) {
		kind = k;
		target = t;
		work = w;
	}

	public final void run() {
		switch ( kind ) {
		// Kind 0 hands the work Runnable to the DispatchQueue with the empty coroutine context.
		case 0: ( (DispatchQueue)target ).dispatchAndEnqueue( kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (Runnable)work );
			return;
		case 1: {
			DeferredProvider _this = (DeferredProvider)target;
			ValueProvider data = (ValueProvider)work;
			// Case 1 publishes a value exactly once; a second call finds the delegate already set
			// and throws.
			if ( _this.delegate != DeferredProvider.NOT_PROVIDED ) throw new IllegalStateException( "provide() can be called only once." );

			DeferredValue.Waiter waiter;
			// The handler is taken and cleared, and the value stored, in one locked step, so the
			// waiter is notified after the lock is released.
			synchronized ( _this ) {
				waiter = _this.handler;
				_this.handler = null;
				_this.delegate = data;
			}
			waiter.onProvided( data );
			return;
		}
		// Kinds 2 to 8 pass target and work straight to a static method, with no checks here.
		case 2: a_2$k.a( (com.inmobi.ads.controllers.a_2)target, (WeakReference)work );
			return;
		case 3: e.o( (e)target, (zc_2)work );
			return;
		case 4: g6.b( (g6)target, (String)work );
			return;
		case 5: h2_2.a( (f2_2)target, (e5)work );
			return;
		case 6: kd_2.a( (kd_2)target, work );
			return;
		case 7: ShowOperationState.b( (ShowOperationState)target, (String)work );
			return;
		case 8: b_2$d.a( (ImageView)target, (Bitmap)work );
			return;
		// A null handler makes this case do nothing.
		default: {
			ConsentHandler handler = (ConsentHandler)target;
			HostEvent event = (HostEvent)work;
			AdManager adManager = AdManager.INSTANCE;
			if ( handler != null ) handler.handle( event );
			return;
		}
		}
	}
}
