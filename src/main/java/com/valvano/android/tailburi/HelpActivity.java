/*
 * Activity that only shows the card_view_row layout and adds no behavior of its own.
 */
package com.valvano.android.tailburi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_view_row);
    }
}
