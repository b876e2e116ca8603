package com.obvolor.shijincollege;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvolor.shijincollege.databinding.*;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Written by build/layouts.py in the form the data binding compiler generates: one entry for each
// Binding of src that is in the build.
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYAUTHENTICAIONALL = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICAION = 2;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONDOCTOR = 3;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONOTHER = 4;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONSFZ = 5;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONSTUDENT = 6;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONLIST = 7;

  private static final int LAYOUT_ACTIVITYCHARGEDURATION = 8;

  private static final int LAYOUT_ACTIVITYFAVORITE = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFILEPICKERIMAGE = 11;

  private static final int LAYOUT_ACTIVITYFILEPICKERTREE = 12;

  private static final int LAYOUT_ACTIVITYFILEPICKERVIDEO = 13;

  private static final int LAYOUT_ACTIVITYFINDGROUP = 14;

  private static final int LAYOUT_ACTIVITYGROUPCHATLIST = 15;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERSELECT = 16;

  private static final int LAYOUT_ACTIVITYGROUPNOTICEEDIT = 17;

  private static final int LAYOUT_ACTIVITYGROUPREFUSE = 18;

  private static final int LAYOUT_ACTIVITYGROUPREFUSEEDIT = 19;

  private static final int LAYOUT_ACTIVITYGROUPTABLIST = 20;

  private static final int LAYOUT_ACTIVITYGROUPUSERREMARK = 21;

  private static final int LAYOUT_ACTIVITYHELPMESSAGE = 22;

  private static final int LAYOUT_ACTIVITYINSTITUTIONALLIST = 23;

  private static final int LAYOUT_ACTIVITYLOGLIST = 24;

  private static final int LAYOUT_ACTIVITYLOGIN = 25;

  private static final int LAYOUT_ACTIVITYLOGINUSERINFO = 26;

  private static final int LAYOUT_ACTIVITYMAIN = 27;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 28;

  private static final int LAYOUT_ACTIVITYPANFILEMOMENT = 29;

  private static final int LAYOUT_ACTIVITYPANGARBAGE = 30;

  private static final int LAYOUT_ACTIVITYPANOPENFILE = 31;

  private static final int LAYOUT_ACTIVITYPANPREVIEW = 32;

  private static final int LAYOUT_ACTIVITYPANPREVIEWPDF = 33;

  private static final int LAYOUT_ACTIVITYPANRENAME = 34;

  private static final int LAYOUT_ACTIVITYPANSELECTFOLDER = 35;

  private static final int LAYOUT_ACTIVITYPERMISSIONINFO = 36;

  private static final int LAYOUT_ACTIVITYREALNAMESELECT = 37;

  private static final int LAYOUT_ACTIVITYSAFE = 38;

  private static final int LAYOUT_ACTIVITYSERVERTEXT = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYSETTINGNETWORK = 41;

  private static final int LAYOUT_ACTIVITYSETTINGOTHER = 42;

  private static final int LAYOUT_ACTIVITYSPLASH = 43;

  private static final int LAYOUT_ACTIVITYUSERINFO = 44;

  private static final int LAYOUT_FRAGMENTAUTHENTICAIONEXAMINE = 45;

  private static final int LAYOUT_FRAGMENTAUTHENTICAIONSFZ = 46;

  private static final int LAYOUT_FRAGMENTAUTHENTICAIONWORK = 47;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS1 = 48;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS2 = 49;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS1 = 50;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS2 = 51;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS3 = 52;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS1 = 53;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS2 = 54;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS3 = 55;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS1 = 56;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS2 = 57;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS3 = 58;

  private static final int LAYOUT_FRAGMENTCIRCLEATTEND = 59;

  private static final int LAYOUT_FRAGMENTCIRCLEMOMENTS = 60;

  private static final int LAYOUT_FRAGMENTCIRCLERECOMMEND = 61;

  private static final int LAYOUT_FRAGMENTDISCOVERATTEND = 62;

  private static final int LAYOUT_FRAGMENTDISCOVERLIVE = 63;

  private static final int LAYOUT_FRAGMENTDISCOVERMEETING = 64;

  private static final int LAYOUT_FRAGMENTDISCOVERNEWS = 65;

  private static final int LAYOUT_FRAGMENTGROUPCREATELIST = 66;

  private static final int LAYOUT_FRAGMENTGROUPINFOLIVE = 67;

  private static final int LAYOUT_FRAGMENTGROUPINFONEWS = 68;

  private static final int LAYOUT_FRAGMENTINSTITUTIONALDEVICE = 69;

  private static final int LAYOUT_FRAGMENTINTERACTIONTHUMB = 70;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 71;

  private static final int LAYOUT_FRAGMENTLOGINPASS = 72;

  private static final int LAYOUT_FRAGMENTMINE = 73;

  private static final int LAYOUT_FRAGMENTPANMAINLATELY = 74;

  private static final int LAYOUT_FRAGMENTPANSENDLISTGROUP = 75;

  private static final int LAYOUT_LAYOUTCIRCLEMOMENTHEADVIEW = 76;

  private static final int LAYOUT_LAYOUTDISCOVERRECOMMENDHEAD = 77;

  private static final int LAYOUT_LAYOUTINSTITUTIONALDETAILHEADVIEW = 78;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_all, LAYOUT_ACTIVITYAUTHENTICAIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion, LAYOUT_ACTIVITYAUTHENTICAION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_doctor, LAYOUT_ACTIVITYAUTHENTICAIONDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_other, LAYOUT_ACTIVITYAUTHENTICAIONOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_sfz, LAYOUT_ACTIVITYAUTHENTICAIONSFZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_student, LAYOUT_ACTIVITYAUTHENTICAIONSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authentication_list, LAYOUT_ACTIVITYAUTHENTICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_charge_duration, LAYOUT_ACTIVITYCHARGEDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_image, LAYOUT_ACTIVITYFILEPICKERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_tree, LAYOUT_ACTIVITYFILEPICKERTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_video, LAYOUT_ACTIVITYFILEPICKERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_find_group, LAYOUT_ACTIVITYFINDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_chat_list, LAYOUT_ACTIVITYGROUPCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_member_select, LAYOUT_ACTIVITYGROUPMEMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_notice_edit, LAYOUT_ACTIVITYGROUPNOTICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_refuse, LAYOUT_ACTIVITYGROUPREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_refuse_edit, LAYOUT_ACTIVITYGROUPREFUSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_tab_list, LAYOUT_ACTIVITYGROUPTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_user_remark, LAYOUT_ACTIVITYGROUPUSERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_help_message, LAYOUT_ACTIVITYHELPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_institutional_list, LAYOUT_ACTIVITYINSTITUTIONALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_log_list, LAYOUT_ACTIVITYLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_login_user_info, LAYOUT_ACTIVITYLOGINUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_file_moment, LAYOUT_ACTIVITYPANFILEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_garbage, LAYOUT_ACTIVITYPANGARBAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_open_file, LAYOUT_ACTIVITYPANOPENFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_preview, LAYOUT_ACTIVITYPANPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_preview_pdf, LAYOUT_ACTIVITYPANPREVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_rename, LAYOUT_ACTIVITYPANRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_select_folder, LAYOUT_ACTIVITYPANSELECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_permission_info, LAYOUT_ACTIVITYPERMISSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_real_name_select, LAYOUT_ACTIVITYREALNAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_server_text, LAYOUT_ACTIVITYSERVERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting_network, LAYOUT_ACTIVITYSETTINGNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting_other, LAYOUT_ACTIVITYSETTINGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authenticaion_examine, LAYOUT_FRAGMENTAUTHENTICAIONEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authenticaion_sfz, LAYOUT_FRAGMENTAUTHENTICAIONSFZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authenticaion_work, LAYOUT_FRAGMENTAUTHENTICAIONWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_all_status1, LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_all_status2, LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status1, LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status2, LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_other_status3, LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_sfz_status1, LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_sfz_status2, LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_sfz_status3, LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_student_status1, LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_student_status2, LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_student_status3, LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_circle_attend, LAYOUT_FRAGMENTCIRCLEATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_circle_moments, LAYOUT_FRAGMENTCIRCLEMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_circle_recommend, LAYOUT_FRAGMENTCIRCLERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_attend, LAYOUT_FRAGMENTDISCOVERATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_live, LAYOUT_FRAGMENTDISCOVERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_meeting, LAYOUT_FRAGMENTDISCOVERMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_news, LAYOUT_FRAGMENTDISCOVERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_create_list, LAYOUT_FRAGMENTGROUPCREATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_info_live, LAYOUT_FRAGMENTGROUPINFOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_info_news, LAYOUT_FRAGMENTGROUPINFONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_institutional_device, LAYOUT_FRAGMENTINSTITUTIONALDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_interaction_thumb, LAYOUT_FRAGMENTINTERACTIONTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_login_pass, LAYOUT_FRAGMENTLOGINPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_main_lately, LAYOUT_FRAGMENTPANMAINLATELY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_send_list_group, LAYOUT_FRAGMENTPANSENDLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_circle_moment_head_view, LAYOUT_LAYOUTCIRCLEMOMENTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_discover_recommend_head, LAYOUT_LAYOUTDISCOVERRECOMMENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_institutional_detail_head_view, LAYOUT_LAYOUTINSTITUTIONALDETAILHEADVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICAIONALL: {
          if ("layout/activity_authenticaion_all_0".equals(tag)) {
            return new ActivityAuthenticaionAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICAION: {
          if ("layout/activity_authenticaion_0".equals(tag)) {
            return new ActivityAuthenticaionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICAIONDOCTOR: {
          if ("layout/activity_authenticaion_doctor_0".equals(tag)) {
            return new ActivityAuthenticaionDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICAIONOTHER: {
          if ("layout/activity_authenticaion_other_0".equals(tag)) {
            return new ActivityAuthenticaionOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICAIONSFZ: {
          if ("layout/activity_authenticaion_sfz_0".equals(tag)) {
            return new ActivityAuthenticaionSfzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_sfz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICAIONSTUDENT: {
          if ("layout/activity_authenticaion_student_0".equals(tag)) {
            return new ActivityAuthenticaionStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONLIST: {
          if ("layout/activity_authentication_list_0".equals(tag)) {
            return new ActivityAuthenticationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEDURATION: {
          if ("layout/activity_charge_duration_0".equals(tag)) {
            return new ActivityChargeDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEPICKERIMAGE: {
          if ("layout/activity_file_picker_image_0".equals(tag)) {
            return new ActivityFilePickerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEPICKERTREE: {
          if ("layout/activity_file_picker_tree_0".equals(tag)) {
            return new ActivityFilePickerTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_tree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEPICKERVIDEO: {
          if ("layout/activity_file_picker_video_0".equals(tag)) {
            return new ActivityFilePickerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDGROUP: {
          if ("layout/activity_find_group_0".equals(tag)) {
            return new ActivityFindGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATLIST: {
          if ("layout/activity_group_chat_list_0".equals(tag)) {
            return new ActivityGroupChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMEMBERSELECT: {
          if ("layout/activity_group_member_select_0".equals(tag)) {
            return new ActivityGroupMemberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPNOTICEEDIT: {
          if ("layout/activity_group_notice_edit_0".equals(tag)) {
            return new ActivityGroupNoticeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notice_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPREFUSE: {
          if ("layout/activity_group_refuse_0".equals(tag)) {
            return new ActivityGroupRefuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_refuse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPREFUSEEDIT: {
          if ("layout/activity_group_refuse_edit_0".equals(tag)) {
            return new ActivityGroupRefuseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_refuse_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPTABLIST: {
          if ("layout/activity_group_tab_list_0".equals(tag)) {
            return new ActivityGroupTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPUSERREMARK: {
          if ("layout/activity_group_user_remark_0".equals(tag)) {
            return new ActivityGroupUserRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_user_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPMESSAGE: {
          if ("layout/activity_help_message_0".equals(tag)) {
            return new ActivityHelpMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTITUTIONALLIST: {
          if ("layout/activity_institutional_list_0".equals(tag)) {
            return new ActivityInstitutionalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_institutional_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGLIST: {
          if ("layout/activity_log_list_0".equals(tag)) {
            return new ActivityLogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINUSERINFO: {
          if ("layout/activity_login_user_info_0".equals(tag)) {
            return new ActivityLoginUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANFILEMOMENT: {
          if ("layout/activity_pan_file_moment_0".equals(tag)) {
            return new ActivityPanFileMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_file_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANGARBAGE: {
          if ("layout/activity_pan_garbage_0".equals(tag)) {
            return new ActivityPanGarbageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_garbage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANOPENFILE: {
          if ("layout/activity_pan_open_file_0".equals(tag)) {
            return new ActivityPanOpenFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_open_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANPREVIEW: {
          if ("layout/activity_pan_preview_0".equals(tag)) {
            return new ActivityPanPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANPREVIEWPDF: {
          if ("layout/activity_pan_preview_pdf_0".equals(tag)) {
            return new ActivityPanPreviewPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_preview_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANRENAME: {
          if ("layout/activity_pan_rename_0".equals(tag)) {
            return new ActivityPanRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANSELECTFOLDER: {
          if ("layout/activity_pan_select_folder_0".equals(tag)) {
            return new ActivityPanSelectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_select_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONINFO: {
          if ("layout/activity_permission_info_0".equals(tag)) {
            return new ActivityPermissionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMESELECT: {
          if ("layout/activity_real_name_select_0".equals(tag)) {
            return new ActivityRealNameSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERTEXT: {
          if ("layout/activity_server_text_0".equals(tag)) {
            return new ActivityServerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGNETWORK: {
          if ("layout/activity_setting_network_0".equals(tag)) {
            return new ActivitySettingNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGOTHER: {
          if ("layout/activity_setting_other_0".equals(tag)) {
            return new ActivitySettingOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICAIONEXAMINE: {
          if ("layout/fragment_authenticaion_examine_0".equals(tag)) {
            return new FragmentAuthenticaionExamineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticaion_examine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICAIONSFZ: {
          if ("layout/fragment_authenticaion_sfz_0".equals(tag)) {
            return new FragmentAuthenticaionSfzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticaion_sfz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICAIONWORK: {
          if ("layout/fragment_authenticaion_work_0".equals(tag)) {
            return new FragmentAuthenticaionWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticaion_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS1: {
          if ("layout/fragment_authentication_all_status1_0".equals(tag)) {
            return new FragmentAuthenticationAllStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_all_status1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS2: {
          if ("layout/fragment_authentication_all_status2_0".equals(tag)) {
            return new FragmentAuthenticationAllStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_all_status2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS1: {
          if ("layout/fragment_authentication_doctor_status1_0".equals(tag)) {
            return new FragmentAuthenticationDoctorStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_doctor_status1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS2: {
          if ("layout/fragment_authentication_doctor_status2_0".equals(tag)) {
            return new FragmentAuthenticationDoctorStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_doctor_status2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS3: {
          if ("layout/fragment_authentication_other_status3_0".equals(tag)) {
            return new FragmentAuthenticationOtherStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_other_status3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS1: {
          if ("layout/fragment_authentication_sfz_status1_0".equals(tag)) {
            return new FragmentAuthenticationSfzStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_sfz_status1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS2: {
          if ("layout/fragment_authentication_sfz_status2_0".equals(tag)) {
            return new FragmentAuthenticationSfzStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_sfz_status2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS3: {
          if ("layout/fragment_authentication_sfz_status3_0".equals(tag)) {
            return new FragmentAuthenticationSfzStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_sfz_status3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS1: {
          if ("layout/fragment_authentication_student_status1_0".equals(tag)) {
            return new FragmentAuthenticationStudentStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_student_status1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS2: {
          if ("layout/fragment_authentication_student_status2_0".equals(tag)) {
            return new FragmentAuthenticationStudentStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_student_status2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS3: {
          if ("layout/fragment_authentication_student_status3_0".equals(tag)) {
            return new FragmentAuthenticationStudentStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_student_status3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLEATTEND: {
          if ("layout/fragment_circle_attend_0".equals(tag)) {
            return new FragmentCircleAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_attend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLEMOMENTS: {
          if ("layout/fragment_circle_moments_0".equals(tag)) {
            return new FragmentCircleMomentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLERECOMMEND: {
          if ("layout/fragment_circle_recommend_0".equals(tag)) {
            return new FragmentCircleRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERATTEND: {
          if ("layout/fragment_discover_attend_0".equals(tag)) {
            return new FragmentDiscoverAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_attend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERLIVE: {
          if ("layout/fragment_discover_live_0".equals(tag)) {
            return new FragmentDiscoverLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERMEETING: {
          if ("layout/fragment_discover_meeting_0".equals(tag)) {
            return new FragmentDiscoverMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVERNEWS: {
          if ("layout/fragment_discover_news_0".equals(tag)) {
            return new FragmentDiscoverNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPCREATELIST: {
          if ("layout/fragment_group_create_list_0".equals(tag)) {
            return new FragmentGroupCreateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_create_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPINFOLIVE: {
          if ("layout/fragment_group_info_live_0".equals(tag)) {
            return new FragmentGroupInfoLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_info_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPINFONEWS: {
          if ("layout/fragment_group_info_news_0".equals(tag)) {
            return new FragmentGroupInfoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_info_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTITUTIONALDEVICE: {
          if ("layout/fragment_institutional_device_0".equals(tag)) {
            return new FragmentInstitutionalDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_institutional_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERACTIONTHUMB: {
          if ("layout/fragment_interaction_thumb_0".equals(tag)) {
            return new FragmentInteractionThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interaction_thumb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCODE: {
          if ("layout/fragment_login_code_0".equals(tag)) {
            return new FragmentLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASS: {
          if ("layout/fragment_login_pass_0".equals(tag)) {
            return new FragmentLoginPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANMAINLATELY: {
          if ("layout/fragment_pan_main_lately_0".equals(tag)) {
            return new FragmentPanMainLatelyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_main_lately is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPANSENDLISTGROUP: {
          if ("layout/fragment_pan_send_list_group_0".equals(tag)) {
            return new FragmentPanSendListGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_send_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLEMOMENTHEADVIEW: {
          if ("layout/layout_circle_moment_head_view_0".equals(tag)) {
            return new LayoutCircleMomentHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_moment_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDISCOVERRECOMMENDHEAD: {
          if ("layout/layout_discover_recommend_head_0".equals(tag)) {
            return new LayoutDiscoverRecommendHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_discover_recommend_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINSTITUTIONALDETAILHEADVIEW: {
          if ("layout/layout_institutional_detail_head_view_0".equals(tag)) {
            return new LayoutInstitutionalDetailHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_institutional_detail_head_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvolor.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "classBean");
      sKeys.put(2, "friendBean");
      sKeys.put(3, "groupBean");
      sKeys.put(4, "meetingBean");
      sKeys.put(5, "noticeBean");
      sKeys.put(6, "notificationBean");
      sKeys.put(7, "onCheckChangeListener");
      sKeys.put(8, "onClickListener");
      sKeys.put(9, "speakerBean");
      sKeys.put(10, "teacherBean");
      sKeys.put(11, "userInfo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      sKeys.put("layout/activity_authenticaion_all_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_all);
      sKeys.put("layout/activity_authenticaion_0", com.obvolor.shijincollege.R.layout.activity_authenticaion);
      sKeys.put("layout/activity_authenticaion_doctor_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_doctor);
      sKeys.put("layout/activity_authenticaion_other_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_other);
      sKeys.put("layout/activity_authenticaion_sfz_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_sfz);
      sKeys.put("layout/activity_authenticaion_student_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_student);
      sKeys.put("layout/activity_authentication_list_0", com.obvolor.shijincollege.R.layout.activity_authentication_list);
      sKeys.put("layout/activity_charge_duration_0", com.obvolor.shijincollege.R.layout.activity_charge_duration);
      sKeys.put("layout/activity_favorite_0", com.obvolor.shijincollege.R.layout.activity_favorite);
      sKeys.put("layout/activity_feedback_0", com.obvolor.shijincollege.R.layout.activity_feedback);
      sKeys.put("layout/activity_file_picker_image_0", com.obvolor.shijincollege.R.layout.activity_file_picker_image);
      sKeys.put("layout/activity_file_picker_tree_0", com.obvolor.shijincollege.R.layout.activity_file_picker_tree);
      sKeys.put("layout/activity_file_picker_video_0", com.obvolor.shijincollege.R.layout.activity_file_picker_video);
      sKeys.put("layout/activity_find_group_0", com.obvolor.shijincollege.R.layout.activity_find_group);
      sKeys.put("layout/activity_group_chat_list_0", com.obvolor.shijincollege.R.layout.activity_group_chat_list);
      sKeys.put("layout/activity_group_member_select_0", com.obvolor.shijincollege.R.layout.activity_group_member_select);
      sKeys.put("layout/activity_group_notice_edit_0", com.obvolor.shijincollege.R.layout.activity_group_notice_edit);
      sKeys.put("layout/activity_group_refuse_0", com.obvolor.shijincollege.R.layout.activity_group_refuse);
      sKeys.put("layout/activity_group_refuse_edit_0", com.obvolor.shijincollege.R.layout.activity_group_refuse_edit);
      sKeys.put("layout/activity_group_tab_list_0", com.obvolor.shijincollege.R.layout.activity_group_tab_list);
      sKeys.put("layout/activity_group_user_remark_0", com.obvolor.shijincollege.R.layout.activity_group_user_remark);
      sKeys.put("layout/activity_help_message_0", com.obvolor.shijincollege.R.layout.activity_help_message);
      sKeys.put("layout/activity_institutional_list_0", com.obvolor.shijincollege.R.layout.activity_institutional_list);
      sKeys.put("layout/activity_log_list_0", com.obvolor.shijincollege.R.layout.activity_log_list);
      sKeys.put("layout/activity_login_0", com.obvolor.shijincollege.R.layout.activity_login);
      sKeys.put("layout/activity_login_user_info_0", com.obvolor.shijincollege.R.layout.activity_login_user_info);
      sKeys.put("layout/activity_main_0", com.obvolor.shijincollege.R.layout.activity_main);
      sKeys.put("layout/activity_navigation_0", com.obvolor.shijincollege.R.layout.activity_navigation);
      sKeys.put("layout/activity_pan_file_moment_0", com.obvolor.shijincollege.R.layout.activity_pan_file_moment);
      sKeys.put("layout/activity_pan_garbage_0", com.obvolor.shijincollege.R.layout.activity_pan_garbage);
      sKeys.put("layout/activity_pan_open_file_0", com.obvolor.shijincollege.R.layout.activity_pan_open_file);
      sKeys.put("layout/activity_pan_preview_0", com.obvolor.shijincollege.R.layout.activity_pan_preview);
      sKeys.put("layout/activity_pan_preview_pdf_0", com.obvolor.shijincollege.R.layout.activity_pan_preview_pdf);
      sKeys.put("layout/activity_pan_rename_0", com.obvolor.shijincollege.R.layout.activity_pan_rename);
      sKeys.put("layout/activity_pan_select_folder_0", com.obvolor.shijincollege.R.layout.activity_pan_select_folder);
      sKeys.put("layout/activity_permission_info_0", com.obvolor.shijincollege.R.layout.activity_permission_info);
      sKeys.put("layout/activity_real_name_select_0", com.obvolor.shijincollege.R.layout.activity_real_name_select);
      sKeys.put("layout/activity_safe_0", com.obvolor.shijincollege.R.layout.activity_safe);
      sKeys.put("layout/activity_server_text_0", com.obvolor.shijincollege.R.layout.activity_server_text);
      sKeys.put("layout/activity_setting_0", com.obvolor.shijincollege.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_network_0", com.obvolor.shijincollege.R.layout.activity_setting_network);
      sKeys.put("layout/activity_setting_other_0", com.obvolor.shijincollege.R.layout.activity_setting_other);
      sKeys.put("layout/activity_splash_0", com.obvolor.shijincollege.R.layout.activity_splash);
      sKeys.put("layout/activity_user_info_0", com.obvolor.shijincollege.R.layout.activity_user_info);
      sKeys.put("layout/fragment_authenticaion_examine_0", com.obvolor.shijincollege.R.layout.fragment_authenticaion_examine);
      sKeys.put("layout/fragment_authenticaion_sfz_0", com.obvolor.shijincollege.R.layout.fragment_authenticaion_sfz);
      sKeys.put("layout/fragment_authenticaion_work_0", com.obvolor.shijincollege.R.layout.fragment_authenticaion_work);
      sKeys.put("layout/fragment_authentication_all_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_all_status1);
      sKeys.put("layout/fragment_authentication_all_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_all_status2);
      sKeys.put("layout/fragment_authentication_doctor_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status1);
      sKeys.put("layout/fragment_authentication_doctor_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status2);
      sKeys.put("layout/fragment_authentication_other_status3_0", com.obvolor.shijincollege.R.layout.fragment_authentication_other_status3);
      sKeys.put("layout/fragment_authentication_sfz_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_sfz_status1);
      sKeys.put("layout/fragment_authentication_sfz_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_sfz_status2);
      sKeys.put("layout/fragment_authentication_sfz_status3_0", com.obvolor.shijincollege.R.layout.fragment_authentication_sfz_status3);
      sKeys.put("layout/fragment_authentication_student_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_student_status1);
      sKeys.put("layout/fragment_authentication_student_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_student_status2);
      sKeys.put("layout/fragment_authentication_student_status3_0", com.obvolor.shijincollege.R.layout.fragment_authentication_student_status3);
      sKeys.put("layout/fragment_circle_attend_0", com.obvolor.shijincollege.R.layout.fragment_circle_attend);
      sKeys.put("layout/fragment_circle_moments_0", com.obvolor.shijincollege.R.layout.fragment_circle_moments);
      sKeys.put("layout/fragment_circle_recommend_0", com.obvolor.shijincollege.R.layout.fragment_circle_recommend);
      sKeys.put("layout/fragment_discover_attend_0", com.obvolor.shijincollege.R.layout.fragment_discover_attend);
      sKeys.put("layout/fragment_discover_live_0", com.obvolor.shijincollege.R.layout.fragment_discover_live);
      sKeys.put("layout/fragment_discover_meeting_0", com.obvolor.shijincollege.R.layout.fragment_discover_meeting);
      sKeys.put("layout/fragment_discover_news_0", com.obvolor.shijincollege.R.layout.fragment_discover_news);
      sKeys.put("layout/fragment_group_create_list_0", com.obvolor.shijincollege.R.layout.fragment_group_create_list);
      sKeys.put("layout/fragment_group_info_live_0", com.obvolor.shijincollege.R.layout.fragment_group_info_live);
      sKeys.put("layout/fragment_group_info_news_0", com.obvolor.shijincollege.R.layout.fragment_group_info_news);
      sKeys.put("layout/fragment_institutional_device_0", com.obvolor.shijincollege.R.layout.fragment_institutional_device);
      sKeys.put("layout/fragment_interaction_thumb_0", com.obvolor.shijincollege.R.layout.fragment_interaction_thumb);
      sKeys.put("layout/fragment_login_code_0", com.obvolor.shijincollege.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_pass_0", com.obvolor.shijincollege.R.layout.fragment_login_pass);
      sKeys.put("layout/fragment_mine_0", com.obvolor.shijincollege.R.layout.fragment_mine);
      sKeys.put("layout/fragment_pan_main_lately_0", com.obvolor.shijincollege.R.layout.fragment_pan_main_lately);
      sKeys.put("layout/fragment_pan_send_list_group_0", com.obvolor.shijincollege.R.layout.fragment_pan_send_list_group);
      sKeys.put("layout/layout_circle_moment_head_view_0", com.obvolor.shijincollege.R.layout.layout_circle_moment_head_view);
      sKeys.put("layout/layout_discover_recommend_head_0", com.obvolor.shijincollege.R.layout.layout_discover_recommend_head);
      sKeys.put("layout/layout_institutional_detail_head_view_0", com.obvolor.shijincollege.R.layout.layout_institutional_detail_head_view);
    }
  }
}
