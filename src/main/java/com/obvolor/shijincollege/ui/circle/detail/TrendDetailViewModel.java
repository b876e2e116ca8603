/*
 * Holds the trend detail screen's state and sends each request through model.apiSubscribe with the
 * current user's token. The post detail lands in liveData and comment pages in commentLiveData;
 * the other calls delete the post, add or delete a comment, toggle a like, or add or remove the
 * author as a friend. Most calls key on id, which the caller must set first. The like and friend
 * calls read liveData's current value instead, so they need the detail loaded.
 */
package com.obvolor.shijincollege.ui.circle.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TrendDetailViewModel extends BaseViewModel<TrendDetailModel> {

    public int id = 0;
    public int msgScrollPosition;
    /**
     * Sent only by refreshCommentList. getCommentList always sends 0 in its place.
     */
    public int msgId;
    public int chatId;
    public MutableLiveData<TrendsBean> liveData = new MutableLiveData<>();
    /**
     * Sent as the second argument of addMomentComment together with id.
     */
    public int commentId;
    public int replyPosition = 0;
    /**
     * Pages count from 1. refreshCommentList resets this, but getCommentList requests the current
     * value without advancing it, so the caller moves it forward between loads.
     */
    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<CommentBean> commentLiveData = new ArrayListLiveData<>();


    /**
     * Set while a like request is in flight, so repeated taps are ignored. Both the success and
     * error paths clear it.
     */
    public boolean isThumb;
    public int position;

    public TrendDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public TrendDetailModel createModel() {
        return new TrendDetailModel();
    }

    /**
     * 获取员工圈详情
     */
    public void getDetail() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMomentsDetail(id, token), new BaseAppObserver<BaseBean<TrendsBean>>() {
            @Override
            public void onNext(@androidx.annotation.NonNull BaseBean<TrendsBean> listBaseBean) {
                // Observers receive the bean's data as is, which may be null.
                liveData.postValue(listBaseBean.getData());
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                super.onError(e);
                // A failed load also posts null, so observers treat null as "no detail" for both
                // cases.
                liveData.postValue(null);
            }
        });
    }

    /**
     * 删除动态
     */
    public void deleteTrend(final Activity activity) {
        // The loading dialog is dismissed on both success and error.
        Loading.show(activity, R.string.loading_delete);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().deleteMoments(id, token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseBean baseBean) {
                        ToastUtil.showToast(R.string.loading_delete_success, 2);
                        Loading.dismiss();
                        // Returns RESULT_OK with type "delete" to the launching screen before
                        // finishing.
                        Intent intent = new Intent();
                        intent.putExtra("type", "delete");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
    }

    /**
     * 刷新评论列表
     */

    public void refreshCommentList() {
        // Restarts at page 1 and sends msgId. The result replaces the whole list through setList
        // rather than appending.
        page = 1;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMomentCommentList
                        (id, 0, page, num, msgId, token),
                new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<ArrayList<CommentBean>> baseBean) {
                        commentLiveData.setList(baseBean.getData());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 获取评论列表
     */
    public void getCommentList() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMomentCommentList
                        (id, 0, page, num, 0, token),
                new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<ArrayList<CommentBean>> baseBean) {
                        // A non-empty page is appended. An empty page marks the list as having no
                        // more items instead.
                        if (baseBean.getData().size() > 0) {
                            commentLiveData.addList(baseBean.getData());
                        } else {
                            commentLiveData.setNoMore();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });


    }

    /**
     * 添加评论
     */
    public void addComment(final Activity activity, String content, final CommonListener<Integer> commonListener) {
        // getFilter returns the sensitive words found in the content. Any match shows a toast and
        // aborts before the loading dialog or any request.
        final String sensitiveFilter = WordFilter.getFilter(content);

        if (!TextUtils.isEmpty(sensitiveFilter)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + sensitiveFilter, 1);
            return;
        }


        // The getFilter2 result is sent to the server alongside the raw content.
        final String uncFilter = WordFilter.getFilter2(content);

        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addMomentComment(this.id, commentId, content, uncFilter, token),
                new BaseAppObserver<BaseBean<CommentBean>>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseBean<CommentBean> newsCommentCreateBaseBean) {
                        // The listener receives the new comment id before the dialog closes. On
                        // error the listener is not called.
                        commonListener.onSuccess(newsCommentCreateBaseBean.getData().getComment_id());
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(Context context, int cid) {
        Loading.show(context, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().delMomentsComment(id, cid, token), new BaseAppObserver<BaseBean<NewsBean>>() {
            @Override
            public void onNext(@androidx.annotation.NonNull BaseBean<NewsBean> newsBeanBaseBean) {
                ToastUtil.showToast(R.string.loading_delete_success, 2);
                // After a successful delete, the list reloads from page 1, including the msgId
                // filter.
                refreshCommentList();
                Loading.dismiss();
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * 点赞
     */
    public void setThumb(View view, TextView thumb) {
        if (isThumb) {
            return;
        }
        isThumb = true;
        String token = UserUtil.getInstance().getToken();
        // Reads the loaded detail. If the detail never loaded, this value is null.
        final TrendsBean news = liveData.getValue();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(news.getId(), token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseBean o) {
                        // Expects the caller to toggle the view's selected state before calling.
                        // Selected means a like was added (+1); otherwise the count drops by 1 but
                        // never below 0, so a count of 0 stays 0.
                        if (view.isSelected()) {
                            news.setZan(news.getZan() + 1);
                            news.setIs_zan(1);
                        } else {
                            news.setZan(Math.max(0, news.getZan() - 1));
                            news.setIs_zan(0);
                        }
                        thumb.setText("" + news.getZan());
                        isThumb = false;
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        isThumb = false;
                        // Flips the selection back on error, undoing the caller's optimistic
                        // toggle.
                        view.setSelected(!view.isSelected());
                        super.onError(e);
                    }
                });

    }

    /**
     * 删除好友
     */
    public void removeFriend(final CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        // Targets the post author's uid from the loaded detail.
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(liveData.getValue().getUid(), token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseBean baseBean) {
                        // On success, the follow flag is cleared, then the local friend store is
                        // updated before notifying. onError skips super.onError, so only the
                        // listener reports the failure.
                        liveData.getValue().setIs_attention_he(0);
                        FriendUtil.deleteFriend(FriendUtil.toFriend(liveData.getValue()));
                        commonListener.onSuccess(null);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        commonListener.onFail(null);
                    }
                });
    }

    /**
     * 添加好友
     */
    public void addFriend(final CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(liveData.getValue().getUid(), token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseBean baseBean) {
                        // Mirrors removeFriend: on success the flag is set to 1 and the author is
                        // added to the local friend store.
                        liveData.getValue().setIs_attention_he(1);
                        FriendUtil.addFriend(FriendUtil.toFriend(liveData.getValue()));
                        commonListener.onSuccess(null);
                    }

                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        commonListener.onFail(null);
                    }
                });
    }

}
