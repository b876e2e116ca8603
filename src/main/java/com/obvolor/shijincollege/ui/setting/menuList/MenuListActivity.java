/*
 * Lists the hidden debug menu entries from the view model and opens the log list when the first
 * entry is tapped. The adapter is built directly on viewModel.menuList and binds one text per row.
 * Click handling goes by position, so the order of the entries and the position checks must match.
 */
package com.obvolor.shijincollege.ui.setting.menuList;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMenuListBinding;
import com.obvolor.shijincollege.ui.debug.logList.LogListActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 隐藏的调试菜单，在设置页连续点击标题进入
 */
public class MenuListActivity extends BaseAppActivity<ActivityMenuListBinding, MenuListViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_menu_list;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Reuses the item_log row layout. Each entry string goes into tv_list_name.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_log, viewModel.menuList) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, String name) {
                holder.setText(R.id.tv_list_name, name);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only position 0 is handled, so a tap on any later entry does nothing until a
                // branch is added for it.
                if (position == 0) {
                    startActivity(new Intent(MenuListActivity.this, LogListActivity.class));
                }
            }
        });
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onMyClick(int id, View view) {
        // The back row only closes this screen.
        if (id == R.id.group_back) {
            finish();
        }
    }
}
