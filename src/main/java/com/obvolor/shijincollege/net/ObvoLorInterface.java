/*
 * Declares the HTTP endpoints the app calls on its backend, covering app updates, login and
 * accounts, identity checks, articles, moments, groups, cloud storage, messaging, voice calls,
 * live meetings, points and search. Each method maps one endpoint to an RxJava Observable whose
 * item is the decoded response, usually a BaseBean with the payload type as its generic argument.
 * Nothing is kept between calls, so the caller passes the signed-in token, user ids, page numbers
 * and page sizes every time. Retrofit has to generate an implementation from this interface, and
 * that implementation needs a base URL, a body converter able to build BaseBean and the other
 * return types, and an RxJava call adapter.
 */
package com.obvolor.shijincollege.net;

import android.util.ArrayMap;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.net.bean.AdvertBean;
import com.obvolor.shijincollege.net.bean.AppVersionBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.net.bean.BannerBean;
import com.obvolor.shijincollege.net.bean.CallInfoBean;
import com.obvolor.shijincollege.net.bean.CommentBean;
import com.obvolor.shijincollege.net.bean.CommentMessageBean;
import com.obvolor.shijincollege.net.bean.CommonBean;
import com.obvolor.shijincollege.net.bean.EmojiDataBean;
import com.obvolor.shijincollege.net.bean.FansMessageBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.GroupChatVideoInfoBean;
import com.obvolor.shijincollege.net.bean.GroupCountBean;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.net.bean.GroupNotificationNoReadBean;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.net.bean.HotSearchKeyBean;
import com.obvolor.shijincollege.net.bean.HttpGroupMessageBean;
import com.obvolor.shijincollege.net.bean.HttpMessageBean;
import com.obvolor.shijincollege.net.bean.InviteUserBean;
import com.obvolor.shijincollege.net.bean.LoginBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.net.bean.MemberBanBean;
import com.obvolor.shijincollege.net.bean.NewMessageCountBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryFirstBean;
import com.obvolor.shijincollege.net.bean.OnlineConfigBean;
import com.obvolor.shijincollege.net.bean.PanGroupMomentBean;
import com.obvolor.shijincollege.net.bean.PanGroupSendBean;
import com.obvolor.shijincollege.net.bean.PanServiceBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.PanSizeBean;
import com.obvolor.shijincollege.net.bean.PointListBean;
import com.obvolor.shijincollege.net.bean.QiNiuBean;
import com.obvolor.shijincollege.net.bean.SearchAllBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageDataBean;
import com.obvolor.shijincollege.net.bean.SignInBean;
import com.obvolor.shijincollege.net.bean.SignInTaskBean;
import com.obvolor.shijincollege.net.bean.SignInWeekBean;
import com.obvolor.shijincollege.net.bean.SystemMessageBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.net.bean.ThumbMessageBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.net.bean.UnusualMeetingBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.net.bean.UserSettingBean;
import com.obvolor.shijincollege.net.bean.ZFBFaceBean;
import com.obvolor.utils.UpLoadFileType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Almost every method is a POST whose arguments travel as URL query parameters, not a body, and
 * they appear in declaration order with each value URL-encoded; for example, getUserInfo(7, t)
 * requests v2/user/getUserInfo?uid=7&token=t. The FormUrlEncoded methods move only their password
 * fields into a form body, and Retrofit rejects such a method unless it has at least one Field.
 * Paths that start with a slash resolve from the host root and drop any path in the base URL,
 * while the others append to that path. A null String argument is left out of the query, but int
 * and long arguments are always sent, including 0. Some endpoints have several methods so that
 * different parameter sets or payload types can be used; getGroupList, getMeetingList and
 * getArticleList are Java overloads that differ only in parameter types.
 */
public interface ObvoLorInterface {
    //更新
    @POST("v2/appVersionUpgrade")
    Observable<BaseBean<AppVersionBean>>
    appVersion(@Query("type") int type, @Query("version_name") String version_name);

    //获取在线配置
    @GET("v2/initData")
    Observable<BaseBean<OnlineConfigBean>>
    initData();

    //表情更新
    @POST("v2/emojiUpdate")
    Observable<BaseBean<EmojiDataBean>>
    emojiUpdate(@Query("type") int type, @Query("last_update_time") int last_update_time);

    //协议
    @POST("/agreement.html")
    Observable<BaseBean>
    agreement(@Query("id") int id);

    /**
     * 验证处理
     */
    //发送验证码
    @POST("v2/sendSmsCode")
    Observable<BaseBean>
    sendSmsCode(@Query("cellphone") String cellphone, @Query("captcha") String captcha, @Query("uuid") String uuid, @Query("type") int type);

    //登录
    @FormUrlEncoded
    @POST("v2/user/login")
    Observable<BaseBean<LoginBean>>
    login(@Query("cellphone") String cellphone, @Query("type") int type, @Field("password") String password, @Query("sms_code") String sms_code);

    //退出
    @POST("v2/user/loginout")
    Observable<BaseBean>
    logout(@Query("token") String token);


    /**
     * 用户信息处理
     */
    //获取用户信息
    @POST("v2/user/getUserInfo")
    Observable<BaseBean<UserInfoBean>>
    getUserInfo(@Query("uid") int uid, @Query("token") String token);

    //通过手机号获取用户信息
    @POST("v2/user/getUserInfoByPhone")
    Observable<BaseBean<FriendBean>>
    getUserInfoByPhone(@Query("cellphone") String cellphone, @Query("token") String token);

    //忘记密码
    @FormUrlEncoded
    @POST("v2/user/findPassword")
    Observable<BaseBean>
    findPassword(@Query("cellphone") String cellphone, @Field("new_password") String new_password, @Query("sms_code") String sms_code);

    //注册后编辑用户信息
    @FormUrlEncoded
    @POST("v2/user/userEditForReg")
    Observable<BaseBean>
    userEditForReg(@Field("password") String password, @Query("uid") int uid, @Query("username") String username, @Query("sex") int sex, @Query("token") String token);

    //修改密码
    @FormUrlEncoded
    @POST("v2/user/editPassword")
    Observable<BaseBean>
    editPassword(@Query("uid") int uid, @Field("old_password") String old_password, @Field("new_password") String new_password, @Query("sms_code") String sms_code, @Query("token") String token);

    //编辑用户信息
    @POST("v2/user/userEdit")
    Observable<BaseBean>
    userEdit(@Query("uid") int uid, @Query("username") String username, @Query("sex") int sex, @Query("token") String token);

    //编辑用户头像
    @POST("v2/user/userAvatarEdit")
    Observable<BaseBean>
    userAvatarEdit(@Query("uid") int uid, @Query("avatar") String avatar, @Query("token") String token);

    //注销账号
    @POST("v2/user/userDel")
    Observable<BaseBean>
    userDel(@Query("token") String token);

