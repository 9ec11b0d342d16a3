/*
 * ArrayAdapter that shows IconItem entries as rows with an icon and a label. Each getView call
 * inflates the row layout, finds the image and text views by id, and fills them from the item at
 * that position.
 */
package com.valvano.android.tailburi;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTextAdapter extends ArrayAdapter<IconItem> {

    Context context;
    int layoutResource;
    IconItem[] items = null;

    public IconTextAdapter(Context context, int layoutResource, IconItem[] items) {
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;

        // The context must be an Activity, otherwise this cast throws.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // A fresh row is inflated on every call, so convertView is never reused.
        item = inflater.inflate(layoutResource, parent, false);

        ImageView imageIcon = (ImageView) item.findViewById(R.id.imageViewIcon);
        TextView textName = (TextView) item.findViewById(R.id.textViewName);

        IconItem rootItem = items[position];

        imageIcon.setImageResource(rootItem.iconResource);
        textName.setText(rootItem.label);

        return item;
    }
}
