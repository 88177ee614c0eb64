/*
 * Keeps MirrorFragment's pager looping. It records the selected position and stops auto-scroll on
 * any change of scroll state. When the pager comes to rest on an edge page, it jumps to the
 * matching real page and then restarts auto-scroll.
 */
package com.beldezo.chromecast.remotecontrol.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

public final class MirrorPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MirrorFragment fragment;

    public MirrorPageChangeListener(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        MirrorFragment mirrorFragment = fragment;
        // initialPage holds the latest selected position, and the idle check below reads it.
        mirrorFragment.initialPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        MirrorFragment mirrorFragment = fragment;
        if (mirrorFragment.autoScrollTimer != null)
            mirrorFragment.autoScrollTimer.cancel();
        // With 5 items, coming to rest on page 0 jumps to page 3, and coming to rest on page 4
        // jumps to page 1. Both jumps are made without animation.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // jump from the padding pages at both ends back into the real range for endless paging
            if (mirrorFragment.initialPage == 0) {
                mirrorFragment.mViewPager2.setCurrentItem(mirrorFragment.pageAdapter.getItemCount() - 2, false);
            } else if (mirrorFragment.initialPage == mirrorFragment.pageAdapter.getItemCount() - 1) {
                mirrorFragment.mViewPager2.setCurrentItem(1, false);
            }
            mirrorFragment.startAutoScroll();
        }
    }
}
