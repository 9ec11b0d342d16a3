/*
 * Helpers that replay user actions against the app on the main looper. launch starts
 * SplashActivity and follows whatever it starts, so every test begins as the launcher would.
 * follow checks that the next started activity is of the expected class and builds it from that
 * intent. Most helpers end with idle, so that queued work such as text listeners and list updates
 * has finished before callers read views.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does: starts the app from the launcher, types, reads rows, follows screens. */
final class User {

    private User() {
    }

    static monUgListActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return follow(splash, monUgListActivity.class);
    }

    /** Starts the activity that {@code from} asked for, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the next started intent off the queue, so each started activity can be followed
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Types text one key at a time at the end of the field. */
    static void type(EditText field, String text) {
        for (int i = 0; i < text.length(); i++) {
            // One insert per character fires the field's listeners once per key, as real typing
            // does.
            field.getText().insert(field.getText().length(), text.substring(i, i + 1));
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second of frames be drawn, so that animations such as the drawer's run through. */
    static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Drawing onto a bitmap the size of the decor view makes the view tree do its per-frame
        // work.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms make the one second.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    /** The texts of the row views (R.id.id, R.id.content) that the list shows. */
    static List<String[]> rows(Activity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.monug_list);
        list.measure(0, 0);
        // Laying the list out 1080 by 20000 gives every expected row a child view; only laid-out
        // children are read.
        list.layout(0, 0, 1080, 20000);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(new String[] {
                    ((TextView) list.getChildAt(i).findViewById(R.id.id)).getText().toString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString()});
        }
        return rows;
    }

    static void tapRow(Activity activity, int position) {
        rows(activity);
        RecyclerView list = activity.findViewById(R.id.monug_list);
        // position is an index among the laid-out children, counted from the top.
        list.getChildAt(position).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
