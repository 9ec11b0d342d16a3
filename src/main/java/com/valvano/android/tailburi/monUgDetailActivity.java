/*
 * Hosts the detail fragment for one item, passing the item_id and item_toli strings from its
 * launching intent as fragment arguments. A floating action button reads the title the fragment
 * drew and shows it in a confirmation dialog. The options menu offers up navigation, a history
 * notice and an edit screen for the same item. The activity and fragment share state only through
 * the fragment's views and its static itemId.
 */
package com.valvano.android.tailburi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * An activity representing a single Ug detail screen.
 */
public class monUgDetailActivity extends AppCompatActivity {
    /**
     * Shows titleText with OK disabled from the start. Both buttons only dismiss the dialog.
     */
    public void showConfirmDialog( String titleText ) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.mystore_dlg);
        dialog.setTitle("Энэ үгийг хадгалах уу?");
        TextView textView = (TextView) dialog.findViewById(R.id.dlg_text);
        textView.setText(titleText);
        Button btnOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
        btnOK.setEnabled(false);
        Button btnNO = (Button) dialog.findViewById(R.id.dialogButtonNo);
        EditText tailbarinput = (EditText) dialog.findViewById(R.id.ed_tailbar);


        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monug_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        toolbar.setTitle(getTitle());

        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ug_Title is in the fragment's layout; the activity can find it because the added
                // fragment view is part of its hierarchy, so the lookup needs that view attached.
                TextView nameText = (TextView) findViewById(R.id.ug_Title);

                showConfirmDialog(nameText.getText().toString());
            }
        });

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation; otherwise two detail fragments would stack in the container.
        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            Bundle arguments = new Bundle();
            // Both values are passed on unchanged as strings, and the fragment parses them as
            // integers.
            arguments.putString("item_id",
                    getIntent().getStringExtra("item_id"));
            arguments.putString("item_toli",
                    getIntent().getStringExtra("item_toli"));

            UgDetailFragment fragment = new UgDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.monug_detail_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    boolean toReturn = true;

    int id = item.getItemId();

    // finish() returns to the screen below on the back stack instead of starting a parent
    // activity.
    if (id == android.R.id.home) {
        finish();
    } else if (id == R.id.history) {
        // itemId is the static value from the last fragment run of onCreate(); clicking a related word
        // does not change it.
        Toast.makeText(getApplicationContext()," Одоохондоо энэ функц ажиллахгүй. " + UgDetailFragment.itemId , Toast.LENGTH_LONG).show();

            Log.d("first menu","Button plus is pressed");
    } else if (id == R.id.ugedit) {
        // The extras come from this activity's intent, so the edit screen gets the first opened
        // item even after a related word was clicked.
        Intent editIntent= new Intent(this, editActivity.class);

        editIntent.putExtra("item_toli", getIntent().getStringExtra("item_toli"));
        editIntent.putExtra("item_id", getIntent().getStringExtra("item_id"));

        startActivity(editIntent);
    } else {
        // Items not handled here go to the default handling, and its result is returned.
        toReturn = super.onOptionsItemSelected(item);
    }

    return toReturn;
}
}
