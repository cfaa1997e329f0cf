/*
 * Stand-in for the ResideMenu library's menu item (see ResideMenu): a line of text with its icon
 * before it.
 */
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A TextView here, while the library's item is a LinearLayout holding separate icon and title
 * views.
 */
public class ResideMenuItem extends TextView {

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setText(title);
        setTextColor(Color.WHITE);
        setTextSize(18);
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        setCompoundDrawablePadding(16);
        setPadding(32, 16, 32, 16);
    }
}
