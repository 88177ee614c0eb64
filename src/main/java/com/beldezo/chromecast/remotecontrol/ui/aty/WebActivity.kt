/*
 * Shows a web page inside the screen, watches what it loads for playable media and lets the user
 * cast the chosen stream to a connected TV. onCreate wires the toolbar and the cast bar, then
 * loadUrl builds the AgentWeb view the first time it is called. The webViewClient runs the Sniffer
 * on each navigation and each loaded resource, and SniffResultCallback keeps one result and
 * enables the cast button. castFirstResult then casts that result through startCast, or first
 * opens the TV search dialog; refreshCastState and showCastBar keep the cast bar in step with
 * CastManager and CastSession.
 */
package com.beldezo.chromecast.remotecontrol.ui.aty

import analytics.Analytics
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import buttons.LastButtonListener
import app.callback.ResultCallback
import app.remote.CastManager
import app.remote.CastSession
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceSubscription
import cast.MediaLaunchListener
import app.ui.click.MultiActionClickListener
import app.ui.click.SecondaryActionClickListener
import com.beldezo.chromecast.remotecontrol.R
import com.beldezo.chromecast.remotecontrol.databinding.ActivityWebBinding
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import dialogs.ProgressDialog
import event.CastEvent
import indicator.CustomIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callbacks.ActionClickListener
import app.callbacks.MultiCallback2
import app.callbacks.ButtonClickListener
import app.callbacks.CastBarClickListener
import listeners.EditorActionListener
import app.callbacks.NavClickListener
import app.callbacks.PlayingStateListener
import app.callbacks.PlayClickListener
import app.callbacks.PlaybackFinishListener
import app.callbacks.PositionClickListener
import app.callbacks.RateAppAction
import app.callbacks.SearchTvCallback
import model.MediaItem
import app.model.MediaResult
import prefs.PrefsUtil
import app.sniff.Sniffer
import app.util.KeyboardLayoutListener
import app.util.KeyboardMonitor
import app.util.VideoThumbnail
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

/*
*  类型：网络资源详情页
*/
class WebActivity : BaseActivity() {


    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Increments the stored page-visit counter: the default of 0 makes the first visit store
        // 1.
        PrefsUtil.putInt(
            applicationContext,
            PrefsUtil.getInt(applicationContext, 0, "web_page_access_number") + 1,
            "web_page_access_number"
        )

