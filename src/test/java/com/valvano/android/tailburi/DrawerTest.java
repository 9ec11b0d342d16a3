/*
 * Drives the list screen's navigation drawer and the settings screen it leads to. Rows are chosen
 * by index through choose, which clicks the ListView item and runs the main looper. The drawer's
 * open and closed states are read only after User.frames has advanced its animation. The settings
 * tests then open a detail screen, or launch the list again, to check that the stored preference
 * took effect.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static void choose(monUgListActivity list, int row) {
        ((ListView) list.findViewById(R.id.left_drawer)).performItemClick(null, row, row);
        User.idle();
    }

    @Test
    public void homeOpensTheDrawerWhoseAboutAndCopyrightRowsShowTheirTextAndCloseIt() {
        monUgListActivity list = User.launch();
        DrawerLayout drawer = list.findViewById(R.id.drawer_layout);
        for (int[] row : new int[][] {{1, R.string.text_about}, {4, R.string.text_copyright}}) {
            shadowOf(list).clickMenuItem(android.R.id.home);
            // The drawer slides open over time, so isDrawerOpen reports true only after the frames
            // have run.
            User.frames(list);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));

            choose(list, row[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(list.getString(row[1]), ((TextView) dialog.findViewById(R.id.dlg_text)).getText().toString());
            dialog.findViewById(R.id.dialogButtonOK).performClick();
            assertFalse(dialog.isShowing());
            // OK also closes the drawer, and that too is visible only once its animation has
            // played.
            User.frames(list);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void helpRowOpensTheHelpScreen() {
        monUgListActivity list = User.launch();
        choose(list, 2);
        HelpActivity help = User.follow(list, HelpActivity.class);
        // The help text is the first child of the first view inside the content frame.
        ViewGroup page = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.text_help), ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void listMenuHistoryShowsItsToast() {
        monUgListActivity list = User.launch();
        shadowOf(list).clickMenuItem(R.id.history);
        assertEquals(" Одоохондоо энэ функц ажиллахгүй. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsChooseTheFontOfTheDetailScreen() {
        monUgListActivity list = User.launch();
        choose(list, 3);
        myPreferenceActivity settings = User.follow(list, myPreferenceActivity.class);
        ListPreference font = (ListPreference) settings.findPreference("listFont");
        // The font preference is the custom subclass, and its dialog buttons carry the Mongolian
        // labels checked next.
        assertTrue(font instanceof myListPreference);
        assertEquals("Өөрчлөх", font.getPositiveButtonText());
        assertEquals("Болих", font.getNegativeButtonText());

        // Row 0 of the preference list opens the font dialog; choosing its item 1 stores "2" under
        // listFont.
        settings.getListView().performItemClick(null, 0, 0);
        User.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        User.idle();
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(settings).getString("listFont", ""));

        // A detail screen opened afterwards reads that preference and uses the monbichimel font
        // for the script view.
        TextView script = DetailTest.openWord("гал", 0).findViewById(R.id.monuge);
        assertEquals(Typeface.createFromAsset(list.getAssets(), "fonts/monbichimel.ttf"), script.getTypeface());
    }

    @Test
    public void customPreferenceIsStoredAndReadBackByTheList() {
        monUgListActivity list = User.launch();
        choose(list, 3);
        myPreferenceActivity settings = User.follow(list, myPreferenceActivity.class);

        // Row 1 is the custom preference; clicking it shows a toast and stores a string that a
        // freshly launched list reads into customPref.
        settings.getListView().performItemClick(null, 1, 1);

        assertEquals("The custom preference has been clicked", ShadowToast.getTextOfLatestToast());
        assertEquals("The preference has been clicked", User.launch().customPref);
    }
}
