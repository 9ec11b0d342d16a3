/*
 * Runs under the large-screen qualifier, where the list shows a detail pane beside it. Tapping a
 * row fills that pane within the same activity, and the list's FAB and edit menu item then act on
 * the word shown there.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class TwoPaneTest {

    @Test
    public void rowsOpenBesideTheListWhoseFabAndEditActOnTheShownWord() {
        monUgListActivity list = User.launch();
        // On this screen the FAB is visible, unlike the single-pane launch.
        assertEquals(View.VISIBLE, list.findViewById(R.id.fab).getVisibility());
        User.type((EditText) list.findViewById(R.id.ug_oloh), "ном");

        User.tapRow(list, 1);

        assertEquals("ном сан", User.text(list, R.id.ug_Title));
        // Both ном rows stay listed after the tap, since the list was not replaced.
        assertEquals(2, User.rows(list).size());

        list.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ном сан", ((TextView) dialog.findViewById(R.id.dlg_text)).getText().toString());
        dialog.findViewById(R.id.dialogButtonNo).performClick();

        shadowOf(list).clickMenuItem(R.id.ugedit);
        editActivity edit = User.follow(list, editActivity.class);
        assertEquals("ном сан", User.text(edit, R.id.ug_Title));
        // ном сан is the entry with item_id "7".
        assertEquals("7", edit.getIntent().getStringExtra("item_id"));
    }
}
