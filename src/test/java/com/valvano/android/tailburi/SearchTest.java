/*
 * Checks the plain search on the list screen: matching words by their start, the count line, the
 * delete button, and switching between word search and example-sentence search. Rows are read
 * through User.rows as the texts of their id and content views.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typingListsTheWordsThatBeginWithItSortedWithTheirScript() {
        monUgListActivity list = User.launch();
        EditText box = list.findViewById(R.id.ug_oloh);

        User.type(box, "гал");

        List<String[]> rows = User.rows(list);
        assertEquals(3, rows.size());
        // Column 0 holds the Cyrillic word and column 1 its script.
        assertArrayEquals(new String[] {"гал", ScriptTest.script("gal")}, rows.get(0));
        assertArrayEquals(new String[] {"гал тогоо", ScriptTest.script("gal togoga")}, rows.get(1));
        assertArrayEquals(new String[] {"гал тэрэг", ScriptTest.script("gal tergen")}, rows.get(2));
        assertEquals("# 3 үг олдсон байна", User.text(list, R.id.olson_ug));

        // Clearing the box empties the list instead of listing every word, and the count line
        // drops to 0.
        box.setText("");
        assertEquals(0, User.rows(list).size());
        assertEquals("# 0 үг олдсон байна", User.text(list, R.id.olson_ug));
    }

    @Test
    public void deleteButtonEmptiesTheBoxAndTheList() {
        monUgListActivity list = User.launch();
        // A single letter already matches three words.
        User.type((EditText) list.findViewById(R.id.ug_oloh), "н");
        assertEquals(3, User.rows(list).size());

        list.findViewById(R.id.btnDelete).performClick();

        assertEquals("", User.text(list, R.id.ug_oloh));
        assertEquals(0, User.rows(list).size());
    }

    @Test
    public void wordsMatchOnlyByTheirBeginning() {
        monUgListActivity list = User.launch();

        // тогоо appears inside гал тогоо but not at its start, so nothing matches.
        User.type((EditText) list.findViewById(R.id.ug_oloh), "тогоо");

        assertEquals(0, User.rows(list).size());
    }

    @Test
    public void examplesButtonSearchesSentencesThatBeginWithOrHoldTheWord() {
        monUgListActivity list = User.launch();
        list.findViewById(R.id.symbol).performClick();
        EditText box = list.findViewById(R.id.ug_oloh);

        User.type(box, "ус");

        List<String[]> rows = User.rows(list);
        assertEquals("# 3 үг олдсон байна", User.text(list, R.id.olson_ug));
        // Both sentences that begin with ус and one that holds it later are found.
        assertEquals("ус уух", rows.get(0)[0]);
        assertEquals("ус шиг", rows.get(1)[0]);
        assertEquals("цэвэр ус", rows.get(2)[0]);

        // the script key does nothing here: the sentences are still searched
        ScriptTest.touch(list.findViewById(R.id.img1), MotionEvent.ACTION_DOWN, 0);
        User.type(box, "ус");
        assertEquals("ус уух", User.rows(list).get(0)[0]);
        assertEquals("# 3 үг олдсон байна", User.text(list, R.id.olson_ug));

        // The name button returns to word search, where ус matches a single headword.
        list.findViewById(R.id.name).performClick();
        User.type(box, "ус");
        assertEquals("ус", User.rows(list).get(0)[0]);
        assertEquals("# 1 үг олдсон байна", User.text(list, R.id.olson_ug));
    }
}
