/*
 * Records ad signal events in a local event database and, once each insert finishes, may send a
 * sampled network signal and reschedules the flush of stored events. The public report methods
 * build a SignalRequest from a key, parameters and the shared session values, then pass it to
 * sendRequest. sendRequest queues an insert task whose callback runs the optional network send and
 * then touches the scheduler. The session values live in static fields and are set once per
 * process, under the class lock, by the first constructor call.
 */
package ads.signal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.mediarouter.media.k_2;

import ads.bridge.AbstractDecoder;
import bridge.ResponseListener;

import ads.init.AdsInitializer;

import app.events.EventDatabase;
import app.events.EventInsert;

import app.util.Session;

import probe.SignalState;

import strings.StringUtil;

import config.RemoteConfig;

import common.TaskExecutors;

import registry.SignalRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import http.BaseRequest;
import http.HttpRequest;
import http.QueryBuilder;
import http.SendTask;
import http.SignalSession;

import mapping.KindMapper;

@UiThread
public final class SignalReporter implements MediaSource {
   /**
    * Process-wide singleton, set only by getInstance; it holds the application context, not the
    * caller's context.
    */
   @SuppressLint({"StaticFieldLeak"})
   @Nullable
   public static SignalReporter instance;
   /**
    * Volatile and checked under the class lock, so the one-time session setup runs once even when
    * several instances are built.
    */
   public static volatile boolean initialized;
   /**
    * Copied from the session start time during that setup and passed to every SignalRequest as its
    * ratio argument.
    */
   public static double sampleRate;
   public static String sessionToken;
   public final Context context;
   public final EventDatabase requester;
   public final SignalScheduler scheduler;

   public SignalReporter(Context context) {
      this.context = context.getApplicationContext();
      this.requester = new EventDatabase(context);
      SchedulerDeps deps = new SchedulerDeps();
      deps.context = context;
      deps.database = this.requester;
      this.scheduler = new SignalScheduler(context, deps);
      // The scheduler is started at once, before the one-time session setup below.
      this.scheduler.schedule();
      synchronized(SignalReporter.class) {
         if (!initialized) {
            AdsInitializer.initialize(context);
            Session.initSession();
            sampleRate = Session.startTimeSeconds;
            sessionToken = Session.sessionId;
            initialized = true;
         }

      }
   }

   /**
    * Synchronized, so concurrent first calls build a single instance; later calls ignore their
    * context argument.
    */
   public static synchronized MediaSource getInstance(Context context) {
      if (instance == null) {
         instance = new SignalReporter(context.getApplicationContext());
      }

      return instance;
   }

