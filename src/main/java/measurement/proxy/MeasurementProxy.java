/*
 * Adapts a zzef object to the zzil interface by forwarding every call to one zzef method and
 * returning its result unchanged. It holds no state besides the delegate and adds no checks or
 * conversions. Arguments, including nulls and bundles, pass straight through. The method names on
 * the two sides do not match, so the pairing below is the only record of which call reaches which
 * delegate method.
 */
package measurement.proxy;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementProxy implements zzil {
  /**
   * Receives every call; it is set once in the constructor and never replaced.
   */
  public final zzef delegate;

  public MeasurementProxy(zzef delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int zza(String name) {
    return delegate.zza(name);
  }

  @Override
  public final long zzb() {
    return delegate.zzb();
  }

  /**
   * From here on the names differ: zzg forwards to zzi, zzh to zzm, and so on.
   */
  @Override
  public final @Nullable Object zzg(int i) {
    return delegate.zzi(i);
  }

  @Override
  public final @Nullable String zzh() {
    return delegate.zzm();
  }

  @Override
  public final @Nullable String zzi() {
    return delegate.zzn();
  }

  @Override
  public final @Nullable String zzj() {
    return delegate.zzo();
  }

  @Override
  public final @Nullable String zzk() {
    return delegate.zzp();
  }

  @Override
  public final List zzm(@Nullable String first, @Nullable String second) {
    return delegate.zzq(first, second);
  }

  @Override
  public final Map zzo(@Nullable String first, @Nullable String second, boolean flag) {
    return delegate.zzr(first, second, flag);
  }

  @Override
  public final void zzp(String name) {
    delegate.zzv(name);
  }

  @Override
  public final void zzq(String first, @Nullable String second, @Nullable Bundle bundle) {
    delegate.zzw(first, second, bundle);
  }

  @Override
  public final void zzr(String name) {
    delegate.zzx(name);
  }

  @Override
  public final void zzs(String first, String second, Bundle bundle) {
    delegate.zzz(first, second, bundle);
  }

  @Override
  public final void zzt(String first, String second, Bundle bundle, long value) {
    delegate.zzA(first, second, bundle, value);
  }

  /**
   * zzu and zzx both take a zzhg but reach different delegate methods, zzC and zzP.
   */
  @Override
  public final void zzu(zzhg listener) {
    delegate.zzC(listener);
  }

  @Override
  public final void zzv(Bundle bundle) {
    delegate.zzE(bundle);
  }

  @Override
  public final void zzw(zzhf handler) {
    delegate.zzK(handler);
  }

  @Override
  public final void zzx(zzhg listener) {
    delegate.zzP(listener);
  }
}
