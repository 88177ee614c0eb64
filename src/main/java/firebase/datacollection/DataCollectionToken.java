/*
 * Wraps one nullable token string as a value type whose equality, hash and text form all come from
 * that string alone.
 */
package firebase.datacollection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public final class DataCollectionToken {
  public @Nullable String token;

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (!(obj instanceof DataCollectionToken)) {
      return false;
    }
    DataCollectionToken token = (DataCollectionToken) obj;
    // The comparison is null-safe, so two tokens that both hold null are equal.
    return Objects.equal(this.token, token.token);
  }

  @Override
  public final int hashCode() {
    // The hash follows the field, so changing token also changes the hash.
    return Objects.hashCode(token);
  }

  @Override
  public final @NonNull String toString() {
    return Objects.toStringHelper(this).add("token", token).toString();
  }
}
