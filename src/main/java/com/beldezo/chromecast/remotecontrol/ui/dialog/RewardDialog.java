/*
 * Shows a full-screen, non-cancelable reward dialog whose source string decides how a later reward
 * is recorded. The source goes into the arguments bundle at construction and is read back in
 * onCreate, so it survives the framework recreating the fragment through the no-argument
 * constructor. onCreateView builds the binding, onViewCreated attaches click listeners to three of
 * its views, and onStart sizes the window. RewardDialogAdListener also reads the binding and
 * animator fields, and it dismisses this dialog once an ad starts showing.
 */
package com.beldezo.chromecast.remotecontrol.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.callbacks.ButtonClickListener;
import app.ui.click.SecondaryActionClickListener;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.databinding.DialogRewardBinding;
import com.google.android.material.imageview.ShapeableImageView;

import listener.ActionClickListener;

public final class RewardDialog extends DialogFragment {

    public static final int NO_RESULT = 0;
    /**
     * Set in onCreateView and read afterwards by onViewCreated and RewardDialogAdListener, so
     * neither may use it before the view exists.
     */
    public DialogRewardBinding binding;
    /**
     * RewardDialogAdListener.onRewardEarned compares this against "watched_ads_for_screen"; any
     * other value, null included, takes the mirror branch.
     */
    public String source;
    /**
     * Cancelled, when set, on dismiss and when an ad starts showing.
     */
    public ObjectAnimator animator;

    /** For the framework when it recreates the dialog; source comes back from the arguments. */
    public RewardDialog() {
    }

    /**
     * Keeps the field and the "source" argument in step; onCreate reassigns the field from the
     * argument anyway.
     */
    public RewardDialog(String source) {
        this.source = source;
        Bundle arguments = new Bundle();
        arguments.putString("source", source);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, so the
        // no-argument constructor only works when the framework restores a saved arguments bundle.
        source = requireArguments().getString("source");
        // Back presses and outside touches then do not close the dialog; it closes only through
        // dismiss.
        setCancelable(false);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment attaches the returned root
        // itself.
        View view = getLayoutInflater().inflate(R.layout.dialog_reward, container, false);
        // i always holds the id of the view being looked up, so the exception at the end can name
        // the first missing one.
        int i = R.id.group_watch_ads;
        Group groupWatchAds = ViewBindings.findChildViewById(view, i);
        if (groupWatchAds != null) {
            i = R.id.group_watch_ads_loading;
            Group groupWatchAdsLoading = ViewBindings.findChildViewById(view, i);
            if (groupWatchAdsLoading != null) {
                i = R.id.img_reward_dialog_close;
                ImageView imgRewardDialogClose = ViewBindings.findChildViewById(view, i);
                if (imgRewardDialogClose != null) {
                    i = R.id.img_reward_dialog_get_premium;
                    ImageView imgRewardDialogGetPremium = ViewBindings.findChildViewById(view, i);
                    if (imgRewardDialogGetPremium != null) {
                        i = R.id.img_reward_dialog_get_premium_bg;
                        ImageView imgRewardDialogGetPremiumBg = ViewBindings.findChildViewById(view, i);
                        if (imgRewardDialogGetPremiumBg != null) {
                            i = R.id.img_reward_dialog_head_bg;
                            ShapeableImageView imgRewardDialogHeadBg = ViewBindings.findChildViewById(view, i);
                            if (imgRewardDialogHeadBg != null) {
                                i = R.id.img_reward_dialog_watch_ads;
                                ImageView imgRewardDialogWatchAds = ViewBindings.findChildViewById(view, i);
                                if (imgRewardDialogWatchAds != null) {
                                    i = R.id.img_reward_dialog_watch_ads_bg;
                                    ImageView imgRewardDialogWatchAdsBg = ViewBindings.findChildViewById(view, i);
                                    if (imgRewardDialogWatchAdsBg != null) {
                                        i = R.id.img_reward_dialog_watch_ads_loading;
                                        ImageView imgRewardDialogWatchAdsLoading = ViewBindings.findChildViewById(view, i);
                                        if (imgRewardDialogWatchAdsLoading != null) {
                                            i = R.id.img_reward_dialog_watch_ads_loading_bg;
                                            ImageView imgRewardDialogWatchAdsLoadingBg = ViewBindings.findChildViewById(view, i);
                                            if (imgRewardDialogWatchAdsLoadingBg != null) {
                                                i = R.id.tx_get_premium;
                                                TextView txGetPremium = ViewBindings.findChildViewById(view, i);
                                                if (txGetPremium != null) {
                                                    i = R.id.tx_reward_dialog_content;
                                                    TextView txRewardDialogContent = ViewBindings.findChildViewById(view, i);
                                                    if (txRewardDialogContent != null) {
                                                        i = R.id.tx_watch_ads;
                                                        TextView txWatchAds = ViewBindings.findChildViewById(view, i);
                                                        if (txWatchAds != null) {
                                                            i = R.id.tx_watch_ads_loading;
                                                            TextView txWatchAdsLoading = ViewBindings.findChildViewById(view, i);
                                                            if (txWatchAdsLoading != null) {
                                                                // The layout root must be a ConstraintLayout or this
                                                                // cast fails. Every id checked above must exist in
                                                                // the layout, even where the binding does not keep
                                                                // that view.
                                                                binding = new DialogRewardBinding(
                                                                        (ConstraintLayout) view,
                                                                        groupWatchAds,
                                                                        groupWatchAdsLoading,
                                                                        imgRewardDialogClose,
                                                                        imgRewardDialogGetPremiumBg,
                                                                        imgRewardDialogWatchAdsBg,
                                                                        imgRewardDialogWatchAdsLoading);
                                                                return binding.getRoot();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Stops the animator before the base class finishes dismissing, so it does not keep running
     * for a dialog that is gone.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (animator != null) {
            animator.cancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the no-outside-cancel rule on the dialog itself each time the fragment starts.
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // MATCH_PARENT in both directions makes the window fill the screen. A color of 0 is
            // fully transparent, so only the inflated layout is drawn.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close image and the watch-ads background both pass code 2, but to different listener
        // classes; the get-premium background passes code 3.
        binding.imgRewardDialogClose.setOnClickListener(new SecondaryActionClickListener(this, 2));
        binding.imgRewardDialogWatchAdsBg.setOnClickListener(new ButtonClickListener(this, 2));
        binding.imgRewardDialogGetPremiumBg.setOnClickListener(new ActionClickListener(this, 3));
    }
}