    //获取用户身份认证和职业认证状态
    @POST("v2/user/getSmAndWorkStatus")
    Observable<BaseBean<AuthenticationStatusBean>>
    getSmAndWorkStatus(@Query("uid") int uid, @Query("token") String token);

    //添加实名认证
    @POST("v2/user/addSfCert")
    Observable<BaseBean>
    addSfCert(@Query("uid") int uid, @Query("sfz_zm") String sfz_zm, @Query("sfz_fm") String sfz_fm, @Query("sfz_number") String sfz_number, @Query("truename") String truename, @Query("token") String token);

    //生成芝麻认证
    @POST("v2/aopUserCertify")
    Observable<BaseBean<ZFBFaceBean>>
    aopUserCertify(@Query("token") String token, @Query("biz_code") String biz_code, @Query("return_url") String return_url, @Query("cert_name") String cert_name, @Query("cert_no") String cert_no);

    //芝麻认证成功提交
    @POST("v2/user/finishAopSfCert")
    Observable<BaseBean>
    finishAopSfCert(@Query("certify_id") String certify_id, @Query("uid") int uid, @Query("sfz_zm") String sfz_zm, @Query("sfz_fm") String sfz_fm, @Query("sfz_number") String sfz_number, @Query("truename") String truename, @Query("token") String token);

    //添加职业认证
    @POST("v2/user/addWorkCert")
    Observable<BaseBean>
    addWorkCert(@Query("uid") int uid, @Query("work_zm") String work_zm, @Query("token") String token);

    //添加医生认证
    @POST("v2/user/addWorkCert")
    Observable<BaseBean>
    addDoctorWorkCert(@Query("uid") int uid, @Query("work_type") int work_type, @Query("name") String name, @Query("hospital") String hospital, @Query("hospital_dept") String hospital_dept, @Query("hospital_title") String hospital_title, @Query("hospital_duty") String hospital_duty, @Query("work_zm") String work_zm, @Query("token") String token);

    //添加学生认证
    @POST("v2/user/addWorkCert")
    Observable<BaseBean>
    addStudentWorkCert(@Query("uid") int uid, @Query("work_type") int work_type, @Query("name") String name, @Query("school") String school, @Query("school_major") String school_major, @Query("school_edu") String school_edu, @Query("school_join_date") String school_join_date, @Query("work_zm") String work_zm, @Query("token") String token);

    //添加其它职业认证
    @POST("v2/user/addWorkCert")
    Observable<BaseBean>
    addOtherWorkCert(@Query("uid") int uid, @Query("work_type") int work_type, @Query("name") String name, @Query("other_company") String other_company, @Query("other_dept") String other_dept, @Query("other_duty") String other_duty, @Query("work_zm") String work_zm, @Query("token") String token);

    //编辑医生认证
    @POST("v2/user/updWorkCert")
    Observable<BaseBean>
    updateDoctorWorkCert(@Query("uid") int uid, @Query("work_type") int work_type, @Query("name") String name, @Query("hospital") String hospital, @Query("hospital_dept") String hospital_dept, @Query("hospital_title") String hospital_title, @Query("hospital_duty") String hospital_duty, @Query("work_zm") String work_zm, @Query("token") String token);

    //编辑学生认证
    @POST("v2/user/updWorkCert")
    Observable<BaseBean>
    updateStudentWorkCert(@Query("uid") int uid, @Query("work_type") int work_type, @Query("name") String name, @Query("school") String school, @Query("school_major") String school_major, @Query("school_edu") String school_edu, @Query("school_join_date") String school_join_date, @Query("work_zm") String work_zm, @Query("token") String token);

    //编辑其它职业认证
    @POST("v2/user/updWorkCert")
    Observable<BaseBean>
    updateOtherWorkCert(@Query("uid") int uid, @Query("work_type") int work_type, @Query("name") String name, @Query("other_company") String other_company, @Query("other_dept") String other_dept, @Query("other_duty") String other_duty, @Query("work_zm") String work_zm, @Query("token") String token);

    //获取关注医生信息
    @POST("v2/home/getTeacherInfo")
    Observable<BaseBean<GoodSpeakerBean>>
    getTeacherInfo(@Query("teacher_id") int teacher_id, @Query("token") String token);

    //获取关注医生列表
    @POST("v2/home/getTeacherList")
    Observable<BaseBean<ArrayList<GoodSpeakerBean>>>
    getTeacherList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取会议信息
    @POST("v2/home/getMeetingInfo")
    Observable<BaseBean<GoodMeetingBean>>
    getGoodMeetingInfo(@Query("id") int id, @Query("token") String token);

    //获取会议列表
    @POST("v2/home/meeting")
    Observable<BaseBean<ArrayList<GoodMeetingBean>>>
    goodMeeting(@Query("page") int page, @Query("num") int num, @Query("token") String token);


    //获取课程信息
    @POST("v2/home/getCourseInfo")
    Observable<BaseBean<GoodClassBean>>
    getCourseInfo(@Query("id") int id, @Query("token") String token);

    //获取课程列表
    @POST("v2/home/haoke")
    Observable<BaseBean<ArrayList<GoodClassBean>>>
    goodClass(@Query("page") int page, @Query("num") int num, @Query("token") String token);


    //点击收藏会议
    @POST("v2/home/clickMeetingCollect")
    Observable<BaseBean>
    clickMeetingCollect(@Query("id") int id, @Query("token") String token);

    //获取收藏会议列表
    @POST("v2/user/getMeetingCollectList")
    Observable<BaseBean<ArrayList<GoodMeetingBean>>>
    getMeetingCollectList(@Query("page") int page, @Query("num") int num, @Query("token") String token);


    //点击收藏课程
    @POST("v2/home/clickCourseCollect")
    Observable<BaseBean>
    clickCourseCollect(@Query("course_id") int course_id, @Query("token") String token);

    //获取收藏课程列表
    @POST("v2/user/getCourseCollectList")
    Observable<BaseBean<ArrayList<GoodClassBean>>>
    getCourseCollectList(@Query("page") int page, @Query("num") int num, @Query("token") String token);


    //获取他的课程列表
    @POST("v2/home/getCourseListByTeacherid")
    Observable<BaseBean<ArrayList<GoodClassBean>>>
    getCourseListByTeacherid(@Query("page") int page, @Query("num") int num, @Query("teacher_id") int teacher_id, @Query("token") String token);

    //获取他的会议列表
    @POST("v2/home/getMeetingListByTeacherid")
    Observable<BaseBean<ArrayList<GoodMeetingBean>>>
    getMeetingListByTeacherid(@Query("page") int page, @Query("num") int num, @Query("teacher_id") int teacher_id, @Query("token") String token);


    //获取分类列表
    @POST("v2/Article/getCategoryList")
    Observable<BaseBean<ArrayList<NewsCategoryFirstBean>>>
    getCategoryList(@Query("token") String token);

    //获取文章详情
    @POST("v2/Article/getArticleDetail")
    Observable<BaseBean<NewsBean>>
    getArticleDetail(@Query("aid") int aid, @Query("token") String token);

