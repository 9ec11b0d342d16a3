/*
 * Help screen opened by editActivity's help button; it shows the help_mng layout and closes itself
 * when the btnZaavar button is pressed.
 */
package com.valvano.android.tailburi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ZaavarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_mng);
        Button btn = (Button) findViewById(R.id.btnZaavar);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to the activity that opened this screen.
                finish();
            }
        });

    }
}
