/*
 * Keeps the signed-in user's friend list in a static in-memory list and mirrors it in a local
 * database table keyed by the local user id. updateFriendList reads the local rows and then
 * fetches the server list. On success it drops entries without a username, replaces the memory
 * list and the stored rows, and posts an EventBus event. On error it falls back to the local rows
 * and retries after two seconds. addFriend, deleteFriend and updateFriend adjust the user's
 * FansNumberBean counters, the memory list and the database, with database writes run on a thread
 * pool. The toFriend overloads turn other beans into FriendBean, and attendFriend calls the follow
 * API before addFriend.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.friend.DataBaseFriendBean;
import com.obvolor.shijincollege.database.db.friend.FriendDao;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendUtil {
    /**
     * Set at the start of a refresh and cleared on each onNext and onError path, so overlapping
     * calls to updateFriendList return early.
     */
    private static boolean isUpdating;
    /**
     * Shared cache; getFriendBeans returns this same instance, so callers see and can change it
     * directly.
     */
    private static ArrayList<FriendBean> friendBeans = new ArrayList<>();
    /**
     * Subscription of the refresh in flight, stored in onSubscribe so onNext can end it.
     */
    public static Disposable disposable;


    /**
     * Does nothing but log while no user is signed in (uid <= 0).
     */
    public static void updateFriendList() {
        int uid = UserUtil.getInstance().getUid();
        if (uid <= 0) {
            LogUtil.i("friendUtil", "userId: " + uid);
        } else {
            if (isUpdating()) return;//防止重复请求
            isUpdating = true;
            // Filled inside flatMap and captured by onError, so a failed server call can fall back
            // to the rows already stored.
            ArrayList<DataBaseFriendBean> localList = new ArrayList<>(); //获取本地数据
            DataBaseLogic.getInstance().getFriendDao().queryWithLocalUserId(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<List<DataBaseFriendBean>, ObservableSource<BaseBean<ArrayList<FriendBean>>>>() {
                        @Override
                        public ObservableSource<BaseBean<ArrayList<FriendBean>>> apply(@io.reactivex.annotations.NonNull List<DataBaseFriendBean> list) throws Exception {
                            LogUtil.i("friendUtil", "localList: " + localList.size());
                            localList.addAll(list);
                            String token = UserUtil.getInstance().getToken();

                            // The server call runs only after the local query has emitted, so
                            // localList is filled before any error can reach onError.
                            return ObvoLorService.getObvoLorService().getMyFriends(0, 10000, token); //获取服务器数据
                        }
                    })
                    .observeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean<ArrayList<FriendBean>>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            FriendUtil.disposable = d;
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull BaseBean<ArrayList<FriendBean>> arrayListBaseBean) {
                            // With no data, the subscription ends and the flag clears, but the
                            // memory list and the database are left unchanged.
                            if (arrayListBaseBean.getData() == null) {
                                FriendUtil.disposable.dispose();
                                isUpdating = false;
                                return;
                            }
                            LogUtil.i("friendUtil", "serviceList: " + arrayListBaseBean.getData().size());
                            // Disposing after the first item means only one server response is
                            // handled per refresh.
                            FriendUtil.disposable.dispose();
                            // Filtering happens before the assignment, so the memory list and the
                            // rewritten rows both hold only entries with a username.
                            filterData(arrayListBaseBean.getData());
                            friendBeans = arrayListBaseBean.getData();

                            // Replaces all stored rows for the current user with the filtered
                            // server list.
                            compareData(arrayListBaseBean.getData());
                            // The event is posted only for a non-empty list, so listeners are not
                            // told when the server returns zero friends.
                            if (friendBeans != null && friendBeans.size() > 0) {
                                LogUtil.i("friendUtil", "EventBus");
                                EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_FRIEND_LIST));
                            }
                            isUpdating = false;
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // With no stored rows, the previous memory list is kept as it is.
                            if (localList.size() > 0) {
                                friendBeans = toFriendList(localList);
                            }
                            LogUtil.i("friendUtil", "Throwable: " + e.toString());
                            isUpdating = false;
                            // Each failure schedules another full refresh after 2000 ms, so
                            // retries continue for as long as errors do.
                            GlobalUtil.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateFriendList();
                                }
                            }, 2000);
                        }
                    });
        }
    }

    /**
     * Always raises the attention count when the counters exist. The friend count, database row
     * and memory list change only when either attention flag is 1. If FansNumberBean is null,
     * nothing changes at all. A zero friend_id is first filled from getFriendBeanId.
     */
    public static void addFriend(FriendBean friendBean) {
        if (friendBean == null) return;
        if (friendBean.friend_id == 0) {
            friendBean.friend_id = friendBean.getFriendBeanId();
        }
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setMy_attention_num(fansNumberBean.getMy_attention_num() + 1);
            if (friendBean.is_attention_me == 1 || friendBean.is_attention == 1) {
                fansNumberBean.setFriend_num(fansNumberBean.getFriend_num() + 1);
                insertFriendToDB(friendBean);
                friendBeans.add(friendBean);
            }
        }
    }

    /**
     * Mirrors addFriend: it lowers the same counters under the same conditions and removes the
     * first cached entry with the same id.
     */
    public static void deleteFriend(FriendBean friendBean) {
        if (friendBean == null) return;
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setMy_attention_num(fansNumberBean.getMy_attention_num() - 1);
            if (friendBean.is_attention_me == 1 || friendBean.is_attention == 1) {
                fansNumberBean.setFriend_num(fansNumberBean.getFriend_num() - 1);
                deleteFriendToDB(friendBean);
                for (FriendBean friend : friendBeans) {
                    if (friend.getFriendBeanId() == friendBean.getFriendBeanId()) {
                        friendBeans.remove(friend);
                        // Leaving the loop right after remove avoids iterating on after the list
                        // has changed, which would throw ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Queues the database update whether or not the friend is cached, then replaces the first
     * cached entry with a matching id.
     */
    public static void updateFriend(FriendBean friendBean) {
        if (friendBean == null) return;
        updateFriendToDB(friendBean);
        for (int i = 0; i < friendBeans.size(); i++) {
            if (friendBeans.get(i).getFriendBeanId() == friendBean.getFriendBeanId()) {
                friendBeans.set(i, friendBean);
                break;
            }
        }
    }

    /**
     * Removes null entries and entries with an empty username in place through the iterator, so
     * the caller's list itself shrinks.
     */
    private static void filterData(ArrayList<FriendBean> friendBeans) {
        Iterator<FriendBean> iterator = friendBeans.iterator();
        while (iterator.hasNext()) {
            FriendBean one = iterator.next();
            if (one != null && !TextUtils.isEmpty(one.getUsername()) && !TextUtils.isEmpty(one.getUsername())) {
                continue;
            }
            iterator.remove();
        }
    }

    /**
     * Runs on the calling thread. An empty or null server list leaves the user's table empty after
     * the delete.
     */
    public static void compareData(ArrayList<FriendBean> serviceData) {
        DataBaseLogic.getInstance().getFriendDao().deleteAllWithLocalUserId(UserUtil.getInstance().getUid());
        if (serviceData != null && serviceData.size() > 0) {
            insertFriendListToDB(serviceData);
        }
    }

    /**
     * Inserts all rows in one call; the array has one slot per list element, in the same order.
     */
    public static void insertFriendListToDB(ArrayList<FriendBean> friendBeans) {
        if (friendBeans == null || friendBeans.size() == 0) return;
        DataBaseFriendBean[] dataBaseFriendBeans = new DataBaseFriendBean[friendBeans.size()];
        for (int i = 0; i < friendBeans.size(); i++) {
            FriendBean one = friendBeans.get(i);
            if (one != null) {
                dataBaseFriendBeans[i] = toDataBaseFriend(one);
            }
        }
        DataBaseLogic.getInstance().getFriendDao().insert(dataBaseFriendBeans);
    }

    /**
     * The insert runs later on the pool, so the method returns before the row is written.
     */
    public static void insertFriendToDB(FriendBean friendBean) {
        if (friendBean == null) return;
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getFriendDao().insert(toDataBaseFriend(friendBean));
            }
        });
    }

    /**
     * The uid is read when the task runs, not when the method is called.
     */
    public static void deleteFriendToDB(FriendBean friendBean) {
        if (friendBean == null) return;
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                int uid = UserUtil.getInstance().getUid();
                DataBaseLogic.getInstance().getFriendDao().deleteWithFriendId(uid, friendBean.getFriendBeanId());
            }
        });
    }

    /**
     * Only is_attention, truename, head_img, username and phone are passed to the stored row,
     * matched by current uid and friend id.
     */
    public static void updateFriendToDB(FriendBean friendBean) {
        if (friendBean == null) return;
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                int uid = UserUtil.getInstance().getUid();
                FriendDao friendDao = DataBaseLogic.getInstance().getFriendDao();
                friendDao.updateWithFriendId(uid, friendBean.getFriendBeanId(),
                        friendBean.is_attention, friendBean.truename, friendBean.head_img, friendBean.username, friendBean.phone);
            }
        });
    }

    /**
     * Stores the id, image, is_attention, truename and username under the current uid. The two
     * one-way flags and phone are not copied.
     */
    public static DataBaseFriendBean toDataBaseFriend(FriendBean friendBean) {
        DataBaseFriendBean dataBaseFriendBean = new DataBaseFriendBean();
        dataBaseFriendBean.friendId = friendBean.getFriendBeanId();
        dataBaseFriendBean.headImg = friendBean.head_img;
        dataBaseFriendBean.isAttention = friendBean.is_attention;
        dataBaseFriendBean.name = friendBean.truename;
        dataBaseFriendBean.userName = friendBean.username;
        dataBaseFriendBean.localUserId = UserUtil.getInstance().getUid();
        return dataBaseFriendBean;
    }

    /**
     * Restores only the stored fields, so is_attention_he and is_attention_me keep their defaults.
     */
    public static FriendBean toFriend(DataBaseFriendBean dataBaseFriendBean) {
        FriendBean friendBean = new FriendBean();
        friendBean.friend_id = dataBaseFriendBean.friendId;
        friendBean.head_img = dataBaseFriendBean.headImg;
        friendBean.is_attention = dataBaseFriendBean.isAttention;
        friendBean.truename = dataBaseFriendBean.name;
        friendBean.username = dataBaseFriendBean.userName;
        return friendBean;
    }

    /**
     * For example, he = 1 and me = 0 give is_attention = 0; only 1 and 1 give 1.
     */
    public static FriendBean toFriend(TrendsBean trendsBean) {
        FriendBean friendBean = new FriendBean();
        friendBean.friend_id = trendsBean.getUid();
        friendBean.head_img = trendsBean.getHead_img();
        friendBean.is_attention_he = trendsBean.getIs_attention_he();
        friendBean.is_attention_me = trendsBean.getIs_attention_me();
        friendBean.is_attention = trendsBean.getIs_attention_he() == 1 && trendsBean.getIs_attention_me() == 1 ? 1 : 0; //互相关注的才收用户
        friendBean.truename = trendsBean.getTruename();
        friendBean.username = trendsBean.getUsername();
        return friendBean;
    }

    /**
     * getFriend_ship() must be non-null, because it is called for each relationship field.
     */
    public static FriendBean toFriend(GoodSpeakerBean goodSpeakerBean) {
        FriendBean friendBean = new FriendBean();
        friendBean.friend_id = goodSpeakerBean.getUid();
        friendBean.head_img = goodSpeakerBean.getHead_img();
        friendBean.is_attention_he = goodSpeakerBean.getFriend_ship().getIs_attention_he();
        friendBean.is_attention_me = goodSpeakerBean.getFriend_ship().getIs_attention_me();
        friendBean.is_attention = goodSpeakerBean.getFriend_ship().getIs_attention_he() == 1 && goodSpeakerBean.getFriend_ship().getIs_attention_me() == 1 ? 1 : 0; //互相关注的才收用户
        friendBean.truename = goodSpeakerBean.getTruename();
        friendBean.username = goodSpeakerBean.getUsername();
        return friendBean;
    }

    /**
     * is_focus maps to is_attention_he and is_focus_me to is_attention_me, and is_attention is set
     * only when both are 1.
     */
    public static FriendBean toFriend(NewsBean newsBean) {
        FriendBean friendBean = new FriendBean();
        friendBean.friend_id = newsBean.getUid();
        friendBean.head_img = newsBean.getHead_img();
        friendBean.is_attention_he = newsBean.getIs_focus();
        friendBean.is_attention_me = newsBean.getIs_focus_me();
        friendBean.is_attention = newsBean.getIs_focus() == 1 && newsBean.getIs_focus_me() == 1 ? 1 : 0; //互相关注的才收用户
        friendBean.truename = newsBean.getTruename();
        friendBean.username = newsBean.getUsername();
        return friendBean;
    }

    public static ArrayList<FriendBean> toFriendList(ArrayList<DataBaseFriendBean> dataBaseFriendBeans) {
        ArrayList<FriendBean> friendBeans = new ArrayList<>();
        for (DataBaseFriendBean dataBaseFriendBean : dataBaseFriendBeans) {
            friendBeans.add(toFriend(dataBaseFriendBean));
        }
        return friendBeans;
    }

    /**
     * Resets the selection state of every cached friend in place.
     */
    public static void clearSelected() {
        for (FriendBean friendBean : friendBeans) {
            friendBean.setSelected(false);
            friendBean.setCancelSelected(true);
            friendBean.setEnable(true);
        }
    }

    public static boolean isUpdating() {
        return isUpdating;
    }

    public static ArrayList<FriendBean> getFriendBeans() {
        return friendBeans;
    }

    public static void setFriendBeans(ArrayList<FriendBean> friendBeans) {
        FriendUtil.friendBeans = friendBeans;
    }

    /**
     * On success it marks the user as followed before converting, then calls addFriend on the main
     * thread. Because addFriend counts a friend only when is_attention_me is 1 or is_attention is
     * 1, a user who does not follow back (is_attention_me = 0) raises only the attention count.
     */
    public static void attendFriend(TrendsBean trendsBean, CommonListener listener) {
        UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .addFriend(trendsBean.getUid(), UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        trendsBean.setIs_attention_he(1);
                        FriendUtil.addFriend(toFriend(trendsBean));
                        listener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        listener.onFail(e);
                    }
                });
    }

    /**
     * Same flow as the TrendsBean overload, with the follow flag set on the bean's friend_ship
     * object.
     */
    public static void attendFriend(GoodSpeakerBean goodSpeakerBean, CommonListener listener) {
        UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .addFriend(goodSpeakerBean.getUid(), UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        goodSpeakerBean.getFriend_ship().setIs_attention_he(1);
                        FriendUtil.addFriend(toFriend(goodSpeakerBean));
                        listener.onSuccess(null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        listener.onFail(e);
                    }
                });
    }
}
