package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheListScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(monUgListActivity.class.getName(), next.getComponent().getClassName());
        monUgListActivity list = Robolectric.buildActivity(monUgListActivity.class, next).setup().get();
        assertTrue(new File(list.getFilesDir(), "default.realm").exists());
        RecyclerView rv = list.findViewById(R.id.monug_list);
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