    //获取文章列表
    @POST("v2/Article/getArticleList")
    Observable<BaseBean<ArrayList<NewsBean>>>
    getArticleList(@Query("cid") int cid, @Query("page") int page, @Query("num") int num, @Query("token") String token);

    //点击文章赞
    @POST("v2/Article/clickZan")
    Observable<BaseBean>
    clickZan(@Query("aid") int aid, @Query("token") String token);

    //点击文章收藏
    @POST("v2/Article/clickCollect")
    Observable<BaseBean>
    clickCollect(@Query("aid") int aid, @Query("token") String token);

    //添加文章评论
    @POST("v2/Article/addComment")
    Observable<BaseBean<CommentBean>>
    addComment(@Query("aid") int aid, @Query("comment_id") int comment_id, @Query("content") String content, @Query("sensitive_words") String sensitive_words, @Query("token") String token);

    //评论列表
    @POST("v2/Article/getCommentList")
    Observable<BaseBean<ArrayList<CommentBean>>>
    getCommentList(@Query("aid") int aid, @Query("comment_id") int comment_id, @Query("page") int page, @Query("num") int num, @Query("sys_msg_id") int sys_msg_id, @Query("token") String token);

    //删除评论
    @POST("v2/Article/delComment")
    Observable<BaseBean>
    delComment(@Query("aid") int aid, @Query("comment_id") int comment_id, @Query("token") String token);

    //获取文章收藏列表
    @POST("v2/user/getArticleCollectList")
    Observable<BaseBean<ArrayList<NewsBean>>>
    getArticleCollectList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取首页轮播图列表
    @POST("v2/home/getCarouselList")
    Observable<BaseBean<ArrayList<BannerBean>>>
    getCarouselList(@Query("token") String token);


    //获取广告列表
    @POST("v2/home/getAdList")
    Observable<BaseBean<ArrayList<AdvertBean>>>
    getAdList(@Query("token") String token, @Query("type") int type, @Query("position") String position);


    //分享文章
    @POST("v2/Article/addShareNumber")
    Observable<BaseBean>
    addShareNumber(@Query("aid") int aid, @Query("token") String token);


    //获取首页数据
    @POST("v2/home/Index")
    Observable<BaseBean<HomeBean>>
    homeData(@Query("token") String token, @Query("data_type") String data_type);

    //创建部落
    @POST("v2/group/creatGroup")
    Observable<BaseBean<GroupBean>>
    createGroup(@Query("group_name") String group_name, @Query("avatar") String avatar, @Query("invite_uid") String invite_uid, @Query("content") String content, @Query("token") String token);

    //获取关注会议列表
    @POST("v2/moments/getGroupMeetingList")
    Observable<BaseBean<ArrayList<GoodMeetingBean>>>
    getGroupMeetingList(@Query("page") int page, @Query("num") int num, @Query("group_id") int group_id, @Query("token") String token);

    //获取关注好课列表
    @POST("v2/moments/getGroupHaokeList")
    Observable<BaseBean<ArrayList<GoodClassBean>>>
    getGroupHaokeList(@Query("page") int page, @Query("num") int num, @Query("group_id") int group_id, @Query("token") String token);


    //获取关注朋友动态
    @POST("v2/moments/getFocusMomentsList")
    Observable<BaseBean<ArrayList<TrendsBean>>>
    getFocusMomentsList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取精选朋友动态
    @POST("v2/moments/getTuiMomentsList")
    Observable<BaseBean<ArrayList<TrendsBean>>>
    getTuiMomentsList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取关注部落生意动态
    @POST("v2/moments/getGroupMomentsList")
    Observable<BaseBean<ArrayList<TrendsBean>>>
    getGroupMomentsList(@Query("page") int page, @Query("num") int num, @Query("group_id") int group_id, @Query("token") String token);


    //获取他的动态
    @POST("v2/moments/getUserMomentsList")
    Observable<BaseBean<ArrayList<TrendsBean>>>
    getUserMomentsList(@Query("page") int page, @Query("num") int num, @Query("uid") int uid, @Query("token") String token);

    //获取动态详情
    @POST("v2/moments/getMomentsDetail")
    Observable<BaseBean<TrendsBean>>
    getMomentsDetail(@Query("moments_id") int moments_id, @Query("token") String token);

    //添加部落动态
    @POST("v2/moments/addMoments")
    Observable<BaseBean>
    addMoments(@Query("lng") double lng, @Query("lat") double lat, @Query("content") String content, @Query("group_id") int group_id,
               @Query("address") String address, @Query("imgs") String imgs, @Query("media_type") int media_type, @Query("dpi_width") int dpi_width,
               @Query("dpi_height") int dpi_height, @Query("sensitive_words") String sensitive_words, @Query("token") String token);

    //删除动态
    @POST("v2/moments/deleteMoments")
    Observable<BaseBean>
    deleteMoments(@Query("moments_id") int moments_id, @Query("token") String token);

    //点击动态赞
    @POST("v2/Moments/clickZan")
    Observable<BaseBean>
    clickMomentZan(@Query("moments_id") int moments_id, @Query("token") String token);

    //添加动态评论
    @POST("v2/Moments/addComment")
    Observable<BaseBean<CommentBean>>
    addMomentComment(@Query("moments_id") int moments_id, @Query("comment_id") int comment_id, @Query("content") String content, @Query("sensitive_words") String sensitive_words, @Query("token") String token);

    //评论列表
    @POST("v2/Moments/getCommentList")
    Observable<BaseBean<ArrayList<CommentBean>>>
    getMomentCommentList(@Query("moments_id") int moments_id, @Query("comment_id") int comment_id, @Query("page") int page, @Query("num") int num, @Query("sys_msg_id") int sys_msg_id, @Query("token") String token);

    //删除评论
    @POST("v2/Moments/delComment")
    Observable<BaseBean>
    delMomentsComment(@Query("moments_id") int moments_id, @Query("comment_id") int comment_id, @Query("token") String token);

    //获取动态大咖
    @POST("v2/moments/getTeacherList")
    Observable<BaseBean<ArrayList<GoodSpeakerBean>>>
    getMomentTeacherList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取我加入的部落
    @POST("v2/group/getGroupList")
    Observable<BaseBean<ArrayList<GroupBean>>>
    getGroupList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取我创建的部落
    @POST("v2/group/getGroupList")
    Observable<BaseBean<ArrayList<GroupBean>>>
    getGroupList(@Query("page") int page, @Query("num") int num, @Query("token") String token, @Query("type") int type);


    //获取热门部落
    @POST("v2/moments/getHotGroupList")
    Observable<BaseBean<ArrayList<GroupBean>>>
    getHotGroupList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取部落信息
    @POST("v2/group/getGroupInfo")
    Observable<BaseBean<GroupBean>>
    getGroupInfo(@Query("group_id") int group_id, @Query("token") String token);


    //申请加入部落
    @POST("v2/group/applyGroup")
    Observable<BaseBean>
    applyGroup(@Query("group_id") int group_id, @Query("token") String token);


