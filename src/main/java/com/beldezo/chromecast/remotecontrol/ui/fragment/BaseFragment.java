/*
 * Shared helpers for fragments: the TV search dialog, a counted rating prompt, access to the host
 * MainActivity and its castLoadingLayout, starting activities or this app's settings page, and
 * hiding the keyboard. Every helper first checks isAdded() and returns early, or returns null or
 * false, because requireContext() and requireActivity() throw when the fragment is detached. The
 * rating helpers share two preferences. showRatingDialog increments "rating_number" (default 1)
 * and sets "is_already_rated" on confirmation, and shouldShowRating and shouldShowRatingSoon read
 * both.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lifecycle.SwitchRunnable;

import task.dispatch.ActionRunnable;

import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;

import dialogs.ProgressDialog;

import navigation.AppNavigationHelper;

import prefs.PrefsUtil;

public class BaseFragment extends Fragment {

    public static final int NO_FLAGS = 0;

    public final void showSearchDialog(SearchTvDialog.DismissCallback callback) {

        if (!isAdded()) {
            return;
        }

        try {
            // Skips the dialog if one is already showing or is still registered under the "search"
            // tag, so a quick double tap does not stack two dialogs.
            if (SearchTvDialog.isInstanceShowing() || getChildFragmentManager().findFragmentByTag("search") != null) {
                return;
            }

            SearchTvDialog searchTvDialog = SearchTvDialog.show(callback);
            searchTvDialog.show(getChildFragmentManager(), "search");

        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, and the caller
            // gets no signal.
            e.printStackTrace();
        }

    }

    public final void showRatingDialog() {

        if (!isAdded()) {
            return;
        }

        // Counts each prompt. The first call reads the default 1 and stores 2, so
        // shouldShowRatingSoon (below 2) turns false while shouldShowRating (below 3) allows one
        // more. After the second prompt the stored 3 turns both false.
        int ratingNumber = PrefsUtil.getInt(requireContext(), 1, "rating_number");
        PrefsUtil.putInt(requireContext(), ratingNumber + 1, "rating_number");

        ProgressDialog.show(requireActivity(), new ProgressDialog.Callback() {
            @Override
            public void cancel() {

            }

            @Override
            public void onRateConfirmed() {

                // Once this flag is set, both shouldShow checks return false whatever the counter
                // says.
                PrefsUtil.setFlag(requireContext(), "is_already_rated");
                AppNavigationHelper.openMarket(requireActivity());

                // Dismisses and clears the shared static dialog reference so the next prompt
                // starts from a fresh instance.
                if (ProgressDialog.dialog != null) {
                    if (ProgressDialog.dialog.isShowing()) {
                        ProgressDialog.dialog.dismiss();
                    }
                    ProgressDialog.dialog = null;
                }

            }
        });
    }

    @Nullable
    public final MainActivity getMainActivity() {

        if (!isAdded()) {
            return null;
        }

        final FragmentActivity activity = requireActivity();

        if (activity == null) {
            return null;
        }

        // Any other host activity yields null, so callers must null-check before using
        // MainActivity members.
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    // True while the user has not rated and fewer than three prompts were counted.
    public final boolean shouldShowRating() {

        if (!isAdded()) {
            return false;
        }

        boolean isAlreadyRated = PrefsUtil.getBoolean(requireContext(), "is_already_rated");
        int ratingNumber = PrefsUtil.getInt(requireContext(), 1, "rating_number");

        return !isAlreadyRated && ratingNumber < 3;
    }

    // True while the user has not rated and fewer than two prompts were counted.
    public final boolean shouldShowRatingSoon() {

        if (!isAdded()) {
            return false;
        }

        boolean isAlreadyRated = PrefsUtil.getBoolean(requireContext(), "is_already_rated");
        int ratingNumber = PrefsUtil.getInt(requireContext(), 1, "rating_number");

        return !isAlreadyRated && ratingNumber < 2;
    }

    public final void updateLayoutOnUi() {

        if (!isAdded()) {
            return;
        }

        // The unconditional cast throws ClassCastException under a different host, and the catch
        // below only logs it.
        try {
            ((MainActivity) requireActivity()).runOnUiThread(new SwitchRunnable(
                    ((MainActivity) requireActivity()).castLoadingLayout,
                    5));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void resetLayoutOnUi() {

        if (!isAdded()) {
            return;
        }

        // Same pattern as updateLayoutOnUi, posting an ActionRunnable for castLoadingLayout onto
        // the UI thread.
        try {
            ((MainActivity) requireActivity()).runOnUiThread(new ActionRunnable(
                    ((MainActivity) requireActivity()).castLoadingLayout,
                    1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startActivityWithBundle(Class<?> nextClass,
                                              @Nullable Bundle bundle) {

        if (!isAdded()) {
            return;
        }

        Intent intent = new Intent(requireContext(), nextClass);

        if (bundle != null) {
            // The extras travel as one nested Bundle under the key "bundle", so the started
            // activity must unwrap that key rather than read top-level extras.
            intent.putExtra("bundle", bundle);
        }

        startActivity(intent);
    }

    public final void openAppSettings() {

        if (!isAdded()) {
            return;
        }

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's package name makes the settings screen open on this
        // app's own details page.
        localIntent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));

        startActivity(localIntent);
    }

    public final void hideKeyboard() {

        if (!isAdded()) {
            return;
        }

        Context context = requireContext();
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null && inputMethodManager.isActive()) {
            // requireView() throws if the fragment has no view, for example before onCreateView or
            // after onDestroyView, even though isAdded() passed.
            inputMethodManager.hideSoftInputFromWindow(requireView().getWindowToken(), 0);
        }
    }

}
