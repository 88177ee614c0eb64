/*
 * Wraps one of many small actions as a Runnable keyed by an int kind. The constructor takes the
 * target first and the kind second, and run casts target to the type its case needs. Most cases
 * forward target to a single call. Case 6 instead builds a list of playable device videos for a
 * VideoFragment and hands it to a ListCallback. Kinds above 15 fall to the default case.
 */
package app.lifecycle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.ComputableLiveData;

import ads.AdManager;

import app.callbacks.ListCallback;
import app.util.MediaUtils;

import com.applovin.impl.mediation.g_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.beldezo.chromecast.remotecontrol.ui.fragment.BaseFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.ads.controllers.a_2$f;
import com.inmobi.media.b0_2;
import com.inmobi.media.fb;
import com.inmobi.media.n6_2;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.b_2$b;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import adunits.AdHostActivity;

import model.MediaItem;

import app.work.WorkItem;

public final class SwitchRunnable implements Runnable {
	public final int kind;
	public final Object target;

	/**
	 * Argument order is target then kind, the reverse of DeferredTask's constructor.
	 */
	public SwitchRunnable( Object t, int k ) {
		kind = k;
		target = t;
	}

	public final void run() {
		switch ( kind ) {
		case 0: ( (ComputableLiveData)target ).invalidate();
			return;
		// Kinds 1 to 4 pass target to a static method and do no further work here.
		case 1: com.applovin.exoplayer2.ui.b_2.b( (com.applovin.exoplayer2.ui.b_2)target );
			return;
		case 2: com.applovin.impl.adview.a_2.s( (com.applovin.impl.adview.a_2)target );
			return;
		case 3: g_2.k( (g_2)target );
			return;
		case 4: MaxAdPlacer.b( (MaxAdPlacer)target );
			return;
		case 5: {
			( (View)target ).setVisibility( View.GONE );
			return;
		}
		case 6: {
			VideoFragment videoFragment = (VideoFragment)target;
			String lastPlayed = VideoFragment.lastPlayedVideo;
			Context ctx = videoFragment.requireContext();
			// The callback receives the list on every path: empty when permission is missing or
			// the query finds nothing.
			ListCallback videoListCallback = new ListCallback( videoFragment, 5 );

			final var publicFiles = new ArrayList< MediaItem >();

			// From API 33 (TIRAMISU) video reads need READ_MEDIA_VIDEO; older releases use
			// READ_EXTERNAL_STORAGE.
			final var perm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
			if ( !MediaUtils.hasPermission( ctx, perm ) ) {
				videoListCallback.onList( publicFiles );
				return;
			}

			// The query sorts by DATE_ADDED descending, so the newest videos come first and the
			// list keeps that order.
			final var cursor = ctx.getContentResolver().query( MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				MediaUtils.VIDEO_PROJECTION, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC" );
			// A null cursor or zero rows skips the loop and yields an empty list.
			if ( cursor != null && cursor.getCount() > 0 ) {
				while ( cursor.moveToNext() ) {
					try {
						final var id = cursor.getInt( cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns._ID ) );
						final var mimetype = cursor.getString( cursor.getColumnIndexOrThrow( MediaStore.MediaColumns.MIME_TYPE ) );
						final var path = cursor.getString( cursor.getColumnIndexOrThrow( MediaStore.Files.FileColumns.DATA ) );
						// getColumnIndexOrThrow throws IllegalArgumentException for an absent
						// column; the per-row catch then drops that row and the scan continues.
						final var resolution = cursor.getString( cursor.getColumnIndexOrThrow( "resolution" ) );
						final var file = new File( path );

						// validating the existence of this file on filesystem
						if ( !file.isFile() ) continue;
						// A stored duration of zero or less is replaced by the file's own
						// metadata. If that metadata is null, parseLong throws and the catch drops
						// the row.
						long duration = cursor.getInt( cursor.getColumnIndexOrThrow( MediaStore.Video.Media.DURATION ) );
						if ( duration <= 0 ) {
							final var mediaMetadataRetriever = new MediaMetadataRetriever();
							mediaMetadataRetriever.setDataSource( path );
							duration = Long.parseLong( mediaMetadataRetriever.extractMetadata( MediaMetadataRetriever.METADATA_KEY_DURATION ) );
							try {
								mediaMetadataRetriever.release();
							} catch ( IOException e ) {
								e.printStackTrace();
							}
						}
						// Rows whose duration is still not positive are left out; for example, a
						// file reporting 0 from both sources never reaches the list.
						if ( duration <= 0 ) continue;
						final var videoId = cursor.getString( cursor.getColumnIndex( MediaStore.Files.FileColumns._ID ) );
						// The item URI appends the row's _ID as the last path segment of the
						// external video collection URI.
						final var itemUri = Uri.withAppendedPath( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId );
						final var videoItem = new MediaItem();
						videoItem.uri = itemUri;
						videoItem.name = MediaUtils.getFileName( path );
						// Title starts out equal to the file name taken from the path.
						videoItem.title = videoItem.name;
						videoItem.path = path;
						videoItem.mimeType = mimetype;
						videoItem.duration = duration;
						videoItem.resolution = resolution;
						publicFiles.add( videoItem );
					} catch ( Exception e ) {
						e.printStackTrace();
					}
				}
				cursor.close();
			}
			videoListCallback.onList( publicFiles );
			return;
		}
		case 7: {
			FirebaseMessaging _this = (FirebaseMessaging)target;
			if ( _this.g.b() ) _this.f();
			return;
		}
		// Kinds 7 to 15 each forward target to one call, with no local logic.
		case 8: a_2$f.a( (com.inmobi.ads.controllers.a_2)target );
			return;
		case 9: com.inmobi.ads.controllers.d.C( (com.inmobi.ads.controllers.d)target );
			return;
		case 10: b0_2.a( (b0_2)target );
			return;
		case 11: fb.b( (fb)target );
			return;
		case 12: n6_2.c( (n6_2)target );
			return;
		case 13: ShowOperationState.c( (ShowOperationState)target );
			return;
		case 14: WorkItem.Runner.runItem( (WorkItem)target );
			return;
		case 15: b_2$b.d( (com.vungle.ads.b_2)target );
			return;
		// Any kind outside 0 to 15 lands here; the Activity must be an AdHostActivity, or the cast
		// throws ClassCastException.
		default: {
			Activity activity = (Activity)target;
			AdManager adManager = AdManager.INSTANCE;
			( (AdHostActivity)activity ).startSplash();
			return;
		}
		}
	}
}
