/*
 * A list preference whose dialog buttons get fixed Mongolian labels and which loads a script
 * typeface from assets when built.
 */
package com.valvano.android.tailburi;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class myListPreference extends ListPreference {

    private Typeface typeface;
    public myListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is loaded again for every instance and kept in this field.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/mongolusug.otf");
        setPositiveButtonText("Өөрчлөх");
        setNegativeButtonText("Болих");
    }
}