        // 设置输入框事件
        binding.cetWebSearch.setOnEditorActionListener(EditorActionListener(this))
        // 设置键盘监听
        val keyboardMonitor = KeyboardMonitor()
        // The monitor measures the decor view on each global layout pass; on hide,
        // keyboardListener drops focus from the search box.
        keyboardMonitor.rootView = window.decorView
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(keyboardMonitor))
        keyboardMonitor.listener = keyboardListener
        binding.cetWebSearch.setOnClickListener(null)

        // 按钮默认不可点击
        binding.ivWebGuideLast.isClickable = false
        binding.ivWebGuideNext.isClickable = false
        binding.ivWebGuideHome.isClickable = false
        setBarButtonEnabled(false)

        // 点击事件
        binding.aivWebBack.setOnClickListener(ActionClickListener(this, 0))
        binding.ivWebGuideLast.setOnClickListener(LastButtonListener(this, 1))
        binding.aivWebRefresh.setOnClickListener(MultiActionClickListener(this, 1))
        binding.ivWebGuideNext.setOnClickListener(SecondaryActionClickListener(this, 1))
        binding.ivWebGuideCast.setOnClickListener(ButtonClickListener(this, 1))
        binding.ivWebGuideHome.setOnClickListener(LastButtonListener(this, 2))
        binding.aivBarBtnPower.setOnClickListener(CastBarClickListener(this, 1))
        binding.aivBarPlayPause.setOnClickListener(PlayClickListener(this, 0))
        binding.aivBarBtn1.setOnClickListener(PositionClickListener())

        // 加载网页
        val bundle = intent.getBundleExtra("bundle")
        // Without the bundle no page is loaded here and url keeps its default value.
        if (bundle != null) {
            val isSpecifiedContent = bundle.getBoolean("is_specified_content", false);
            // A specified-content launch shows a fixed title, which falls back to "Google", in
            // place of the editable search group.
            if (isSpecifiedContent) {
                val specifiedContent = bundle.getString("specified_content", "Google");
                binding.textWebTitle.text = specifiedContent
                binding.groupWebSearch.visibility = View.INVISIBLE
                binding.textWebTitle.visibility = View.VISIBLE
            } else {
                binding.groupWebSearch.visibility = View.VISIBLE
                binding.textWebTitle.visibility = View.INVISIBLE
            }

            // A missing "uri" keeps the default url, and the search box shows whichever url is
            // loaded.
            url = bundle.getString("uri") ?: url
            binding.cetWebSearch.setText(url)
            binding.cetWebSearch.clearFocus()
            loadUrl(url)
        }
        refreshCastState()
        Analytics.track("web_detail_page_display")
    }

    override fun onDestroy() {
        // The play-state subscription is dropped first so that no callback reaches a destroyed
        // screen; the WebView is then torn down before super.
        playStateSubscription?.unsubscribe()
        agentWeb?.urlLoader?.loadUrl(null)
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        refreshCastState()
    }

    /**
     * Plays mediaItem on the connected TV. On success it shows the cast bar, posts a CastEvent and
     * may show the rating prompt; on failure nothing happens.
     */
    fun startCast(mediaItem: MediaItem) {
        val castManager = CastManager.instance()
        val callback = object : CastManager.Listener {
            override fun onSuccess() {
                Analytics.track("cast_web_success")
                showCastBar(mediaItem)
                EventBus.getDefault().post(CastEvent())
                // The prompt is shown only while it is not already up, the app is not rated and
                // the counter, which defaults to 1, is below 3. From 1 it shows and stores 2, then
                // shows and stores 3, and after that it no longer shows.
                if (!ProgressDialog.isShowing()) {
                    val isAlreadyRated =
                        PrefsUtil.getBoolean(this@WebActivity, "is_already_rated")
                    val ratingNumber =
                        PrefsUtil.getInt(this@WebActivity, 1, "rating_number")
                    if (!isAlreadyRated && ratingNumber < 3) {
                        PrefsUtil.putInt(
                            this@WebActivity,
                            PrefsUtil.getInt(this@WebActivity, 1, "rating_number") + 1,
                            "rating_number"
                        )
                        val rateAppAction =
                            RateAppAction(this@WebActivity)
                        ProgressDialog.show(
                            this@WebActivity,
                            rateAppAction
                        )
                    }
                }
            }

            override fun onFailure() {
            }
        }
        // If there is no connection, no media player or an empty url, nothing is cast and the
        // callback never runs.
        if (CastSession.isConnected() && CastSession.mediaPlayer != null && mediaItem.url.isNotEmpty()) {
            // A media item already playing is stopped and its launch session closed before the new
            // one starts.
            if (CastSession.isCasting()) {
                CastSession.mediaControl?.stop(null)
                CastSession.launchObject?.launchSession?.close(null)
            }
            // refreshCastState reopens the cast bar only when type holds this same value 4.
            castManager.type = 4
            val mediaInfo = CastManager.buildMediaInfo(this, mediaItem)
            CastSession.mediaPlayer?.playMedia(mediaInfo, false, MediaLaunchListener(castManager, mediaItem, callback))
        }
    }

     // 显示播放条
    fun showCastBar(mediaItem: MediaItem?) {
        // A null item leaves the bar unchanged.
        if(null == mediaItem) {
            return
        }
        binding.clWebCastControlBar.visibility = View.VISIBLE
        binding.clWebCastControlBar.setOnClickListener(NavClickListener(this, 0))
        // Queries the current play state once, then subscribes to later changes; unsubscribing
        // first means repeated calls hold only one subscription.
        if (CastSession.launchObject != null) {
            val mediaControl = CastSession.mediaControl
            mediaControl?.getPlayState(PlayingStateListener(this))
            playStateSubscription?.unsubscribe()
            playStateSubscription = CastSession.mediaControl?.subscribePlayState(
                PlaybackFinishListener(this))
        }
        binding.mtvBarMediaName.text = mediaItem.title
        // The placeholder poster is shown until the thumbnail, built from the media url on the IO
        // dispatcher, is set on the main thread.
        binding.rivBarMediaThumb.setImageResource(R.drawable.ic_music_cast_bar_poster)
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = VideoThumbnail.createThumbnail(mediaItem.url)
            withContext(Dispatchers.Main) {
                binding.rivBarMediaThumb.setImageBitmap(bitmap)
            }
        }
        setRotating(true)

    }

    // 设置按钮是否可点击
    fun setBarButtonEnabled(enabled: Boolean) {
        // Clickable and selected move together, so the cast button looks active exactly when it
        // can be pressed.
        binding.ivWebGuideCast.isClickable = enabled
        binding.ivWebGuideCast.isSelected = enabled
    }

    // The bar's play/pause and forward controls are shown only while something is cast.
    fun showCastControls(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.aivBarPlayPause.visibility = visibility
        binding.aivBarBtn1.visibility = visibility
    }

    // Shows or hides AgentWeb's page-load error layout.
    fun showErrorPage(show: Boolean) {
        agentWeb?.webCreator?.webParentLayout?.apply {
            if (show) showPageMainFrameError() else hideErrorLayout()
        }
    }

    //加载 web 网页
    fun loadUrl(url: String?) {
        // The first call creates AgentWeb inside flWeb, with the custom indicator, the error
        // layout and webViewClient, and opens url; later calls reuse the same WebView.
        if (url == null) {
            return
        }

        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    binding.flWeb,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
                .setCustomIndicator(CustomIndicator(this, 0))
                .setMainFrameErrorView(R.layout.include_web_error, R.id.cl_web_error)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url)
            // DOM storage is switched on right after creation, so the first page may already be
            // loading when the setting changes.
            agentWeb?.agentWebSettings?.webSettings?.apply {
                domStorageEnabled = true
            }
        } else {
            agentWeb?.webCreator?.webView?.loadUrl(url)
        }
    }

    // 播放条状态刷新
    fun refreshCastState() {
        // The bar shows only with an active session whose type is 4, and then for CastManager's
        // current item; every other case hides it.
        if (CastManager.instance().hasActiveSession()) {
            val playState = CastManager.instance().type
            if (playState == 4) {
                showCastBar(CastManager.instance().currentItem)
            } else {
                binding.clWebCastControlBar.visibility = View.GONE
            }
        } else {
            binding.clWebCastControlBar.visibility = View.GONE
        }
    }

    // 播放条圆盘旋转
    fun setRotating(isRotating: Boolean) {
        if (isRotating) {
            // A running animator is not restarted, so repeated calls keep the disc turning
            // smoothly.
            if (rotationAnimator?.isStarted == true) return
            // The animator is built only once: a full 360 degree turn every 8000 ms at constant
            // speed, repeating with no end.
            if (rotationAnimator == null) {
                val animator = ObjectAnimator.ofFloat(binding.rivBarMediaThumb, "rotation", 0f, 360f)
                animator.duration = 8000
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ObjectAnimator.INFINITE
                rotationAnimator = animator
            }
            rotationAnimator?.start()
        } else {
            // Cancel stops the disc at its current angle rather than resetting it.
            rotationAnimator?.cancel()
        }
    }

    // 投射第一条流
    fun castFirstResult() {
        // mediaResults holds at most one entry, chosen by SniffResultCallback; if it is empty,
        // nothing happens.
        if (!mediaResults.isEmpty()) {
            val mediaItem = MediaItem()
            mediaItem.userAgent = mediaResults[0].ua
            mediaItem.title = mediaResults[0].title
            mediaItem.url = mediaResults[0].url

            // When connected, the item is cast at once; otherwise SearchTvCallback carries the
            // item into the TV search dialog.
            if (CastSession.isConnected()) {
                startCast(mediaItem)
            } else {
                val launchSuccess = SearchTvCallback(this, mediaItem)
                fun showConnectGuide() {
                    if (CastSession.isConnected()) {
                        return
                    }
                    try {
                        // The dialog is not opened a second time when one is already showing or a
                        // fragment tagged "search" exists; exceptions from showing it are only
                        // printed.
                        if (SearchTvDialog.isInstanceShowing() || supportFragmentManager.findFragmentByTag(
                                "search"
                            ) != null
                        ) {
                            return
                        }
                        val dialog = SearchTvDialog.show(launchSuccess)
                        dialog.show(supportFragmentManager, "search")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                showConnectGuide()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Keeps the toolbar, the search box and the sniff results in step with the page the WebView is
     * on.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun doUpdateVisitedHistory(
            view: WebView?,
            url: String?,
            isReload: Boolean
        ) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // Each navigation disables casting until the Sniffer reports media for the new page.
            setBarButtonEnabled(false)
            agentWeb?.webCreator?.webView?.apply {
                canGoBack().also {
                    binding.ivWebGuideLast.isSelected = it
                    binding.ivWebGuideLast.isClickable = it
                }
                canGoForward().also {
                    binding.ivWebGuideNext.isSelected = it
                    binding.ivWebGuideNext.isClickable = it
                }

                // Home is active when there is history in either direction, for example after
                // going back from a second page.
                binding.ivWebGuideHome.isSelected = canGoBack() || canGoForward()
                binding.ivWebGuideHome.isClickable = canGoBack() || canGoForward()
            }

            // The flag clears the history once, at the next navigation, and then resets itself.
            if (shouldClearHistory) {
                view?.clearHistory()
                shouldClearHistory = false
            }

            mediaResults.clear()
            binding.cetWebSearch.setText(url)
            // A newer navigation cancels the sniff still running for the previous page, so only
            // the latest page's sniff keeps going.
            job?.cancel()
            job = lifecycleScope.launch {
                Sniffer.Instances.getInstance()
                    .sniff(view?.title ?: "", url ?: "", url ?: "", resultCallback)
            }
        }

        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
            if (isFinishing) {
                return
            }
            // Every sub-resource is also sniffed with the page url; these calls are not tied to
            // job, and SniffResultCallback drops results for pages no longer shown.
            Sniffer.Instances.getInstance().sniff(view.title ?: "", view.url ?: "", url ?: "", resultCallback)
        }
    }

    @JvmField
    var url: String = "https://www.google.com/"

    @JvmField
    var agentWeb: AgentWeb? = null

    /**
     * Inflated on first use, which is setContentView in onCreate.
     */
    val binding by lazy {
        ActivityWebBinding.inflate(
            layoutInflater
        )
    }
    private val keyboardListener: KeyboardMonitor.KeyboardListener =
        object : KeyboardMonitor.KeyboardListener {
            override fun onKeyboardShown() {
            }

            override fun onKeyboardHidden() {
                if (!isFinishing) binding.cetWebSearch.clearFocus()
            }
        }

    private var rotationAnimator: ObjectAnimator? = null

    /**
     * Registered as a field, so the launcher exists before the screen starts, as the Activity
     * Result API requires.
     */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallback2(this, 0) as ActivityResultCallback<ActivityResult>
    )

    private val resultCallback = SniffResultCallback()
    private val mediaResults = ArrayList<MediaResult>()
    private var job: Job? = null

    inner class SniffResultCallback : ResultCallback {
        override fun onResult(data: List<MediaResult>) {
            // Results can arrive after the page changed. A non-empty list whose first entry's html
            // differs from the WebView's current url is stale and is dropped, and the current
            // page's result is kept.
            if (isFinishing || isDestroyed) {
                return
            }
            // An empty list skips this check; it still clears the kept result below and then
            // returns without enabling the button.
            if (data.isNotEmpty()) {
                val first =
                    data[0]
                if (first.html != agentWeb?.webCreator?.webView?.url) {
                    return
                }
            }
            mediaResults.clear()
            data.toString()
            // The first primary result wins. For example, [A, B primary] keeps B, while [A, C]
            // with neither primary keeps A.
            for (mediaResult in data) {
                if (mediaResult.isPrimary) {
                    mediaResults.add(mediaResult)
                    break
                }
            }
            if (mediaResults.isEmpty()) {
                if (data.isEmpty()) {
                    return
                }
                mediaResults.add(data[0])
            }
            setBarButtonEnabled(true)
        }
    }


    companion object {
        const val INIT_COUNT: Int = 0
    }
    /**
     * Set true to wipe the WebView history at the next navigation.
     */
    @JvmField
    var shouldClearHistory = false

    // The cast bar's play-state subscription; a new one replaces it, and it ends with the screen.
    @JvmField
    var playStateSubscription: ServiceSubscription<MediaControl.PlayStateListener>? = null

}
