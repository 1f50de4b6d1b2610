/*
 * Shows Baidu suggestion results in a BaseQuickAdapter row: the key in tv, and the city and
 * district joined with no separator in address_tv.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannevan.soft.beautycattechnician.R;

import java.util.List;

public class SuggestAddressAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public SuggestAddressAdapter(int layoutResId, @Nullable List<SuggestionResult.SuggestionInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        helper.setText(R.id.tv, item.key)
                .setText(R.id.address_tv, item.city + item.district);
    }
}
