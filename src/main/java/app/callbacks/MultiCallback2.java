/*
 * Serves five different callback interfaces from one object, and target's type depends on which
 * callback it is registered for. onActivityResult is the only method that reads actionId: 0
 * expects a WebActivity and any other value expects a PermissionX InvisibleFragment. The
 * permission result expects a MusicFragment, tab setup expects a CastFragment, cursor folding
 * expects the map to fill, and the Unity token expects SignalCallbacks.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.permissionx.guolindev.request.InvisibleFragment;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.permissionx.guolindev.callback.RequestCallback;

import app.persistence.DatabaseUtil;
import format.PayloadFormat;

public final class MultiCallback2 implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, RequestCallback, IUnityAdsTokenListener, DatabaseUtil.DatabaseFunction {

  public final int actionId;
  public final Object target;

  public MultiCallback2(final Object target, int data) {
    this.actionId = data;
    this.target = target;
  }

  @Override
  public final void onActivityResult(final Object result) {
    switch (actionId) {
      case 0: {
        WebActivity activity = (WebActivity) target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only result code 9999 leads anywhere, and the reward dialog is offered only to users who
        // are not premium.
        if (((ActivityResult) result).getResultCode() == 9999) {
          if (!BaseApplication.isPremium()) activity.showRewardDialog("watched_ads_for_screen");
        }
        return;
      }
      default: {
        InvisibleFragment fragment = (InvisibleFragment) target;
        // The result is taken as a map from a String key to a Boolean flag.
        Map<String, Boolean> map = (Map<String, Boolean>) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // PermissionX keeps this result handler private, so it is reached by reflection
        try {
          Method handler = InvisibleFragment.class.getDeclaredMethod("onRequestNormalPermissionsResult", Map.class);
          handler.setAccessible(true);
          handler.invoke(fragment, map);
        } catch (ReflectiveOperationException e) {
          // Any reflection failure, whether the method is missing or the handler itself throws, is
          // rethrown unchecked, because the callback cannot declare checked exceptions.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  @Override
  public final void onResult(final boolean isReady, List<String> grantedList, List<String> deniedList) {
    MusicFragment fragment = (MusicFragment) target;

    // A fragment that is no longer attached is skipped, so loadMusicList never runs without a
    // host. The granted and denied lists are ignored, and only isReady decides.
    if (!fragment.isAdded()) return;

    if (isReady) fragment.loadMusicList();
  }

  @Override
  public final void onConfigureTab(final TabLayout.Tab tab, int position) {
    CastFragment.configureTab((CastFragment) target, tab, position);
  }

  @Override
  public Object apply(Object obj) {
    // Groups the cursor rows into target by the long in column 0 and adds a Metadata built from
    // columns 1 and 2 to that key's set. For example, rows (5,a,b), (5,c,d) and (7,e,f) give key 5
    // two entries and key 7 one. It returns null, and the filled map is the result.
    final Map<Long, Set<DatabaseUtil.Metadata>> folderMap = (Map<Long, Set<DatabaseUtil.Metadata>>) target;
    Cursor cursor = (Cursor) obj;
    PayloadFormat h = DatabaseUtil.DEFAULT_FORMAT;
    while (cursor.moveToNext()) {
      long key = cursor.getLong(0);

      Set<DatabaseUtil.Metadata> set1 = folderMap.get(key);

      // A set is created the first time a key is seen, so later rows with that key add to the same
      // set.
      if (set1 == null)
        folderMap.put(key, set1 = new HashSet<>());

      set1.add(new DatabaseUtil.Metadata(cursor.getString(1), cursor.getString(2)));
    }
    return null;
  }

  @Override
  public final void onUnityAdsTokenReady(final String token) {
    UnityMediationAdapter.a((SignalCallbacks) target, token);
  }
}
