/*
 * Launches through User.launch and prints the activity's name and title, then walks the window's
 * view tree depth first, one line per view, indented two spaces per level. It asserts nothing and
 * only writes to standard output.
 */
package com.valvano.android.tailburi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric the way Android does, from the launcher's SplashActivity, and
 * prints what the list screen shows: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        monUgListActivity list = User.launch();
        System.out.println("Screen: " + list.getClass().getSimpleName() + " \"" + list.getTitle() + "\"");
        print(list.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A gone view and all its children are skipped; invisible views are printed and marked
        // hidden.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // A view whose id is not positive gets no #name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof TextView && ((TextView) view).getHint() != null) {
            text += " hint \"" + ((TextView) view).getHint() + "\"";
        }
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
