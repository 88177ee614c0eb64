/*
 * Runs one of two jobs on whatever thread executes it, chosen by the mode set in its constructor,
 * with five untyped fields whose meaning depends on that mode. In mode 0 it sends a HEAD request
 * for a resource URL through the Sniffer's shared HTTP client and hands the resource to
 * Sniffer.deliver when the server reports a video content type. In any other mode it first
 * dismisses or unlocks a loading dialog, then shows a dialog on the activity if it is still
 * reachable, or else reports null to the callback.
 */
package app.sniff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.callback.ResultCallback;
import app.codec.Decoder;
import app.dialog.DialogHolder;
import app.dialog.Options;
import app.listener.Callback;
import app.ui.LoadingDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;

public final class SniffTask implements Runnable {
   /**
    * 0 selects the HTTP probe; any other value falls to the dialog branch.
    */
   public final int mode;
   /**
    * The fields first to fifth are untyped slots that each constructor fills in its own order, so
    * run must cast them to match that constructor.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Mode 1 stores its arguments in parameter order, which the casts in the default branch rely
    * on.
    */
   public SniffTask(DialogHolder dialogHolder, LoadingDialog loadingDialog, WeakReference<Activity> activityRef, Options options, Decoder decoder) {
      this.mode = 1;
      this.first = dialogHolder;
      this.second = loadingDialog;
      this.third = activityRef;
      this.fourth = options;
      this.fifth = decoder;
   }

   public SniffTask(Sniffer sniffer, String videoTitle, String pageUrl, String resourceUrl, ResultCallback callback) {
      // Mode 0 keeps the resource URL in first, the Sniffer in fourth and the title, page URL and
      // callback in second, third and fifth. This must match the casts in case 0.
      this.mode = 0;
      this.first = resourceUrl;
      this.fourth = sniffer;
      this.second = videoTitle;
      this.third = pageUrl;
      this.fifth = callback;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            String resourceUrl = (String)this.first;
            Sniffer sniffer = (Sniffer)this.fourth;
            String title = (String)this.second;
            String pageUrl = (String)this.third;
            ResultCallback resultCallback = (ResultCallback)this.fifth;

            // Each check throws NullPointerException on a null value; the callback is not checked
            // because deliver skips a null callback on the main thread.
            Intrinsics.checkNotNullParameter(resourceUrl, "$resourceUrl");
            Intrinsics.checkNotNullParameter(sniffer, "this$0");
            Intrinsics.checkNotNullParameter(title, "$title");
            Intrinsics.checkNotNullParameter(pageUrl, "$webUrl");

            // Probe the resource with a HEAD request and deliver it when it is served as video
            try {
               Request.Builder request = new Request.Builder();
               // HEAD asks only for the headers, so the content type is known without downloading
               // the media.
               request.url(resourceUrl).head();
               Response response = sniffer.getClient().newCall(request.build()).execute();
               if (response.isSuccessful()) {
                  // A missing header yields the empty default, which fails the test below. The
                  // match is case-sensitive, so "video/mp4" passes and "Video/mp4" does not.
                  String contentType = response.header("content-type", "");
                  if (contentType != null && contentType.length() != 0 && StringsKt.contains(contentType, "video", false)) {
                     Sniffer.deliver(title, pageUrl, resourceUrl, resultCallback);
                  }
               } else {
                  response.message();
               }
            } catch (Exception exception) {
               exception.getMessage();
            }

            return;
         default:
            DialogHolder visibility = (DialogHolder)this.first;
            LoadingDialog dialogInfo = (LoadingDialog)this.second;
            Reference context = (WeakReference)this.third;
            Options config = (Options)this.fourth;
            Callback callback = (Callback)this.fifth;

            try {
               // A showing dialog is dismissed when its context is usable; otherwise it is only
               // made cancelable so the user can close it.
               Dialog dialog = dialogInfo.dialog;
               Context ctx = dialog.getContext();
               if (dialog.isShowing()) {
                  if (ctx != null && !ctx.isRestricted()) {
                     dialog.dismiss();
                  } else {
                     dialog.setCancelable(true);
                     dialog.setCanceledOnTouchOutside(true);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            // The activity is held weakly and may already be gone. In that case the callback
            // receives null and is marked inactive instead of a dialog being shown.
            if (context.get() != null) {
               visibility.showDialog((Activity)context.get(), dialogInfo, config);
            } else if (callback != null) {
               callback.onResult(null);
               callback.setActive(false);
            }
      }

   }
}
