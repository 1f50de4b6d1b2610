/*
 * Serves the order centre's fragments to a ViewPager by position and labels each page from a fixed
 * two-entry title array. The fragment list is supplied by the caller and not copied.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The order centre's pages: pending orders, then the history. */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待服务", "历史订单"};
    private final List<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only two titles exist, so a fragments list of three or more would throw here for
        // position 2 onward.
        return TITLES[position];
    }
}
