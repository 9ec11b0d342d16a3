/*
 * Wraps one Button with two background-and-text-color pairs, one for the selected state and one
 * for the deselected state, which are given through the setters before use. select and deselect
 * set the background and record that state's text color in currentTextColor, but leave the visible
 * text color alone while the button has focus. showInitialTextColor and restoreTextColor form the
 * focus pair: the first shows a fixed black, the second puts back the recorded color.
 */
package com.valvano.android.tailburi;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

public class ButtonStyler {
    
    private Button button;
    
    private Drawable selectedBackground;
    private Drawable deselectedBackground;
    private int selectedTextColor;
    private int deselectedTextColor;
    private int initialTextColor;
    private int currentTextColor;

    public ButtonStyler(Button button) {
        this.button = button;
        this.selectedTextColor = 0x000000;
        this.deselectedTextColor = 0x000000;
        this.initialTextColor = Color.BLACK;
    }

    public void reset() {
        // nothing to reset
    }

    public void setDeselectedTextColor(int color) {
        this.deselectedTextColor = color;
    }

    public void setDeselectedBackground(Drawable drawable) {
        this.deselectedBackground = drawable;
    }

    public Button getButton() {
        return this.button;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setSelectedBackground(Drawable drawable) {
        this.selectedBackground = drawable;
    }

    public void select() {
        // Without a selected background the call does nothing, so neither the text color nor
        // currentTextColor changes.
        if (this.button == null || this.selectedBackground == null) {
            return;
        }
        this.button.setBackgroundDrawable(this.selectedBackground);
        // Recorded even while focused, so restoreTextColor can apply it once focus leaves.
        this.currentTextColor = this.selectedTextColor;
        if (!this.button.isFocused()) {
            this.button.setTextColor(this.selectedTextColor);
        }
    }

    public void deselect() {
        // Same rule as select: without a deselected background nothing changes.
        if (this.button == null || this.deselectedBackground == null) {
            return;
        }
        this.button.setBackgroundDrawable(this.deselectedBackground);
        this.currentTextColor = this.deselectedTextColor;
        if (!this.button.isFocused()) {
            this.button.setTextColor(this.deselectedTextColor);
        }
    }

    public void showInitialTextColor() {
        if (this.button == null) {
            return;
        }
        this.button.setTextColor(this.initialTextColor);
    }

    public void restoreTextColor() {
        if (this.button == null) {
            return;
        }
        this.button.setTextColor(this.currentTextColor);
    }
}
