package com.sytanex.app.adapter;

import android.content.Context;
import android.support.v4.a.aq;
import android.support.v4.a.k;
import android.support.v4.a.x;

import com.sytanex.app.dashboard.DashboardFragment;

public class OnlineTabsAdapter extends aq {

    private Context context;

    public OnlineTabsAdapter(Context context, x fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public k a(int position) {
        // A new DashboardFragment is returned for every position.
        return new DashboardFragment();
    }

    @Override
    public int b() {
        return 1;
    }

    @Override
    public CharSequence c(int position) {
        // Only position 0 has a title. Any other position yields null.
        switch (position) {
            case 0:
                return "ONLINE";
        }
        return null;
    }
}
