/*
 * Launch screen with no layout: it starts monUgListActivity at once and finishes itself, so Back
 * does not return here.
 */
package com.valvano.android.tailburi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mainIntent = new Intent(this, monUgListActivity.class);
        startActivity(mainIntent);
        finish();
    }

}
