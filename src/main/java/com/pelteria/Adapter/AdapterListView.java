/*
 * Binds a list of HashMaps to single-line rows, showing each map's "items" value as text.
 * ArrayAdapter is given the same list, so its count and items follow that list. getView inflates
 * the row layout itself and caches the text view in a ViewHolder tag.
 */
package com.pelteria.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelteria.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterListView extends ArrayAdapter<HashMap<String, Object>> {

    private ArrayList<HashMap<String, Object>> itemname;
    private Activity context;
    /**
     * The holder is a field reassigned on every getView call, so it only refers to the row bound
     * most recently.
     */
    ViewHolder viewHolder;

    public AdapterListView(Activity context, ArrayList<HashMap<String, Object>> itemname) {
        super(context, R.layout.single_item_listview, itemname);
        this.context = context;
        this.itemname = itemname;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_item_listview, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.itemName);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Calling toString on the "items" value throws NullPointerException when a map has no
        // entry for that key.
        viewHolder.textView.setText(itemname.get(position).get("items").toString());

        return convertView;
    }

    private class ViewHolder {
        AppCompatTextView textView;
    }
}
