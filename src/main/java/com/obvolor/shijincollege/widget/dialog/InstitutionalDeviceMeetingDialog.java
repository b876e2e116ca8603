/*
 * Shows a full-screen dialog that lists GroupBean entries and has a close text. Tapping a row
 * passes that row's GroupBean to the registered OnGroupClickListener and then closes the dialog.
 * The constructor stores the caller's list and then builds the views in init, and init hands that
 * list to the adapter. The row click handler reads the listener field only when a row is tapped,
 * so the listener can be set after construction.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InstitutionalDeviceMeetingDialog extends Dialog implements View.OnClickListener {

    private OnGroupClickListener onGroupClickListener;
    private RecyclerView recycler_dialog;
    private TextView tv_dialog_close;
    public MyAdapter adapter;
    public ArrayList<GroupBean> arrayList;

    public InstitutionalDeviceMeetingDialog(Activity context, ArrayList<GroupBean> groups) {
        super(context, R.style.dialog_release_style);
        // Must be assigned before init runs, because init builds the adapter from arrayList;
        // swapping these two lines would give the adapter null.
        this.arrayList = groups;
        init(context);
    }

    private void init(Activity context) {
        // Inflated with no parent, so the root's size comes from the LayoutParams given to
        // setContentView below.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_institutional_device_meeting, null);

        tv_dialog_close = layout.findViewById(R.id.tv_dialog_close);
        recycler_dialog = layout.findViewById(R.id.recycler_dialog);
        tv_dialog_close.setOnClickListener(this);

        adapter = new MyAdapter(arrayList);
        recycler_dialog.setAdapter(adapter);
        recycler_dialog.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With no listener registered, a row tap does nothing, not even dismiss; the
                // dialog then stays open until the close text or a touch outside closes it.
                if (onGroupClickListener != null) {
                    // The row is read from the adapter's own data at the tapped position, not from
                    // arrayList.
                    onGroupClickListener.onGroupClick((GroupBean) adapter.getData().get(position));
                    dismiss();
                }
            }
        });

        setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Window attributes are edited after setContentView: x is 0 and y is the display height in
        // pixels, width and height fill the screen, and onWindowAttributesChanged passes the
        // edited params on.
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_release_animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(wl);
        // A touch outside the content also closes the dialog, without telling the listener.
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void onClick(View v) {
        // Only the close text is registered with this listener, so this check is the only branch
        // needed.
        if (v.getId() == R.id.tv_dialog_close) {
            dismiss();
        }
    }

    public class MyAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<GroupBean> data) {
            super(R.layout.item_institutional_device_meeting, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, GroupBean item) {

            holder.setText(R.id.tv_name, "青石医院发起的手术示教");
            holder.setText(R.id.tv_date, "2022-04-04 08:00:00-");
            holder.setText(R.id.tv_time, "-4小时42分");
            // Loads the drawable through Glide, using the shared round options from GlideUtil,
            // into each row's img_icon.
            Glide.with(getContext())
                    .load(R.drawable.ic_head_group_chat)
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into((ImageView) holder.getView(R.id.img_icon));

        }
    }


    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    /**
     * Called once per row tap, and only when a listener is set, just before the dialog dismisses
     * itself.
     */
    public interface OnGroupClickListener {
        public void onGroupClick(GroupBean groupBean);
    }
}
