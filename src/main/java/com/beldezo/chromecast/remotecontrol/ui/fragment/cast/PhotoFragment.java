/*
 * Shows device photos in a four-column grid with album tabs and casts a tapped photo. The view
 * opens on a permission panel; onResume or the allow button calls requestPermission, which either
 * asks for media-read access through PermissionX or goes straight to loadPhotos. loadPhotos hides
 * the panel and shows the loading group. When CastManager holds no folders it starts a background
 * scan on ChromeCastExecutor; otherwise it rebuilds the tabs and grid from the folders and photos
 * cached there. adapter is non-null only between onViewCreated and onDestroyView, so static
 * helpers and event handlers treat it as the sign that the view exists.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment.cast;

import app.adapter.UiTask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.callback.PhotoCastListener;
import app.cast.callback.PhotoRefreshTask;
import app.callbacks.MultiCallback;
import app.remote.CastManager;
import app.remote.ChromeCastExecutor;
import app.task.TaskDispatchRunnable;
import app.util.MediaUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.PhotoAdapter;
import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;
import com.beldezo.chromecast.remotecontrol.ui.my.RlvItemDecoration;
import com.google.android.material.tabs.TabLayout;

import delegate.DelegateCallback;

import model.MediaFolder;
import model.MediaItem;

import analytics.Analytics;

import event.CastEvent;
import event.CastPositionClearEvent;
import event.CastPositionStyleEvent;

import com.permissionx.guolindev.PermissionMediator;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class PhotoFragment extends BaseFragment {

    public static final int defaultMode = 0;

    /**
     * The ButterKnife binding assigns these in onCreateView and unbind sets them back to null in
     * onDestroyView, so they may only be used while the view exists.
     */
    @BindView(R.id.rlv_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_photo_loading)
    Group mGroupLoading;
    @BindView(R.id.group_photo_permission)
    Group mGroupPermission;
    @BindView(R.id.text_photo_empty)
    AppCompatTextView mEmptyPoster;
    @BindView(R.id.tab_photo_album)
    TabLayout mTabLayout;

    /**
     * The binding's unbind throws if it is called a second time, so onDestroyView must be its only
     * caller.
     */
    public Unbinder unbinder;

    public static void showEmptyPoster(PhotoFragment photoFragment) {
        if (photoFragment.adapter != null) {
            photoFragment.mEmptyPoster.setVisibility(View.VISIBLE);
        }
    }

    public static void hideLoading(PhotoFragment photoFragment) {
        if (photoFragment.adapter != null) {
            photoFragment.mGroupLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the new folders to the shared CastManager list. It then appends the items of every
     * folder now in that list to CastManager.photos, which is not cleared here. Finally it
     * replaces the adapter contents with the whole photos list.
     */
    public static void updatePhotoList(PhotoFragment photoFragment, List<MediaFolder> list) {
        if (photoFragment.adapter != null) {
            photoFragment.mEmptyPoster.setVisibility(View.GONE);
        }
        CastManager.getInstance().folders.addAll(list);
        if (photoFragment.adapter != null) {
            photoFragment.populateAlbumTabs();
        }

        for (MediaFolder folder : CastManager.getInstance().folders) {
            CastManager.getInstance().photos.addAll(folder.items);
        }

        PhotoAdapter adapter = photoFragment.adapter;
        if (adapter != null) {
            ArrayList<MediaItem> items = adapter.items;
            items.clear();
            items.addAll(CastManager.getInstance().photos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike hideLoading, this does not check adapter, so it needs the view to still be bound.
     */
    public static void hideLoadingGroup(PhotoFragment photoFragment) {
        photoFragment.mGroupLoading.setVisibility(View.GONE);
    }

    public PhotoAdapter adapter;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        // The returned unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Unregistering before unbind stops main-thread events from reaching fields that are about
        // to be set to null. It pairs with the register call at the end of onViewCreated.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public final void onResume() {
        // Type 1 is photo mode, set in castPhoto. When another media type is casting, the marker
        // on the selected photo cell is hidden.
        if (CastManager.getInstance().isConnected() && CastManager.getInstance().type != 1) {
            if (adapter != null && adapter.selectedHolder != null) {
                adapter.selectedHolder.castingIcon.setVisibility(View.GONE);
            }
        }

        super.onResume();

        // While the permission panel is still up, the check is retried quietly with isFromButton
        // false. That call stops early when the system wants a rationale shown, which leaves the
        // panel for the user to tap.
        if (mGroupPermission.isShown()) {
            requestPermission(false);
        }

        if (CastManager.getInstance().isConnected()) {
            if (CastManager.getInstance().type == 1) {
                // 获取索引
                int i = CastManager.getInstance().playlist.indexOf(CastManager.getInstance().currentItem);
                // The playlist index is used directly as a grid position and is bounded by the
                // photos count. For example, index 9 with 40 photos scrolls item 9 to the top edge
                // with offset 0, while -1 or any index of 40 or more skips scrolling. The
                // LinearLayoutManager cast holds because GridLayoutManager extends it.
                if (i != -1 && i < CastManager.getInstance().photos.size()) {
                    // 获取RecyclerView的LayoutManager
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // 滚动到指定位置
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        }

        Analytics.logEvent("cast_photo_display");
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new PhotoAdapter();
        int columns = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), columns);
        mRecyclerView.setLayoutManager(layoutManager);
        // Converts 6 dp to pixels from the system display density, rounding to nearest. At density
        // 2.75 this gives 6 × 2.75 + 0.5 = 17.0, so 17 px.
        int spaceVertical = (int) (6 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        int spaceHorizontal = (int) (6 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        RlvItemDecoration decoration = new RlvItemDecoration();
        decoration.spanCount = columns;
        decoration.verticalSpace = spaceVertical;
        decoration.horizontalSpace = spaceHorizontal;
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);

        adapter.listener = new DelegateCallback(this);

        // The panel starts visible because loadPhotos only proceeds while it is shown, and
        // onResume uses it to decide whether to ask for permission.
        mGroupPermission.setVisibility(View.VISIBLE);

        // 注册 EventBus
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castEvent(CastEvent castEvent) {
        if (CastManager.getInstance().isConnected() && CastManager.getInstance().type != 1) {
            if (adapter != null && adapter.selectedHolder != null) {
                adapter.selectedHolder.castingIcon.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castPositionClearEvent(CastPositionClearEvent castPositionClearEvent) {
        clearCastPosition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castPositionStyleEvent(CastPositionStyleEvent castPositionStyleEvent) {
        // A full rebind lets every cell redraw its casting style. It is skipped once the fragment
        // is detached or its view is destroyed.
        if (isAdded()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void clearCastPosition() {
        if (adapter != null && isAdded()) {
            PhotoAdapter.PhotoHolder selectedHolder = adapter.selectedHolder;
            if (selectedHolder != null) {
                selectedHolder.castingIcon.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.text_permission_allow})
    public void click(View v) {
        // The button path passes true, so the request goes ahead even when a rationale would be
        // shown.
        if (v.getId() == R.id.text_permission_allow) {
            requestPermission(true);
        }
    }

    public final void loadPhotos() {
        // Acts as a one-shot gate: the panel is hidden just below, so later calls return here
        // until it is shown again.
        if (!mGroupPermission.isShown()) {
            return;
        }

        mGroupPermission.setVisibility(View.GONE);// Hide the permission setting page.
        mGroupLoading.setVisibility(View.VISIBLE);

        // With no cached folders the scan runs as a background task. Otherwise the cached folders
        // and photos are reused without rescanning.
        if (CastManager.getInstance().folders == null || CastManager.getInstance().folders.isEmpty()) {
            ChromeCastExecutor.runTask(new UiTask(this, 5));
        } else {
            if (adapter != null) {
                populateAlbumTabs();
                ArrayList<MediaItem> items = adapter.items;
                items.clear();
                items.addAll(CastManager.getInstance().photos);
                adapter.notifyDataSetChanged();
                mGroupLoading.setVisibility(View.GONE);
            }
        }
    }

    public final void requestPermission(boolean isFromButton) {
        // requireContext below throws when the fragment is not attached, so calls made while
        // detached return here.
        if (!isAdded()) {
            return;
        }

        // Media read permission
        String permission;
        // Android 13 (API 33) and newer split media access by type, so images need
        // READ_MEDIA_IMAGES there. Older versions use the general storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // If not from button and should show request permission rationale, return directly
        if (!isFromButton && shouldShowRequestPermissionRationale(permission)) {
            // Only automatic calls stop here. This leaves the permission panel visible so the user
            // decides by tapping allow.
            return;
        }

        // If the permission has not been granted, request the permission; The request result may
        // be granted, rejected, or "Don't ask again".
        if (!MediaUtils.hasPermission(requireContext(), permission)) {
            PermissionMediator builder = new PermissionMediator(this);
            PermissionBuilder task = builder.permissions(permission);
            task.forwardToSettingsCallback = new PhotoRefreshTask(this, isFromButton);
            task.request(new MultiCallback(this, 1));
        } else {
            // When access is already granted, no dialog appears and loading starts at once.
            loadPhotos();
        }
    }


    public final void populateAlbumTabs() {
        // albumNames is rebuilt from scratch: index 0 is "All" and index k is the last path
        // segment of folders.get(k - 1). For example, "/storage/emulated/0/DCIM/Camera" gives
        // "Camera". A path with no slash gives lastIndexOf -1, so substring(0) keeps the whole
        // path.
        CastManager.getInstance().albumNames.clear();
        CastManager.getInstance().albumNames.add("All");
        for (int i = 0; i < CastManager.getInstance().folders.size(); i++) {
            String name = CastManager.getInstance().folders.get(i).path.substring(CastManager.getInstance().folders.get(i).path.lastIndexOf("/") + 1);
            CastManager.getInstance().albumNames.add(name);
        }

        for (int i = 0; i < CastManager.getInstance().albumNames.size(); i++) {
            String name = CastManager.getInstance().albumNames.get(i);
            TabLayout.Tab tab = mTabLayout.newTab();
            // The tag holds the list index, so tag 0 is the "All" tab and tag k maps to folder k -
            // 1.
            tab.setTag(i);
            tab.setCustomView(R.layout.tab_item_photo);
            if (tab.getCustomView() != null) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_textview);
                textView.setText(name);
            }
            mTabLayout.addTab(tab);
        }

        // The first tab is selected before the listener is attached, so this initial selection
        // does not start an album task.
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.selectTab(mTabLayout.getTabAt(0));
        }

        // Set tab click listener
        mTabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * Reacts only to a newly selected tab: it logs the tap and hands the tab to a background task
     * on ChromeCastExecutor. Unselect and reselect do nothing, so tapping the current tab again
     * loads nothing.
     */
    public static final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final PhotoFragment this$0;

        public TabSelectedListener(PhotoFragment fragment) {
            this.this$0 = fragment;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            Analytics.logEvent("cast_photo_album_click");

            ChromeCastExecutor.runTask(new TaskDispatchRunnable(5, this, tab));
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public final void castPhoto(MediaItem photoItem) {
        if (photoItem == null) {
            return;
        }

        if (isAdded()) {
            resetLayoutOnUi();
            // Cast it
            CastManager.getInstance().type = 1; // Photo
            // type was set to 1 just before this call, so onResume and the event handlers already
            // see photo mode while the cast is in progress.
            CastManager.getInstance().castPhoto(requireContext(), photoItem, new PhotoCastListener(this));
        }
    }

}
