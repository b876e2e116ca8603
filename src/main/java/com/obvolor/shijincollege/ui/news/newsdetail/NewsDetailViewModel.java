/*
 * Backs the news detail screen: it loads one article by aid into liveData, pages its comments into
 * commentLiveData, and sends comment, delete, collect, like and follow requests through the
 * model's apiSubscribe with the current user token. Public fields such as aid, msgId, commentId,
 * page and num are read at call time, so they must be set before the matching call.
 * refreshCommentList restarts at page 1 and replaces the list, while getCommentList appends
 * whatever page currently holds and never changes it. setFavorite, setThumb, removeFriend and
 * addFriend read the article from liveData, so getDetail must have delivered one first.
 */
package com.obvolor.shijincollege.ui.news.newsdetail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class NewsDetailViewModel extends BaseViewModel<NewsDetailModel> {
    /**
     * Article id sent with every request in this class.
     */
    public int aid;
    public MutableLiveData<NewsBean> liveData = new MutableLiveData<>();
    public int position;
    /**
     * Sent only by refreshCommentList; getCommentList always passes 0 in its place.
     */
    public int msgId;
    public int msgScrollPosition;
    public int replyPosition = 0;
    public int page = 1;
    public int num = 10;
    /**
     * Marks a collect request in flight, not whether the article is collected; it blocks repeat
     * taps until onNext or onError clears it.
     */
    public boolean isFavorite;
    /**
     * In-flight guard for like requests, used the same way as isFavorite.
     */
    public boolean isThumb;
    public int chatId;

    public int commentId; // 要回复的评论id

    /**
     * setList replaces the contents on refresh, addList appends a loaded page, and setNoMore marks
     * the end when a page comes back empty.
     */
    public ArrayListLiveData<CommentBean> commentLiveData = new ArrayListLiveData<>();

    public NewsDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public NewsDetailModel createModel() {
        return new NewsDetailModel();
    }

    /**
     * Posts the article on success and null on failure, so observers of liveData treat null as the
     * failed case.
     */
    public void getDetail() {
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().getArticleDetail(aid, token), new BaseAppObserver<BaseBean<NewsBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<NewsBean> bean) {
                liveData.postValue(bean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                liveData.postValue(null);
            }
        });
    }

    /**
     * Resets page so the next getCommentList continues from page 1; deleteComment calls this to
     * reload after a delete.
     */
    public void refreshCommentList() {
        page = 1;
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().getCommentList(aid, 0, page, num, msgId, token), new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<CommentBean>> bean) {
                commentLiveData.setList(bean.getData());

            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });

    }


    /**
     * Loads the page held in page and appends it to the current list.
     */
    public void getCommentList() {
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().getCommentList(aid, 0, page, num, 0, token), new BaseAppObserver<BaseBean<ArrayList<CommentBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<CommentBean>> bean) {
                // An empty page ends paging instead of appending; with num 10, a page of 3 is
                // still appended and only the following empty page sets no-more.
                if (bean.getData().size() > 0) {
                    commentLiveData.addList(bean.getData());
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
     * Text flagged by getFilter is rejected locally with a toast and sends nothing; otherwise
     * getFilter2's result goes with the raw text, and the commentId field picks the comment being
     * replied to. The listener receives the new comment's id.
     */
    public void addComment(Activity activity, String inputText, CommonListener<Integer> listener) {
        String filter = WordFilter.getFilter(inputText);
        if (!TextUtils.isEmpty(filter)) {
            ToastUtil.showToast("当前内容包含敏感词:  " + filter, 1);
            return;
        }
        String filter2 = WordFilter.getFilter2(inputText);

        // Shown only after the filter check passes, so the early return never leaves a dialog
        // open; both observer paths dismiss it.
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addComment(aid
                , commentId, inputText, filter2, token), new BaseAppObserver<BaseBean<CommentBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<CommentBean> bean) {
                listener.onSuccess(bean.getData().getComment_id());
                Loading.dismiss();

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * The commentId parameter shadows the field, so the reply target set for addComment is left
     * unchanged.
     */
    public void deleteComment(Context context, int commentId) {
        Loading.show(context, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().delComment(aid, commentId, token), new BaseAppObserver<BaseBean<NewsBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<NewsBean> bean) {
                ToastUtil.showToast(R.string.loading_delete_success, 2);
                // Reloads from page 1 rather than removing the item locally, so any pages loaded
                // beyond the first are dropped.
                refreshCommentList();
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * The server toggles the collect state; which way it went is read from the view's selected
     * state before it is updated, so that state must match is_collect when this is called.
     */
    public void setFavorite(View view, TextView textView) {
        if (isFavorite) {
            return;
        }
        isFavorite = true;
        String token = UserUtil.getInstance().getToken();
        NewsBean newsBean = liveData.getValue();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickCollect(newsBean.getAid(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                if (!view.isSelected()) {
                    ToastUtil.showToast(R.string.favorite_success, 2);
                    UserUtil.getInstance().updateFavoriteNum(1);
                    newsBean.setCollect(newsBean.getCollect() + 1);
                    newsBean.setIs_collect(1);
                } else {
                    ToastUtil.showToast(R.string.favorite_cancel, 2);
                    UserUtil.getInstance().updateFavoriteNum(-1);
                    // Floored at 0, so a count of 0 stays 0 after a cancel instead of becoming -1.
                    newsBean.setCollect(Math.max(0, newsBean.getCollect() - 1));
                    newsBean.setIs_collect(0);
                }
                // Selection is taken from is_collect, keeping the button in step with the bean
                // after each toggle.
                view.setSelected(newsBean.getIs_collect() == 1);
                textView.setText("" + newsBean.getCollect());
                isFavorite = false;

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Cleared before the base handler so a failed request does not lock the button.
                isFavorite = false;
                super.onError(e);
            }
        });
    }

    /**
     * Same toggle scheme as setFavorite for likes, but with no toast and no change to the user's
     * own count.
     */
    public void setThumb(View view, TextView textView) {
        if (isThumb) {
            return;
        }
        isThumb = true;
        String token = UserUtil.getInstance().getToken();
        NewsBean newsBean = liveData.getValue();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickZan(newsBean.getAid(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                if (!view.isSelected()) {
                    newsBean.setZan(newsBean.getZan() + 1);
                    newsBean.setIs_zan(1);
                } else {
                    // Floored at 0 like the collect count.
                    newsBean.setZan(Math.max(0, newsBean.getZan() - 1));
                    newsBean.setIs_zan(0);
                }
                view.setSelected(newsBean.getIs_zan() == 1);
                textView.setText("" + newsBean.getZan());
                isThumb = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                isThumb = false;
                super.onError(e);
            }
        });
    }


    /**
     * Unfollows the article's author by uid; on success is_focus becomes 0 and the local friend
     * record built from the article is deleted.
     */
    public void removeFriend(CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(liveData.getValue().getUid(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                liveData.getValue().setIs_focus(0);
                FriendUtil.deleteFriend(FriendUtil.toFriend(liveData.getValue()));
                listener.onSuccess(null);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onFail(null);

            }
        });
    }

    /**
     * Mirror of removeFriend: follows the author, sets is_focus to 1 and adds the local friend
     * record.
     */
    public void addFriend(CommonListener listener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(liveData.getValue().getUid(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                liveData.getValue().setIs_focus(1);
                FriendUtil.addFriend(FriendUtil.toFriend(liveData.getValue()));
                listener.onSuccess(null);

            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onFail(null);

            }
        });
    }

}
