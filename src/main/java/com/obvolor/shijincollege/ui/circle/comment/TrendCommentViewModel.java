/*
 * Loads and pages the replies to one comment and posts new replies. refreshCommentList restarts at
 * page 1 and replaces the list; getCommentList appends whatever page the caller has already set;
 * addComment filters the text, then posts it as a reply to replyComment. Results reach the
 * activity through commentLiveData, whose getList() the adapter is built from.
 */
package com.obvolor.shijincollege.ui.circle.comment;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import java.util.ArrayList;

/**
 * Replies to one comment of a moment (id), paged by page and num.
 */
public class TrendCommentViewModel extends BaseViewModel<TrendCommentModel> {
    /**
     * List position of the comment in the opening screen; the activity only passes it back in its
     * result.
     */
    public int position;
    /**
     * The replied comment, which the activity takes from the first loaded reply's parent.
     */
    public CommentBean commentBean;
    public int id, commentId;
    /**
     * The comment the next reply answers; addComment reads its comment_id.
     */
    public CommentBean replyComment;
    /**
     * page starts at 1 and counts pages of num replies; the activity compares list sizes with num
     * to end loading.
     */
    public int page = 1, num = 10;
    public ArrayListLiveData<CommentBean> commentLiveData = new ArrayListLiveData<>();

    public TrendCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public TrendCommentModel createModel() {
        return new TrendCommentModel();
    }

    public void refreshCommentList() {
        page = 1;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMomentCommentList(id, commentId, page, num, 0, token), new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<CommentBean>> arrayListBaseBean) {
                // An empty first page sets a failed state instead of an empty list.
                if (arrayListBaseBean.getData().size() > 0)
                    commentLiveData.setList(arrayListBaseBean.getData());
                else
                    commentLiveData.setFail();
            }
        });
    }

    public void getCommentList() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMomentCommentList(id, commentId, page, num, 0, token), new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<CommentBean>> arrayListBaseBean) {
                // An empty later page marks the end rather than adding nothing.
                if (arrayListBaseBean.getData().size() > 0)
                    commentLiveData.addList(arrayListBaseBean.getData());
                else
                    commentLiveData.setNoMore();
            }
        });
    }

    /**
     * replyComment must be set before this is called.
     */
    public void addComment(Activity activity, String content, CommonListener<Integer> listener) {
        // A non-empty filter result lists the words found, and the reply is refused with a toast
        // before any request is made.
        String msg = WordFilter.getFilter(content);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + msg, 1);
            return;
        }
        // Both the raw text and the second filter's output are sent to the server.
        String content2 = WordFilter.getFilter2(content);
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addMomentComment(id, replyComment.getComment_id(), content, content2, token), new BaseAppObserver<BaseBean<CommentBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<CommentBean> commentBeanBaseBean) {
                // Success hands the server's new comment_id to the listener, then closes the
                // loading dialog.
                listener.onSuccess(commentBeanBaseBean.getData().getComment_id());
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Errors go to the base observer first, then the loading dialog closes.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
