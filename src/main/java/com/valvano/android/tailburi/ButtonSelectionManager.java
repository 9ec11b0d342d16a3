/*
 * Keeps exactly one of a group of styled buttons selected, like a radio group. The constructor
 * styles the first button as selected and the rest as deselected, then gives each button its own
 * click and focus listener. A click on an unselected button swaps the two styles and moves the
 * shared selectedButton reference. Focus changes only switch the text color through ButtonStyler.
 * The array must hold at least one button.
 */
package com.valvano.android.tailburi;

import android.view.View;

public class ButtonSelectionManager {

    /**
     * Each listener array is parallel to this one: index i holds the listeners attached to
     * buttons[i].
     */
    private ButtonStyler[] buttons;

    private FocusListener[] focusListeners;

    private ClickListener[] clickListeners;

    /**
     * The one currently selected button; every ClickListener reads and replaces this shared
     * reference.
     */
    private ButtonStyler selectedButton;

    public ButtonSelectionManager(ButtonStyler[] buttons) {
        this.buttons = buttons;
        this.focusListeners = new FocusListener[buttons.length];
        this.clickListeners = new ClickListener[buttons.length];
        initialize();
    }

    private void initialize() {
        // Index 0 is read without a length check, so an empty array throws here.
        this.selectedButton = buttons[0];
        this.applySelected(this.selectedButton);

        focusListeners[0] = new FocusListener(this.selectedButton);
        clickListeners[0] = new ClickListener(this.selectedButton);
        this.selectedButton.getButton().setOnFocusChangeListener(focusListeners[0]);
        this.selectedButton.getButton().setOnClickListener(clickListeners[0]);

        // the rest of the buttons start deselected
        for (int i = 1; i < buttons.length; i++) {
            this.applyDeselected(buttons[i]);
            focusListeners[i] = new FocusListener(buttons[i]);
            buttons[i].getButton().setOnFocusChangeListener(focusListeners[i]);
            clickListeners[i] = new ClickListener(buttons[i]);
            buttons[i].getButton().setOnClickListener(clickListeners[i]);
        }
    }

    private void applySelected(ButtonStyler button) {
        button.select();
        button.reset();
    }

    private void applyDeselected(ButtonStyler button) {
        button.deselect();
    }

    private void applyFocus(ButtonStyler button) {
        button.showInitialTextColor();
    }

    private void removeFocus(ButtonStyler button) {
        button.restoreTextColor();
    }

    class ClickListener implements View.OnClickListener {

        private ButtonStyler button;

        public ClickListener(ButtonStyler button) {
            this.button = button;
        }

        @Override
        public void onClick(View view) {
            // if selected button is the same
            // we do nothing, else we apply these styles
            if (selectedButton != button) {
                // Styles are applied before the reference moves, so the old selection can still be
                // reached for deselecting. Example: with A selected, clicking B selects B,
                // deselects A, then stores B. Clicking A again while it is selected changes
                // nothing.
                applySelected(button);
                applyDeselected(selectedButton);
                selectedButton = button;
            }
        }
    }

    class FocusListener implements View.OnFocusChangeListener {

        private ButtonStyler button;

        public FocusListener(ButtonStyler button) {
            this.button = button;
        }

        @Override
        public void onFocusChange(View view, boolean gotFocus) {
            // Focus only swaps the text color; the selection and the backgrounds stay as they are.
            if (gotFocus) {
                applyFocus(this.button);
            } else {
                removeFocus(this.button);
            }
        }
    }
}
