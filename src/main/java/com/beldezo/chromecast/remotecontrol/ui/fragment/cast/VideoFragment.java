/*
 * Lists device videos in a single column and casts a tapped one, with the most recently played
 * video moved to the top. The permission flow asks for READ_MEDIA_VIDEO on API 33 and newer. The
 * automatic retry in onResume also waits for MainActivity.canRequestPermission. loadVideos always
 * starts a background task on ChromeCastExecutor. The static helpers take the fragment as an
 * argument and check that its view fields are non-null, because unbind clears them.
 * CastManager.type 2 marks video mode, and cast events reset the list highlight when another type
 * is casting.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import app.adapter.CallbackTask;
import app.adapter.VideoFragmentCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.callback.VideoCastListener;
import app.lifecycle.SwitchRunnable;
import app.remote.CastManager;
import app.remote.ChromeCastExecutor;
import app.util.MediaUtils;
import ui.FragmentHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.VideoAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;

import model.MediaItem;

import event.CastEvent;
import event.CastPositionClearEvent;

import com.permissionx.guolindev.PermissionMediator;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class VideoFragment extends BaseFragment {

    public static final String TAG = VideoFragment.class.getSimpleName();

    @BindView(R.id.rlv_video)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_video_loading)
    Group mGroupLoading;
    @BindView(R.id.group_video_permission)
    Group mGroupPermission;
    @BindView(R.id.text_video_empty)
    AppCompatTextView mEmptyPoster;

    public Unbinder unbinder;

    /**
     * Accumulates across updateVideoList calls and is never cleared in this class.
     */
    public final ArrayList<MediaItem> videos = new ArrayList<>();

    /**
     * Static, so every instance shares it. onViewCreated sets it from preferences, and it is empty
     * when there is no play history.
     */
    public static String lastPlayedVideo = "";

    /**
     * Both loading helpers check the field because unbind sets it to null, so a call that arrives
     * after the view is destroyed does nothing.
     */
    public static void hideLoading(VideoFragment videoFrg) {
        if (videoFrg.mGroupLoading != null) {
            videoFrg.mGroupLoading.setVisibility(View.GONE);
        }
    }

    public static void hideLoadingGroup(VideoFragment videoFrg) {
        if (videoFrg.mGroupLoading != null) {
            videoFrg.mGroupLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the list it is given. For example, with lastPlayedVideo "/sdcard/a.mp4" and
     * videoList [b, A, c] where A's path matches ignoring case: A is added to videos and removed
     * from videoList, leaving [b, c]. videos then becomes [A, b, c], and the adapter is refilled
     * from it.
     */
    public static void updateVideoList(VideoFragment videoFrg, List<MediaItem> videoList) {
        if (videoFrg.mEmptyPoster != null) {
            videoFrg.mEmptyPoster.setVisibility(View.GONE);
        }

        ArrayList<MediaItem> mediaItems = videoFrg.videos;
        if (!TextUtils.isEmpty(lastPlayedVideo)) {
            for (MediaItem mediaItem : videoList) {
                if (mediaItem.path.equalsIgnoreCase(lastPlayedVideo)) {
                    mediaItems.add(mediaItem);
                    break;
                }
            }
        }

        // Removes whatever is first in videos from the incoming list so the matched item is not
        // listed twice. With no match and an empty videos list, nothing is removed.
        if (mediaItems.size() > 0) {
            videoList.remove(mediaItems.get(0));
        }

        mediaItems.addAll(videoList);

        VideoAdapter adapter = videoFrg.adapter;
        if (adapter != null) {
            ArrayList<MediaItem> items = adapter.items;
            items.clear();
            items.addAll(mediaItems);
            adapter.notifyDataSetChanged();
        }
    }

    public VideoAdapter adapter;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public final void onResume() {
        if (CastManager.getInstance().isConnected()) {
            // Type 2 is video mode, set in playVideo. When another type is casting, the highlight
            // is cleared.
            if (CastManager.getInstance().type != 2) {
                if (adapter != null) {
                    adapter.resetHighlight();
                }
            }
        }
        super.onResume();
        // The automatic retry needs both the activity flag and a still-visible permission panel.
        // Cases where a rationale is due still stop inside requestPermission.
        if (MainActivity.canRequestPermission) {
            if (mGroupPermission.isShown()) {
                requestPermission(false);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // last play history
        Context context = requireContext();
        // The preferences file is named after the package. A missing key yields "", which means
        // there is no history.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        lastPlayedVideo = prefs.contains("last_play_video") ? prefs.getString("last_play_video", "") : "";

        adapter = new VideoAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.listener = new CallbackTask(this, 2);
        // Visible at start because loadVideos only proceeds while it is shown.
        mGroupPermission.setVisibility(View.VISIBLE);

        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castPositionClearEvent(CastPositionClearEvent castPositionClearEvent) {
        refreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castEvent(CastEvent castEvent) {
        if (CastManager.getInstance().isConnected()) {
            if (CastManager.getInstance().type != 2) {
                if (adapter != null) {
                    adapter.resetHighlight();
                }
            }
        }
    }

    @OnClick({R.id.text_permission_allow})
    public void click(View v) {
        if (v.getId() == R.id.text_permission_allow) {
            requestPermission(true);
        }
    }

    /**
     * Guarded because the event can arrive while adapter is null or the fragment is detached.
     */
    public final void refreshAdapter() {
        if (adapter != null && isAdded()) {
            adapter.resetHighlight();
        }
    }

    public final void loadVideos() {
        // One-shot gate: the panel is hidden just below, so repeat calls return here until it is
        // shown again.
        if (!mGroupPermission.isShown()) {
            return;
        }

        mGroupPermission.setVisibility(View.GONE);// Hide the permission setting page.

        mGroupLoading.setVisibility(View.VISIBLE);// Loading...

        // There is no cache check here, so every load starts a new background task.
        ChromeCastExecutor.runTask(new SwitchRunnable(this, 6));
    }

    public final void requestPermission(boolean isFromButton) {
        // requireContext below throws when the fragment is not attached.
        if (!isAdded()) {
            return;
        }

        // Media read permission
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // If not from button and should show request permission rationale, return directly
        if (!isFromButton && shouldShowRequestPermissionRationale(permission)) {
            // Automatic calls stop here so the panel stays up for the user. The button passes true
            // and always reaches the request.
            return;
        }

        // If the permission has not been granted, request the permission; The request result may
        // be granted, rejected, or "Don't ask again".
        if (!MediaUtils.hasPermission(requireContext(), permission)) {
            PermissionMediator builder = new PermissionMediator(this);
            PermissionBuilder task = builder.permissions(permission);
            task.forwardToSettingsCallback = new VideoFragmentCallback(this, isFromButton);
            task.request(new FragmentHolder(this));
        } else {
            loadVideos();
        }
    }

    public final void playVideo(MediaItem videoItem) {
        if (videoItem == null) {
            return;
        }

        if (isAdded()) {
            resetLayoutOnUi();
            // Cast it
            CastManager.getInstance().type = 2;
            // type was set to 2 just before this call, so event handlers and onResume see video
            // mode during the cast. The listener also receives the item being cast.
            CastManager.getInstance().castVideo(requireContext(), videoItem, new VideoCastListener(this, videoItem));
        }
    }

}
