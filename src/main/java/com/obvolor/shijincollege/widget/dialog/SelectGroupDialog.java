/*
 * Full-screen group picker. The constructor stores the given list, shows it in a RecyclerView
 * through a CircleReleaseGroupAdapter, and wires up the close text and item taps. A tapped item is
 * passed to the OnGroupClickListener as its GroupBean, and then the dialog closes. The close text
 * closes the dialog without any callback.
 */
package com.obvolor.shijincollege.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.circle.release.CircleReleaseGroupAdapter;

import java.util.ArrayList;

/**
 * 发布动态——选择群组弹框
 */
public class SelectGroupDialog extends Dialog implements View.OnClickListener {

    private TextView tv_dialog_close;
    private RecyclerView recycler_dialog;
    private OnGroupClickListener onGroupClickListener;
    public CircleReleaseGroupAdapter adapter;
    public ArrayList<GroupBean> arrayList;

    public SelectGroupDialog(Activity activity, ArrayList<GroupBean> arrayList) {
        super(activity, R.style.dialog_release_style);
        this.arrayList = arrayList;
        init(activity);
    }

    private void init(Activity activity) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.dialog_select_group, null);
        tv_dialog_close = (TextView) root.findViewById(R.id.tv_dialog_close);
        recycler_dialog = (RecyclerView) root.findViewById(R.id.recycler_dialog);
        tv_dialog_close.setOnClickListener(this);
        // The adapter is built from the list passed to the constructor.
        adapter = new CircleReleaseGroupAdapter(arrayList);
        recycler_dialog.setAdapter(adapter);
        recycler_dialog.setLayoutManager(new LinearLayoutManager(activity));
        // The listener is read at tap time, so it may be set after construction. Without one, a
        // tap neither reports the group nor closes the dialog.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onGroupClickListener != null) {
                    // The item comes from the adapter's current data at the tapped position and is
                    // cast to GroupBean, so the adapter must hold only GroupBean items.
                    onGroupClickListener.onGroupClick((GroupBean) adapter.getData().get(position));
                    dismiss();
                }
            }
        });
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The window fills the full width and height and uses the release animation, with y set to
        // the display height.
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_release_animation); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // 获取屏幕的长宽
        lp.x = 0;
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //这里给高度-1也只是占到西面的DecorView的高度为止
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Only the close text is registered with this listener, so no other id reaches this
        // method.
        if (v.getId() == R.id.tv_dialog_close) {
            SelectGroupDialog.this.dismiss();
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public interface OnGroupClickListener{

        void onGroupClick(GroupBean groupBean);
    }
}
