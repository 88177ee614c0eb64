/*
 * Hosts the main screen: a bottom navigation bar drives a ViewPager2 of fragments that the user
 * cannot swipe, and an ad is shown on creation. The hardware volume keys change the cast player's
 * volume in steps of 0.01. A five-second timer advances a photo slideshow through CastManager's
 * playlist. Between onStart and onStop a receiver watches Wi-Fi state, disconnecting or
 * reconnecting the cast session and posting NetworkEvent on EventBus. When the activity restarts
 * with the first tab selected, it compares the saved external-display state with the current one
 * and logs one of four mirroring outcomes.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MainFragmentAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import app.remote.CastManager;
import app.remote.CastSession;
import app.remote.MainHandler;
import app.callbacks.ConnectCallback;
import app.callbacks.MultiCallback;
import app.callbacks.PageChangeListener;
import app.util.Session;
import model.MediaItem;
import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import event.NetworkEvent;
import display.DisplayCallback;
import navigation.NavigationListener;
import handlers.AdCallback;
import ads.AdManager;

public class MainActivity extends BaseActivity implements DisplayCallback {

  public ViewPager2 viewPager;
  public ConstraintLayout adLoadingLayout;
  public ConstraintLayout castLoadingLayout;
  public BottomNavigationView navView;
  public int selectedTab = 1;
  /**
   * The slideshow timer; it is null when no slideshow runs, and both startAutoPlay and cancelTimer
   * reset it.
   */
  public Timer timer;
  /**
   * Cleared in onDestroy.
   */
  public static boolean isResumed;
  /** Whether the video page may ask for its permission by itself when it resumes. */
  public static boolean canRequestPermission = true;
  // Set again in onStart so the first network broadcast after registering is ignored
  public boolean skipNetworkEvent = true;
  /**
   * Registered as a field initializer because an activity-result launcher must be registered
   * before the activity reaches the started state.
   */
  public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 0));

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    navView = findViewById(R.id.nav_view);
    viewPager = findViewById(R.id.vp2_main_fragment);
    adLoadingLayout = findViewById(R.id.cl_main_ad_loading);
    castLoadingLayout = findViewById(R.id.cl_main_cast_loading);
    navView.setItemIconTintList(null);
    navView.setOnNavigationItemSelectedListener(new NavigationListener(this));
    viewPager.setAdapter(new MainFragmentAdapter(this));
    viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
    // Opens page index 2 without animation; with swiping disabled, pages change only through the
    // navigation listener.
    viewPager.setCurrentItem(2, false);
    viewPager.setUserInputEnabled(false);
    // Baseline for onRestart, which compares this value with the display state after the user
    // comes back.
    displayConnected = isExternalDisplayConnected();
    Analytics.logScreen("main_display");

    // Double-checked lazy creation of the shared AdManager, so at most one instance exists even if
    // two threads get here at once.
    if (AdManager.instance == null) {
      synchronized (AdManager.class) {
        if (AdManager.instance == null) {
          AdManager.instance = new AdManager();
        }
      }
    }
    AdManager.instance.show(this, new AdCallback(this, 2));
  }

  @Override
  public final void onDestroy() {
    // Pending work on the shared main handler is dropped and the handler is cleared, so queued
    // callbacks do not run after this activity is gone.
    Handler handler = MainHandler.handler;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      MainHandler.handler = null;
    }
    isResumed = false;
    super.onDestroy();
    // Releases the cast manager and stops any slideshow, so the timer thread stops calling
    // CastManager.play.
    CastManager.getInstance().release();
    cancelTimer();
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_VOLUME_UP:
        // The volume is changed only while connected, when the cast type is not 1 and a player
        // exists. The stored level is clamped to the range 0 to 1, so 0.995 plus 0.01 gives 1.0.
        // The key is still passed to super afterwards.
        if (CastManager.getInstance().isConnected() && CastManager.getInstance().type != 1 && CastSession.mediaPlayer != null) {
          Session.minRatio = Math.min(1.0f, Session.minRatio + 0.01f);
          CastSession.mediaPlayer.setVolume(Session.minRatio, null);
        }
        break;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        if (CastManager.getInstance().isConnected() && CastManager.getInstance().type != 1 && CastSession.mediaPlayer != null) {
          // Clamped at 0, so 0.005 minus 0.01 gives 0.
          Session.minRatio = Math.max(0f, Session.minRatio - 0.01f);
          CastSession.mediaPlayer.setVolume(Session.minRatio, null);
        }
        break;
      default:
        break;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Any exception from cancelling is ignored; calling this with no timer does nothing.
   */
  public final void cancelTimer() {
    try {
      if (timer != null) {
        timer.cancel();
        timer = null;
      }
    } catch (Exception ignored) {

    }
  }

  @Override
  public final void onBackPressed() {
    // Back first hides the cast loading overlay when it is showing; only a second press leaves the
    // activity.
    if (castLoadingLayout != null && castLoadingLayout.isShown()) {
      castLoadingLayout.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  public boolean displayConnected = false;

  // Every 5 seconds, shows the next photo of the playlist (wrapping to the first) while the
  // slideshow plays
  public final void startAutoPlay() {
    // Cancelling any earlier timer keeps a single slideshow running.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // When the cast type is not 1 (photos), the timer is cancelled and this run ends. The run
        // falls through only if timer was already null.
        if (CastManager.getInstance().type != 1) {
          if (timer != null) {
            cancelTimer();
            return;
          }
        }
        // The next photo is chosen by its position in the playlist. With three items and the
        // current item at index 1, index 2 plays; at index 2 it wraps to index 0. A current item
        // that is not in the playlist (index -1) also restarts at 0.
        if (CastManager.getInstance().playing) {
          MediaItem currentItem = CastManager.getInstance().currentItem;
          ArrayList<MediaItem> playlist = CastManager.getInstance().playlist;
          if (currentItem != null && !playlist.isEmpty()) {
            int index = playlist.indexOf(currentItem);
            if (index != -1 && index + 1 < playlist.size()) {
              start(playlist.get(index + 1));
            } else {
              start(playlist.get(0));
            }
          }
        }
      }
    }, 5000, 5000);
  }

  private void start(MediaItem movie) {
    // Timer ticks can still come after the activity begins finishing, so playback is skipped then.
    if (MainActivity.this.isFinishing() || MainActivity.this.isDestroyed()) {
      return;
    }
    CastManager.getInstance().play(this, movie, new ConnectCallback());
  }

  /**
   * Only NETWORK_STATE_CHANGED_ACTION leads to any action; the other two registered actions are
   * ignored and leave the skip flag unchanged. While skipNetworkEvent is set, the first null
   * intent, missing extra, DISCONNECTED or CONNECTED event only clears the flag. Other network
   * states, such as connecting, leave it set.
   */
  public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (isFinishing()) {
        return;
      }
      if (intent == null || intent.getAction() == null) {
        if (skipNetworkEvent) {
          skipNetworkEvent = false;
        }
      } else {
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
          Parcelable networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
          if (networkInfo == null) {
            if (skipNetworkEvent) {
              skipNetworkEvent = false;
            }
            return;
          }
          if (((NetworkInfo) networkInfo).getState().equals(NetworkInfo.State.DISCONNECTED)) {
            if (skipNetworkEvent) {
              skipNetworkEvent = false;
              return;
            }
            // On a real disconnect the cast session is dropped before subscribers hear about it.
            CastSession.disconnect();
            EventBus.getDefault().post(new NetworkEvent(false));
          } else if (((NetworkInfo) networkInfo).getState().equals(NetworkInfo.State.CONNECTED)) {
            if (skipNetworkEvent) {
              skipNetworkEvent = false;
              return;
            }
            // Reconnects only when a device is remembered from an earlier session, but the
            // connected event is posted either way.
            if (CastSession.device != null) {
              CastSession.getInstance().reconnect(MainActivity.this);
            }
            EventBus.getDefault().post(new NetworkEvent(true));
          }
        }
      }
    }
  };

  @Override
  public final void onStart() {
    super.onStart();
    // The flag is reset before registering, so the first matching broadcast after each start is
    // swallowed.
    skipNetworkEvent = true;
    IntentFilter filter = new IntentFilter();
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(networkReceiver, filter);
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Matches the registration in onStart, so the receiver is registered only while the activity
    // is started.
    if (networkReceiver != null) {
      unregisterReceiver(networkReceiver);
    }
  }

  public final boolean isExternalDisplayConnected() {
    if (null == getSystemService(Context.DISPLAY_SERVICE)) {
      return false;
    }
    DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
    // The default display is always in the list, so more than one display means another screen,
    // such as a mirroring target, is present.
    return displayManager.getDisplays().length > 1;
  }

  // Reports the screen mirroring result when coming back with the first tab selected
  @Override
  public final void onRestart() {
    super.onRestart();
    if (navView == null) {
      return;
    }
    // The mirroring result is logged only when the first tab is selected.
    if (navView.getSelectedItemId() != R.id.navigation_1) {
      return;
    }
    // Four outcomes: connected before and after, connected before and not after, not before but
    // after, and neither, which is logged as a failure.
    if (displayConnected) {
      if (isExternalDisplayConnected()) {
        Analytics.logEvent("screen_mirroring_success_status", "success3_mirror_connect_and_settings_back_connect");
      } else {
        Analytics.logEvent("screen_mirroring_success_status", "success2_mirror_connect_and_settings_back_disconnect");
      }
    } else {
      if (isExternalDisplayConnected()) {
        Analytics.logEvent("screen_mirroring_success_status", "success1_mirror_disconnect_and_settings_back_connect");
      } else {
        Analytics.logEvent("screen_mirroring_success_status", "failed_mirror_disconnect_and_settings_back_disconnect");
      }
    }
    // The current state becomes the baseline for the next restart.
    displayConnected = isExternalDisplayConnected();
  }

}
