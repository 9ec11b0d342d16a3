/*
 * Confirmation dialog for saving an edited text to Realm. It expects three string extras:
 * item_utga with the new text, item_id with the record id, and item_toli with the record type,
 * where 0 means a DictionaryEntry and any other number an ExampleSentence. onCreate builds an HTML
 * prompt and a vertical preview in the chosen font. Yes runs saveChanges, which converts the kept
 * raw text with toLatin, writes it in one transaction and asks monUgListActivity to refresh the
 * list; No just closes the dialog.
 */
package com.valvano.android.tailburi;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import io.realm.Realm;

public class dlgUpdate extends AppCompatActivity {

    private String utgaHtml;
    private String itemId;
    private String title;

    private int itemType;
    private String convertedText;
    private String rawUtga;

    private Typeface typeface;

    private VerticalTextView previewView;
    
    private DictionaryEntry idItem;
    private ExampleSentence ugsItem;

    private Realm realm;

    private void saveChanges() {
        realm = Realm.getDefaultInstance();
        // Type 0 is looked up by the id field, any other type by ugsid; itemId must parse as an
        // integer, or Integer.valueOf throws.
        if ( itemType == 0) {
            idItem = realm.where(DictionaryEntry.class).equalTo("id", Integer.valueOf(itemId)).findFirst();
        } else {
            ugsItem = realm.where(ExampleSentence.class).equalTo("ugsid", Integer.valueOf(itemId)).findFirst();
        }

        // The setter must run inside this transaction, because Realm rejects changes to managed
        // objects outside one.
        realm.beginTransaction();

        if ( itemType == 0) {
            idItem.setScriptText(MongolScriptConverter.toLatin(rawUtga));
        } else {
            ugsItem.setSentenceText(MongolScriptConverter.toLatin(rawUtga));
        }
        realm.commitTransaction();
        // The instance is closed right after the commit, and idItem and ugsItem are not read again
        // after this point.
        realm.close();
        monUgListActivity.refreshList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle dataBundle = getIntent().getExtras();

        utgaHtml = dataBundle.getString("item_utga");
        itemId = dataBundle.getString("item_id");
        // item_toli arrives as a string and is parsed here; a non-numeric value throws before the
        // layout is set.
        itemType = Integer.valueOf(dataBundle.getString("item_toli"));

        convertedText = MongolScriptConverter.toLatin( utgaHtml);
        // Kept because utgaHtml is replaced with the prompt markup two lines below; this is the
        // text that saveChanges stores.
        rawUtga = utgaHtml;
        // The title comes from the toLatin form, before convertedText is replaced by the preview
        // text further down.
        title = MongolScriptConverter.stripToDigits( convertedText, 0);
        // The prompt shows the title in bold and the raw text in italics in brackets, followed by
        // a fixed question.
        utgaHtml = "<b>"+title + "</b> - <i>(" + utgaHtml + ")</i><br><br>  Та энэ өөрчлөлтийг хадгалах уу?";

        setContentView(R.layout.dlg_update);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // listFont defaults to "1", which selects mongolusug.otf; any other value selects
        // monbichimel.ttf.
        String listFont = prefs.getString("listFont", "1");
        if (listFont.equals("1")) {
            typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/mongolusug.otf");
        } else {
            typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/monbichimel.ttf");
        }

        TextView tv = (TextView) findViewById(R.id.upd_text);
        tv.setText(Html.fromHtml(utgaHtml));
        // Second step of the chain: the toLatin form is turned into the text drawn by the vertical
        // preview.
        convertedText = MongolScriptConverter.convertMongolian(convertedText);
        previewView = (VerticalTextView) findViewById(R.id.monuge_upd);
        previewView.setTypeface(typeface);
        previewView.setText(convertedText);

        final Button noButton = (Button) findViewById(R.id.dlgBtnNo);
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        final Button yesButton = (Button) findViewById(R.id.dlgBtnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The save finishes before the toast appears and the dialog closes, all on the UI
                // thread.
                saveChanges();
                Toast.makeText(getApplicationContext(), " Засвар амжилттай хийгдлээ. ", Toast.LENGTH_LONG).show();
                finish();
            }
        });

    }

}
