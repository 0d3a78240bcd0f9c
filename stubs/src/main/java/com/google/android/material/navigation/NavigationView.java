/*
 * Stand-in for Material's NavigationView: a vertical panel whose first child is the header.
 * The presenter's headerLayout holds the header.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
    }

    public class Presenter {
        public final LinearLayout headerLayout = NavigationView.this;
    }

    public final Presenter presenter = new Presenter();
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
