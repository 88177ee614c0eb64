/*
 * A Runnable that holds one target and a mode, and on run casts the target to the type that mode
 * needs and acts on it. Most modes forward to a single static method. Mode 3 queues main-tab work
 * and shows an interstitial, mode 4 hides a layout, mode 5 scans device images into folders for
 * PhotoFragment, mode 6 refreshes the photo adapter from CastManager, and mode 8 completes a
 * pending service request. Any mode outside 0 to 19 runs the target as a BackgroundJob.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.InterstitialAdManager;

import binding.ServiceBinder;

import callback.FolderResultCallback;

import app.remote.CastManager;

import com.applovin.impl.q9_2;
import com.applovin.impl.sg_2;
import com.applovin.impl.x9_2;
import com.beldezo.chromecast.remotecontrol.ui.adapter.PhotoAdapter;
import com.beldezo.chromecast.remotecontrol.ui.aty.MainActivity;
import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.PhotoFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.inmobi.media.hd_2;
import com.inmobi.media.oe;
import com.inmobi.media.w7_2;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.b_2$b;

import task.dispatch.MultiTaskRunnable;

import handlers.DeferredAction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import jobs.BackgroundJob;

import app.util.MediaUtils;

import model.MediaFolder;
import model.MediaItem;

public final class UiTask implements Runnable {
    /**
     * Values 0 through 19 each select their own branch; anything else, negatives included, runs
     * the target as a BackgroundJob.
     */
    public final int mode;
    public final Object target;

    /**
     * The target must match the type the chosen mode casts to, or run throws ClassCastException.
     */
    public UiTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                q9_2.F((q9_2)target);
                return;
            case 1:
                sg_2.n((sg_2) target);
                return;
            case 2:
                x9_2.F((x9_2) target);
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                boolean running = MainActivity.isResumed;
                mainActivity.getClass();
                // runOnUiThread runs the MultiTaskRunnable at once if this is already the UI
                // thread and queues it otherwise; the interstitial is then requested on whichever
                // thread runs this task.
                mainActivity.runOnUiThread(new MultiTaskRunnable(mainActivity, 3));
                InterstitialAdManager.getInstance().show(mainActivity, "Inter_MainTabClick");
                return;
            case 4:
                ConstraintLayout constraintLayout = (ConstraintLayout) target;
                constraintLayout.setVisibility(View.GONE);
                return;
            case 5:
                final PhotoFragment photoFragment = (PhotoFragment) target;
                int defaultMode = PhotoFragment.defaultMode;
                Context context = photoFragment.requireContext();
                FolderResultCallback resultCallback = new FolderResultCallback(photoFragment);
                String permission;
                // Android 13 (API 33) and above use READ_MEDIA_IMAGES, and older versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                } else {
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                }
                ArrayList folders = new ArrayList();
                // Without the permission the callback still receives an empty list.
                if (!MediaUtils.hasPermission(context, permission)) {
                    resultCallback.onResult(folders);
                    return;
                }
                // TextUtils.isEmpty("") is true, so the selection is null and every image row is
                // returned, newest first by date_added.
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaUtils.IMAGE_PROJECTION, !TextUtils.isEmpty("") ? "_data LIKE '%%'" : null, null, "date_added DESC");
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Each row runs in its own try, so a bad row, such as a missing column or
                        // a null path, is printed and skipped while the scan goes on.
                        try {
                            cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                            // GIFs are excluded, and so are rows whose _data path is not an
                            // existing regular file.
                            if (!"image/gif".equals(mimeType)) {
                                MediaItem mediaItem = new MediaItem();
                                String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                if (new File(filePath).isFile()) {
                                    String fileName = MediaUtils.getFileName(filePath);
                                    String mediaId = cursor.getString(cursor.getColumnIndex("_id"));
                                    mediaItem.uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
                                    mediaItem.name = fileName;
                                    mediaItem.title = fileName;
                                    mediaItem.path = filePath;
                                    mediaItem.mimeType = mimeType;
                                    // A new MediaFolder is built for each image; contains and
                                    // indexOf compare with MediaFolder.equals, so images land in
                                    // the same folder only where that method judges two folders
                                    // equal.
                                    MediaFolder mediaFolder = new MediaFolder();
                                    File parentFile = new File(filePath).getParentFile();
                                    // A path with no parent leaves the folder's path unset.
                                    if (parentFile != null) {
                                        mediaFolder.path = parentFile.getAbsolutePath();
                                    }
                                    if (!folders.contains(mediaFolder)) {
                                        // The first image of a folder creates its list, and later
                                        // images are appended, so each folder keeps the
                                        // newest-first order of the query.
                                        ArrayList items = new ArrayList();
                                        items.add(mediaItem);
                                        mediaFolder.items = items;
                                        folders.add(mediaFolder);
                                    } else {
                                        MediaFolder existingFolder = (MediaFolder) folders.get(folders.indexOf(mediaFolder));
                                        existingFolder.items.add(mediaItem);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (cursor != null) {
                    // The cursor is closed before the callback fires; a null cursor still results
                    // in an empty list.
                    cursor.close();
                }
                resultCallback.onResult(folders);
                return;
            case 6:
                // The enclosing PhotoFragment is reached through this$0; a null adapter means
                // there is nothing to refresh.
                PhotoAdapter photoAdapter = ((PhotoFragment.TabSelectedListener) target).this$0.adapter;
                if (photoAdapter != null) {
                    ArrayList photoItems = CastManager.getInstance().photos;
                    // Replaces the adapter's items with CastManager's photo list, then redraws
                    // every row with notifyDataSetChanged.
                    photoAdapter.items.clear();
                    photoAdapter.items.addAll(photoItems);
                    photoAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 7:
                VideoFragment.hideLoadingGroup((VideoFragment) target);
                return;
            case 8:
                ServiceBinder.PendingRequest holder = (ServiceBinder.PendingRequest) target;
                holder.intent.getAction();
                // Completes the pending request's task with a null result.
                holder.completionSource.trySetResult(null);
                return;
            case 9:
                com.inmobi.ads.controllers.d.z((com.inmobi.ads.controllers.d) target);
                return;
            case 10:
                com.inmobi.ads.controllers.e.t((com.inmobi.ads.controllers.e) target);
                return;
            case 11:
                com.inmobi.media.a1_2.b((com.inmobi.media.g_2) target);
                return;
            case 12:
                com.inmobi.media.c0_2.c((DeferredAction) target);
                return;
            case 13:
                hd_2.a((HashMap) target);
                return;
            case 14:
                com.inmobi.media.m1.f((com.inmobi.media.m1) target);
                return;
            case 15:
                oe.a((oe) target);
                return;
            case 16:
                w7_2.d((w7_2) target);
                return;
            case 17:
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) target);
                return;
            case 18:
                LoadOperationState.a((LoadOperationState) target);
                return;
            case 19:
                b_2$b.e((com.vungle.ads.b_2) target);
                return;
            default:
                BackgroundJob.runJob((BackgroundJob) target);
                return;
        }
    }
}
