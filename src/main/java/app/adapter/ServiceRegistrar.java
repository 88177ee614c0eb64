/*
 * Mixes a component factory with unrelated static helpers. create reads the VersionInfo set from
 * the container and pairs it with the one shared VersionRegistry in a new VersionPublisher. The
 * other helpers append values to a StringBuilder and return its text, map a state number to a
 * boolean, list the service providers, or build and log a message.
 */
package app.adapter;

import android.os.Bundle;

import com.applovin.impl.pc_2;
import com.google.android.gms.internal.ads.zzdt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.service.ServiceProvider;
import app.service.impl.DefaultServiceProvider;
import app.version.VersionInfo;
import app.version.VersionPublisher;
import app.version.VersionRegistry;

public final class ServiceRegistrar implements ComponentFactory {

	// States 1 to 3 map to false, 4 and 5 to true; any other value throws.
	public static boolean isTerminalState(int state) {
		if (state != 1) {
			if (state != 2) {
				if (state != 3) {
					if (state != 4) {
						if (state != 5) {
							// throw null raises a NullPointerException, so an unknown state fails
							// right here.
							throw null;
						}

						return true;
					}

					return true;
				}

				return false;
			}

			return false;
		}

		return false;
	}

	public static String appendNetworkInfo(com.applovin.impl.mediation.g_2 network, StringBuilder builder, String separator, Bundle bundle) {
		// The caller's builder is changed in place and its whole text returned, so any earlier
		// contents come first.
		builder.append(com.applovin.impl.mediation.g_2.c(network));
		builder.append(separator);
		builder.append(bundle);
		return builder.toString();
	}

	public static String appendWithChar(StringBuilder builder, String text, char suffix) {
		builder.append(text);
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendFlagWithChar(StringBuilder builder, boolean flag, char suffix) {
		builder.append(flag);
		builder.append(suffix);
		return builder.toString();
	}

	public static Iterator loadProviders() {
		try {
			// The provider list is fixed to one DefaultServiceProvider; any failure while building
			// it is rethrown as ServiceConfigurationError with the cause kept.
			return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}

	public static void logWithCode(String prefix, int code, String tag) {
		// Example: prefix "code " and 42 give "code 42", logged under the tag.
		pc_2.d(tag, new StringBuilder(prefix).append(code).toString());
	}

	public static void logConcat(String suffix, String message, String tag) {
		// String.valueOf turns a null suffix into the text null rather than throwing.
		zzdt.zzf(tag, message.concat(String.valueOf(suffix)));
	}

	@Override
	public final Object create(ComponentContainer container) {
		Set set = container.getSet(VersionInfo.class);
		// Lazily creates the shared registry.
		VersionRegistry registry = VersionRegistry.instance;
		if (registry == null) {
			synchronized (VersionRegistry.class) {
				// The second read inside the lock stops two threads that both saw null from each
				// creating a registry.
				registry = VersionRegistry.instance;
				if (registry == null) {
					registry = new VersionRegistry();
					VersionRegistry.instance = registry;
				}
			}
		}

		// Each call creates a new publisher, while the registry is shared by all of them.
		return new VersionPublisher(set, registry);
	}
}
