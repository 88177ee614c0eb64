/*
 * Collects unrelated static helpers for mapping codes, building strings and layout params, reading
 * an extra parameter and logging, plus a SuccessContinuation whose then always yields a finished
 * task holding null. The string helpers either start a new StringBuilder or append to the caller's
 * and return its full text.
 */
package app.adapter;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import app.mapping.KindMapper;

public final class UtilityHelpers implements SuccessContinuation{
	// Returns the kind whose code matches, or 2 when none does.
	public static int mapFromPlatformCode(int code) {
		// KindMapper.values(3) is searched in order, so the first kind with a matching code wins.
		for (int kind : KindMapper.values(3)) {
			if (KindMapper.codeOf(kind) == code) {
				return kind;
			}
		}
		return 2;
	}
	/**
	 * Maps 1, 2 and 3 to report, hide and none; any other code throws a NullPointerException
	 * through throw null.
	 */
	public static String codeToLabel(int code) {
		if (code != 1) {
			if (code != 2) {
				if (code != 3) {
					throw null;
				}

				return "none";
			}

			return "hide";
		}

		return "report";
	}
	public static int hashCombine(String str, int value, int multiplier) {
		// Example: a string hashing to 10, value 5 and multiplier 31 give (10 + 5) * 31 = 465; int
		// arithmetic wraps on overflow.
		return (str.hashCode() + value) * multiplier;
	}
	@Override
	public final Task then(Object result) {
		// The incoming result is ignored; the returned task is already complete.
		return Tasks.forResult(null);
	}
	public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		// rule is a RelativeLayout verb such as CENTER_IN_PARENT, added with no anchor view.
		params.addRule(rule);
		return params;
	}
	public static Object getExtraParameter(com.applovin.impl.sdk.j_2 sdk, String key) {
		return sdk.i0().getExtraParameters().get(key);
	}
	public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
		// Appends the view, its adapter, layout manager and context through string concatenation,
		// so any that are null appear as the text null.
		stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
		return stringBuilder.toString();
	}
	public static String buildFragmentString(String prefix, Fragment fragment, String suffix) {
		StringBuilder stringBuilder = new StringBuilder(prefix);
		stringBuilder.append(fragment);
		stringBuilder.append(suffix);
		return stringBuilder.toString();
	}
	public static String concatThree(String str1, String str2, String str3) {
		return new StringBuilder(str1).append(str2).append(str3).toString();
	}
	public static void logFirebaseMessage(zzgd zzgdVar, String message) {
		zzgdVar.zzaA().zzj().zza(message);
	}
	public static void logErrorCode(String prefix, int code, String tag) {
		zzdt.zzf(tag, new StringBuilder(prefix).append(code).toString());
	}
	/**
	 * If both keys are equal, the second put replaces the first value; secondaryValue is boxed to
	 * an Integer.
	 */
	public static void putTwoEntries(HashMap map, String primaryKey, Integer primaryValue, int secondaryValue, String secondaryKey) {
		map.put(primaryKey, primaryValue);
		map.put(secondaryKey, secondaryValue);
	}
}
