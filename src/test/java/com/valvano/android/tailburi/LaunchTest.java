/*
 * Checks what a launch sets up: the dictionary file in the files directory, the list screen's
 * widgets, and the single-pane layout. Each test starts through User.launch, so whatever copying
 * the start-up does has run before the assertions.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheListScreenOnTheCopiedDictionary() {
        monUgListActivity list = User.launch();

        assertTrue(new File(list.getFilesDir(), "default.realm").exists());
        assertTrue(list.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        // header and four rows
        assertEquals(5, ((ListView) list.findViewById(R.id.left_drawer)).getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.symbol).getVisibility());
        assertEquals("хайх үг...", ((EditText) list.findViewById(R.id.ug_oloh)).getHint().toString());
        // With no search text yet, the list is empty.
        assertEquals(0, User.rows(list).size());
        // one phone: no detail pane, so the list's FAB is hidden
        assertEquals(View.GONE, list.findViewById(R.id.fab).getVisibility());
        assertNotNull(list.getSupportActionBar());
    }

    @Test
    public void aDictionaryFileWithoutEntriesIsReplacedByTheShippedOne() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // An empty JSON object is a dictionary file with no entries; the launch must replace it,
        // or the search below would find nothing instead of three rows.
        Files.write(new File(files, "default.realm").toPath(), "{}".getBytes(StandardCharsets.UTF_8));

        monUgListActivity list = User.launch();

        User.type((EditText) list.findViewById(R.id.ug_oloh), "гал");
        assertEquals(3, User.rows(list).size());
    }

    @Test
    public void secondLaunchDoesNotCopyTheDictionaryAgain() {
        monUgListActivity first = User.launch();
        File copiedZip = new File(first.getCacheDir(), "default.zip");
        assertTrue(copiedZip.exists());
        // The first launch leaves the zip in the cache; once it is deleted, a second copy would
        // make it reappear.
        assertTrue(copiedZip.delete());

        User.launch();
        assertFalse(copiedZip.exists());
    }
}
