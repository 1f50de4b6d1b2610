/*
 * List adapter for editable service items. Each row shows a title, an image, a price field and two
 * check boxes, and user edits are written straight back into the ServiceItem objects. Prices go
 * back through one MyTextWatcher per row view, and its position is updated each time the row is
 * rebound. The check boxes store their state as "true"/"false" strings. mTouchItemPosition records
 * the last touched price field, so only that row takes focus when rows are rebound. setList must
 * be called before the adapter is used, because getCount reads list.size().
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ServiceItem;

import java.util.List;

public class ContentAdapter extends BaseAdapter {
    private  Context mContext;
    private List<ServiceItem> list;

    /**
     * Does not set list; that is done through setList.
     */
    public ContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<ServiceItem> getList() {
        return list;
    }

    public void setList(List<ServiceItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_content_lv, null);
            holder.cb_door = (CheckBox) convertView.findViewById(R.id.cb_door);
            holder.cb_store = (CheckBox) convertView.findViewById(R.id.cb_store);
            holder.et_price = (EditText) convertView.findViewById(R.id.et_price);//编辑框
            holder.im_url = (ImageView) convertView.findViewById(R.id.im_url); //图片
            holder.xu_tv = (TextView) convertView.findViewById(R.id.xu_tv);
            holder.et_price.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The tag is the row position set in getView. Returning false lets the
                    // EditText still handle the touch, so it gets focus and the cursor as usual.
                    mTouchItemPosition = (Integer) v.getTag();
                    return false;
                }
            });
            // 为每一个Item的EditText设置自定义的TextWatcher，因为在TextWatcher的回调方法中具有Item对应的position
            holder.mTextWatcher = new MyTextWatcher();
            // Attached once when the row view is created. A recycled view keeps this watcher, and
            // only the watcher's position changes.
            holder.et_price.addTextChangedListener(holder.mTextWatcher);
            // 更新TextWatcher持有的Item的position
            holder.updatePosition(position);
            // 为Item的Holder设置标识
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row is now showing a different item, so the watcher must point at the new
            // position.
            holder.updatePosition(position);
        }

        // 根据position获取数据项，设置数据项到控件
        holder.et_price.setText(list.get(position).getPrice());

        // 为EditText设置Tag，标识自己的Item位置
        holder.et_price.setTag(position);

        // 判断当前的Item是不是被操作的Item，是的话，则让EditText获取焦点
        if (mTouchItemPosition == position) {
            holder.et_price.requestFocus();

            // 让光标移到最后
            holder.et_price.setSelection(holder.et_price.getText().length());
        } else {
            // Every row other than the touched one drops focus, so a recycled view does not keep
            // the cursor of another item.
            holder.et_price.clearFocus();
        }

        // Boolean.valueOf(String) gives true only for "true", ignoring case; null or any other
        // text unchecks the box.
        holder.cb_door.setChecked(Boolean.valueOf(list.get(position).getDoor()));
        holder.cb_store.setChecked(Boolean.valueOf(list.get(position).getStore()));
        // Set again on each bind, so the listener's final position matches the item now in the
        // row.
        holder.cb_door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the new checked state as the string "true" or "false", the same form read
                // back above.
                list.get(position).setDoor(String.valueOf(((CheckBox)v).isChecked()));
            }
        });
        holder.cb_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setStore(String.valueOf(((CheckBox)v).isChecked()));
            }
        });
        holder.xu_tv.setText(list.get(position).getTitle());
        // The Picasso load is skipped when the URL is null or empty.
        if(list.get(position).getImgurl() !=null && list.get(position).getImgurl().length()>0){
            Picasso.with(mContext).load(list.get(position).getImgurl()).into(holder.im_url);
        }
        return convertView;
    }

    class ViewHolder {
        CheckBox cb_door;
        CheckBox cb_store;
        EditText et_price;
        ImageView im_url;
        TextView xu_tv;
        MyTextWatcher mTextWatcher;

        public void updatePosition(int position) {
            // 将自定义的TextWatcher的position属性更新
            mTextWatcher.updatePosition(position);
        }
    }

    /**
     * EditText的TextWatcher，当EditText的文本变化时，修改数据集中对应实体的属性值
     */
    class MyTextWatcher implements TextWatcher {
        // 当前实体的位置
        private int mPosition;

        /**
         * 更新实体位置（其实就是EditText所在Item的位置）
         *
         * @param position
         */
        public void updatePosition(int position) {
            mPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Stores the whole current text as the price of the item at mPosition. This relies on
            // updatePosition having been called for the row's current item.
            list.get(mPosition).setPrice(editable.toString());

        }

    }

    // 声明一个变量表示当前操作的Item，这样在getView方法被回调时，避免让所有的EditText都获取到焦点
    private int mTouchItemPosition = -1;
}
