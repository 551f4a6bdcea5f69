/*
 * Binds each guide article to an item_menu row, setting only the title view. The icon view of that
 * shared layout keeps whatever the layout defines.
 */
package com.cybelio.iodomn.translate.d;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cybelio.iodomn.translate.entity.DataModel;
import com.hesr.we.ioit.R;

/**
 * One row a guide article, showing its title.
 */
public class DataListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public DataListAdapter() {
        super(R.layout.item_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
    }
}
