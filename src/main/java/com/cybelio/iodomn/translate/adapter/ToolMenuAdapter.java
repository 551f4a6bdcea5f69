/*
 * Binds each Tab3Model of the tools grid to one item_menu cell. It sets the cell's icon from the
 * model's drawable id and its title text, in list order.
 */
package com.cybelio.iodomn.translate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cybelio.iodomn.translate.entity.Tab3Model;
import com.hesr.we.ioit.R;

/**
 * One cell a tool, showing its icon and title.
 */
public class ToolMenuAdapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    public ToolMenuAdapter() {
        super(R.layout.item_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab3Model item) {
        holder.setImageResource(R.id.icon, item.getIcon()).setText(R.id.title, item.getTitle());
    }
}
