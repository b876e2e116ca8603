/*
 * Backs the news comment screen. It pages through comments for an article (aid) or a parent
 * comment (commentId) from ObvoLorService into commentLiveData, and it posts new comments after a
 * sensitive-word check. refreshCommentList resets page to 1 and may move page and
 * msgScrollPosition to the location the server reports for msgId. getCommentList then requests
 * whatever page is current. Every request carries the user's token and goes through
 * model.apiSubscribe.
 */
package com.obvolor.shijincollege.ui.news.comment;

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

import org.jetbrains.annotations.NotNull;

public class NewsCommentViewModel extends BaseViewModel<NewsCommentModel> {
    public int position;
    public CommentBean commentBean;
    /**
     * aid and commentId select the thread; msgId is sent only by refreshCommentList, so the server
     * can report where that message sits.
     */
    public int aid, commentId, msgId;
    /**
     * Index the server reports for the message named by msgId; a reported 0 leaves the previous
     * value in place.
     */
    public int msgScrollPosition;
    /**
     * Comment being replied to; addComment reads its id, so it must be set before a comment is
     * posted.
     */
    public CommentBean replyComment;
    /**
     * page is the page to request next; num is the page size, 10 comments per request.
     */
    public int page = 1, num = 10;
    public ArrayListLiveData<CommentBean> commentLiveData = new ArrayListLiveData<>();

    public NewsCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public NewsCommentModel createModel() {
        return new NewsCommentModel();
    }

    public void refreshCommentList() {
        page = 1;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getCommentList(aid, commentId, page, num, msgId, token), new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<CommentBean>> arrayListBaseBean) {
                // An empty first page marks the list as failed instead of setting an empty list.
                if (arrayListBaseBean.getData().size() > 0)
                    commentLiveData.setList(arrayListBaseBean.getData());
                else
                    commentLiveData.setFail();
                // A non-zero msg_page overwrites page, so a following getCommentList asks for that
                // page; zero values leave page and msgScrollPosition as they were.
                if (arrayListBaseBean.getPage() != null) {
                    if (arrayListBaseBean.getPage().getMsg_index() != 0)
                        msgScrollPosition = arrayListBaseBean.getPage().getMsg_index();
                    if (arrayListBaseBean.getPage().getMsg_page() != 0)
                        page = arrayListBaseBean.getPage().getMsg_page();
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Requests the current page with msgId sent as 0 and appends the results; an empty page sets
     * the no-more state. page is never changed here, so the caller advances it between calls.
     */
    public void getCommentList() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getCommentList(aid, commentId, page, num, 0, token), new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<CommentBean>> arrayListBaseBean) {
                if (arrayListBaseBean.getData().size() > 0)
                    commentLiveData.addList(arrayListBaseBean.getData());
                else
                    commentLiveData.setNoMore();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void addComment(Activity activity, String content, CommonListener<Integer> listener) {
        // getFilter returns the matched sensitive words; a non-empty result shows a toast naming
        // them and returns before any request or loading dialog.
        String msg = WordFilter.getFilter(content);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + msg, 1);
            return;
        }
        // getFilter2 yields a second form of the text; both the raw content and this form are sent
        // to the server.
        String content2 = WordFilter.getFilter2(content);
        // The loading dialog shown here is dismissed in both onNext and onError.
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addComment(aid, replyComment.getComment_id(), content, content2, token), new BaseAppObserver<BaseBean<CommentBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<CommentBean> commentBeanBaseBean) {
                // Hands the new comment's id back to the caller.
                listener.onSuccess(commentBeanBaseBean.getData().getComment_id());
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
