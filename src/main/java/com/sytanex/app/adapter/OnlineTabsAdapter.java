/*
 * Pager adapter with one page: getCount is 1, getItem builds a new DashboardFragment whatever the
 * position, and getPageTitle names position 0 ONLINE and returns null for any other.
 */
package com.sytanex.app.adapter;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sytanex.app.dashboard.DashboardFragment;

public class OnlineTabsAdapter extends FragmentPagerAdapter {

    private Context context;

    public OnlineTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return new DashboardFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "ONLINE";
        }
        return null;
    }
}
