/*
 * RecyclerView adapter that lists Works entries. Each row is a card with two Picasso-loaded images
 * and five text fields. The adapter is the click listener for every row view. onBindViewHolder
 * stores the row's position as the view tag, and onClick reads it back to report which row was
 * tapped to an optional OnItemClickListener. add only appends to the list and sends no change
 * signal, so new rows appear only after the caller notifies the adapter.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.Works;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WorksManagementAdapter extends RecyclerView.Adapter<WorksManagementAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    List<Works> worksList;
    /**
     * Null until setOnItemClickListener is called. While null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public WorksManagementAdapter(Context context) {
        mContext = context;
        worksList = new ArrayList<Works>();
    }

    public WorksManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_worksmanagement, parent, false);
        WorksManagementAdapter.ViewHolder holder = new ViewHolder(view);
        // Every row shares this single listener. The tapped row is identified by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }


    public void onBindViewHolder(final WorksManagementAdapter.ViewHolder holder, int position) {
        // The tag is rewritten on every bind because holders are recycled across positions.
        // onClick casts it back to int.
        holder.itemView.setTag(position);
        Works w = worksList.get(position);
        try {
            // getImgurl is loaded into img_head and getHeadimg into the circular main_img, both
            // without memory caching. Any exception thrown while building either request is
            // swallowed, so the text fields below are still bound.
            Picasso.with(mContext).load(w.getImgurl()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into( holder.img_head);
            Picasso.with(mContext).load(w.getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into( holder.main_img);
        } catch (Exception e) {
        }
        holder.tv_hounr.setText(w.getHounr());
        holder.tv_nickname.setText(w.getNickname());
        holder.tv_praise.setText(w.getPraise());
        holder.tv_title.setText(w.getTitle());
        holder.tv_browse.setText(w.getBrowse());
    }

    public int getItemCount() {
        return worksList.size();
    }

    public void add(List<Works> list) {
        // Appends to the backing list without notifying the RecyclerView.
        worksList.addAll(list);
    }

    public List<Works> getList() {
        return worksList;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the position from the most recent bind of this view, so it matches the
            // row currently shown.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_head;
        CircleImageView main_img;
        public TextView tv_title, tv_praise, tv_nickname, tv_browse, tv_hounr;
        CardView cv_none;

        public ViewHolder(View itemView) {
            super(itemView);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            main_img = (CircleImageView) itemView.findViewById(R.id.main_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_praise = (TextView) itemView.findViewById(R.id.tv_praise);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_browse = (TextView) itemView.findViewById(R.id.tv_browse);
            tv_hounr = (TextView) itemView.findViewById(R.id.tv_hounr);
            cv_none = (CardView) itemView.findViewById(R.id.cv_none);

        }
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