   /**
    * Requests with an empty name are dropped silently; otherwise the event is inserted off the
    * calling thread, and the callback below runs when the insert reports back.
    */
   public final void sendRequest(SignalRequest request) {
      if (!TextUtils.isEmpty(request.name)) {
         String name = request.name;
         int kind = KindMapper.map(request.kind);
         String channel = k_2.c(request.code);
         double timestamp = request.timestamp;
         double ratio = request.ratio;
         String token = request.token;
         HashMap params = request.params;
         AbstractDecoder callback = new AbstractDecoder(0) {
            @Override
            public final void onRead(Object reading) {
               // The result delivered by the insert task is treated as a String and sent below as
               // the "ti" parameter.
               String token = (String)reading;
               Context context = SignalReporter.this.context;
               boolean enabled = RemoteConfig.getInstance(context).getBoolean("adnw_wo_network_signal_enabled", false);
               if (enabled) {
                  String channel = k_2.c(request.code);
                  if (SignalState.active.get()) {
                     // Runs only while SignalState is active and the flag is on; Math.random()
                     // must not exceed the configured rate, so a rate of 0.25 sends on about a
                     // quarter of callbacks.
                     if (RemoteConfig.getInstance(context).getBoolean("adnw_wo_network_signal_enabled", false)
                           && !(Math.random() > RemoteConfig.getInstance(context).getDouble("adnw_wo_network_signal_sampling_rate", 0.0))) {
                        (SignalState.params = new LinkedHashMap<>()).put("ti", token);
                        SignalState.params.put("bt", "AN_ANDROID");
                        SignalState.params.put("sn", channel);
                        SignalState.params.put("ap", SignalState.appTag);
                        SignalState.params.put("r1", SignalState.revision);
                        QueryBuilder query = new QueryBuilder();
                        query.putAll(SignalState.params);
                        String payload = query.build();
                        if (RemoteConfig.getInstance(context).getBoolean("adnw_wo_network_signal_large_payload_enabled", false)
                              && !(Math.random()
                              > RemoteConfig.getInstance(context).getDouble("adnw_wo_network_signal_large_payload_sampling_rate", -1.0))) {
                           int size = RemoteConfig.getInstance(context).getInt("adnw_wo_network_signal_large_payload_size", -1);
                           // pad the payload up to the configured size
                           StringBuilder builder = new StringBuilder(size);
                           // Appends size/10 blocks of ten characters, so the padding is rounded
                           // down to a multiple of ten: a size of 1005 gives 100 blocks, or 1000
                           // characters.
                           for (int i = 0; i < size / 10; i++) {
                              builder.append("bbbbbbbbbb");
                           }
                           payload = StringUtil.concat(payload, "&_p=", builder.toString());
                        }

                        SignalSession session = null;
                        boolean started = false;
                        try {
                           HashSet entries = SignalRegistry.entries;
                           SignalSession created = new SignalSession();
                           SignalRegistry.configure(context, created, true);
                           session = created;
                           // The built query is appended to the configured base URL after an
                           // ampersand.
                           String url = RemoteConfig.getInstance(context).getString("adnw_wo_network_signal_url", "") + "&" + payload;
                           if (url != null && !url.isEmpty()) {
                              ResponseListener listener = SignalState.listener;
                              HttpRequest httpRequest = new HttpRequest(url);
                              SendTask task = new SendTask();
                              task.session = session;
                              task.listener = listener;
                              task.executeOnExecutor(SendTask.executor, new BaseRequest[]{httpRequest});
                              started = true;
                           }
                        } catch (Exception e) {
                           // failures are ignored
                        } finally {
                           // When a session was set up but no task took it over, its headers are
                           // cleared; once a task has started, the session belongs to that task.
                           if (session != null && !started) {
                              session.headers.clear();
                           }
                        }
                     }
                  }
               }

               boolean bulkHeader = false;
               // Kind 1 restarts the scheduler's flush timer with its fixed delay; every other
               // kind calls schedule() instead.
               if (request.kind == 1) {
                  bulkHeader = true;
               }

               if (bulkHeader) {
                  SignalReporter.this.scheduler.delayed = true;
                  // Removing the pending runnable before posting it again keeps a single flush
                  // queued, so a burst of kind-1 events pushes the flush back rather than stacking
                  // flushes.
                  SignalReporter.this.scheduler.handler.removeCallbacks(SignalReporter.this.scheduler.flushRunnable);
                  long delay = SignalReporter.this.scheduler.flushDelay;
                  SignalReporter.this.scheduler.handler.postDelayed(SignalReporter.this.scheduler.flushRunnable, delay);
               } else {
                  SignalReporter.this.scheduler.schedule();
               }

            }

            @Override
            public final void onFailure() {
            }
         };
         EventDatabase database = this.requester;
         EventInsert insert = new EventInsert(database, name, kind, channel, timestamp, ratio, token, params);
         TaskExecutors executor = TaskExecutors.DEFAULT;
         // The insert runs on the DEFAULT executor with the application context, and its result
         // reaches the callback above.
         new EventDatabase.QueryTask<>(database.context.getApplicationContext(), insert, callback).executeOnExecutor(executor, new Void[0]);
      }
   }

   /**
    * Every report method works the same way: an empty key is ignored, and otherwise the stored
    * session values plus a fixed kind and code pair are sent through sendRequest; this one uses
    * kind 1 and code 5.
    */
   public final void reportAnalogEvent(String channel, Map<String, String> params) {
      if (!TextUtils.isEmpty(channel)) {
         double timestamp = sampleRate;
         String token = sessionToken;
         SignalRequest request = new SignalRequest(channel, timestamp, token, params, 1, 5);
         this.sendRequest(request);
      }
   }

   /**
    * Kind 2, code 8.
    */
   public final void reportPlacementEvent(String key, HashMap kind) {
      if (!TextUtils.isEmpty(key)) {
         double timestamp = sampleRate;
         String token = sessionToken;
         SignalRequest request = new SignalRequest(key, timestamp, token, kind, 2, 8);
         this.sendRequest(request);
      }
   }

   /**
    * Kind 1, code 11, so it also restarts the delayed flush and adds the analog parameter.
    */
   public final void reportClickEvent(String key, HashMap params) {
      if (!TextUtils.isEmpty(key)) {
         double timestamp = sampleRate;
         String token = sessionToken;
         SignalRequest request = new SignalRequest(key, timestamp, token, params, 1, 11);
         this.sendRequest(request);
      }
   }

   /**
    * Kind 2, code 16.
    */
   public final void reportErrorEvent(String key, Map<String, String> kind) {
      if (!TextUtils.isEmpty(key)) {
         double timestamp = sampleRate;
         String token = sessionToken;
         SignalRequest request = new SignalRequest(key, timestamp, token, kind, 2, 16);
         this.sendRequest(request);
      }
   }

   /**
    * Kind 2, code 3.
    */
   public final void reportLoadEvent(String channel, HashMap params) {
      if (!TextUtils.isEmpty(channel)) {
         double timestamp = sampleRate;
         String token = sessionToken;
         SignalRequest request = new SignalRequest(channel, timestamp, token, params, 2, 3);
         this.sendRequest(request);
      }
   }
}
