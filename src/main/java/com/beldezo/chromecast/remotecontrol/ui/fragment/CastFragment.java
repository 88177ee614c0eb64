/*
 * Runs the casting screen. It holds a three-page pager of video, photo and music lists, a search
 * box, shortcut links that open WebActivity, a banner ad, and a control bar that drives whatever
 * CastManager is sending to the receiver. Bar taps read the shared CastManager singleton and the
 * CastSession statics, choose a branch by media type, and then send commands through CastSession's
 * media or volume control or step through CastManager.playlist. Connection, network and cast
 * events arrive on the main thread through EventBus and end in the same teardown or in
 * refreshControlBar, which rebuilds the bar from that shared state. onViewCreated creates the
 * child pages and registers with EventBus, so events reach the fragment only after it;
 * onDestroyView unregisters and releases the bound views.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.beldezo.chromecast.remotecontrol.BaseApplication;
import com.beldezo.chromecast.remotecontrol.R;
import com.beldezo.chromecast.remotecontrol.ui.adapter.MediaVp2Adapter;
import com.beldezo.chromecast.remotecontrol.ui.admob.PushAdsBannerType;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.beldezo.chromecast.remotecontrol.ui.my.ClearEditText;
import com.beldezo.chromecast.remotecontrol.ui.my.MarqueeTextView;
import com.beldezo.chromecast.remotecontrol.ui.my.RoundImageView;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import adcount.AdClickCounter;
import analytics.Analytics;
import ads2.BannerAdManager;
import app.callbacks.ActionClickListener;
import app.callbacks.MultiCallback2;
import cast.ui.CastSessionCallback;
import cast.ui.CastSessionListener;
import cast.ui.CastTaskRunnable;
import cast.ui.TabStyleListener;
import adunits.AdUnitIds;
import dialog.SearchDialogSignal;
import event.CastEvent;
import event.ConnectEvent;
import event.NetworkEvent;
import ads.InterstitialAdManager;
import com.bumptech.glide.load.DecodeFormat;
import loader.ImageLoadTask;
import model.MediaItem;
import app.remote.CastManager;
import app.remote.CastSession;
import app.remote.ChromeCastExecutor;
import app.remote.MainHandler;
import com.bumptech.glide.request.RequestOptions;
import app.util.KeyboardLayoutListener;
import app.util.KeyboardMonitor;
import app.util.Session;

/**
 * Silences lint's warning about using R.id values as constants, which openSpecifiedContent's
 * switch cases rely on.
 */
