/*
 * Serves as several no-op ad callbacks and as forwarding callbacks, but its main logic is apply,
 * run with an open database. apply loads a batch of persisted events for a transport context, tops
 * the batch up from the same backend's other priorities, then reads the metadata rows of the
 * loaded events and rebuilds those events with the metadata attached. Owner and value are read as
 * different types per method, for example DatabaseUtil and TransportContext in apply,
 * MusicFragment and MediaItem in onLoaded. Of the ad callbacks only onLoaded acts.
 */
package app.adapter;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.dc_2;
import com.applovin.impl.ec_2;
import com.applovin.impl.hc_2;
import com.applovin.impl.lb;
import com.applovin.impl.r;
import com.applovin.impl.r0;
import com.applovin.impl.un;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.beldezo.chromecast.remotecontrol.ui.dialog.SearchTvDialog;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.MusicFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.cast.VideoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import ads.AdCallback;
import settings.AdSettings;
import app.callbacks.MultiCallback2;
import app.cast.callback.VideoDeferredCallback;
import model.MediaItem;
import app.persistence.DatabaseUtil;
import app.persistence.PersistedEvent;
import app.persistence.PersistedEventImpl;
import app.runtime.EventInternal;
import app.runtime.TransportContext;
import app.runtime.TransportContextImpl;
import app.transport.Priority;
import app.ui.AdError;

public final class EventMetadataLoader implements r.b_2, hc_2.a_2, ec_2.a_2, AdCallback, SearchTvDialog.DismissCallback, DatabaseUtil.DatabaseFunction {
    public final Object owner;
    public final Object value;

    public EventMetadataLoader(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a(Activity activity) {
        com.applovin.impl.c0_2.c((com.applovin.impl.z) owner, (com.applovin.impl.sdk.j_2) value, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public final Object apply(Object o) {
        DatabaseUtil util = (DatabaseUtil) owner;
        TransportContext context = (TransportContext) value;
        SQLiteDatabase database = (SQLiteDatabase) o;

        // The first load is for the context's own priority, up to the configured batch size, so
        // these events come first in the result.
        ArrayList events = util.loadEvents(database, context, util.config.getLoadBatchSize());

        Priority[] priorities = Priority.values();

        // Fill the remaining batch with events of the other priorities.
        for (Priority type : priorities) {
            if (type != context.getPriority()) {
                // Worked example: a batch size of 50 with 20 events found so far leaves 30 to load
                // for this priority; once the list reaches 50 the loop stops.
                int leftToLoad = util.config.getLoadBatchSize() - events.size();

                if (leftToLoad <= 0) {
                    break;
                }

                TransportContextImpl.Builder builder = TransportContext.builder();
                builder.setBackendName(context.getBackendName());
                builder.setPriority(type);
                // The copy keeps the backend name and extras and changes only the priority, so
                // events of other backends are not mixed in.
                builder.extras = context.getExtras();

                events.addAll(util.loadEvents(database, builder.build(), leftToLoad));
            }
        }

        HashMap metadata = new HashMap();

        // Builds a WHERE clause of the form event_id IN (...), with a comma after every id but the
        // last; for example ids 3, 7 and 9 give event_id IN (3,7,9).
        StringBuilder version = new StringBuilder();
        version.append("event_id IN (");

        for (int i = 0; i < events.size(); ++i) {
            version.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                version.append(',');
            }
        }

        version.append(')');
        // MultiCallback2 with mode 4 fills metadata from the cursor; the loop below reads it as a
        // map from event id to a Set of DatabaseUtil.Metadata.
        DatabaseUtil.useCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, version.toString(), null, null, null, null), new MultiCallback2(metadata, 4));

        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            // Events without metadata rows stay exactly as loaded.
            if (!metadata.containsKey(event.getId())) continue;
            EventInternal.Builder details = event.getEvent().toBuilder();

            DatabaseUtil.Metadata detail;
            // Each metadata entry is added to the builder in the loop's update clause, right after
            // the entry is fetched.
            for (Iterator entries = ((Set) metadata.get(event.getId())).iterator(); entries.hasNext(); details.addMetadata(detail.key, detail.value)) {
                detail = (DatabaseUtil.Metadata) entries.next();
            }

            // Replacing through the ListIterator keeps each event at its position, so the priority
            // order built above survives.
            iterator.set(new PersistedEventImpl(event.getId(), event.getContext(), details.build()));
        }

        return events;
    }

    @Override
    public final void onError(AdError ad) {
    }

    @Override
    public final void onLoaded(boolean result) {
        MusicFragment fragment = (MusicFragment) owner;
        MediaItem item = (MediaItem) value;
        // The loaded flag is not checked; the item is played whatever its value.
        fragment.playMusic(item);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final void onResult(boolean result) {
        VideoDeferredCallback callback = (VideoDeferredCallback) owner;
        MediaItem item = (MediaItem) value;
        // Same flow as the delayed video callback: on true, a due rating prompt comes first, then
        // playback.
        if (result) {
            VideoFragment fragment = callback.fragment;
            if (fragment.shouldShowRatingSoon()) {
                fragment.showRatingDialog();
            }

            fragment.playVideo(item);
        }
    }

    @Override
    public final void onFailure(AdSettings settings) {
    }

    @Override
    public final void a(lb entry, dc_2 info) {
        un.a((un) owner, (com.applovin.impl.sdk.j_2) value, entry, info);
    }

    @Override
    public final void a(Object o) {
        r0.P((com.applovin.impl.s0.a_2) owner, (Exception) value, (com.applovin.impl.s0) o);
    }
}
