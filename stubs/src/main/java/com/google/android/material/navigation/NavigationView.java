/*
 * Stand-in for Material's NavigationView: a vertical panel whose first child is the header.
 * g is the presenter, whose d holds the header; a_2 is the item-selected listener.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavigationView extends LinearLayout {

    public interface a_2 {
    }

    public class Presenter {
        public final LinearLayout d = NavigationView.this;
    }

    public final Presenter g = new Presenter();
    public a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }
}
