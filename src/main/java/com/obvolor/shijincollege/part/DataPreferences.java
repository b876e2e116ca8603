/*
 * Names the keys of a cached-data preference store and provides its single instance. This class
 * only supplies the file name; reading and writing are done by BasePreferences. The keys cover
 * cached home-page and news responses, circle and trend lists, meeting lists, sign-in and
 * first-open dates, watch time, and unread counts.
 */
package com.obvolor.shijincollege.part;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.preference.BasePreferences;

public class DataPreferences extends BasePreferences {
    public static final String HOME_DATA = "homeData"; //首页接口
    public static final String AUTHENTICATION_DATA = "authenticationData";
    public static final String HOME_BANNER_DATA = "homeBannerData"; //Banner接口
    public static final String HOME_RECOMMEND_DATA = "homeRecommendData"; //首页推荐接口
    public static final String HOME_MEETING_DATA = "homeMeetingData"; //首页研讨会接口
    public static final String HOME_CIRCLE_DATA = "homeCirlceData"; //首页活动接口
    public static final String HOME_NEWS_CATEGORY = "newsCategory"; //新闻分类列表接口
    public static final String HOME_NEWS_DATA = "newsData"; //新闻列表接口

    public static final String LAST_SIGN_IN_DATE = "lastSignInDate"; //最后一次签到补签日期

    public static final String LAST_OPEN_DATE = "lastOPENDate"; //app当日首次启动日期

    public static final String FRIEND_NUMBER_DATA = "friendNumberData"; //最后的申请消息、个人消息、请求未处理好友列表

    public static final String WATCH_TIME = "watchTime"; //观看时长

    public static final String CIRCLE_HOT_GROUP = "circleHotGroup";// 圈子热门列表

    public static final String GROUP_NOTIFICATION_NO_READ_DATA = "groupNotificationNoReadData"; //群组通知未读个数列表

    public static final String CIRCLE_MY_GROUP = "circleMyGroup";// 圈子我的群组列表

    public static final String RECOMMEND_TREND_DATA = "recommendTrendData"; // 推荐动态数据

    public static final String ATTEND_TREND_DATA = "attendTrendData"; // 关注动态数据

    public static final String MEETING_LIST_DATA = "meetingListData"; // 会议列表数据

    public static final String SYSTEM_MESSAGE_READ_NUMBER_DATA = "systemMessageReadNumberData"; //系统消息未读个数

    /**
     * volatile makes the double-checked locking in getInstance see a fully built object from any
     * thread.
     */
    private static volatile DataPreferences instance = null;

    private DataPreferences() {

    }

    public static DataPreferences getInstance() {
        if (instance == null) {
            // The lock is taken on AppPreferences.class, not on this class. Any other code that
            // synchronizes on that same class object shares this lock.
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new DataPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSPFileName() {
        // Gives the base class the file name this store is kept under.
        return "com.obvolor.sjcollege.data";
    }
}
