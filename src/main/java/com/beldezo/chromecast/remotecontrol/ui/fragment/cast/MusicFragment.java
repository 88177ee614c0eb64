/*
 * Lists the device's audio tracks and casts the chosen one. onResume or a tap on the allow button
 * calls requestPermission, which either asks for the audio-read permission or, when it is already
 * held, calls loadMusicList. loadMusicList fills the adapter from the shared CastManager.musicList
 * or starts a background task. The static helpers let other classes update the list, the empty
 * text and the loading group, and EventBus events clear the list's selection.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callbacks.MultiCallback2;
import app.callbacks.SearchTvCallback;

import app.remote.CastManager;
import app.remote.ChromeCastExecutor;
import app.remote.CastSession;
import cast.MediaLaunchListener;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MusicAdapter;
import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;
import com.connectsdk.core.MediaInfo;

import dialogs.ProgressDialog;

import app.dispatch2.TaskRunnable;

import event.CastEvent;
import event.CastPositionClearEvent;

import java.util.List;

import model.MediaItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.cast.callback.MusicRefreshTask;

import app.util.MediaUtils;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

@SuppressLint("NonConstantResourceId")
public class MusicFragment extends BaseFragment {

    public static final int INITIAL_INDEX = 0;
    /**
     * These four views are bound by ButterKnife in onCreateView and become null after
     * onDestroyView unbinds them.
     */
    @BindView(R.id.rlv_music)
    RecyclerView mRecyclerView;

    @BindView(R.id.group_music_permission)
    Group mGroupPermission;

    @BindView(R.id.text_music_empty)
    AppCompatTextView mEmptyPoster;
    @BindView(R.id.group_music_loading)
    Group mGroupLoading;
    public Unbinder unbinder;
    /**
     * Created in onViewCreated and set to null in onDestroyView, so every callback checks it for
     * null first.
     */
    public MusicAdapter adapter;

    /**
     * While a cast is active, a CastEvent clears the list highlight unless CastManager's type is
     * 3. playMusic sets that value, so the highlight from a music cast stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castEvent(CastEvent changeEvent) {
        if (!CastManager.getInstance().isCasting()) return;
        if (CastManager.getInstance().type == 3) return;
        if (adapter != null)
            adapter.clearSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castPositionClearEvent(CastPositionClearEvent clearEvent) {
            refreshList();
    }

    @OnClick({R.id.text_permission_allow})
    public void click(View view) {
        if (view.getId() == R.id.text_permission_allow) {
            requestPermission(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unregistering first means no EventBus event reaches this fragment after its views are
     * unbound. The adapter is dropped so that later calls see null.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
        adapter = null;
    }

    @Override
    public void onResume() {
        if (CastManager.getInstance().isCasting() && CastManager.getInstance().type != 3) {
            if (adapter!=null)
                adapter.clearSelection();
        }
        super.onResume();
        // While the permission group is still on screen, the permission is checked again without a
        // tap, so a grant made while the fragment was in the background loads the list.
        if (mGroupPermission.isShown()) {
            requestPermission(false);
        }
        Analytics.logEvent("cast_music_list_display");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MusicAdapter();
        RecyclerView.LayoutManager manager = new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.selectionListener = new SearchTvCallback(this, null);


        // loadMusicList proceeds only while this group is shown, so the list loads at most once
        // per created view.
        mGroupPermission.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
    }

    /**
     * Only clears the selection and does not reload the tracks.
     */
    public void refreshList() {
        if (!isAdded()) return;
        if (adapter == null) return;
        adapter.clearSelection();
    }

    public static void showEmptyPoster(MusicFragment musicFragment) {
        if (musicFragment.mEmptyPoster != null)
            musicFragment.mEmptyPoster.setVisibility(View.VISIBLE);
    }

    public void loadMusicList() {
        // After the first successful call this group is gone, so later calls return here.
        if (!mGroupPermission.isShown()) return;
        mGroupPermission.setVisibility(View.GONE);
        mGroupLoading.setVisibility(View.VISIBLE);
        // With no cached tracks, the loading group stays visible and a background task is started.
        // With cached tracks, the adapter is refilled from the cache and the loading group is
        // hidden at once.
        if (CastManager.getInstance().musicList == null
                || CastManager.getInstance().musicList.isEmpty()) {
            ChromeCastExecutor.runTask(new TaskRunnable(this, 5));
        } else {
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(CastManager.getInstance().musicList);
                adapter.notifyDataSetChanged();
            }
            if (mGroupLoading != null)
                mGroupLoading.setVisibility(View.GONE);
        }

    }

    /**
     * Appends the batch to the shared CastManager.musicList, which must be non-null, then copies
     * the whole list into the adapter. Passing the same batch twice lists it twice.
     */
    public static void updateMusicList(MusicFragment musicFragment, List<MediaItem> mediaItems) {
        if (null != musicFragment.mEmptyPoster)
            musicFragment.mEmptyPoster.setVisibility(View.GONE);

        CastManager.getInstance().musicList.addAll(mediaItems);
        if (musicFragment.adapter != null) {
            musicFragment.adapter.items.clear();
            musicFragment.adapter.items.addAll(CastManager.getInstance().musicList);
            musicFragment.adapter.notifyDataSetChanged();
        }
    }

    public static void hideLoadingIndicator(MusicFragment musicFragment) {
        if (musicFragment.mGroupLoading != null)
            musicFragment.mGroupLoading.setVisibility(View.GONE);
    }

    public static void hideLoadingGroup(MusicFragment musicFragment) {
        if (musicFragment.mGroupLoading != null)
            musicFragment.mGroupLoading.setVisibility(View.GONE);
    }

    public void requestPermission(boolean fromClick) {

        if (!isAdded()) return;
        // READ_MEDIA_AUDIO applies from API 33 (TIRAMISU); older versions ask for
        // READ_EXTERNAL_STORAGE.
        String REQUEST_KEY_AUDIO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;

        // when the user denied the permission
        if (!fromClick && shouldShowRequestPermissionRationale(REQUEST_KEY_AUDIO))
            return;

        // If the permission is missing, PermissionX asks for it, with MusicRefreshTask handling
        // the forward-to-settings step and MultiCallback2 receiving the result. If the permission
        // is held, the list loads directly.
        if (!MediaUtils.hasPermission(requireContext(), REQUEST_KEY_AUDIO)) {
            PermissionMediator permissionRequest = new PermissionMediator(this);
            PermissionBuilder fragmentPermission = permissionRequest.permissions(REQUEST_KEY_AUDIO);
            fragmentPermission.forwardToSettingsCallback = new MusicRefreshTask(this, fromClick);
            fragmentPermission.request(new MultiCallback2(this, 2));
        } else {
            loadMusicList();
        }
    }

    /**
     * Does nothing for a null track or a detached fragment.
     */
    public void playMusic(MediaItem track) {
        if (track == null) return;
        if (!isAdded()) return;
        resetLayoutOnUi();
        // Set before playing so that the CastEvent posted on success does not clear this
        // fragment's highlight.
        CastManager.getInstance().type = 3;
        CastManager castManager = CastManager.getInstance();
        Context context = requireContext();
        CastManager.Listener callback = new CastManager.Listener() {
            @Override
            public void onSuccess() {
                Analytics.logEvent("cast_music_success");
                updateLayoutOnUi();
                // On success, the selected row's name gets the highlight color and its casting
                // icon is shown, if the adapter and a selected row still exist.
                if (adapter != null && adapter.selectedHolder != null) {
                    int color = Color.parseColor("#3467EB");
                    adapter.selectedHolder.nameView.setTextColor(color);
                    adapter.selectedHolder.castingIcon.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new CastEvent());
                // A rating prompt is considered only when no progress dialog is showing.
                if (!ProgressDialog.isShowing() && shouldShowRating()) {
                    showRatingDialog();
                }
            }

            @Override
            public void onFailure() {
                updateLayoutOnUi();
            }
        };
        // Media is sent only when the session is connected, a player exists and the track path is
        // not empty. Otherwise no request is made and neither listener method runs.
        if (CastSession.isConnected() && CastSession.mediaPlayer != null && !track.path.isEmpty()) {
            MediaInfo info = CastManager.buildMediaInfo(context, track);
            CastSession.mediaPlayer.playMedia(info, false, new MediaLaunchListener(castManager, track, callback));
        }
    }
}
