/*
 * Shows a titled list of articles from DataSource with a back button, and tapping a row opens
 * ArticleDetailActivity for that item. init sets up the top bar first, then fills the list.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hesr.we.ioit.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.c.BaseActivity;
import com.cybelio.iodomn.translate.d.DataListAdapter;
import com.cybelio.iodomn.translate.entity.DataModel;
import com.cybelio.iodomn.translate.g.DataSource;

import java.util.List;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(context));

        DataListAdapter adapter = new DataListAdapter();
        list.setAdapter(adapter);
        // The lambda hands the typed DataListAdapter along, so onItemClick can read the DataModel
        // without a cast.
        adapter.setOnItemClickListener((adapter1, view, position) -> this.onItemClick(adapter,adapter1,view,position));
        List<DataModel> models = DataSource.getList();
        adapter.setList(models);
    }



    private void onBackClick(View v){
        this.finish();
    }




    private void onItemClick(DataListAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // position indexes the list set from DataSource.getList(), so it picks the tapped article.
        DataModel data = adapter.getItem(position);
        ArticleDetailActivity.start(context,data);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        topbar.setTitle("学习指南");
        // The back button just finishes this activity.
        topbar.addLeftBackImageButton().setOnClickListener(v1 -> onBackClick(v1));
        initList();
    }
}
