package app.callbacks;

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

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.common.ResultCallback;

public final class MultiCallback2 implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy, ResultCallback, IUnityAdsTokenListener, k9.p.a_2 {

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
        int i = WebActivity.initFlag;
        ti.l_2.e(activity, "this$0");
        if (((ActivityResult) result).getResultCode() == 9999) {
          if (!BaseApplication.isPremium()) activity.onRewardEarned("watched_ads_for_screen");
        }
        return;
      }
      default: {
        InvisibleFragment fragment = (InvisibleFragment) target;
        Map<String, Boolean> map = (Map<String, Boolean>) result;
        int i = InvisibleFragment.l;
        ti.l_2.e(fragment, "this$0");
        fragment.d(new ze.j_2(fragment, map));
      }
    }
  }

  @Override
  public final void onResultReady(final boolean isReady) {
    MusicFragment fragment = (MusicFragment) target;
    int i = MusicFragment.INITIAL_INDEX;

    if (!fragment.isAdded()) return;

    if (isReady) fragment.loadMusicList();
  }

  @Override
  public final void onConfigureTab(final TabLayout.Tab tab, int position) {
    CastFragment.configureTab((CastFragment) target, tab, position);
  }

  @Override
  public Object apply(Object obj) {
    final Map<Long, Set<k9.p.b_2>> folderMap = (Map<Long, Set<k9.p.b_2>>) target;
    Cursor cursor = (Cursor) obj;
    a9.b_2 h = k9.p.h;
    while (cursor.moveToNext()) {
      long key = cursor.getLong(0);

      Set<k9.p.b_2> set1 = folderMap.get(key);

      if (set1 == null)
        folderMap.put(key, set1 = new HashSet<>());

      set1.add(new k9.p.b_2(cursor.getString(1), cursor.getString(2)));
    }
    return null;
  }

  @Override
  public final void onUnityAdsTokenReady(final String token) {
    UnityMediationAdapter.a((SignalCallbacks) target, token);
  }
}
