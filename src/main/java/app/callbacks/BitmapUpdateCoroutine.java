/*
 * Runs a coroutine body that puts a bitmap into the web screen's thumbnail view. create builds a
 * fresh instance holding the same activity and bitmap for each run. invoke goes through create and
 * then runs the body at once. The body sets the image and returns its result straight away,
 * without ever suspending.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity;

import dj.i0_2;

import billing.e0;

@li.e(f = "WebActivity.kt", l = {}, m = "invokeSuspend", c = "com.beldezo.chromecast.remotecontrol.ui.aty.WebActivity$showGoneUpdateBarControl$1$1")
public final class BitmapUpdateCoroutine extends li.i implements si.p<i0_2, ji.d<? super fi.y>, Object> {
  public final WebActivity activity;
  public final Bitmap bitmap;

  public BitmapUpdateCoroutine(WebActivity activity, Bitmap bitmap, ji.d<? super BitmapUpdateCoroutine> continuation) {
    super(2, (ji.d) continuation);
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public final ji.d<fi.y> create(Object obj, ji.d<?> dVar) {
    // Each run gets its own instance, so two runs never share continuation state, and the scope
    // passed in as obj is not kept.
    return (ji.d<fi.y>) (ji.d) new BitmapUpdateCoroutine(activity, bitmap, (ji.d) dVar);
  }

  @Override
  public final Object invoke(i0_2 scope, ji.d<? super fi.y> continuation) {
    return ((BitmapUpdateCoroutine) (Object) create(scope, continuation)).invokeSuspend(fi.y.a);
  }

  @Override
  public final Object invokeSuspend(Object obj_) {
    ki.a_2 aVar = ki.a_2.COROUTINE_SUSPENDED;
    e0.c(obj_);
    int i = WebActivity.initFlag;
    activity.getBinding().ivThumb.setImageBitmap(bitmap);
    return fi.y.a;
  }
}
