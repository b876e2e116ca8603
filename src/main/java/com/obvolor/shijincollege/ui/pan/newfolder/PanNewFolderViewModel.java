/*
 * Holds the target directory and group for a new folder and sends the create-folder request.
 * getIntent fills currentPath and groupId from the caller's intent, and newFolder reads both. On
 * success, the created folder's full path goes back to the calling screen as an activity result.
 */
package com.obvolor.shijincollege.ui.pan.newfolder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanNewFolderViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Parent directory of the new folder; stays "/" unless the intent carries a non-empty "path"
     * extra.
     */
    public String currentPath = "/";
    /**
     * Defaults to 0 when the intent has no "groupId" extra.
     */
    public int groupId;

    public PanNewFolderViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        String path = activity.getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            currentPath = path;
        }
        groupId = activity.getIntent().getIntExtra("groupId", 0);
    }

    public void newFolder(Activity activity, String folderName) {
        // Loading is dismissed in both onNext and onError, so either outcome closes the spinner
        // opened here.
        Loading.show(activity);
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFolder(folderName, currentPath, groupId, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                super.onNext(baseBean);
                Loading.dismiss();
                Intent intent = new Intent();
                // Avoids a double slash at the root: "/" with "docs" gives "/docs", while "/a"
                // with "docs" gives "/a/docs".
                if (currentPath.equals("/")) {
                    intent.putExtra("path", currentPath + folderName);
                } else {
                    intent.putExtra("path", currentPath + "/" + folderName);
                }
                ToastUtil.showToast(R.string.pan_new_folder_success, 1);
                // The new path reaches the caller only through this result, and the screen
                // finishes right after setting it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });

    }
}
