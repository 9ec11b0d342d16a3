/*
 * Plain holder pairing a drawable resource id with a text label for a list row.
 */
package com.valvano.android.tailburi;

public class IconItem {

    public int iconResource;
    public String label;

    public IconItem(int image, String text) {
        this.iconResource = image;
        this.label = text;
    }
}
