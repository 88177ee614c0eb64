/*
 * Runnable whose work depends on a task type. Type 0 rebuilds the shared PromoStore list with
 * promotion entries for two fixed app packages not installed on the device, and falls back to the
 * first app's entry when both are installed. Any other type passes the context to an external
 * call. Each entry is a map with id, package, name, big and small text, and rating keys.
 */
package app.remote;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.inmobi.media.sd_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PromoLoader implements Runnable {
    public final int taskType;

    public final Context context;

    public PromoLoader(Context context, int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ArrayList<String> remotePackages = new ArrayList<>();
                remotePackages.add("com.universal.tv.remote.control.all.tv.controller");
                remotePackages.add("com.universal.ac.remote.control.air.conditioner");

                // The same static list is reused, so clearing it drops the results of any earlier
                // run.
                ArrayList<ConcurrentHashMap<String, String>> promos = PromoStore.promos;
                promos.clear();

                // Flag 0 requests basic package info; only package names are used.
                List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
                ArrayList<String> installedPack = new ArrayList<String>();
                if (packs != null) {
                    for (int j = 0; j < packs.size(); j++) {
                        installedPack.add(packs.get(j).packageName);
                    }
                }

                // Index d ties each package to its fixed entry text: 0 is the TV remote entry with
                // id "1", and 1 is the air conditioner entry with id "2". For example, with only
                // the TV app installed, the list ends with the single entry id "2".
                for (int d = 0; d < remotePackages.size(); d++) {
                    if (!installedPack.contains(remotePackages.get(d))) {
                        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                        if (d == 0) {
                            map.put("id", "1");
                            map.put("package", remotePackages.get(d));
                            map.put("name", "TV Remote Control");
                            map.put("big", "Free TV Remote Control for All TV.");
                            map.put("small", "Free TV Remote Control for All TV.");
                            map.put("rating", "4.5");
                        } else if (d == 1) {
                            map.put("id", "2");
                            map.put("package", remotePackages.get(d));
                            map.put("name", "AC Remote Control");
                            map.put("big", "Completed control your AC remote.");
                            map.put("small", "Completed control your AC remote.");
                            map.put("rating", "4.5");
                        }
                        promos.add(map);
                    }
                }

                // Reached only when both apps are installed, so the list is never left empty.
                if (promos.size() == 0) {
                    ConcurrentHashMap<String, String> map = new ConcurrentHashMap<String, String>();
                    map.put("id", "1");
                    map.put("package", remotePackages.get(0));
                    map.put("name", "TV Remote Control");
                    map.put("big", "Free TV Remote Control for All TV.");
                    map.put("small", "Free TV Remote Control for All TV.");
                    map.put("rating", "4.5");
                    promos.add(map);
                }
                break;
            default:
                sd_2.e(context);
                break;

        }
    }
}
