/*
 * Feeds a ListView from a list of Vratkathainfo entries, one platform single-line row per entry
 * showing its name. setItems replaces the list and asks the view to redraw, and the row id is just
 * the position.
 */
package com.dorvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The list of kathas: a row with its title for each entry. */
public class VratAdapter extends BaseAdapter {

    public Context context;
    public List<Vratkathainfo> items = new ArrayList<>();

    public VratAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Vratkathainfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Vratkathainfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text changes. Inflating with the parent but attach
        // set to false gives the row the parent's layout params without adding it to the parent
        // twice.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).name);
        return row;
    }
}
