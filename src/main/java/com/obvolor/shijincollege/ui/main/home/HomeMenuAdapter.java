/*
 * Renders each home menu entry with the item_home_menu layout, setting its name text and its icon
 * from the item's drawable resource id.
 */
package com.obvolor.shijincollege.ui.main.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.model.MainMenuBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeMenuAdapter extends BaseQuickAdapter<MainMenuBean, BaseViewHolder> {

    public HomeMenuAdapter(@Nullable List<MainMenuBean> data) {
        super(R.layout.item_home_menu, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MainMenuBean item) {
        helper.setText(R.id.tv_menu, item.getName());
        // getRes must return a valid drawable resource id, since it goes straight to
        // setImageResource.
        helper.setImageResource(R.id.img_menu_icon, item.getRes());
    }
}
