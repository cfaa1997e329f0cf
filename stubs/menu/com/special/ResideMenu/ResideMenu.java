/*
 * Stand-in for the ResideMenu side-menu library, which no registry here serves. Only the members
 * that the app calls, written from those calls: each side keeps its items; openMenu shows that
 * side's items over the activity, with the content scaled down and the background drawable behind
 * it, and closeMenu hides them again. Swipes are not followed: touches go on to the activity.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ResideMenu {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private final LinearLayout menu;
    private final List<List<ResideMenuItem>> items = new ArrayList<>();
    private Activity activity;
    private int background;
    private float scaleValue = 0.5f;

    public ResideMenu(Context context) {
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        items.add(new ArrayList<ResideMenuItem>());
        items.add(new ArrayList<ResideMenuItem>());
    }

    public void setBackground(int imageResource) {
        background = imageResource;
    }

    /** Puts the menu over the activity's content, and the background behind it. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.setBackgroundResource(background);
        decor.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        items.get(direction).add(menuItem);
    }

    public void openMenu(int direction) {
        menu.removeAllViews();
        for (ResideMenuItem item : items.get(direction)) {
            menu.addView(item);
        }
        ((FrameLayout.LayoutParams) menu.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL
                | (direction == DIRECTION_LEFT ? Gravity.LEFT : Gravity.RIGHT);
        menu.setVisibility(View.VISIBLE);
        // The content is scaled at once here, unlike the library, which animates the scale down on
        // opening and back up on closing.
        scaleContent(scaleValue);
    }

    public void closeMenu() {
        menu.setVisibility(View.GONE);
        scaleContent(1f);
    }

    private void scaleContent(float scale) {
        View content = activity.findViewById(android.R.id.content);
        content.setScaleX(scale);
        content.setScaleY(scale);
    }

    /** Hands the touch on to the activity's window, so the screen's views get it as usual. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return activity.getWindow().superDispatchTouchEvent(ev);
    }

    /** Nothing to clear: swipes are not followed, so no view is ever ignored for them. */
    public void clearIgnoredViewList() {
    }
}