    //按编号查找部落
    @POST("v2/group/findGroup")
    Observable<BaseBean<GroupBean>>
    findGroup(@Query("number") int number, @Query("token") String token);

    //获取加入部落数量和状态
    @POST("v2/group/getJoinGroupCount")
    Observable<BaseBean<GroupCountBean>>
    getJoinGroupCount(@Query("token") String token);

    //解散部落
    @POST("v2/group/dissolveGroup")
    Observable<BaseBean>
    dissolveGroup(@Query("group_id") int group_id, @Query("token") String token);


    //退出部落
    @POST("v2/group/quitGroup")
    Observable<BaseBean>
    quitGroup(@Query("group_id") int group_id, @Query("token") String token);

    //添加部落公告
    @POST("v2/group/addNotice")
    Observable<BaseBean<GroupNoticeBean>>
    addNotice(@Query("group_id") int group_id, @Query("content") String content, @Query("imgs") String imgs, @Query("token") String token);

    //删除部落公告
    @POST("v2/group/deleteNotice")
    Observable<BaseBean>
    deleteNotice(@Query("id") int id, @Query("token") String token);

    //设置部落信息
    @POST("v2/group/setGroup")
    Observable<BaseBean>
    setGroup(@Query("group_id") int group_id, @Query("group_name") String group_name, @Query("avatar") String avatar, @Query("content") String content, @Query("token") String token);

    //获取部落公告
    @POST("v2/group/getNoticeList")
    Observable<BaseBean<ArrayList<GroupNoticeBean>>>
    getNoticeList(@Query("group_id") int group_id, @Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取部落消息
    @POST("v2/group/getGroupMessage")
    Observable<BaseBean<ArrayList<GroupNotificationBean>>>
    getGroupMessage(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取未读数量
    @POST("v2/group/getGroupMessageNoRead")
    Observable<BaseBean<GroupNotificationNoReadBean>>
    getGroupMessageNoRead(@Query("token") String token);

    //处理加入部落申请
    @POST("v2/group/operateApply")
    Observable<BaseBean>
    operateApply(@Query("apply_id") int apply_id, @Query("action") String action, @Query("reason") String reason, @Query("token") String token);

    //编辑部落公告
    @POST("v2/group/editNotice")
    Observable<BaseBean>
    editNotice(@Query("id") int id, @Query("content") String content, @Query("imgs") String imgs, @Query("token") String token);

    //获取部落公告详情
    @POST("v2/group/getNoticeInfo")
    Observable<BaseBean<GroupNoticeBean>>
    getNoticeInfo(@Query("id") int id, @Query("token") String token);

    //将会话内容全部标记为已读
    @POST("v2/group/setGroupMessageReadAll")
    Observable<BaseBean>
    setGroupMessageReadAll(@Query("token") String token);

    //操作部落成员
    @POST("v2/group/operateMember")
    Observable<BaseBean>
    operateMember(@Query("group_id") int group_id, @Query("action") String action, @Query("uids") String uids, @Query("uid") int uid, @Query("token") String token);


    //获取部落成员
    @POST("v2/friends/getFriendList")
    Observable<BaseBean<ArrayList<FriendBean>>>
    getFriendList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取他人信息
    @POST("v2/friends/getFriendInfoByUid")
    Observable<BaseBean<FriendBean>>
    getFriendInfoByUid(@Query("uid") int uid, @Query("group_id") int group_id, @Query("token") String token);

    //关注好友
    @POST("v2/friends/addFriend")
    Observable<BaseBean>
    addFriend(@Query("uid") int uid, @Query("token") String token);

    //取消关注
    @POST("v2/friends/cancleFriend")
    Observable<BaseBean>
    cancelFriend(@Query("uid") int uid, @Query("token") String token);

    //获取关注和粉丝列表
    @POST("v2/friends/getAttentionList")
    Observable<BaseBean<ArrayList<FriendBean>>>
    getAttentionList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("token") String token);

    //获取我的关注列表
    @POST("v2/friends/getMyAttention")
    Observable<BaseBean<ArrayList<FriendBean>>>
    getMyAttention(@Query("page") int page, @Query("num") int num, @Query("token") String token);


    //检查好友关注状态
    @POST("v2/friends/checkFriend")
    Observable<BaseBean<FriendBean>>
    checkFriend(@Query("friend_uid") int friend_uid, @Query("token") String token);

    //获取我的好友
    @POST("v2/friends/getMyFriends")
    Observable<BaseBean<ArrayList<FriendBean>>>
    getMyFriends(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //添加部落成员
    @POST("v2/moments/addFriends")
    Observable<BaseBean>
    addFriends(@Query("uids") String uids, @Query("token") String token);

    //获取好友信息通过手机号码
    @POST("v2/friends/getFriendInfoByPhone")
    Observable<BaseBean<FriendBean>>
    getFriendInfoByPhone(@Query("cellphone") String cellphone, @Query("token") String token);

    //获取系统消息列表
    @POST("v2/sysmessage/getMsgList")
    Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<SystemMessageBean>>>>
    getSystemMsgList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("sub_type") String sub_type, @Query("token") String token);

    //获取系统消息分类列表
    @POST("v2/sysmessage/getMsgList")
    Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<CommentMessageBean>>>>
    getCommentMsgList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("sub_type") String sub_type, @Query("token") String token);

