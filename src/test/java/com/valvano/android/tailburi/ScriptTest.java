/*
 * Covers the Mongolian-script mode of the search box and the path that edits and saves a spelling.
 * script builds the expected displayed text by converting keys to Latin-coded letters and then
 * through convertMongolian. stored reads the dictionary file as JSON to confirm what a save wrote.
 * touch sends a MotionEvent at y 1 and runs the looper, so handlers have finished before the
 * assertions.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScriptTest {

    /** What the vertical views show for text typed with these keys. */
    static String script(String keys) {
        return MongolScriptConverter.convertMongolian(MongolScriptConverter.toLatin(keys));
    }

    static void touch(android.view.View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same instant, and the final 0 is the meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1, 0));
        User.idle();
    }

    private static int imageOf(ImageView view) {
        // The mode of the key is told apart by the resource id that its drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The script that the dictionary file holds for the entry with this id. */
    private static String storedScript(File files, int id) throws Exception {
        return stored(files, "DictionaryEntry", "id", id, "script");
    }

    /** A field of the record of this type whose key holds id, as the dictionary file has it. */
    private static String stored(File files, String type, String key, int id, String field) throws Exception {
        // Reads the whole file as UTF-8 and takes the array named by type, matching records by an
        // integer key; a missing record fails the test instead of returning null.
        JSONArray entries = new JSONObject(new String(Files.readAllBytes(new File(files, "default.realm").toPath()),
                StandardCharsets.UTF_8)).getJSONArray(type);
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getInt(key) == id) {
                return entries.getJSONObject(i).getString(field);
            }
        }
        throw new AssertionError("no " + type + " " + id);
    }

    @Test
    public void scriptModeShowsTypedKeysAsScriptAndSearchesBySpelling() {
        monUgListActivity list = User.launch();
        ImageView img1 = list.findViewById(R.id.img1);
        EditText box = list.findViewById(R.id.ug_oloh);

        // A down touch on img1 toggles script mode; a second touch later switches the image back
        // to mongol_type and clears the box.
        touch(img1, MotionEvent.ACTION_DOWN, 0);
        assertEquals(R.drawable.hudam_type, imageOf(img1));
        User.type(box, "гал");

        // Cyrillic keys typed in script mode are replaced in the box by the script for the same
        // letters.
        assertEquals(script("gal"), box.getText().toString());
        List<String[]> rows = User.rows(list);
        assertEquals(3, rows.size());
        // In this mode column 0 shows the script and column 1 the Cyrillic, the reverse of the
        // plain search.
        assertEquals(script("gal"), rows.get(0)[0]);
        assertEquals("гал", rows.get(0)[1]);
        // sorted by spelling
        assertEquals(script("gal tergen"), rows.get(1)[0]);

        // keys that arrive at once, and a selection deleted at once
        list.findViewById(R.id.btnDelete).performClick();
        // Three keys inserted in one edit must convert the same as three separate keystrokes.
        box.getText().insert(0, "гал");
        User.idle();
        assertEquals(script("gal"), box.getText().toString());
        assertEquals(3, User.rows(list).size());
        // Deleting characters 1 to 3 of the converted text leaves the script for g alone.
        box.getText().delete(1, 3);
        User.idle();
        assertEquals(script("g"), box.getText().toString());

        touch(img1, MotionEvent.ACTION_DOWN, 0);
        assertEquals(R.drawable.mongol_type, imageOf(img1));
        assertEquals("", box.getText().toString());
        User.type(box, "гал");
        // After switching back, column 0 again shows Cyrillic.
        assertEquals("гал", User.rows(list).get(0)[0]);
    }

    @Test
    public void editShowsTheSpellingAndItsPreviewFollowsEveryEdit() {
        monUgDetailActivity detail = DetailTest.openWord("гал", 0);
        shadowOf(detail).clickMenuItem(R.id.ugedit);
        editActivity edit = User.follow(detail, editActivity.class);
        EditText field = edit.findViewById(R.id.mn_editug);

        assertEquals("гал", User.text(edit, R.id.ug_Title));
        assertTrue(User.text(edit, R.id.monug_edit).startsWith("1. Шатаж буй"));
        // The edit field shows the stored spelling as Latin keys, and monuge previews it as
        // script.
        assertEquals("gal", field.getText().toString());
        assertEquals(script("gal"), User.text(edit, R.id.monuge));

        User.type(field, "i");
        assertEquals(script("gali"), User.text(edit, R.id.monuge));
        // Deleting the first key also updates the preview, so gali becomes ali.
        field.getText().delete(0, 1);
        assertEquals(script("ali"), User.text(edit, R.id.monuge));

        edit.findViewById(R.id.btnHelp).performClick();
        ZaavarActivity help = User.follow(edit, ZaavarActivity.class);
        help.findViewById(R.id.btnZaavar).performClick();
        assertTrue(help.isFinishing());

        // An up touch at the field's right edge opens the confirm screen with the current text and
        // the entry id.
        touch(field, MotionEvent.ACTION_UP, field.getRight());
        dlgUpdate confirm = User.follow(edit, dlgUpdate.class);
        assertEquals("ali", confirm.getIntent().getStringExtra("item_utga"));
        assertEquals("1", confirm.getIntent().getStringExtra("item_id"));
    }

    @Test
    public void yesSavesTheSpellingIntoTheDictionaryAndNoLeavesIt() throws Exception {
        monUgDetailActivity detail = DetailTest.openWord("гал", 0);
        File files = detail.getFilesDir();
        shadowOf(detail).clickMenuItem(R.id.ugedit);
        editActivity edit = User.follow(detail, editActivity.class);
        EditText field = edit.findViewById(R.id.mn_editug);
        field.setText("galu");
        touch(field, MotionEvent.ACTION_UP, field.getRight());
        dlgUpdate confirm = User.follow(edit, dlgUpdate.class);

        // The confirm text starts with the new spelling, followed by it again in brackets.
        assertTrue(User.text(confirm, R.id.upd_text).startsWith("galu - (galu)"));
        assertEquals(script("galu"), User.text(confirm, R.id.monuge_upd));
        confirm.findViewById(R.id.dlgBtnNo).performClick();
        assertTrue(confirm.isFinishing());
        // No leaves the stored script for entry 1 unchanged.
        assertEquals(MongolScriptConverter.toLatin("gal"), storedScript(files, 1));

        touch(field, MotionEvent.ACTION_UP, field.getRight());
        confirm = User.follow(edit, dlgUpdate.class);
        confirm.findViewById(R.id.dlgBtnYes).performClick();
        assertEquals(" Засвар амжилттай хийгдлээ. ", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // Yes writes the new letters to the file and shows the success toast.
        assertEquals(MongolScriptConverter.toLatin("galu"), storedScript(files, 1));

        monUgListActivity list = User.launch();
        User.type((EditText) list.findViewById(R.id.ug_oloh), "гал");
        // A new launch reads the saved script, so the row's column 1 and the detail's галиг line
        // both show galu.
        assertEquals(script("galu"), User.rows(list).get(0)[1]);
        User.tapRow(list, 0);
        monUgDetailActivity again = User.follow(list, monUgDetailActivity.class);
        assertEquals("   галиг:  galu", User.text(again, R.id.mn_galig));
        assertEquals(script("galu"), User.text(again, R.id.monuge));
    }

    @Test
    public void anExampleSentenceIsEditedWithAPreviewAndSaved() throws Exception {
        monUgListActivity list = User.launch();
        list.findViewById(R.id.symbol).performClick();
        User.type((EditText) list.findViewById(R.id.ug_oloh), "ном");
        assertEquals("ном унших", User.rows(list).get(0)[0]);
        User.tapRow(list, 0);
        monUgDetailActivity detail = User.follow(list, monUgDetailActivity.class);
        shadowOf(detail).clickMenuItem(R.id.ugedit);
        editActivity edit = User.follow(detail, editActivity.class);
        EditText field = edit.findViewById(R.id.mn_editug);

        // Typing nom alone gives the script for nom, so the field starts empty for a sentence.
        User.type(field, "nom");
        assertEquals(script("nom"), User.text(edit, R.id.monuge));
        touch(field, MotionEvent.ACTION_UP, field.getRight());
        dlgUpdate confirm = User.follow(edit, dlgUpdate.class);
        // A sentence edit carries item_toli "1", and saving writes into the ExampleSentence record
        // whose ugsid is 16.
        assertEquals("1", confirm.getIntent().getStringExtra("item_toli"));
        confirm.findViewById(R.id.dlgBtnYes).performClick();

        assertEquals(MongolScriptConverter.toLatin("nom"), stored(detail.getFilesDir(), "ExampleSentence", "ugsid", 16, "sentence"));
    }
}
