package com.lannevan.soft.beautycattechnician.utlis.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/** The items of a WheelView, each shown by its toString(); a null list shows none. */
public class ArrayWheelAdapter<T> extends ArrayAdapter<T> {

    private final List<T> list;

    public ArrayWheelAdapter(Context context, List<T> list) {
        super(context, android.R.layout.simple_list_item_single_choice, list == null ? new ArrayList<T>() : list);
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getList() {
        return list;
    }
}