    //获取粉丝类型
    @POST("v2/sysmessage/getMsgList")
    Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<FansMessageBean>>>>
    getNewFansMsgList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("sub_type") String sub_type, @Query("token") String token);

    //获取点赞类型
    @POST("v2/sysmessage/getMsgList")
    Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<ThumbMessageBean>>>>
    getThumbMsgList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("sub_type") String sub_type, @Query("token") String token);

    //获取部落消息分类列表
    @POST("v2/sysmessage/getMsgList")
    Observable<BaseBean<SettingMessageDataBean<GroupNotificationBean>>>
    getGroupMsgList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("sub_type") String sub_type, @Query("token") String token);

    //设置消息已读
    @POST("v2/sysmessage/setMsgReaded")
    Observable<BaseBean>
    setMsgReaded(@Query("sys_msg_id") int sys_msg_id, @Query("token") String token);

    //设置消息全部已读
    @POST("v2/sysmessage/setMsgAllReaded")
    Observable<BaseBean>
    setMsgAllReaded(@Query("sub_type") String sub_type, @Query("token") String token);

    //获取最新消息
    @POST("v2/sysmessage/getNewMsg")
    Observable<BaseBean<SystemMessageReadNumBean>>
    getNewMsg(@Query("token") String token);


    //获取公共动态分类
    @POST("v2/sysmessage/getMsgList")
    Observable<BaseBean<SettingMessageDataBean<SettingMessageBean<PanGroupMomentBean>>>>
    getPanMomentMsgList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("sub_type") String sub_type, @Query("token") String token);

    //获取发送的所有部落
    @POST("v2/cloudstorage/sharedFolderList")
    Observable<BaseBean<PanServiceBean>>
    sharedFolderList(@Query("folder_id") int folder_id, @Query("token") String token);

    //获取文件信息
    @POST("v2/cloudstorage/fileInfo")
    Observable<BaseBean<PanServiceFileBean>>
    fileInfo(@Query("file_id") int file_id, @Query("token") String token);

    //文件删除至回收站
    @POST("v2/cloudstorage/moveToGarbage")
    Observable<BaseBean>
    moveToGarbage(@Query("file_id") String file_id, @Query("folder_id") String folder_id, @Query("token") String token);

    //重命名
    @POST("v2/cloudstorage/folderRename")
    Observable<BaseBean>
    folderRename(@Query("folder_id") String folder_id, @Query("folder_name") String folder_name, @Query("token") String token);

    //清理全部垃圾
    @POST("v2/cloudstorage/clearAllGarbage")
    Observable<BaseBean>
    clearAllGarbage(@Query("token") String token);

    //恢复垃圾
    @POST("v2/cloudstorage/garbageRestore")
    Observable<BaseBean>
    garbageRestore(@Query("file_id") String file_id, @Query("folder_id") String folder_id, @Query("token") String token);

    //从会话转发文件
    @POST("v2/cloudstorage/forwardToGroup")
    Observable<BaseBean<PanGroupSendBean>>
    forwardToGroup(@Query("group_id") int group_id, @Query("file_id") String file_id, @Query("folder_id") String folder_id, @Query("token") String token);

    //文件打开
    @POST("v2/cloudstorage/fileOpen")
    Observable<BaseBean>
    fileOpen(@Query("token") String token, @Query("file_id") int file_id);

    //清理文件垃圾
    @POST("v2/cloudstorage/clearGarbage")
    Observable<BaseBean>
    clearGarbage(@Query("file_id") String file_id, @Query("folder_id") String folder_id, @Query("token") String token);

    //获取回收站列表
    @POST("v2/cloudstorage/garbageList")
    Observable<BaseBean<PanServiceBean>>
    garbageList(@Query("category") String category, @Query("token") String token);

    //获取七牛云tk
    @POST("v2/cloudstorage/qiniuToken")
    Observable<BaseBean<QiNiuBean>>
    getPanQiniuToken();

    //获取七牛云tk
    @POST("v2/getQiniuToken")
    Observable<BaseBean<QiNiuBean>>
    getQiniuToken();

    //获取文件下载信息
    @POST("v2/cloudstorage/folderDownload")
    Observable<BaseBean<ArrayList<PanServiceFileBean>>>
    folderDownload(@Query("folder_id") int folder_id, @Query("token") String token);

    //移动文件夹和文件
    @POST("v2/cloudstorage/moveTo")
    Observable<BaseBean>
    moveTo(@Query("file_id") String file_id, @Query("folder_id") String folder_id, @Query("group_id") int group_id, @Query("real_path") String real_path, @Query("token") String token);

    //获取部落文件夹列表
    @POST("v2/cloudstorage/groupStorageList")
    Observable<BaseBean<PanServiceBean>>
    groupStorageList(@Query("group_id") int group_id, @Query("real_path") String real_path, @Query("token") String token);

    //转存我的网盘
    @POST("v2/cloudstorage/saveToMyStorage")
    Observable<BaseBean>
    saveToMyStorage(@Query("file_id") String file_id, @Query("folder_id") String folder_id, @Query("real_path") String real_path, @Query("token") String token);

    //获取我的文件夹列表
    @POST("v2/cloudstorage/myStorageList")
    Observable<BaseBean<PanServiceBean>>
    myStorageList(@Query("real_path") String real_path, @Query("token") String token);

    //部落文件记录列表
    @POST("v2/cloudstorage/groupFileRecordList")
    Observable<BaseBean<ArrayList<PanGroupMomentBean>>>
    groupFileRecordList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //最近访问列表
    @POST("v2/cloudstorage/myRecentList")
    Observable<BaseBean<ArrayList<PanServiceFileBean>>>
    myRecentList(@Query("token") String token);

    //网盘容量
    @POST("v2/cloudstorage/myVolume")
    Observable<BaseBean<PanSizeBean>>
    myVolume(@Query("token") String token);

    //创建文件夹
    @POST("v2/cloudstorage/addFolder")
    Observable<BaseBean>
    addFolder(@Query("folder_name") String folder_name, @Query("real_path") String real_path, @Query("group_id") int group_id, @Query("token") String token);

    //重命名
    @POST("v2/cloudstorage/rename")
    Observable<BaseBean<PanServiceFileBean>>
    rename(@Query("file_id") String file_id, @Query("file_name") String file_name, @Query("token") String token);

    //文件发送成功
    @POST("v2/cloudstorage/fileUpload")
    Observable<BaseBean<PanServiceFileBean>>
    fileUpload(@Query("filename") String filename, @Query("filesuffix") String filesuffix, @Query("real_path") String real_path, @Query("filesize") long filesize, @Query("oss_key") String oss_key, @Query("group_id") int group_id, @Query("token") String token);

    //会话中编辑备注
    @POST("v2/group/updateNameRemark")
    Observable<BaseBean>
    updateNameRemark(@Query("token") String token, @Query("group_id") int group_id, @Query("remark_name") String remark_name);

    //部落中编辑备注
    @POST("v2/group/addGroupRemark")
    Observable<BaseBean>
    addGroupRemark(@Query("token") String token, @Query("group_id") int group_id, @Query("remark") String remark);

    //上传日志
    @Headers({"CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"})
    @Multipart
    @POST("v2/upImg")
    Observable<BaseBean<UploadBean>>
    uploadLog(@Part List<MultipartBody.Part> Parts);

    //日志参数
    @POST("/v2/uploadLog")
    Observable<BaseBean>
    uploadDeviceLog(@Query("file_name") String file_name, @Query("type") int type,
                    @Query("file_create_time") long file_create_time, @Query("file_update_time") long file_update_time,
                    @Query("file_url") String file_url,
                    @Query("token") String token);


    //上传文件，返回原始响应
    @Headers({"CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"})
    @Multipart
    @POST("v2/upImg")
    Observable<ResponseBody>
    uploadFile(@Part List<MultipartBody.Part> Parts);

    /**
     * Sends the upload as a single body that is not multipart. The body is built from the map by
     * whichever Retrofit converter accepts an ArrayMap, and it goes to the same v2/upImg endpoint
     * that upImg, uploadLog and uploadFile reach with multipart parts. Retrofit passes the
     * method's annotations, UpLoadFileType among them, to converter factories, so that annotation
     * is visible to whichever factory serializes the map. If no factory can convert an ArrayMap,
     * Retrofit throws IllegalArgumentException when it sets up this method. The three timeout
     * strings are added as literal headers, with the name before the colon and the value after, as
     * on the multipart upload methods. The reply is decoded into a BaseBean of UploadBean, as
     * upImg's is, and not returned as the raw ResponseBody that uploadFile gives.
     */
    @UpLoadFileType
    @Headers({"CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"})
    @POST("v2/upImg")
    Observable<BaseBean<UploadBean>>
    upImg2(@Body ArrayMap<String, Object> map);


    //上传图片
    @Headers({"CONNECT_TIMEOUT:600000", "READ_TIMEOUT:600000", "WRITE_TIMEOUT:600000"})
    @Multipart
    @POST("v2/upImg")
    Observable<BaseBean<UploadBean>>
    upImg(@Part List<MultipartBody.Part> Parts);

    //设置聊天
    @POST("v2/setAppConfig")
    Observable<BaseBean> setAppConfig(@Query("token") String token, @Query("type") int type, @Query("4G_moment_video") String moment4GVideo, @Query("receive_notification") String receiveNotification);

    //获取用户聊天设置
    @POST("v2/getAppConfig")
    Observable<BaseBean<ArrayList<UserSettingBean>>> getAppConfig(@Query("meta_name") String metaName, @Query("token") String token);

    //获取聊天列表
    @POST("v2/group/getChatList")
    Observable<BaseBean<ArrayList<HttpGroupMessageBean>>> getChatList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //获取聊天信息
    @POST("v2/group/getChatMessageList")
    Observable<BaseBean<ArrayList<HttpGroupMessageBean>>> getChatMessageList(@Query("page") int page, @Query("num") int num, @Query("group_id") int group_id, @Query("token") String token);

    //获取聊天信息
    @POST("v2/group/getChatMessageListById")
    Observable<BaseBean<ArrayList<HttpGroupMessageBean>>> getChatMessageListById(@Query("chat_id") int chat_id, @Query("num") int num, @Query("group_id") int group_id, @Query("token") String token);

    //部落消息转发
    @POST("v2/IMessage/sendMessageByGroup")
    Observable<BaseBean<SendMessageBean>> sendMessageByGroup(@Query("content") String content, @Query("group_id") int group_id, @Query("sensitive_words") String sensitiveWords, @Query("token") String token);

    //发送文本消息
    @POST("v2/IMessage/sendMessageByGroup")
    Observable<BaseBean<SendMessageBean>> sendTextMessageByGroup(@Query("content") String content, @Query("group_id") int group_id,
                                                                 @Query("type") String type, @Query("at_uids") String at_uids, @Query("sensitive_words") String sensitiveWords, @Query("token") String token);

    //直播间混流
    @POST("v2/zegoMixStream")
    Observable<BaseBean> zegoMixStream(@Query("meeting_id") int meeting_id, @Query("stream_arr") String stream_arr, @Query("token") String token);

    //录制开启-合流对应关系
    @POST("v2/zegoCrStart")
    Observable<BaseBean> zegoCrStart(@Query("meeting_id") int meeting_id, @Query("whiteboard_id") String whiteboard_id, @Query("token") String token);

    //屏幕共享混流
    @POST("v2/zegoScreenShareMixStream")
    Observable<BaseBean> zegoScreenShareMixStream(@Query("meeting_id") int meeting_id, @Query("stream_arr") String stream_arr, @Query("token") String token);

    //查询正在直播的会议
    @POST("/v2/meeting/checkMeetingIsLive")
    Observable<BaseBean<MeetingBean>> checkMeetingIsLive(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //邀请加入会议
    @POST("v2/meeting/inviteMember")
    Observable<BaseBean> inviteMember(@Query("meeting_id") int meeting_id, @Query("invite_uid") String invite_uid, @Query("token") String token);

    //退出会议
    @POST("v2/meeting/quitMeeting")
    Observable<BaseBean> quitMeeting(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //joinMeetingForViewer
    @POST("v2/meeting/joinMeetingForViewer")
    Observable<BaseBean> joinMeetingForViewer(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //通知所有人观众已上麦
    @POST("v2/meeting/setMemeberWatcher")
    Observable<BaseBean> setMemeberWatcher(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //设置新主持人
    @POST("v2/meeting/setNewMeetingHost")
    Observable<BaseBean> setNewMeetingHost(@Query("meeting_id") int meeting_id, @Query("newhost_memberid") int newhost_memberid, @Query("token") String token);

    //设置布局
    @POST("/v2/meeting/setLayout")
    Observable<BaseBean> setLayout(@Query("action") String action,
                                   @Query("meeting_id") int meeting_id, @Query("scene_name") String scene_name,
                                   @Query("layout") String layout, @Query("type") int type,
                                   @Query("scene_bg") String scene_bg, @Query("token") String token);

    //设置讲台模式布局
    @POST("/v2/meeting/setSpeakerLayout")
    Observable<BaseBean> setSpeakerLayout(@Query("meeting_id") int meeting_id, @Query("child_layout") String child_layout, @Query("token") String token);

    //获取直播间布局
    @POST("/v2/meeting/getLayout")
    Observable<BaseBean<MeetingLiveNetBean>> getLayout(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //获取禁听列表
    @POST("/v2/meeting/getMemberBanListenList")
    Observable<BaseBean<MemberBanBean>> getMemberBanListenList(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //设置禁听多人模式
    @POST("/v2/meeting/setEveryoneBanListen")
    Observable<BaseBean> setEveryoneBanListen(@Query("meeting_id") int meeting_id, @Query("status") int status, @Query("token") String token);

    //设置禁听单人模式
    @POST("/v2/meeting/setMemberBanListen")
    Observable<BaseBean<UnusualMeetingBean>> setMemberBanListen(@Query("meeting_id") int meeting_id, @Query("status") int status, @Query("token") String token);


    //新主持人设置完成
    @POST("/v2/meeting/setNewHostDone")
    Observable<BaseBean> setNewHostDone(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //设置列表是否隐藏
    @POST("v2/meeting/setListHidden")
    Observable<BaseBean> setListHidden(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //检验密码
    @POST("v2/meeting/checkPassword")
    Observable<BaseBean> checkPassword(@Query("meeting_id") int meeting_id, @Query("password") String password, @Query("token") String token);

    //更改直播锁
    @POST("v2/meeting/meetingLock")
    Observable<BaseBean> meetingLock(@Query("meeting_id") int meeting_id, @Query("lock") int lock, @Query("token") String token);

    //更改直播描述
    @POST("v2/meeting/setMeetingRoomAttach")
    Observable<BaseBean> setMeetingRoomAttach(@Query("attach") String attach, @Query("meeting_id") int meeting_id, @Query("token") String token);

    //关闭会议
    @POST("v2/meeting/closeMeeting")
    Observable<BaseBean> closeMeeting(@Query("meeting_id") int meeting_id, @Query("token") String token);


    //开始录制保存录制时长
    @POST("v2/meeting/recordDuration")
    Observable<BaseBean> recordDuration(@Query("meeting_id") int meeting_id, @Query("data") String data, @Query("token") String token);

    //发送消息（禁听时间，禁听原因）
    @POST("v2/IMessage/sendMessageForMeeting")
    Observable<BaseBean> sendMessageForMeeting(@Query("meeting_number") String meeting_number, @Query("uid") int uid,
                                               @Query("content") String content, @Query("sensitive_words") String sensitiveWords, @Query("token") String token);

    //获取直播消息
    @POST("v2/IMessage/getMeetingMessageListById")
    Observable<BaseBean<ArrayList<SendMessageBean>>> getMeetingMessageListById(@Query("chat_id") int chat_id, @Query("num") int num, @Query("meeting_number") String meeting_number, @Query("token") String token);

    //获取未读消息数量
    @POST("v2/IMessage/getMessageTotalNumber")
    Observable<BaseBean<NewMessageCountBean>> getMessageTotalNumber(@Query("token") String token);

    //撤回群消息
    @POST("v2/IMessage/withdrawGroupMsg")
    Observable<BaseBean> withdrawGroupMsg(@Query("chat_id") int chat_id, @Query("group_id") int group_id, @Query("token") String token, @Query("file_id") int file_id, @Query("folder_id") int folder_id);


    //删除个人单聊和群聊的信息
    @POST("v2/IMessage/setGroupAndSingleMsgDel")
    Observable<BaseBean> setGroupAndSingleMsgDel(@Query("option_id") int option_id, @Query("token") String token);

    //全部已读个人消息
    @POST("v2/IMessage/setMessageRead")
    Observable<BaseBean> setMessageRead(@Query("token") String token, @Query("to_uid") int to_uid);

    //将会话内容全部标记为已读
    @POST("v2/group/setChatRecordReadAll")
    Observable<BaseBean> setChatRecordReadAll(@Query("group_id") int group_id, @Query("token") String token);

    //获取个人聊天列表
    @POST("v2/IMessage/getGroupAndSingleMsgList")
    Observable<BaseBean<ArrayList<HttpMessageBean>>> getGroupAndSingleMsgList(@Query("page") int page, @Query("num") int num, @Query("uid") int uid, @Query("token") String token);

    //发送个人消息
    @POST("v2/IMessage/sendMessageBySingle")
    Observable<BaseBean<SendMessageBean>> sendMessageBySingle(@Query("receiver_uid") String receiver_uid, @Query("uid") int uid, @Query("content") String content, @Query("sensitive_words") String sensitiveWords, @Query("token") String token);

    //获取个人聊天详情
    @POST("v2/IMessage/getSingleMessageListById")
    Observable<BaseBean<ArrayList<SendMessageBean>>> getSingleMessageListById(@Query("chat_id") int chat_id, @Query("num") int num, @Query("to_uid") int to_uid, @Query("token") String token);

    //撤回个人消息
    @POST("v2/IMessage/withdrawSingleMsg")
    Observable<BaseBean> withdrawSingleMsg(@Query("chat_id") int chat_id, @Query("token") String token);

    //单独未读获取消息
    @POST("v2/IMessage/getSingleMsgCount")
    Observable<BaseBean<CommonBean>> getSingleMsgCount(@Query("to_uid") int to_uid, @Query("token") String token);

    //单独未读获取消息
    @POST("v2/group/getGroupMsgCount")
    Observable<BaseBean<CommonBean>> getGroupMsgCount(@Query("token") String token, @Query("group_id") int group_id);


    //视频电话全部结束
    @POST("v2/voice/groupAllEnd")
    Observable<BaseBean> groupAllEnd(@Query("group_id") int group_id, @Query("room_id") String room_id, @Query("token") String token);

    //视频电话发起呼叫
    @POST("v2/voice/groupCall")
    Observable<BaseBean<ArrayList<FriendBean>>> groupCall(@Query("answers") String answers, @Query("group_id") int group_id, @Query("room_id") String room_id, @Query("type") String type, @Query("call_type") String call_type, @Query("token") String token);

    //视频电话接通
    @POST("v2/voice/groupConnect")
    Observable<BaseBean<GroupChatVideoInfoBean>> groupConnect(@Query("group_id") int group_id, @Query("room_id") String room_id, @Query("token") String token);

    //视频电话拉取已接听人员列表
    @POST("v2/voice/groupMemberList")
    Observable<BaseBean<GroupChatVideoInfoBean>> groupMemberList(@Query("group_id") int group_id, @Query("token") String token);

    //视频电话取消拨打
    @POST("v2/voice/groupCancel")
    Observable<BaseBean> groupCancel(@Query("group_id") int group_id, @Query("room_id") String room_id, @Query("token") String token);

    //视频电话结束通话
    @POST("v2/voice/groupEnd")
    Observable<BaseBean> groupEnd(@Query("group_id") int group_id, @Query("room_id") String room_id, @Query("token") String token);

    //语音通话拨打
    @POST("v2/voice/singleCall")
    Observable<BaseBean> singleCall(@Query("answer") int answer, @Query("room_id") String room_id, @Query("type") String type, @Query("token") String token);

    //语音通话接通
    @POST("v2/voice/singleConnect")
    Observable<BaseBean> singleConnect(@Query("room_id") String room_id, @Query("token") String token);

    //语音通话取消
    @POST("v2/voice/singleCancel")
    Observable<BaseBean> singleCancel(@Query("room_id") String room_id, @Query("token") String token);

    //语音通话挂断
    @POST("v2/voice/singleEnd")
    Observable<BaseBean> singleEnd(@Query("room_id") String room_id, @Query("duration") long duration, @Query("token") String token);


    //获取积分详情
    @POST("v2/points/pointsDetail")
    Observable<BaseBean<PointListBean>> pointsDetail(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    //积分任务列表
    @POST("v2/points/taskList")
    Observable<BaseBean<SignInTaskBean>> taskList(@Query("token") String token);

    //积分完成任务
    @POST("v2/points/taskFinish")
    Observable<BaseBean<SignInBean>> taskFinish(@Query("task_name") String task_name, @Query("token") String token);

    //积分签到信息
    @POST("v2/points/clockInInfo")
    Observable<BaseBean<SignInWeekBean>> clockInInfo(@Query("token") String token);

    //积分完成签到
    @POST("v2/points/clockin")
    Observable<BaseBean<SignInBean>> clockin(@Query("token") String token);


    //获取我现在所在的直播间
    @POST("/v2/meetingNotExit")
    Observable<BaseBean<UnusualMeetingBean>> meetingNotExit(@Query("token") String token);

    //获取直播间信息
    @POST("v2/meeting/getMeetingInfoByMeetingNumber")
    Observable<BaseBean<MeetingBean>> getMeetingInfoByMeetingNumber(@Query("meeting_number") String meeting_number, @Query("token") String token);

    //joinMeeting
    @POST("v2/meeting/joinMeeting")
    Observable<BaseBean<MeetingBean>> joinMeeting(@Query("room_number") String room_number, @Query("password") String password, @Query("token") String token);

    //获取通话列表
    @POST("v2/voice/callingInfo")
    Observable<BaseBean<CallInfoBean>> callingInfo(@Query("token") String token);

    //获取直播间邀请用户列表
    @POST("v2/meeting/inviteMemberList")
    Observable<BaseBean<ArrayList<InviteUserBean>>> inviteMemberList(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //创建直播间
    @POST("v2/meeting/addMeeting")
    Observable<BaseBean<MeetingBean>> addMeeting(@Query("title") String title, @Query("category_id") int category_id, @Query("starttime") String starttime, @Query("endtime") String endtime,
                                                 @Query("invite_uid") String invite_uid, @Query("is_open") int is_open, @Query("file") String file, @Query("content") String content,
                                                 @Query("password") String password, @Query("remind_time") int remind_time, @Query("token") String token);

    //编辑直播间
    @POST("v2/meeting/editMeeting")
    Observable<BaseBean> editMeeting(@Query("title") String title, @Query("meeting_id") int meeting_id, @Query("category_id") int category_id, @Query("starttime") String starttime,
                                     @Query("endtime") String endtime, @Query("invite_uid") String invite_uid, @Query("is_open") int is_open, @Query("file") String file,
                                     @Query("content") String content, @Query("password") String password, @Query("remind_time") int remind_time, @Query("token") String token);

    //查询会议详情
    @POST("v2/meeting/getMeetingInfo")
    Observable<BaseBean<MeetingBean>> getMeetingInfo(@Query("meeting_id") int meeting_id, @Query("token") String token);

    //预约直播列表
    @POST("v2/meeting/getYuyueMeetingList")
    Observable<BaseBean<ArrayList<MeetingBean>>> getYuyueMeetingList(@Query("page") int page, @Query("num") int num, @Query("token") String token);


    //申请列表
    @POST("v2/meeting/getMeetingList")
    Observable<BaseBean<ArrayList<MeetingBean>>> getMeetingList(@Query("page") int page, @Query("num") int num, @Query("invite_code") String invite_code, @Query("token") String token);

    //得到搜索列表
    @POST("v2/search/getMeetingList")
    Observable<BaseBean<ArrayList<GoodMeetingBean>>> getMeetingList(@Query("key") String key, @Query("page") int page, @Query("num") int num, @Query("token") String token);


    //参与的直播间列表
    @POST("v2/meeting/getJoinMeetingList")
    Observable<BaseBean<ArrayList<MeetingBean>>> getJoinMeetingList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    /**
     * Returns meetings for the given token one page at a time, with the same shape as
     * getJoinMeetingList and getYuyueMeetingList. Page and num go into the query one after the
     * other, so page 2 with num 10 builds v2/meeting/getHostMeetingList?page=2&num=10&token=…, and
     * the payload is an ArrayList of MeetingBean. Because page and num are ints they are always
     * sent, even when 0, while a null token is left out of the URL altogether. Unlike
     * getMeetingList, this call has no invite_code parameter, so it cannot narrow the list by
     * code.
     */
    @POST("v2/meeting/getHostMeetingList")
    Observable<BaseBean<ArrayList<MeetingBean>>> getHostMeetingList(@Query("page") int page, @Query("num") int num, @Query("token") String token);

    /**
     * Starts the group of search calls, each of which sends the user's text as the key query
     * parameter. Retrofit percent-encodes that text, so a key of "heart care" goes out as
     * key=heart%20care and non-ASCII text goes out as its percent-encoded UTF-8 bytes. Hits decode
     * into the same GoodClassBean rows that goodClass and getCourseCollectList return, so one row
     * model serves browsing, favourites and search. A null key removes the parameter from the URL
     * instead of sending it blank. The query order follows the signature: key, page, num, token.
     */
    @POST("v2/search/getCourseList")
    Observable<BaseBean<ArrayList<GoodClassBean>>> getCourseList(@Query("key") String key, @Query("page") int page, @Query("num") int num, @Query("token") String token);

    /**
     * Searches members with the same key, page and num sequence as the other search calls. Each
     * hit decodes as FriendBean, the type used by getFriendList, getAttentionList, getMyFriends
     * and the fan and focus lists, so a search hit has the same fields as an entry from those
     * lists. Paging works as it does for the course search: page 1 with num 20 asks for the first
     * twenty matches. The int arguments are always present in the query, while a null key or token
     * is dropped.
     */
    @POST("v2/search/getMemberList")
    Observable<BaseBean<ArrayList<FriendBean>>> getMemberList(@Query("key") String key, @Query("page") int page, @Query("num") int num, @Query("token") String token);

    //文章搜索
    @POST("v2/search/getArticleList")
    Observable<BaseBean<ArrayList<NewsBean>>> getArticleList(@Query("key") String key, @Query("page") int page, @Query("num") int num, @Query("token") String token);

    /**
     * Searches moments and returns TrendsBean items, the same type that getFocusMomentsList,
     * getTuiMomentsList, getUserMomentsList and getMomentsDetail produce, so a hit can be handled
     * like an entry from those lists. It is paged like the other per-kind searches, so page 3 with
     * num 20 builds key=…&page=3&num=20&token=… in that order. Because moments and articles each
     * have their own search method here, one user query shown across several kinds means one
     * request per kind. Search calls that skip paging go through searchKey.
     */
    @POST("v2/search/getMomentList")
    Observable<BaseBean<ArrayList<TrendsBean>>> getMomentList(@Query("key") String key, @Query("page") int page, @Query("num") int num, @Query("token") String token);

    /**
     * Takes only key and token, with no page or num, and returns a single SearchAllBean instead of
     * a list, unlike the per-kind search calls around it. Whatever it holds is set by that bean's
     * own fields, not by any argument. To page through one kind of result, call the matching
     * per-kind method with the same key, for example getCourseList(key, 1, 20, token). As with the
     * other search calls, a null key is dropped from the query and not sent blank. Its companion
     * getHotSearch needs only the token and returns a list of HotSearchKeyBean.
     */
    @POST("v2/search/searchKey")
    Observable<BaseBean<SearchAllBean>> searchKey(@Query("key") String key, @Query("token") String token);

    //获取热门搜索
    @POST("v2/search/getHotSearch")
    Observable<BaseBean<ArrayList<HotSearchKeyBean>>> getHotSearch(@Query("token") String token);

    //得到朋友的粉丝
    @POST("v2/friends/getFriendFans")
    Observable<BaseBean<ArrayList<FriendBean>>> getFriendFans(@Query("page") int page, @Query("num") int num, @Query("uid") int uid, @Query("token") String token);

    //得到朋友关注
    @POST("v2/friends/getFriendFocus")
    Observable<BaseBean<ArrayList<FriendBean>>> getFriendFocus(@Query("page") int page, @Query("num") int num, @Query("uid") int uid, @Query("token") String token);

    //查询关注信息
    @POST("v2/friends/getFriendNumber")
    Observable<BaseBean<FansNumberBean>> getFriendNumber(@Query("token") String token);

}
