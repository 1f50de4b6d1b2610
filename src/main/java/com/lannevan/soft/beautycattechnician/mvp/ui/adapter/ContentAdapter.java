/*
 * A ListView adapter for an editable list of ServiceItem rows. Each row shows a title, an optional
 * image, two checkboxes and a price field, and every edit is written straight back into the
 * ServiceItem objects of the list passed to setList. Price edits go through one MyTextWatcher per
 * inflated view, and getView moves that watcher to the row's position on each bind.
 * mTouchItemPosition is shared across rows and remembers the last touched price field, so that
 * field can take focus again when views are rebuilt. setList must be called before the ListView
 * asks for the count.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ServiceItem;

import java.util.List;

public class ContentAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceItem> list;

    public ContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<ServiceItem> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference itself, so edits made in the rows are visible to the
     * caller through the same objects; the adapter does not call notifyDataSetChanged here.
     */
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

    /**
     * Holds the row position whose price EditText was touched last, or -1 before any touch; the
     * value comes from the Integer tag that getView sets on each bind.
     */
    private int mTouchItemPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_content_lv, null);
            viewHolder.cb_door = (CheckBox) convertView.findViewById(R.id.cb_door);
            viewHolder.cb_store = (CheckBox) convertView.findViewById(R.id.cb_store);
            viewHolder.et_price = (EditText) convertView.findViewById(R.id.et_price);
            viewHolder.im_url = (ImageView) convertView.findViewById(R.id.im_url);
            viewHolder.xu_tv = (TextView) convertView.findViewById(R.id.xu_tv);

            // 给EditText设置一个触摸监听，当edittext被触摸一次之后，就记录下它的position，然后获取焦点，这样当上下移动的
            // 时候，就能始终自动获取焦点
            viewHolder.et_price.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the EditText handle the touch as usual, so it still
                    // takes focus and places the cursor.
                    mTouchItemPosition = (Integer) v.getTag();
                    return false;
                }
            });
            viewHolder.mTextWatcher = new MyTextWatcher();
            viewHolder.et_price.addTextChangedListener(viewHolder.mTextWatcher);
            // The watcher must point at the new position before the setText below, because setText
            // fires afterTextChanged. Otherwise this row's price would be written into the item
            // the recycled view showed before.
            viewHolder.updatePosition(position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.updatePosition(position);
        }
        // 下面就是设置值了
        viewHolder.et_price.setText(list.get(position).getPrice());
        viewHolder.et_price.setTag(position);
        if (mTouchItemPosition == position) {
            // 这里进行判断，当加载新一条的时候，就给新的这一条edittext进行获取焦点，并将它的
            // 内容全部选中，也就是替换了原来的内容
            viewHolder.et_price.selectAll();
            viewHolder.et_price.requestFocus();
        } else {
            viewHolder.et_price.clearFocus();
        }
        // The door and store flags are Strings. Boolean.valueOf gives true only for "true" in any
        // case, so null or other text leaves the box unchecked. The click handlers write back
        // "true" or "false".
        viewHolder.cb_door.setChecked(Boolean.valueOf(list.get(position).getDoor()));
        viewHolder.cb_store.setChecked(Boolean.valueOf(list.get(position).getStore()));
        // A new listener is set on each bind so that its captured position matches the row now
        // shown in this recycled view.
        viewHolder.cb_door.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                list.get(position).setDoor(String.valueOf(cb.isChecked()));
            }
        });

        viewHolder.cb_store.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                list.get(position).setStore(String.valueOf(cb.isChecked()));
            }
        });
        viewHolder.xu_tv.setText(list.get(position).getTitle());
        // With a null or empty imgurl no load is started, and the ImageView is left as it was.
        if (list.get(position).getImgurl() != null && list.get(position).getImgurl().length() > 0) {
            GlideArms.with(mContext).load(list.get(position).getImgurl()).into(viewHolder.im_url);
        }
        // For the "洗剪吹" row, a price that is already present is locked, while an empty one stays
        // editable. Other rows are editable, also in a view a locked row had.
        if ("洗剪吹".equals(viewHolder.xu_tv.getText())) {
            if (!TextUtils.isEmpty(viewHolder.et_price.getText())) {
                viewHolder.et_price.setFocusable(false);
                viewHolder.et_price.setEnabled(false);
            } else {
                viewHolder.et_price.setFocusable(true);
                viewHolder.et_price.setEnabled(true);
            }
        } else {
            viewHolder.et_price.setFocusableInTouchMode(true);
            viewHolder.et_price.setEnabled(true);
        }
        return convertView;
    }

    /**
     * Created once per inflated view and kept as that view's tag, so findViewById and the watcher
     * setup run only on inflation.
     */
    class ViewHolder {
        CheckBox cb_door;
        CheckBox cb_store;
        EditText et_price;
        ImageView im_url;
        TextView xu_tv;
        MyTextWatcher mTextWatcher;

        /**
         * Delegates to the watcher, so mTextWatcher must be assigned before the first call, as
         * getView does.
         */
        public void updatePosition(int position) {
            mTextWatcher.updatePosition(position);
        }
    }

    /**
     * One instance is attached to each EditText, and mPosition is the only link between the field
     * and its list item.
     */
    class MyTextWatcher implements TextWatcher {
        private int mPosition;

        public void updatePosition(int position) {
            mPosition = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //当编辑框发生改变的时候把值保存到list中的对象中
            list.get(mPosition).setPrice(s.toString());
        }
    }
}
