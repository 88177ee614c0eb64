/*
 * Feeds a ViewPager2 two fixed pages, a MirrorFragment at position 0 and a CastFragment at
 * position 1, both built once in the constructor. createFragment hands back those same instances
 * rather than new ones.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.beldezo.chromecast.remotecontrol.ui.fragment.CastFragment;
import com.beldezo.chromecast.remotecontrol.ui.fragment.MirrorFragment;

import java.util.ArrayList;

public class MainFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList fragments = new ArrayList<>();

    public MainFragmentAdapter(@NonNull FragmentActivity activity) {
        super(activity);
        // Each fragment gets its own empty Bundle as arguments.
        Bundle arguments = new Bundle();
        Fragment mirrorFragment = new MirrorFragment();
        mirrorFragment.setArguments(arguments);
        this.fragments.add(mirrorFragment);
        Bundle arguments2 = new Bundle();
        Fragment castFragment = new CastFragment();
        castFragment.setArguments(arguments2);
        this.fragments.add(castFragment);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 0 or 1 throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
