/*
 * Handles a dialog button press in one of two ways chosen by kind. Kind 0 forwards to h4_2.g with
 * the stored Uri; any other kind treats the stored objects as a promo manager and an activity. For
 * a promo, it reads the manager's current config and maps its type to one of three actions by
 * comparing against strings rebuilt by decode. Those actions open the store, launch an installed
 * app with the store as fallback, or start an activity for a parsed URL. Afterwards it dismisses
 * the promo unless the config is both persistent and reusable.
 */
package app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.applovin.impl.h4_2;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import promo.PromoConfig;
import promo.PromoManager;
import store.StoreLauncher;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * For kind 0, target is an h4_2 and data a Uri; otherwise they are a PromoManager and an
     * Activity.
     */
    public final Object target;
    public final Object data;

    public DialogClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    // XORs the bytes with the repeating key and reads the result as UTF-8
    private static String decode(byte[] bytes, byte[] key) {
        // k wraps to 0 once it reaches the key length, so an 8-byte key repeats over a 20-byte
        // input: index 8 and index 16 both use key[0]. The byte array is changed in place.
        for (int i = 0, k = 0; i < bytes.length; i++, k++) {
            if (k >= key.length) {
                k = 0;
            }
            bytes[i] ^= key[k];
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                h4_2.g((h4_2) target, (Uri) data, dialog, which);
                return;
            default:
                PromoManager manager = (PromoManager) target;
                Activity activity = (Activity) data;
                decode(new byte[]{52, 54, -29, 60, 22, -46, 116, 32, 52, 50, -13, 50, 12, -105, 55, 46, 40, 37, -20, 124},
                        new byte[]{65, 70, -121, 93, 98, -73, 84, 66});
                // A null current promo skips both the action and the dismissal.
                PromoConfig config = manager.currentPromo;
                if (config != null) {
                    String type = config.type;
                    // Checks the hashCode first and then the exact decoded string, so a hash
                    // collision alone never picks an action. An unmatched type leaves action at
                    // -1, which launches nothing.
                    int hashCode = type.hashCode();
                    int action = -1;
                    if (hashCode == -1965006719) {
                        if (type.equals(decode(new byte[]{86, -39, -53, 88, -128, 101},
                                new byte[]{24, -68, -68, 25, -16, 21, -114, -106}))) {
                            action = 1;
                        }
                    } else if (hashCode == -1754979095) {
                        if (type.equals(decode(new byte[]{55, -64, 75, -73, -82, 106},
                                new byte[]{98, -80, 47, -42, -38, 15, -31, -57}))) {
                            action = 0;
                        }
                    } else if (hashCode == 86836) {
                        if (type.equals(decode(new byte[]{-29, 80, 103},
                                new byte[]{-76, 53, 5, 94, -81, -36, 4, 78}))) {
                            action = 2;
                        }
                    }
                    switch (action) {
                        case 0:
                            StoreLauncher.open(activity, config.packageName, config.title);
                            break;
                        case 1: {
                            String pkgName = config.packageName;
                            String title = config.title;
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // absent. A missing package or a failed startActivity both fall
                                // through to the store call below.
                                activity.getPackageManager().getPackageInfo(pkgName, 0);
                                Intent launchAppIntent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
                                try {
                                    activity.startActivity(launchAppIntent);
                                    break;
                                } catch (Exception e) {
                                    // could not launch: open the store instead
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                // not installed: open the store instead
                            }
                            // Reached only when the app could not be launched, because a
                            // successful launch breaks out of the case first.
                            StoreLauncher.open(activity, pkgName, title);
                            break;
                        }
                        case 2:
                            Uri uri;
                            try {
                                // When urlEncoded is true, the URL is percent-decoded first. A
                                // null urlEncoded or any parse failure lands in the catch, which
                                // parses the raw url instead.
                                uri = Uri.parse(config.urlEncoded.booleanValue() ? URLDecoder.decode(config.url) : config.url);
                            } catch (Exception e) {
                                e.printStackTrace();
                                uri = Uri.parse(config.url);
                            }
                            try {
                                // The intent action comes from a decoded string. A failure to
                                // start is printed and otherwise ignored.
                                activity.startActivity(new Intent(decode(new byte[]{-90, 86, 109, 112, 0, 87, 109, -49, -82, 86, 125, 103, 1, 74, 39, -128, -92, 76, 96, 109, 1, 16, 95, -88, -126, 111},
                                        new byte[]{-57, 56, 9, 2, 111, 62, 9, -31}), uri));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    // Dismisses unless the promo is both persistent and reusable. This also runs
                    // for an unmatched type.
                    if (!config.persistent || !config.reusable) {
                        manager.dismiss(activity);
                    }
                }
                break;
        }
    }
}
