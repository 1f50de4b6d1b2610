/*
 * Backs a list widget with Baidu suggestion results, one row per suggestion showing only its key
 * text from the adapter_sreachpoi layout. It keeps the list reference it is given and recycles
 * rows through a ViewHolder stored in each row's tag.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

public class PoiSreachAdapter extends BaseAdapter {
    private List<SuggestionResult.SuggestionInfo> list;
    private Context mContext;

    public PoiSreachAdapter(Context context, List<SuggestionResult.SuggestionInfo> resultList) {
        mContext = context;
        list = resultList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and has its single TextView looked up. A reused row reads the
        // holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sreachpoi, null);
            holder.poi_tv = (TextView) convertView.findViewById(R.id.poi_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the suggestion's key is shown. Its city and district are not used here.
        holder.poi_tv.setText(list.get(position).key);

        return convertView;
    }

    class ViewHolder {
        TextView poi_tv;

    }
}
