/*
 * Editing screen for one stored text. With extras present it opens a Realm instance that is kept
 * until onDestroy, loads the record named by item_toli and item_id, and picks the font from the
 * listFont preference. When a DictionaryEntry is loaded, its definition, word and script text fill
 * the views and the script is drawn in a vertical preview. Each edit redraws the preview, and a
 * tap on the edit field's right-hand drawable sends the current text to dlgUpdate for saving.
 */
package com.valvano.android.tailburi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.realm.Realm;

public class editActivity extends AppCompatActivity {

    private DictionaryEntry idItem;
    private ExampleSentence ugsItem;

    private Realm realm;

    private String convertedText;
    private Typeface typeface;

    private VerticalTextView previewView;
    private EditText editUgText;
    private Button btnHelp;

    private void openUpdateDialog(View v) {
        Intent i = new Intent(this, dlgUpdate.class);

        // Type and id are passed on unchanged from this activity's own intent, so dlgUpdate looks
        // up the same record.
        i.putExtra("item_toli", getIntent().getStringExtra("item_toli"));
        i.putExtra("item_id", getIntent().getStringExtra("item_id"));

        // The text is sent as typed; dlgUpdate applies toLatin before it saves.
        i.putExtra("item_utga", editUgText.getText().toString());
        startActivity(i);
    } 

    private void openHelp(View v) {
        Intent i = new Intent(this, ZaavarActivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

		// Without extras no Realm is opened and no record is loaded, but the layout and listeners
		// below are still set up.
		if (extras != null) {
            realm = Realm.getDefaultInstance();

            // Same convention as dlgUpdate: 0 loads a DictionaryEntry by id, any other number an
            // ExampleSentence by ugsid.
            int dataType = Integer.valueOf(extras.getString("item_toli"));
            if (dataType == 0) {
                idItem = realm.where(DictionaryEntry.class).equalTo("id", Integer.valueOf(extras.getString("item_id"))).findFirst();
            } else {
                ugsItem = realm.where(ExampleSentence.class).equalTo("ugsid", Integer.valueOf(extras.getString("item_id"))).findFirst();
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String listFont = prefs.getString("listFont", "1");
            if (listFont.equals("1")) {
                typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/mongolusug.otf");
            } else {
                typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/monbichimel.ttf");
            }

			Toolbar toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
			if (toolbar != null) {
			}
		}

        setContentView(R.layout.edit_ug);

        editUgText = (EditText) findViewById(R.id.mn_editug);
        btnHelp = (Button) findViewById(R.id.btnHelp);
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHelp(view);
            }
        });

        previewView = (VerticalTextView) findViewById(R.id.monuge);
        // Only a dictionary entry fills the views; when an ExampleSentence is loaded, the fields
        // keep what the layout gives them.
        if ( idItem != null) {
            String s = idItem.getDefinitionText();
            s.trim();
            ((TextView) findViewById(R.id.monug_edit)).setText(Html.fromHtml(s));
            ((TextView) findViewById(R.id.ug_Title)).setText(idItem.getWordText());

            ((TextView) findViewById(R.id.mn_editug)).setText(MongolScriptConverter.stripToDigits(idItem.getScriptText(), 1));

            // The edit field holds the stripToDigits form of the script text, while the preview is
            // built from the full script text.
            convertedText = idItem.getScriptText();
            // If conversion throws, the stack trace is printed and the preview shows the
            // unconverted script text.
            try {
                convertedText = MongolScriptConverter.convertMongolian(convertedText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            previewView.setTypeface(typeface);
            previewView.setText(convertedText);
        }

        // Only afterTextChanged does any work; the other two callbacks are empty because the
        // interface requires them.
        editUgText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text goes through toLatin and then convertMongolian, the same chain
                // dlgUpdate uses for its preview. If either call throws, convertedText keeps its
                // previous value, which is null when no entry was loaded.
                try {
                    convertedText = MongolScriptConverter.convertMongolian(MongolScriptConverter.toLatin(editUgText.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                previewView.setText(convertedText);
            }
        });

        editUgText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting counts, so one tap opens the dialog once. Index 2 of
                // getCompoundDrawables is the right-hand drawable, and a tap counts when its raw X
                // lies within that drawable's width of the field's right edge. The layout must
                // supply a right-hand drawable, or reading its bounds throws.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // a tap on the right compound drawable opens the save dialog
                    if(event.getRawX() >= (editUgText.getRight() - editUgText.getCompoundDrawables()[2].getBounds().width())) {
                        openUpdateDialog(v);
                    }
                }
                // Returning false lets the EditText still handle the touch as usual, moving the
                // cursor and showing the keyboard.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm stays null when the activity started without extras, so there is nothing to close.
        if (realm != null) {
            realm.close();
        }
    }

}
