/*
 * Holds a title and a drawable icon id for each tool. getModels builds the fixed six-entry list
 * that the tools grid shows.
 */
package com.cybelio.iodomn.translate.entity;

import com.hesr.we.ioit.R;

import java.util.Arrays;
import java.util.List;

/**
 * An entry of the tools grid. Its position is the picker's request code and the camera's TYPE.
 */
public class Tab3Model {
    private final String title;
    private final int icon;

    public Tab3Model(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns a new fixed-size list on each call. Order matters: positions 0 to 5 serve as codes,
     * so reordering changes which tool each code means.
     */
    public static List<Tab3Model> getModels() {
        return Arrays.asList(new Tab3Model("图片识别", R.mipmap.tab3_menu1), new Tab3Model("文字识别", R.mipmap.tab3_menu2),
                new Tab3Model("植物识别", R.mipmap.tab3_menu3), new Tab3Model("动物识别", R.mipmap.tab3_menu4),
                new Tab3Model("菜品识别", R.mipmap.tab3_menu5), new Tab3Model("商品识别", R.mipmap.tab3_menu6));
    }
}
