/*
 * Forwards an s0 result from a(Object) to r0.p with a String value in mode 0, or to r0.L with a
 * qh_2.b_2 value in any other mode, always with the same owner.
 */
package app.adapter;

import com.applovin.impl.hc_2;
import com.applovin.impl.qh_2;
import com.applovin.impl.r0;

public final class TaskResultHandler implements hc_2.a_2 {
	// Selects which callback a(Object) dispatches to.
	public final int mode;

	public final com.applovin.impl.s0.a_2 owner;

	public final Object value;

	public TaskResultHandler(com.applovin.impl.s0.a_2 owner, Object value, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void a(Object obj) {
		// Fields are copied to locals first; the value is cast only inside the chosen branch.
		int mode = this.mode;
		com.applovin.impl.s0.a_2 owner = this.owner;
		Object value = this.value;
		switch (mode) {
			case 0:
				r0.p(owner, (String) value, (com.applovin.impl.s0) obj);
				break;
			default:
				r0.L(owner, (qh_2.b_2) value, (com.applovin.impl.s0) obj);
				break;
		}
	}
}
