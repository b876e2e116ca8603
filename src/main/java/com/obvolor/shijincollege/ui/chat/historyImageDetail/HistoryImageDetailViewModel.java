/*
 * Holds the state the activity's callbacks share: the pager's image list, the start page, the chat
 * the images came from and the URL waiting to be forwarded.
 */
package com.obvolor.shijincollege.ui.chat.historyImageDetail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;

public class HistoryImageDetailViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Backs both the adapter and the title count, and is filled from the intent.
     */
    public ArrayListLiveData<HistoryImageBean> picLiveData;

    //暂存一下要转发的图片
    public String forwardUrl;

    //如果是单聊就传递这个，否则就是null
    public FriendBean friendBean;

    //如果是群聊就传递这个，否则就是null
    public GroupBean groupBean;

    /**
     * Start page index from the intent, read once on the first list change.
     */
    public int position;

    public HistoryImageDetailViewModel(@NonNull Application application) {
        super(application);

        // Starts empty rather than null until a forward is chosen.
        forwardUrl = "";

        picLiveData = new ArrayListLiveData<>();
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

}
