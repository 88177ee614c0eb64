/*
 * Base activity that, on creation, sets up the window's status bar and display-cutout handling
 * from static device facts in AdLoadCallback (ROM tags, board list, OS name, ROM version) and from
 * the build's SDK level, board and model. It then applies one of three window styles. The style
 * number is kept in the static AdLoadCallback.mode, so once a style succeeds, later activities
 * reapply it without detecting it again. It also offers helpers to start another activity and to
 * show a full-screen RewardDialog.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.dialog.RewardDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import analytics.Analytics;
import vh.AdLoadCallback;
import vh.SchedulerDeps;
import nh.AdEligibleActivity;

public class BaseActivity extends AppCompatActivity implements AdEligibleActivity {

    /**
     * Starts cls with an explicit intent from this activity; no extras or flags are set.
     */
    public final void launchActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * Shows a RewardDialog built from str as a normal-style full-screen dialog with no fragment
     * tag, and logs a reward_ad_popup show event on every call.
     */
    public final void showRewardDialog(String str) {
        RewardDialog dialog = new RewardDialog(str);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        dialog.show(getSupportFragmentManager(), null);
        Analytics.logEventWithValue("reward_ad_popup", "show");
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                // fragments take no part in back handling here
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] boards = AdLoadCallback.boardList;
        String str = null;
        Window window = this.getWindow();

        int i;
        boolean flag = true;
        // All window tweaks below are skipped when the ROM tags include essential on an API level
        // below O; the model check and style selection further down still run.
        if (AdLoadCallback.romTags.contains("essential") && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        	flag = false;
        }

        if (flag) {
            i = Build.VERSION.SDK_INT;
            // On API 28+ with a display cutout, the window attributes go through
            // CutoutHelper.adjust and are written back. The cutout can only be read once the decor
            // view is attached, so an unattached view gets an attach listener built from the
            // window instead.
            if (i >= 28) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    if (ViewCompat.isAttachedToWindow(decorView)) {
                        WindowInsets insets = decorView.getRootWindowInsets();
                        if (insets != null) {
                            DisplayCutout cutout = insets.getDisplayCutout();
                            if (cutout != null) {
                                WindowManager.LayoutParams attributes = window.getAttributes();
                                j.CutoutHelper.adjust(attributes);
                                window.setAttributes(attributes);
                            }
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(new SchedulerDeps(window));
                    }
                }
            }

            boards = AdLoadCallback.boardList;
            str = Build.BOARD;
            // flag is reused here: it stays true only if Build.BOARD exactly matches an entry in
            // boardList, because the labelled break skips the reset to false.
            boardCheck:
            {
                if (str != null) {
                    i = boards.length;

                    for(int index = 0; index < i; ++index) {
                        if (str.equals(boards[index])) {
                            flag = true;
                            break boardCheck;
                        }
                    }
                }

                flag = false;
            }

            // If the board did not match, the OS name lacks flyme, and either no ROM version is
            // known or the API is M or later, content is laid out under the status bar and the
            // translucent flag is cleared. Otherwise the window falls back to
            // FLAG_TRANSLUCENT_STATUS.
            statusBar: {
                if (!flag) {
                    str = AdLoadCallback.osName;
                    if ((TextUtils.isEmpty(str) || !str.contains("flyme"))
                            && (TextUtils.isEmpty(AdLoadCallback.romVersion) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        i = Build.VERSION.SDK_INT;
                        // Content is laid out under the status bar.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        // On M and later the status bar is made transparent (color 0), except for
                        // models whose name contains zuk z1 or zte c2016. Those models and pre-M
                        // devices get the fixed nonzero color below.
                        if (i >= Build.VERSION_CODES.M) {
                            str = Build.MODEL;
                            if (str == null || !str.toLowerCase().contains("zuk z1")) {
                                if (str == null || !str.toLowerCase().contains("zte c2016")) {
                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                    window.setStatusBarColor(0);
                                    break statusBar;
                                }
                            }
                        }
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(1073741824);
                        break statusBar;
                    }
                }

                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        // Models containing zte c2016 return here, so no window style is applied or recorded for
        // them.
        str = Build.MODEL;
        boolean isC2016 = false;
        if (str != null) {
            isC2016 = str.toLowerCase().contains("zte c2016");
        }
        if (isC2016) {
            return;
        }
        // A nonzero mode is a style found earlier and is reapplied without checking its result;
        // mode 0 means no style has been found yet.
        i = AdLoadCallback.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        AdLoadCallback.applyStyleThree(getWindow());
                    }
                } else {
                    AdLoadCallback.applyStyleTwo(getWindow());
                }
            } else {
                AdLoadCallback.applyStyleOne(getWindow());
            }
        } else {
            i = Build.VERSION.SDK_INT;
            // the first style is only tried on the listed ROM versions
            styleOne: {
                // Style one is tried only for ROM versions v5 to v8, or v9 below API 23. For
                // example, v9 on API 26 breaks out here and goes straight to style two.
                if (!"v9".equals(AdLoadCallback.romVersion) || i >= 23) {
                    str = AdLoadCallback.romVersion;
                    if (!"v5".equals(str) && !"v6".equals(str) && !"v7".equals(str) && !"v8".equals(str)) {
                        break styleOne;
                    }
                }

                if (AdLoadCallback.applyStyleOne(getWindow())) {
                    AdLoadCallback.mode = 1;
                    return;
                }
            }

            // Style two is tried next. If it fails, style three is applied on API 23+ and recorded
            // without checking its result. Below 23 mode stays 0, so the next activity runs
            // detection again.
            if (AdLoadCallback.applyStyleTwo(getWindow())) {
                AdLoadCallback.mode = 2;
            } else if (i >= 23) {
                AdLoadCallback.applyStyleThree(getWindow());
                AdLoadCallback.mode = 3;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String str) {
    }
}
