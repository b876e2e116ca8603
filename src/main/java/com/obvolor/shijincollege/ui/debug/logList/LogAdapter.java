/*
 * Recycler adapter that lists log files, binding each File's name into the item_log row.
 */
package com.obvolor.shijincollege.ui.debug.logList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LogAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, so the caller and the adapter share it.
     */
    public LogAdapter(@Nullable List<File> data) {
        super(R.layout.item_log, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, File file) {
        baseViewHolder.setText(R.id.tv_list_name, file.getName());
    }
}
