/*
 * Drives the dictionary entry screen as a user reaches it, from the list through a tapped row.
 * openWord gives the detail activity for a search and row index. links and sentences read the
 * spans of the entry body to count related-word links and example sentences. The later tests click
 * those spans, the FAB and the menu items, and read the same activity or the one it starts.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Goes from launch through typing into the search box and tapping a row, so row indexes follow
     * the list's sort order.
     */
    static monUgDetailActivity openWord(String search, int row) {
        monUgListActivity list = User.launch();
        User.type((EditText) list.findViewById(R.id.ug_oloh), search);
        User.tapRow(list, row);
        return User.follow(list, monUgDetailActivity.class);
    }

    private static List<String> links(TextView view) {
        Spanned text = (Spanned) view.getText();
        List<String> links = new ArrayList<>();
        // Tests index the result, so they rely on getSpans returning the spans in text order.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return links;
    }

    /** Example sentences are coloured colorPrimary. */
    private static int sentences(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Only spans whose colour equals colorPrimary are counted; spans of any other colour are
        // ignored.
        int primary = view.getResources().getColor(R.color.colorPrimary);
        int n = 0;
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            n += span.getForegroundColor() == primary ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tappingAWordShowsItsEntry() {
        monUgDetailActivity detail = openWord("гал", 0);

        // The first match for гал is a dictionary word, so item_toli is "0"; an example sentence
        // opens with "1".
        assertEquals("0", detail.getIntent().getStringExtra("item_toli"));
        assertEquals("гал", User.text(detail, R.id.ug_Title));
        assertEquals("   галиг:  gal", User.text(detail, R.id.mn_galig));
        // The script view holds the same string that ScriptTest.script builds from the Latin keys.
        assertEquals(ScriptTest.script("gal"), User.text(detail, R.id.monuge));
        assertTrue(detail.findViewById(R.id.monuge) instanceof VerticalTextView);
        String main = User.text(detail, R.id.monug_main);
        assertTrue(main, main.startsWith("1. Шатаж буй зүйлээс"));
        assertTrue(main.contains("гал асаах\nгал түлж эхлэх"));
    }

    @Test
    public void relatedWordsAreTheCompoundsOfTheHeadwordButNotTheEntryItself() {
        TextView main = openWord("гал", 0).findViewById(R.id.monug_main);
        List<String> links = links(main);
        // The two compounds that begin with гал are linked, but гал itself is not.
        assertEquals(2, links.size());
        assertEquals("ГАЛ ТОГОО", links.get(0));
        assertEquals("ГАЛ ТЭРЭГ", links.get(1));

        // Row 1 is гал тогоо; its only link is ГАЛ ТЭРЭГ, so an entry never links to its own
        // headword.
        TextView compound = openWord("гал", 1).findViewById(R.id.monug_main);
        assertEquals(1, links(compound).size());
        assertEquals("ГАЛ ТЭРЭГ", links(compound).get(0));
    }

    @Test
    public void atMostTenExamplesThenTheEllipsisAndTheHint() {
        TextView many = openWord("гал", 0).findViewById(R.id.monug_main);
        // twelve examples hold "гал"; ten are shown
        assertEquals(10, sentences(many));
        // The ellipsis line marks the cut, and the ЖИШЭЭ, ХЭЛЦ heading still follows.
        assertTrue(many.getText().toString().contains("\n..."));
        assertTrue(many.getText().toString().contains("ЖИШЭЭ, ХЭЛЦ"));

        TextView few = openWord("ус", 0).findViewById(R.id.monug_main);
        assertEquals(3, sentences(few));
        // With three examples, below the limit of ten, no ellipsis is added.
        assertFalse(few.getText().toString().contains("..."));
    }

    @Test
    public void tappingARelatedWordShowsThatEntry() {
        monUgDetailActivity detail = openWord("гал", 0);
        TextView main = detail.findViewById(R.id.monug_main);
        Spanned text = (Spanned) main.getText();

        // The second span is ГАЛ ТЭРЭГ, given the span order; the assertions then read the same
        // activity, whose views now show the linked entry.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(main);

        assertEquals("гал тэрэг", User.text(detail, R.id.ug_Title));
        assertTrue(User.text(detail, R.id.monug_main).startsWith("Төмөр замаар"));
        assertEquals("   галиг:  gal tergen", User.text(detail, R.id.mn_galig));
    }

    @Test
    public void tappingAnExampleShowsTheSentenceAndItsTranslation() {
        monUgListActivity list = User.launch();
        // The symbol button switches the search to example sentences, so the detail opens with
        // item_toli "1".
        list.findViewById(R.id.symbol).performClick();
        User.type((EditText) list.findViewById(R.id.ug_oloh), "гэр");
        User.tapRow(list, 0);
        monUgDetailActivity detail = User.follow(list, monUgDetailActivity.class);

        assertEquals("1", detail.getIntent().getStringExtra("item_toli"));
        assertEquals("ЖИШЭЭ, ХЭЛЦ ҮГС", User.text(detail, R.id.ug_Title));
        // The body holds two parts separated by a blank line.
        assertEquals("гэр барих\n\nгэр бүл болох", User.text(detail, R.id.monug_main));
    }

    @Test
    public void fabOpensTheSaveDialogWithOkDisabled() {
        monUgDetailActivity detail = openWord("ном", 0);

        detail.findViewById(R.id.fab).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("ном", ((TextView) dialog.findViewById(R.id.dlg_text)).getText().toString());
        // OK is disabled when the dialog opens, and No closes the dialog.
        assertFalse(dialog.findViewById(R.id.dialogButtonOK).isEnabled());
        dialog.findViewById(R.id.dialogButtonNo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuShowsHistoryOpensEditWithTheSameExtrasAndUpCloses() {
        monUgDetailActivity detail = openWord("ном", 0);
        String id = detail.getIntent().getStringExtra("item_id");

        shadowOf(detail).clickMenuItem(R.id.history);
        // The history item shows a fixed notice followed by the entry's item_id extra.
        assertEquals(" Одоохондоо энэ функц ажиллахгүй. " + id, ShadowToast.getTextOfLatestToast());

        shadowOf(detail).clickMenuItem(R.id.ugedit);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(editActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the same item_toli and item_id extras that opened the detail.
        assertEquals("0", edit.getStringExtra("item_toli"));
        assertEquals(id, edit.getStringExtra("item_id"));

        shadowOf(detail).clickMenuItem(android.R.id.home);
        // The up button finishes the detail activity.
        assertTrue(detail.isFinishing());
    }
}
