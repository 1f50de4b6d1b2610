/*
 * Fills each row of a BaseQuickAdapter list with a Baidu PoiInfo's name in tv and its address in
 * address_tv.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

public class RoundAddressAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public RoundAddressAdapter(int layoutResId,
                               @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv, item.name)
                .setText(R.id.address_tv, item.address);
    }
}