@SuppressLint("NonConstantResourceId")
public class CastFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;

    public static final String YOUTUBE_URL = "https://m.youtube.com/";
    public static final String GOOGLE_URL = "https://www.google.com/";
    /**
     * Image-search page opened by the Image Online shortcut; the string is passed to WebActivity
     * as given.
     */
    public static final String GOOGLE_IMG_URL = "https://www.google.com/webhp?sa=X&sca_esv=b3743c3edb8cdec9&output=search&tbm=isch&tbo=u&ved=0ahUKEwiurvjbm_KMAxXqH0QIHW-1MhUQ0tQDCAQoAQ";

    /**
     * Bundle keys that openSpecifiedContent fills for WebActivity: a flag, a display label and the
     * page URL to load.
     */
    public static final String CAST_EVENT_IS_SPECIFIED_CONTENT = "is_specified_content";
    public static final String CAST_EVENT_SPECIFIED_CONTENT = "specified_content";
    public static final String CAST_EVENT_URI = "uri";

    /**
     * Its role depends on the cast type: seek forward for types 2 and 4, next photo for type 1,
     * volume up for type 3.
     */
    @BindView(R.id.aiv_bar_btn1)
    AppCompatImageView mBarBtn1;
    /**
     * Hidden for types 2 and 4; previous photo for type 1 and volume down for type 3.
     */
    @BindView(R.id.aiv_bar_btn_pre_vol_down)
    AppCompatImageView mBarPreOrVolDown;
    /**
     * Its selected state stands for playing, so a tap on a selected button is treated as a pause.
     */
    @BindView(R.id.aiv_bar_play_pause)
    AppCompatImageView mBarPlayOrPause;

    @BindView(R.id.tab_cast)
    TabLayout mTabLayout;
    @BindView(R.id.vp2_cast)
    ViewPager2 mViewPager2;

    @BindView(R.id.mtv_bar_media_name)
    MarqueeTextView mBarMediaName;
    @BindView(R.id.cet_cast_search_bar)
    ClearEditText mWebSearch;
    @BindView(R.id.iv_cast_connect)
    ImageView mConnectState;

    @BindView(R.id.cl_cast_control_bar)
    ConstraintLayout mClControlBar;
    @BindView(R.id.frame_ad_cast)
    FrameLayout mAdLay;
    @BindView(R.id.push_ad_cast)
    PushAdsBannerType mPushAdsBannerType;
    @BindView(R.id.v_cast_tab_music)
    TextView mTabMusicTv;
    /**
     * Tab labels in pager order (video, photo, music), filled in onViewCreated and read by index
     * in configureTab, so they must match the fragment list and tabClick's page numbers.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    @BindView(R.id.v_cast_tab_photo)
    TextView mTabPhotoTv;
    @BindView(R.id.v_cast_tab_video)
    TextView mTabVideoTv;
    /**
     * Overlay image shown for photo and video casting and hidden for music.
     */
    @BindView(R.id.riv_bar_media_mask)
    RoundImageView mIvBarMediaMask;
    /**
     * The view that rotationAnimator spins while media is casting.
     */
    @BindView(R.id.cl_bar_media_thumb)
    ConstraintLayout mClBarMediaThumb;
    @BindView(R.id.riv_bar_media_thumb)
    RoundImageView mIvBarMediaThumb;

    /**
     * ButterKnife bindings made in onCreateView and released in onDestroyView, after which the
     * bound views must not be used.
     */
    public Unbinder mUnbinder;

    /**
     * Child pages created in onViewCreated and null before it, which is why every use checks for
     * null and isAdded.
     */
    public MusicFragment mMusicFragment;
    public PhotoFragment mPhotoFragment;
    public VideoFragment mVideoFragment;
    /**
     * Created once on first use and reused: a full turn every 8 seconds, repeating until
     * cancelled.
     */
    public ObjectAnimator rotationAnimator;

    /**
     * Static helper so code holding the fragment can empty the search box.
     */
    public static void clearSearch(CastFragment fragment) {
        fragment.mWebSearch.setText("");
    }

    /**
     * Sets the bar thumbnail from a bitmap produced elsewhere, as for type 4 items, which
     * refreshControlBar does not load with Glide.
     */
    public static void setBarThumb(CastFragment fragment, Bitmap bm) {
        fragment.mIvBarMediaThumb.setImageBitmap(bm);
    }

    /**
     * Selects the tab, gives it the tab_item layout and sets its text from tabTitles at the same
     * position, so position must be a valid index into tabTitles, 0 to 2 for the three pages.
     */
    public static void configureTab(CastFragment view, TabLayout.Tab tab, int position) {
        view.mTabLayout.selectTab(tab);
        tab.setCustomView(R.layout.tab_item);
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTabTitle = customView.findViewById(R.id.tab_item_textview);
            tvTabTitle.setText(view.tabTitles.get(position));
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cast, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.aiv_bar_btn_pre_vol_down, R.id.aiv_bar_play_pause, R.id.aiv_bar_btn1, R.id.aiv_bar_btn_power})
    public void barClick(View view) {
        // Each bar button branches on CastManager.type: 1 is the photo slideshow, 3 is music and 2
        // or 4 is video, going by the events and icons each branch uses.
        int id = view.getId();
        if (id == R.id.aiv_bar_btn1) {
            int type = CastManager.getInstance().type;
            if (type == 2 || type == 4) {
                // Seeking needs a launched session and a media control, otherwise the tap does
                // nothing; the position is read first and PositionSeekListener seeks from it.
                if (CastSession.launchObject != null && CastSession.launchObject.launchSession != null && CastSession.mediaControl != null) {
                    CastSession.mediaControl.getPosition(new PositionSeekListener());
                }
            } else if (type == 1) {
                Analytics.logEvent("cast_photo_control_btn_click", "forward");
                if (CastManager.getInstance().currentItem != null) {
                    // Next photo wraps around: with 5 items and the current one at index 4,
                    // newIndex is 5, which is not below 5, so it returns to 0. An item missing
                    // from the playlist gives -1 and the tap is ignored.
                    int currectIndex = CastManager.getInstance().playlist.indexOf(CastManager.getInstance().currentItem);
                    if (currectIndex == -1) return;
                    int newIndex = currectIndex + 1;
                    if (newIndex >= CastManager.getInstance().playlist.size()) newIndex = 0;
                    // requireContext throws once the fragment is detached, so the call is skipped
                    // then.
                    if (isAdded()) {
                        CastManager.getInstance().playItem(requireContext(), CastManager.getInstance().playlist.get(newIndex), new CastSessionListener(this));
                    }
                }
            } else if (type == 3) {
                Analytics.logEvent("cast_music_control_btn_click", "volume_up");
                if (CastSession.volumeControl != null) {
                    // Volume is kept in Session.minRatio as a 0 to 1 fraction and raised by 0.01,
                    // clamped at 1, so 0.995 becomes 1.0, not 1.005. The ratio changes only when a
                    // volume control exists.
                    Session.minRatio = Math.min(1f, Session.minRatio + 0.01f);
                    CastSession.volumeControl.setVolume(Session.minRatio, null);
                }
            }
        } else if (id == R.id.aiv_bar_play_pause) {
            // Photo play/pause sends nothing to the receiver here; it only starts or cancels
            // MainActivity's auto-play timer and flips CastManager.playing, which
            // refreshControlBar reads back.
            if (CastManager.getInstance().type == 1) {
                if (CastManager.getInstance().playing) {
                    Analytics.logEvent("cast_photo_control_btn_click", "pause");
                    if (getMainActivity() != null) {
                        getMainActivity().cancelTimer();
                    }
                    CastManager.getInstance().playing = false;
                    mBarPlayOrPause.setSelected(false);
                } else {
                    Analytics.logEvent("cast_photo_control_btn_click", "play");
                    if (getMainActivity() != null) {
                        getMainActivity().startAutoPlay();
                    }
                    CastManager.getInstance().playing = true;
                    mBarPlayOrPause.setSelected(true);
                }
            } else if (CastSession.mediaControl != null) {
                if (CastManager.getInstance().type == 3) {
                    // Logged from the button's state before the receiver is asked; selected means
                    // playing, so the event names the action the tap is expected to take.
                    if (mBarPlayOrPause.isSelected()) {
                        Analytics.logEvent("cast_music_control_btn_click", "pause");
                    } else {
                        Analytics.logEvent("cast_music_control_btn_click", "play");
                    }
                }
                // The receiver's real state is queried first, so the toggle follows it rather than
                // the button: Paused leads to play, Playing to pause, and the button is updated to
                // match.
                CastSession.mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                    @Override
                    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
                        if (playStateStatus == MediaControl.PlayStateStatus.Paused) {
                            // The media control is checked again because the reply comes later and
                            // CastSession may have cleared it by then.
                            if (CastSession.mediaControl != null) {
                                CastSession.mediaControl.play(null);
                            }
                            mBarPlayOrPause.setSelected(true);
                        } else if (playStateStatus == MediaControl.PlayStateStatus.Playing) {
                            if (CastSession.mediaControl != null) {
                                CastSession.mediaControl.pause(null);
                            }
                            mBarPlayOrPause.setSelected(false);
                        }

                        // Replays the current item once the receiver reports it has finished
                        if (playStateStatus == MediaControl.PlayStateStatus.Finished && isAdded()) {
                            CastManager castManager = CastManager.getInstance();
                            // requireContext is safe here only because the condition above checked
                            // isAdded, as the fragment may have been detached before the reply.
                            Context context = requireContext();
                            MediaItem currentItem = castManager.currentItem;
                            if (currentItem != null) {
                                // playMedia is given no callback, so the replay's outcome is not
                                // reported back to this fragment.
                                castManager.playMedia(context, currentItem, null);
                            }
                        }
                    }

                    @Override
                    public void onError(ServiceCommandError error) {
                        // When the state can't be read, the button's selection is used as the
                        // current state: selected means playing, so it pauses, otherwise it plays,
                        // each only if the device lists that capability. The button is flipped
                        // either way.
                        if (mBarPlayOrPause.isSelected()) {
                            if (CastSession.mediaControl != null && CastSession.device.hasCapability("MediaControl.Pause")) {
                                CastSession.mediaControl.pause(null);
                            }
                        } else {
                            if (CastSession.mediaControl != null && CastSession.device.hasCapability("MediaControl.Play")) {
                                CastSession.mediaControl.play(null);
                            }
                        }
                        if (mBarPlayOrPause != null)
                            mBarPlayOrPause.setSelected(!mBarPlayOrPause.isSelected());
                    }
                });
            }
        } else if (id == R.id.aiv_bar_btn_power) {
            // Logs the exit for photo and music, then stops the slideshow timer, disconnects and
            // resets the three pages and the bar, the same teardown that runs when the connection
            // or network is lost.
            if (CastManager.getInstance().type == 3) {
                Analytics.logEvent("cast_music_control_btn_click", "exit");
            } else if (CastManager.getInstance().type == 1) {
                Analytics.logEvent("cast_photo_control_btn_click", "exit");
            }
            if (getMainActivity() != null) {
                getMainActivity().cancelTimer();
            }
            CastManager.getInstance().disconnect();
            // Each page is touched only when created and attached, since its views may not exist
            // otherwise.
            if (mVideoFragment != null && mVideoFragment.isAdded()) {
                mVideoFragment.refreshAdapter();
            }
            if (mPhotoFragment != null && mPhotoFragment.isAdded()) {
                mPhotoFragment.clearCastPosition();
            }
            if (mMusicFragment != null && mMusicFragment.isAdded()) {
                mMusicFragment.refreshList();
            }
            // Re-evaluated after the disconnect; the bar hides when the session is no longer
            // connected or CastManager is inactive.
            refreshControlBar();
        } else if (id == R.id.aiv_bar_btn_pre_vol_down) {
            int type = CastManager.getInstance().type;
            if (type == 1) {
                Analytics.logEvent("cast_photo_control_btn_click", "backward");
                if (CastManager.getInstance().currentItem != null) {
                    // Previous photo wraps the other way: at index 0 newIndex is -1, so it jumps
                    // to size - 1, which is 4 in a list of 5.
                    int currentIndex = CastManager.getInstance().playlist.indexOf(CastManager.getInstance().currentItem);
                    if (currentIndex == -1) return;
                    int newIndex = currentIndex - 1;
                    if (newIndex < 0) {
                        newIndex = CastManager.getInstance().playlist.size() - 1;
                    }
                    if (isAdded()) {
                        CastManager.getInstance().playItem(requireContext(), CastManager.getInstance().playlist.get(newIndex), new CastSessionCallback(this));
                    }
                }
            } else if (type == 3) {
                Analytics.logEvent("cast_music_control_btn_click", "volume_down");
                // Lowered by 0.01 and clamped at 0; unlike volume up, the stored ratio changes
                // even when no volume control is present.
                Session.minRatio = Math.max(0f, Session.minRatio - 0.01f);
                if (CastSession.volumeControl != null)
                    CastSession.volumeControl.setVolume(Session.minRatio, null);
            }
        }
    }

    /**
     * Delivered on the main thread, so views are updated directly, and ignored while the fragment
     * is detached. A lost connection runs the power-button teardown; a new one only lights the
     * connect icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectEvent(final ConnectEvent event) {
        if (isAdded()) {
            if (!event.connected) {
                mConnectState.setSelected(false);
                CastManager.getInstance().disconnect();
                if (mVideoFragment != null && mVideoFragment.isAdded()) {
                    mVideoFragment.refreshAdapter();
                }
                if (mPhotoFragment != null && mPhotoFragment.isAdded()) {
                    mPhotoFragment.clearCastPosition();
                }
                if (mMusicFragment != null && mMusicFragment.isAdded()) {
                    mMusicFragment.refreshList();
                }
                refreshControlBar();
            } else {
                mConnectState.setSelected(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netEvent(final NetworkEvent event) {
        if (isAdded()) {
            if (!event.connected) {
                mConnectState.setSelected(false);
                CastManager.getInstance().disconnect();
                if (mVideoFragment != null && mVideoFragment.isAdded()) {
                    mVideoFragment.refreshAdapter();
                }
                if (mPhotoFragment != null && mPhotoFragment.isAdded()) {
                    mPhotoFragment.clearCastPosition();
                }
                if (mMusicFragment != null && mMusicFragment.isAdded()) {
                    mMusicFragment.refreshList();
                }
                refreshControlBar();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castEvent(final CastEvent event) {
        if (isAdded()) {
            refreshControlBar();
        }
    }

    /**
     * Shows the bar only when the session is connected and launched and CastManager reports it
     * active; otherwise it hides the bar, deselects play and stops the spin. When connected but
     * the launch session or current item is missing, only the play button is selected and the rest
     * of the bar stays as it was.
     */
    public final void refreshControlBar() {
        if (CastSession.isConnected() && CastSession.launchObject != null && CastManager.getInstance().isActive()) {
            mBarPlayOrPause.setSelected(true);
            if (CastSession.launchObject.launchSession != null && CastManager.getInstance().currentItem != null) {
                try {
                    int typeInt = CastManager.getInstance().type;
                    // Video: the previous button is hidden, the forward-seek icon is shown, and
                    // the play button follows the receiver through one query for the current state
                    // plus a subscription to later changes.
                    if (typeInt == 2 || typeInt == 4) {
                        mIvBarMediaMask.setImageResource(R.drawable.ic_bar_video_casting_mask);
                        mIvBarMediaMask.setVisibility(View.VISIBLE);
                        setRotationAnimating(true);
                        mBarPreOrVolDown.setVisibility(View.GONE);
                        mBarBtn1.setImageResource(R.drawable.ic_video_cast_bar_fwd);
                        if (CastSession.launchObject != null && CastSession.mediaControl != null) {
                            CastSession.mediaControl.getPlayState(new CastPlayingListener(this));
                            CastSession.mediaControl.subscribePlayState(new CastPlayStateUpdater(this));
                        }
                    }
                    // Photo: previous and next icons are shown, and the play button reflects the
                    // local slideshow flag, not the receiver.
                    if (typeInt == 1) {
                        mIvBarMediaMask.setImageResource(R.drawable.ic_bar_photo_casting_mask);
                        mIvBarMediaMask.setVisibility(View.VISIBLE);
                        setRotationAnimating(true);
                        mBarPreOrVolDown.setImageResource(R.drawable.ic_photo_cast_last);
                        mBarPreOrVolDown.setVisibility(View.VISIBLE);
                        mBarBtn1.setImageResource(R.drawable.ic_photo_cast_bar_next);
                        mBarPlayOrPause.setSelected(CastManager.getInstance().playing);
                    }
                    // Music: a fixed poster replaces the thumbnail, the mask is hidden and the
                    // side buttons become volume down and up.
                    if (typeInt == 3) {
                        mIvBarMediaThumb.setImageResource(R.drawable.ic_music_cast_bar_poster);
                        mIvBarMediaMask.setVisibility(View.GONE);
                        setRotationAnimating(true);
                        mBarPreOrVolDown.setImageResource(R.drawable.ic_music_cast_bar_vol_down);
                        mBarPreOrVolDown.setVisibility(View.VISIBLE);
                        mBarBtn1.setImageResource(R.drawable.ic_music_cast_bar_vol_up);
                        if (CastSession.launchObject != null && CastSession.mediaControl != null) {
                            CastSession.mediaControl.getPlayState(new CastPlayingListener(this));
                            CastSession.mediaControl.subscribePlayState(new CastPlayStateUpdater(this));
                        }

                    }
                    // currentItem was checked for null above, so its title can be read directly.
                    String mediaNameBar = CastManager.getInstance().currentItem.title;
                    mBarMediaName.setText(mediaNameBar);

                    // Music keeps its poster; other types load the item's thumbnail only when its
                    // URL is non-empty. Type 4 goes through ImageLoadTask on ChromeCastExecutor,
                    // and the rest use Glide with RGB_565 decoding, two bytes per pixel instead of
                    // four.
                    if (typeInt != 3) {
                        String url = CastManager.getInstance().currentItem.thumbUrl;
                        if (isAdded() && !TextUtils.isEmpty(url)) {
                            if (typeInt == 4) {
                                ChromeCastExecutor.runTask(new ImageLoadTask(1, this, url));
                            } else {
                                if (isAdded()) {
                                    Glide.with(requireContext()).load(url).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(mIvBarMediaThumb);
                                }
                            }
                        }
                    }

                    // Once the bar is shown it is left as it is; the click listener is attached
                    // when it first becomes visible. isShown is also false while an ancestor is
                    // hidden, so the listener may be set again then.
                    if (mClControlBar.isShown()) return;
                    mClControlBar.setOnClickListener(new ActionClickListener(this, 2));
                    mClControlBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }
        } else {
            mBarPlayOrPause.setSelected(false);
            mClControlBar.setVisibility(View.GONE);
            setRotationAnimating(false);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages, titles and the tab mediator are set up only while attached; the titles need
        // getString and must follow the fragment list's order of video, photo, music.
        if (isAdded()) {
            tabTitles.add(getString(R.string.video));
            tabTitles.add(getString(R.string.photo));
            tabTitles.add((getString(R.string.music)));
            mVideoFragment = new VideoFragment();
            mVideoFragment.setArguments(new Bundle());
            mPhotoFragment = new PhotoFragment();
            mPhotoFragment.setArguments(new Bundle());
            mMusicFragment = new MusicFragment();
            mMusicFragment.setArguments(new Bundle());
            List<Fragment> fragmentList = Arrays.asList(mVideoFragment, mPhotoFragment, mMusicFragment);
            MediaVp2Adapter videoVpAdapter = new MediaVp2Adapter(this);
            videoVpAdapter.fragments = fragmentList;
            mViewPager2.setAdapter(videoVpAdapter);
            mTabLayout.addOnTabSelectedListener(new TabStyleListener());
            // TabLayoutMediator builds one tab per adapter page and keeps tab and page selection
            // in step; the callback is invoked for each tab as it is created.
            new TabLayoutMediator(mTabLayout, mViewPager2, new MultiCallback2(this, 1)).attach();
        }
        // Handles the keyboard's action key in the search box.
        mWebSearch.setOnEditorActionListener(new CastSearchActionListener(this));
        if (isAdded()) {
            // Watches the window's layout to detect the soft keyboard showing or hiding
            Activity activity = requireActivity();
            CastFocusListener listener = new CastFocusListener(this);
            // The monitor watches the activity's decor view rather than this fragment's view, so
            // it reacts to the keyboard anywhere in the window, and CastFocusListener receives its
            // changes.
            KeyboardMonitor keyboardMonitor = new KeyboardMonitor();
            keyboardMonitor.rootView = activity.getWindow().getDecorView();
            keyboardMonitor.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(keyboardMonitor));
            keyboardMonitor.listener = listener;
        }
        mWebSearch.setOnClickListener(null);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its views are bound.
        EventBus.getDefault().register(this);
        // Banner only for non-premium users; BannerAdManager fills mAdLay and is paused, resumed
        // and destroyed along with the fragment.
        if (isAdded() && !BaseApplication.isPremium())
            BannerAdManager.INSTANCE.showBanner(requireActivity(), mAdLay, AdUnitIds.castBannerId, "Adaptive_CastPage", new CastAdListener(this));
    }

    /**
     * The three text views act as custom tab buttons mapped to pages 2, 1 and 0, the same order as
     * tabTitles. After the switch AdClickCounter decides whether an interstitial follows; when
     * MainActivity has an ad loading layout, it is shown and a task is posted to run one second
     * later.
     */
    @OnClick({R.id.v_cast_tab_music, R.id.v_cast_tab_photo, R.id.v_cast_tab_video})
    public void tabClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.v_cast_tab_music) {
                mViewPager2.setCurrentItem(2);
            } else if (id == R.id.v_cast_tab_photo) {
                mViewPager2.setCurrentItem(1);
            } else if (id == R.id.v_cast_tab_video) {
                mViewPager2.setCurrentItem(0);
            }
            if (isAdded()) {
                // The cast throws if the fragment sits in another activity; the catch below
                // swallows it, and the page switch has already happened.
                MainActivity activity = (MainActivity) requireActivity();
                if (AdClickCounter.shouldShowAd()) {
                    View adLoadingView = activity.adLoadingLayout;
                    if (adLoadingView == null) {
                        InterstitialAdManager.getInstance().show(requireActivity(), "Inter_CastBtnClick");
                    } else {
                        adLoadingView.setVisibility(View.VISIBLE);
                        MainHandler.get().postDelayed(new CastTaskRunnable(0, this, adLoadingView), 1000L);
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The connect icon opens the device search dialog; the four shortcut links open their pages in
     * WebActivity.
     */
    @OnClick({R.id.iv_cast_connect, R.id.atv_you_tube, R.id.atv_ytb_game, R.id.atv_google, R.id.atv_image_online})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.iv_cast_connect) {
            Analytics.logEvent("cast_btn_click", "connect");
            showSearchDialog(new SearchDialogSignal(this));
        } else if (id == R.id.atv_google) {
            openSpecifiedContent(R.id.atv_google);
        } else if (id == R.id.atv_you_tube) {
            openSpecifiedContent(R.id.atv_you_tube);
        } else if (id == R.id.atv_image_online) {
            openSpecifiedContent(R.id.atv_image_online);
        } else if (id == R.id.atv_ytb_game) {
            openSpecifiedContent(R.id.atv_ytb_game);
        }
    }

    /**
     * Fills the WebActivity bundle for the clicked shortcut, starts WebActivity, then shows an
     * interstitial if AdClickCounter allows it. An id outside the four cases leaves the bundle
     * empty but still starts WebActivity.
     */
    public final void openSpecifiedContent(Integer integer) {
        Bundle bundle = new Bundle();
        switch (integer) {
            case R.id.atv_google:
                bundle.putBoolean(CAST_EVENT_IS_SPECIFIED_CONTENT, true);
                bundle.putString(CAST_EVENT_SPECIFIED_CONTENT, "Google");
                bundle.putString(CAST_EVENT_URI, GOOGLE_URL);
                break;
            case R.id.atv_image_online:
                bundle.putBoolean(CAST_EVENT_IS_SPECIFIED_CONTENT, true);
                bundle.putString(CAST_EVENT_SPECIFIED_CONTENT, "Image Online");
                bundle.putString(CAST_EVENT_URI, GOOGLE_IMG_URL);
                break;
            case R.id.atv_you_tube:
                bundle.putBoolean(CAST_EVENT_IS_SPECIFIED_CONTENT, true);
                bundle.putString(CAST_EVENT_SPECIFIED_CONTENT, "YouTube");
                bundle.putString(CAST_EVENT_URI, YOUTUBE_URL);
                break;
            case R.id.atv_ytb_game:
                bundle.putBoolean(CAST_EVENT_IS_SPECIFIED_CONTENT, true);
                bundle.putString(CAST_EVENT_SPECIFIED_CONTENT, "YTB Game");
                bundle.putString(CAST_EVENT_URI, "https://m.youtube.com/gaming");
                break;
        }
        startActivityWithBundle(WebActivity.class, bundle);
        if (isAdded() && AdClickCounter.shouldShowAd()) {
            InterstitialAdManager.getInstance().show(requireActivity(), "Inter_CastBtnClick");
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Each time the page becomes visible, the connect icon and the bar are brought back in
        // line with CastSession and the banner resumes.
        Analytics.logScreen("cast_display");
        mConnectState.setSelected(CastSession.isConnected());
        refreshControlBar();
        BannerAdManager.INSTANCE.resume(mAdLay);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the banner while the page is not in the foreground; onResume resumes it.
        BannerAdManager.INSTANCE.pause(mAdLay);
    }

    @Override
    public final void onDestroyView() {
        // Unregistered before unbinding, so no event reaches views that ButterKnife has just
        // released.
        EventBus.getDefault().unregister(this);
        BannerAdManager.INSTANCE.destroy(mAdLay);
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Starting is skipped while the animator is already running, so the spin does not jump back to
     * 0 degrees; cancelling leaves the view at its current angle. Nothing happens while the
     * fragment is detached.
     */
    public final void setRotationAnimating(boolean animating) {
        if (isAdded()) {
            if (animating) {
                if (rotationAnimator != null && rotationAnimator.isStarted()) return;
                if (rotationAnimator == null) {
                    rotationAnimator = ObjectAnimator.ofFloat(mClBarMediaThumb, "rotation", 0, 360);
                    rotationAnimator.setDuration(8000);
                    rotationAnimator.setInterpolator(new LinearInterpolator());
                    rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                }
                rotationAnimator.start();
            } else {
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                }
            }
        }

    }

}
