/*
 * Shows a full-screen list of image folders, with the folder at selectPath checked, and reports
 * the folder the user picks through a CommonListener before dismissing. The constructor stores the
 * folder list and the selected path before init builds the adapter from them, so both have to be
 * passed in at construction. Tapping a row and tapping its check box report the same folder. The
 * close text dismisses without reporting anything, and a touch outside does nothing.
 */
package com.obvolor.shijincollege.widget.dialog.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.FileFolderBean;
import com.obvolor.shijincollege.part.listener.CommonListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FilePickerImageFolderDialog extends Dialog implements View.OnClickListener {

    private TextView tv_dialog_close;

    private RecyclerView recycler_dialog;

    /**
     * Set through setOnLocationClickListener. When it is null, picking a folder only dismisses the
     * dialog.
     */
    private CommonListener<FileFolderBean> commonListener;

    /**
     * Handed to the adapter as its data, so the rows follow this list's order.
     */
    private ArrayList<FileFolderBean> fileFolderBeans;

    private FilePickerImageFolderAdapter adapter;

    private String selectPath;

    public FilePickerImageFolderDialog(Activity activity, ArrayList<FileFolderBean> fileFolderBeans, String selectPath) {
        super(activity, R.style.dialog_release_style);
        this.fileFolderBeans = fileFolderBeans;
        this.selectPath = selectPath;
        init(activity);
    }

    private void init(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.dialog_file_picker_image_folder,
                null);

        tv_dialog_close = view.findViewById(R.id.tv_dialog_close);
        recycler_dialog = view.findViewById(R.id.recycler_dialog);
        adapter = new FilePickerImageFolderAdapter(fileFolderBeans);
        // Set before the adapter is attached, so the very first bind already checks the matching
        // folder.
        adapter.setSelectPath(selectPath);

        recycler_dialog.setAdapter(adapter);
        recycler_dialog.setLayoutManager( new LinearLayoutManager(recycler_dialog.getContext()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if(commonListener != null) {
                    // position indexes the adapter's data, so it gives back the same
                    // FileFolderBean the row was bound from.
                    commonListener.onSuccess((FileFolderBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });

        // The check box is clickable and would take the tap for itself. Registering it as a child
        // click view lets its taps reach the listener below.
        adapter.addChildClickViewIds(R.id.cb_custom_dialog);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Does the same as a row tap, so both controls pick the folder and close the
                // dialog.
                if(commonListener != null) {
                    commonListener.onSuccess((FileFolderBean) adapter.getData().get(position));
                }
                dismiss();
            }
        });

        tv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Set without explicit layout params. The window attributes below make the dialog fill the
        // screen.
        setContentView(view);
        //获取dialog的窗体
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_release_animation);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        // y is the display height while height is MATCH_PARENT. How the window enters is set by
        // the release animation style above.
        layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);

        // Outside touches are ignored, so only the close text, a selection or the back key end the
        // dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.tv_dialog_close) {
            dismiss();
        }
    }

    /**
     * Receives the picked FileFolderBean from either a row tap or a check box tap. It is read when
     * the click happens, so it can be set after construction.
     */
    public void setOnLocationClickListener(CommonListener<FileFolderBean> commonListener) {
        this.commonListener = commonListener;
    }
}
