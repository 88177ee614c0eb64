/*
 * Pages a ViewPager2 through a list of fragments that the caller assigns, which both
 * createFragment and getItemCount read directly.
 */
package com.beldezo.chromecast.remotecontrol.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MediaVp2Adapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the pager queries the count, or getItemCount throws
     * NullPointerException.
     */
    public List<Fragment> fragments;

    public MediaVp2Adapter() {
        super((Fragment) null);
    }

    public MediaVp2Adapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
