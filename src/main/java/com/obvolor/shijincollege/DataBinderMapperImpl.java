/*
 * Turns an inflated layout's root view into its binding object. The static block maps each
 * R.layout id to a local number from 1 to 252. getDataBinder switches on that number, checks the
 * root tag against the one string accepted for that layout, and constructs the matching
 * BindingImpl with the component and the root. An id missing from the table gives null rather than
 * an exception. getLayoutId goes the other way, from tag text back to the R.layout id, and
 * convertBrIdToString turns a variable id into its name. Every tag that getLayoutId resolves is
 * also accepted by the case for that layout in one of the two getDataBinder forms.
 */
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
  /**
   * Local numbers start at 1 and run without gaps to 252. SparseIntArray.get answers 0 for a
   * missing key, and getDataBinder reads 0 as "not one of these layouts", so no layout may be
   * given 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDMEETING = 2;

  private static final int LAYOUT_ACTIVITYALIBABAAUTHENCATION = 3;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONALL = 4;

  private static final int LAYOUT_ACTIVITYAUTHENTICAION = 5;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONDOCTOR = 6;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONOTHER = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONSFZ = 8;

  private static final int LAYOUT_ACTIVITYAUTHENTICAIONSTUDENT = 9;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONLIST = 10;

  private static final int LAYOUT_ACTIVITYCHARGEDURATION = 11;

  private static final int LAYOUT_ACTIVITYCHATHISTORY = 12;

  private static final int LAYOUT_ACTIVITYCHATHISTORYIMAGE = 13;

  private static final int LAYOUT_ACTIVITYCHATHISTORYLINK = 14;

  private static final int LAYOUT_ACTIVITYCIRCLERELEASE = 15;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYEDITVIEW = 17;

  private static final int LAYOUT_ACTIVITYFAVORITE = 18;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 19;

  private static final int LAYOUT_ACTIVITYFILEPICKERDOC = 20;

  private static final int LAYOUT_ACTIVITYFILEPICKERIMAGE = 21;

  private static final int LAYOUT_ACTIVITYFILEPICKERTREE = 22;

  private static final int LAYOUT_ACTIVITYFILEPICKERVIDEO = 23;

  private static final int LAYOUT_ACTIVITYFINDFRIEND = 24;

  private static final int LAYOUT_ACTIVITYFINDGROUP = 25;

  private static final int LAYOUT_ACTIVITYFRIENDINFO = 26;

  private static final int LAYOUT_ACTIVITYFRIENDINFOMORE = 27;

  private static final int LAYOUT_ACTIVITYFRIENDLIST = 28;

  private static final int LAYOUT_ACTIVITYGOODCLASSINFO = 29;

  private static final int LAYOUT_ACTIVITYGOODCLASSLIST = 30;

  private static final int LAYOUT_ACTIVITYGOODMEETINGINFO = 31;

  private static final int LAYOUT_ACTIVITYGOODMEETINGLIST = 32;

  private static final int LAYOUT_ACTIVITYGOODMEETINGVIDEO = 33;

  private static final int LAYOUT_ACTIVITYGOODSPEAKERINFO = 34;

  private static final int LAYOUT_ACTIVITYGOODSPEAKERLIST = 35;

  private static final int LAYOUT_ACTIVITYGROUPADMIN = 36;

  private static final int LAYOUT_ACTIVITYGROUPCHAT = 37;

  private static final int LAYOUT_ACTIVITYGROUPCHATLIST = 38;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 39;

  private static final int LAYOUT_ACTIVITYGROUPINTRODUCE = 40;

  private static final int LAYOUT_ACTIVITYGROUPINTRODUCEEDIT = 41;

  private static final int LAYOUT_ACTIVITYGROUPJOINAPPLY = 42;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 43;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 44;

  private static final int LAYOUT_ACTIVITYGROUPMEMBER = 45;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERSELECTALL = 46;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERSELECT = 47;

  private static final int LAYOUT_ACTIVITYGROUPNOTICEEDIT = 48;

  private static final int LAYOUT_ACTIVITYGROUPNOTICEINFO = 49;

  private static final int LAYOUT_ACTIVITYGROUPNOTICELIST = 50;

  private static final int LAYOUT_ACTIVITYGROUPNOTIFICATION = 51;

  private static final int LAYOUT_ACTIVITYGROUPRECEIVEVOICE = 52;

  private static final int LAYOUT_ACTIVITYGROUPREFUSE = 53;

  private static final int LAYOUT_ACTIVITYGROUPREFUSEEDIT = 54;

  private static final int LAYOUT_ACTIVITYGROUPREMARK = 55;

  private static final int LAYOUT_ACTIVITYGROUPSELECT = 56;

  private static final int LAYOUT_ACTIVITYGROUPSENDVIDEO = 57;

  private static final int LAYOUT_ACTIVITYGROUPSENDVOICE = 58;

  private static final int LAYOUT_ACTIVITYGROUPSETTING = 59;

  private static final int LAYOUT_ACTIVITYGROUPTABLIST = 60;

  private static final int LAYOUT_ACTIVITYGROUPUSERREMARK = 61;

  private static final int LAYOUT_ACTIVITYHEATTENTION = 62;

  private static final int LAYOUT_ACTIVITYHEFANS = 63;

  private static final int LAYOUT_ACTIVITYHELPMESSAGE = 64;

  private static final int LAYOUT_ACTIVITYHISTORYIMAGEDETAIL = 65;

  private static final int LAYOUT_ACTIVITYHOTCIRCLELIST = 66;

  private static final int LAYOUT_ACTIVITYHOTSEARCH = 67;

  private static final int LAYOUT_ACTIVITYIMAGE = 68;

  private static final int LAYOUT_ACTIVITYINSTITUTIONALDETAIL = 69;

  private static final int LAYOUT_ACTIVITYINSTITUTIONALLIST = 70;

  private static final int LAYOUT_ACTIVITYLIVE = 71;

  private static final int LAYOUT_ACTIVITYLIVEMEETING = 72;

  private static final int LAYOUT_ACTIVITYLIVEVIDEO = 73;

  private static final int LAYOUT_ACTIVITYLOGLIST = 74;

  private static final int LAYOUT_ACTIVITYLOGIN = 75;

  private static final int LAYOUT_ACTIVITYLOGINUSERINFO = 76;

  private static final int LAYOUT_ACTIVITYMAIN = 77;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 78;

  private static final int LAYOUT_ACTIVITYMEETINGAPPOINTMENT = 79;

  private static final int LAYOUT_ACTIVITYMEETINGCALL = 80;

  private static final int LAYOUT_ACTIVITYMEETINGDETAIL = 81;

  private static final int LAYOUT_ACTIVITYMEETINGJOIN = 82;

  private static final int LAYOUT_ACTIVITYMEETINGJOINNUMBER = 83;

  private static final int LAYOUT_ACTIVITYMEETINGMAIN = 84;

  private static final int LAYOUT_ACTIVITYMEETINGREMIND = 85;

  private static final int LAYOUT_ACTIVITYMEMBERADDRESSBOOK = 86;

  private static final int LAYOUT_ACTIVITYMEMBERINVITATION = 87;

  private static final int LAYOUT_ACTIVITYMEMBERINVITATIONFRIEND = 88;

  private static final int LAYOUT_ACTIVITYMEMBERNEWFRIEND = 89;

  private static final int LAYOUT_ACTIVITYMENULIST = 90;

  private static final int LAYOUT_ACTIVITYMESSAGEINFO = 91;

  private static final int LAYOUT_ACTIVITYMINEMEETING = 92;

  private static final int LAYOUT_ACTIVITYMOMENTVIDEO = 93;

  private static final int LAYOUT_ACTIVITYMYATTENTION = 94;

  private static final int LAYOUT_ACTIVITYMYCIRCLE = 95;

  private static final int LAYOUT_ACTIVITYMYFANS = 96;

  private static final int LAYOUT_ACTIVITYMYFRIENDS = 97;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 98;

  private static final int LAYOUT_ACTIVITYNEWFANS = 99;

  private static final int LAYOUT_ACTIVITYNEWGROUPINFO = 100;

  private static final int LAYOUT_ACTIVITYNEWSCOMMENT = 101;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 102;

  private static final int LAYOUT_ACTIVITYPANFILEINFO = 103;

  private static final int LAYOUT_ACTIVITYPANFILEMOMENT = 104;

  private static final int LAYOUT_ACTIVITYPANGARBAGE = 105;

  private static final int LAYOUT_ACTIVITYPANGROUPFILE = 106;

  private static final int LAYOUT_ACTIVITYPANGROUPLIST = 107;

  private static final int LAYOUT_ACTIVITYPANIMAGEPREVIEW = 108;

  private static final int LAYOUT_ACTIVITYPANMAIN = 109;

  private static final int LAYOUT_ACTIVITYPANNEWFOLDER = 110;

  private static final int LAYOUT_ACTIVITYPANOPENFILE = 111;

  private static final int LAYOUT_ACTIVITYPANPREVIEW = 112;

  private static final int LAYOUT_ACTIVITYPANPREVIEWPDF = 113;

  private static final int LAYOUT_ACTIVITYPANRENAME = 114;

  private static final int LAYOUT_ACTIVITYPANSELECTFOLDER = 115;

  private static final int LAYOUT_ACTIVITYPANSENDGROUP = 116;

  private static final int LAYOUT_ACTIVITYPANSENDLIST = 117;

  private static final int LAYOUT_ACTIVITYPANSHARELIST = 118;

  private static final int LAYOUT_ACTIVITYPANTRANSMISSION = 119;

  private static final int LAYOUT_ACTIVITYPANVIDEOPREVIEW = 120;

  private static final int LAYOUT_ACTIVITYPANVOLUME = 121;

  private static final int LAYOUT_ACTIVITYPERMISSION = 122;

  private static final int LAYOUT_ACTIVITYPERMISSIONINFO = 123;

  private static final int LAYOUT_ACTIVITYPHOTOMULTIPLE = 124;

  private static final int LAYOUT_ACTIVITYPICKSELECT = 125;

  private static final int LAYOUT_ACTIVITYPICTURELIST = 126;

  private static final int LAYOUT_ACTIVITYPICTUREMESSAGELIST = 127;

  private static final int LAYOUT_ACTIVITYPICTURESTRINGLIST = 128;

  private static final int LAYOUT_ACTIVITYREALNAMESELECT = 129;

  private static final int LAYOUT_ACTIVITYRECOMMENDCLASS = 130;

  private static final int LAYOUT_ACTIVITYREPORT = 131;

  private static final int LAYOUT_ACTIVITYSAFE = 132;

  private static final int LAYOUT_ACTIVITYSERVERCHAT = 133;

  private static final int LAYOUT_ACTIVITYSERVERTEXT = 134;

  private static final int LAYOUT_ACTIVITYSETTING = 135;

  private static final int LAYOUT_ACTIVITYSETTINGMESSAGE = 136;

  private static final int LAYOUT_ACTIVITYSETTINGMESSAGEINTERACTION = 137;

  private static final int LAYOUT_ACTIVITYSETTINGNETWORK = 138;

  private static final int LAYOUT_ACTIVITYSETTINGOTHER = 139;

  private static final int LAYOUT_ACTIVITYSIGNINDETAIL = 140;

  private static final int LAYOUT_ACTIVITYSIGNINMAIN = 141;

  private static final int LAYOUT_ACTIVITYSINGLECHAT = 142;

  private static final int LAYOUT_ACTIVITYSINGLERECEIVEVIDEO = 143;

  private static final int LAYOUT_ACTIVITYSINGLERECEIVEVOICE = 144;

  private static final int LAYOUT_ACTIVITYSINGLESELECTFRIEND = 145;

  private static final int LAYOUT_ACTIVITYSINGLESENDVIDEO = 146;

  private static final int LAYOUT_ACTIVITYSINGLESENDVOICE = 147;

  private static final int LAYOUT_ACTIVITYSPLASH = 148;

  private static final int LAYOUT_ACTIVITYSPONSORMEETING = 149;

  private static final int LAYOUT_ACTIVITYTRENDCOMMENT = 150;

  private static final int LAYOUT_ACTIVITYTRENDDETAIL = 151;

  private static final int LAYOUT_ACTIVITYUPDATE = 152;

  private static final int LAYOUT_ACTIVITYUSERHOMEPAGE = 153;

  private static final int LAYOUT_ACTIVITYUSERINFO = 154;

  /**
   * 155 is the last activity_ layout. The numbering then runs on through the dialog_, fragment_,
   * item_, layout_ and widget_ layouts, in the same order as the put calls and the switch cases
   * below.
   */
  private static final int LAYOUT_ACTIVITYWORKSELECT = 155;

  private static final int LAYOUT_DIALOGLIVEMEETINGINFO = 156;

  private static final int LAYOUT_DIALOGLIVEMEETINGSOUND = 157;

  private static final int LAYOUT_DIALOGPANDOWNLOADITEMDETAIL = 158;

  private static final int LAYOUT_DIALOGPANDOWNLOADITEMMORE = 159;

  private static final int LAYOUT_DIALOGPANFILEGARBAGEITEMMORE = 160;

  private static final int LAYOUT_DIALOGPANFILEITEMDETAIL = 161;

  private static final int LAYOUT_DIALOGPANFILEITEMMORE = 162;

  private static final int LAYOUT_DIALOGPANMAINMORE = 163;

  private static final int LAYOUT_DIALOGPANRENAME = 164;

  private static final int LAYOUT_DIALOGPANSENDMINE = 165;

  private static final int LAYOUT_FRAGMENTALLSEARCH = 166;

  private static final int LAYOUT_FRAGMENTAUTHENTICAIONEXAMINE = 167;

  private static final int LAYOUT_FRAGMENTAUTHENTICAIONSFZ = 168;

  private static final int LAYOUT_FRAGMENTAUTHENTICAIONWORK = 169;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS1 = 170;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS2 = 171;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS1 = 172;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS2 = 173;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS3 = 174;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS1 = 175;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS2 = 176;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS3 = 177;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS1 = 178;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS2 = 179;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS3 = 180;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS1 = 181;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS2 = 182;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS3 = 183;

  private static final int LAYOUT_FRAGMENTCIRCLEATTEND = 184;

  private static final int LAYOUT_FRAGMENTCIRCLEMOMENTS = 185;

  private static final int LAYOUT_FRAGMENTCIRCLERECOMMEND = 186;

  private static final int LAYOUT_FRAGMENTCLASSSEARCH = 187;

  private static final int LAYOUT_FRAGMENTDISCOVERATTEND = 188;

  private static final int LAYOUT_FRAGMENTDISCOVERLIVE = 189;

  private static final int LAYOUT_FRAGMENTDISCOVERMEETING = 190;

  private static final int LAYOUT_FRAGMENTDISCOVERNEWS = 191;

  private static final int LAYOUT_FRAGMENTDISCOVERRECOMMEND = 192;

  private static final int LAYOUT_FRAGMENTDURATIONMONTH = 193;

  private static final int LAYOUT_FRAGMENTFAVORITECLASS = 194;

  private static final int LAYOUT_FRAGMENTFAVORITEMEETING = 195;

  private static final int LAYOUT_FRAGMENTFAVORITENEWS = 196;

  private static final int LAYOUT_FRAGMENTFRIEND = 197;

  private static final int LAYOUT_FRAGMENTFRIENDINFOATTEND = 198;

  private static final int LAYOUT_FRAGMENTFRIENDINFOFANS = 199;

  private static final int LAYOUT_FRAGMENTFRIENDINFOTRENDS = 200;

  private static final int LAYOUT_FRAGMENTGROUPCREATELIST = 201;

  private static final int LAYOUT_FRAGMENTGROUPINFOLIVE = 202;

  private static final int LAYOUT_FRAGMENTGROUPINFONEWS = 203;

  private static final int LAYOUT_FRAGMENTGROUPINFOTRENDS = 204;

  private static final int LAYOUT_FRAGMENTGROUPJOINLIST = 205;

  private static final int LAYOUT_FRAGMENTHOME = 206;

  private static final int LAYOUT_FRAGMENTINSTITUTIONALDETAIL = 207;

  private static final int LAYOUT_FRAGMENTINSTITUTIONALDEVICE = 208;

  private static final int LAYOUT_FRAGMENTINTERACTIONTHUMB = 209;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 210;

  private static final int LAYOUT_FRAGMENTLOGINPASS = 211;

  private static final int LAYOUT_FRAGMENTMAINCIRCLE = 212;

  private static final int LAYOUT_FRAGMENTMAINDISCOVER = 213;

  private static final int LAYOUT_FRAGMENTMAINMEETING = 214;

  private static final int LAYOUT_FRAGMENTMAINMESSAGE = 215;

  private static final int LAYOUT_FRAGMENTMEETING = 216;

  private static final int LAYOUT_FRAGMENTMEETINGSEARCH = 217;

  private static final int LAYOUT_FRAGMENTMINE = 218;

  private static final int LAYOUT_FRAGMENTMINEMEETINGAPPOINTMENT = 219;

  private static final int LAYOUT_FRAGMENTMINEMEETINGATTEND = 220;

  private static final int LAYOUT_FRAGMENTMINEMEETINGHOST = 221;

  private static final int LAYOUT_FRAGMENTNEWSSEARCH = 222;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSYSTEM = 223;

  private static final int LAYOUT_FRAGMENTONLINEAUDIENCE = 224;

  private static final int LAYOUT_FRAGMENTONLINETEACHER = 225;

  private static final int LAYOUT_FRAGMENTONLINEWATCH = 226;

  private static final int LAYOUT_FRAGMENTPANGARBAGEDOC = 227;

  private static final int LAYOUT_FRAGMENTPANGARBAGEOTHER = 228;

  private static final int LAYOUT_FRAGMENTPANGARBAGEPHOTO = 229;

  private static final int LAYOUT_FRAGMENTPANMAINLATELY = 230;

  private static final int LAYOUT_FRAGMENTPANMAINMINE = 231;

  private static final int LAYOUT_FRAGMENTPANSENDLISTGROUP = 232;

  private static final int LAYOUT_FRAGMENTPANSENDLISTMINE = 233;

  private static final int LAYOUT_FRAGMENTPANTRANSMISSIONDOWNLOAD = 234;

  private static final int LAYOUT_FRAGMENTPANTRANSMISSIONUPLOAD = 235;

  private static final int LAYOUT_FRAGMENTSEARCHMOMENT = 236;

  private static final int LAYOUT_FRAGMENTSPEAKERSEARCH = 237;

  private static final int LAYOUT_FRAGMENTVIDEOMEETINGAUDIENCE = 238;

  private static final int LAYOUT_FRAGMENTVIDEOMEETINGHOST = 239;

  private static final int LAYOUT_FRAGMENTVIDEOMEETINGWATCH = 240;

  private static final int LAYOUT_ITEMLIVEMEETINGQUITEMESSAGE = 241;

  private static final int LAYOUT_LAYOUTCIRCLEATTENDHEADVIEW = 242;

  private static final int LAYOUT_LAYOUTCIRCLEMOMENTHEADVIEW = 243;

  private static final int LAYOUT_LAYOUTDISCOVERLIVE = 244;

  private static final int LAYOUT_LAYOUTDISCOVERRECOMMENDHEAD = 245;

  private static final int LAYOUT_LAYOUTFRIENDLISTHEAD = 246;

  private static final int LAYOUT_LAYOUTINSTITUTIONALDETAILHEADVIEW = 247;

  private static final int LAYOUT_LAYOUTMEETINGINFOVIEWPAGERMEETING = 248;

  private static final int LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERCLASS = 249;

  private static final int LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERMEETING = 250;

  private static final int LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERUSER = 251;

  /**
   * 252 is the one layout whose binding takes an array of root views. Only
   * getDataBinder(component, View[], int) has a case for it, and the single-view form returns null
   * for it.
   */
  private static final int LAYOUT_WIDGETCHATCLOUDVIEW = 252;

  /**
   * Sized for the 252 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(252);

  static {
    // Keys are R.layout resource ids, which are large numbers. Values are the small local numbers
    // above, which the switch in getDataBinder tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_add_meeting, LAYOUT_ACTIVITYADDMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_alibaba_authencation, LAYOUT_ACTIVITYALIBABAAUTHENCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_all, LAYOUT_ACTIVITYAUTHENTICAIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion, LAYOUT_ACTIVITYAUTHENTICAION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_doctor, LAYOUT_ACTIVITYAUTHENTICAIONDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_other, LAYOUT_ACTIVITYAUTHENTICAIONOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_sfz, LAYOUT_ACTIVITYAUTHENTICAIONSFZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authenticaion_student, LAYOUT_ACTIVITYAUTHENTICAIONSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_authentication_list, LAYOUT_ACTIVITYAUTHENTICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_charge_duration, LAYOUT_ACTIVITYCHARGEDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_chat_history, LAYOUT_ACTIVITYCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_chat_history_image, LAYOUT_ACTIVITYCHATHISTORYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_chat_history_link, LAYOUT_ACTIVITYCHATHISTORYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_circle_release, LAYOUT_ACTIVITYCIRCLERELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_editview, LAYOUT_ACTIVITYEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_doc, LAYOUT_ACTIVITYFILEPICKERDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_image, LAYOUT_ACTIVITYFILEPICKERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_tree, LAYOUT_ACTIVITYFILEPICKERTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_file_picker_video, LAYOUT_ACTIVITYFILEPICKERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_find_friend, LAYOUT_ACTIVITYFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_find_group, LAYOUT_ACTIVITYFINDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_friend_info, LAYOUT_ACTIVITYFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_friend_info_more, LAYOUT_ACTIVITYFRIENDINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_friend_list, LAYOUT_ACTIVITYFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_class_info, LAYOUT_ACTIVITYGOODCLASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_class_list, LAYOUT_ACTIVITYGOODCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_meeting_info, LAYOUT_ACTIVITYGOODMEETINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_meeting_list, LAYOUT_ACTIVITYGOODMEETINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_meeting_video, LAYOUT_ACTIVITYGOODMEETINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_speaker_info, LAYOUT_ACTIVITYGOODSPEAKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_good_speaker_list, LAYOUT_ACTIVITYGOODSPEAKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_admin, LAYOUT_ACTIVITYGROUPADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_chat, LAYOUT_ACTIVITYGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_chat_list, LAYOUT_ACTIVITYGROUPCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_introduce, LAYOUT_ACTIVITYGROUPINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_introduce_edit, LAYOUT_ACTIVITYGROUPINTRODUCEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_join_apply, LAYOUT_ACTIVITYGROUPJOINAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_member, LAYOUT_ACTIVITYGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_member_select_all, LAYOUT_ACTIVITYGROUPMEMBERSELECTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_member_select, LAYOUT_ACTIVITYGROUPMEMBERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_notice_edit, LAYOUT_ACTIVITYGROUPNOTICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_notice_info, LAYOUT_ACTIVITYGROUPNOTICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_notice_list, LAYOUT_ACTIVITYGROUPNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_notification, LAYOUT_ACTIVITYGROUPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_receive_voice, LAYOUT_ACTIVITYGROUPRECEIVEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_refuse, LAYOUT_ACTIVITYGROUPREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_refuse_edit, LAYOUT_ACTIVITYGROUPREFUSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_remark, LAYOUT_ACTIVITYGROUPREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_select, LAYOUT_ACTIVITYGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_send_video, LAYOUT_ACTIVITYGROUPSENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_send_voice, LAYOUT_ACTIVITYGROUPSENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_setting, LAYOUT_ACTIVITYGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_tab_list, LAYOUT_ACTIVITYGROUPTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_group_user_remark, LAYOUT_ACTIVITYGROUPUSERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_he_attention, LAYOUT_ACTIVITYHEATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_he_fans, LAYOUT_ACTIVITYHEFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_help_message, LAYOUT_ACTIVITYHELPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_history_image_detail, LAYOUT_ACTIVITYHISTORYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_hot_circle_list, LAYOUT_ACTIVITYHOTCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_hot_search, LAYOUT_ACTIVITYHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_institutional_detail, LAYOUT_ACTIVITYINSTITUTIONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_institutional_list, LAYOUT_ACTIVITYINSTITUTIONALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_live_meeting, LAYOUT_ACTIVITYLIVEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_live_video, LAYOUT_ACTIVITYLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_log_list, LAYOUT_ACTIVITYLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_login_user_info, LAYOUT_ACTIVITYLOGINUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_appointment, LAYOUT_ACTIVITYMEETINGAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_call, LAYOUT_ACTIVITYMEETINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_detail, LAYOUT_ACTIVITYMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_join, LAYOUT_ACTIVITYMEETINGJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_join_number, LAYOUT_ACTIVITYMEETINGJOINNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_main, LAYOUT_ACTIVITYMEETINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_meeting_remind, LAYOUT_ACTIVITYMEETINGREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_member_address_book, LAYOUT_ACTIVITYMEMBERADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_member_invitation, LAYOUT_ACTIVITYMEMBERINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_member_invitation_friend, LAYOUT_ACTIVITYMEMBERINVITATIONFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_member_new_friend, LAYOUT_ACTIVITYMEMBERNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_menu_list, LAYOUT_ACTIVITYMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_message_info, LAYOUT_ACTIVITYMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_mine_meeting, LAYOUT_ACTIVITYMINEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_moment_video, LAYOUT_ACTIVITYMOMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_my_attention, LAYOUT_ACTIVITYMYATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_my_circle, LAYOUT_ACTIVITYMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_my_friends, LAYOUT_ACTIVITYMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_new_fans, LAYOUT_ACTIVITYNEWFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_new_group_info, LAYOUT_ACTIVITYNEWGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_news_comment, LAYOUT_ACTIVITYNEWSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_file_info, LAYOUT_ACTIVITYPANFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_file_moment, LAYOUT_ACTIVITYPANFILEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_garbage, LAYOUT_ACTIVITYPANGARBAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_group_file, LAYOUT_ACTIVITYPANGROUPFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_group_list, LAYOUT_ACTIVITYPANGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_image_preview, LAYOUT_ACTIVITYPANIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_main, LAYOUT_ACTIVITYPANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_new_folder, LAYOUT_ACTIVITYPANNEWFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_open_file, LAYOUT_ACTIVITYPANOPENFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_preview, LAYOUT_ACTIVITYPANPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_preview_pdf, LAYOUT_ACTIVITYPANPREVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_rename, LAYOUT_ACTIVITYPANRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_select_folder, LAYOUT_ACTIVITYPANSELECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_send_group, LAYOUT_ACTIVITYPANSENDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_send_list, LAYOUT_ACTIVITYPANSENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_share_list, LAYOUT_ACTIVITYPANSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_transmission, LAYOUT_ACTIVITYPANTRANSMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_video_preview, LAYOUT_ACTIVITYPANVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pan_volume, LAYOUT_ACTIVITYPANVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_permission_info, LAYOUT_ACTIVITYPERMISSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_photo_multiple, LAYOUT_ACTIVITYPHOTOMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_pick_select, LAYOUT_ACTIVITYPICKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_picture_list, LAYOUT_ACTIVITYPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_picture_message_list, LAYOUT_ACTIVITYPICTUREMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_picture_string_list, LAYOUT_ACTIVITYPICTURESTRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_real_name_select, LAYOUT_ACTIVITYREALNAMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_recommend_class, LAYOUT_ACTIVITYRECOMMENDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_server_chat, LAYOUT_ACTIVITYSERVERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_server_text, LAYOUT_ACTIVITYSERVERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting_message, LAYOUT_ACTIVITYSETTINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting_message_interaction, LAYOUT_ACTIVITYSETTINGMESSAGEINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting_network, LAYOUT_ACTIVITYSETTINGNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_setting_other, LAYOUT_ACTIVITYSETTINGOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_sign_in_detail, LAYOUT_ACTIVITYSIGNINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_sign_in_main, LAYOUT_ACTIVITYSIGNINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_single_chat, LAYOUT_ACTIVITYSINGLECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_single_receive_video, LAYOUT_ACTIVITYSINGLERECEIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_single_receive_voice, LAYOUT_ACTIVITYSINGLERECEIVEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_single_select_friend, LAYOUT_ACTIVITYSINGLESELECTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_single_send_video, LAYOUT_ACTIVITYSINGLESENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_single_send_voice, LAYOUT_ACTIVITYSINGLESENDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_sponsor_meeting, LAYOUT_ACTIVITYSPONSORMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_trend_comment, LAYOUT_ACTIVITYTRENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_trend_detail, LAYOUT_ACTIVITYTRENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_user_home_page, LAYOUT_ACTIVITYUSERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.activity_work_select, LAYOUT_ACTIVITYWORKSELECT);
    // From here the dialog_ layouts take local ids 156 to 165, followed by the fragment_ layouts
    // from 166.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_live_meeting_info, LAYOUT_DIALOGLIVEMEETINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_live_meeting_sound, LAYOUT_DIALOGLIVEMEETINGSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_download_item_detail, LAYOUT_DIALOGPANDOWNLOADITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_download_item_more, LAYOUT_DIALOGPANDOWNLOADITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_file_garbage_item_more, LAYOUT_DIALOGPANFILEGARBAGEITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_file_item_detail, LAYOUT_DIALOGPANFILEITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_file_item_more, LAYOUT_DIALOGPANFILEITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_main_more, LAYOUT_DIALOGPANMAINMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_rename, LAYOUT_DIALOGPANRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.dialog_pan_send_mine, LAYOUT_DIALOGPANSENDMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_all_search, LAYOUT_FRAGMENTALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authenticaion_examine, LAYOUT_FRAGMENTAUTHENTICAIONEXAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authenticaion_sfz, LAYOUT_FRAGMENTAUTHENTICAIONSFZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authenticaion_work, LAYOUT_FRAGMENTAUTHENTICAIONWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_all_status1, LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_all_status2, LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status1, LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status2, LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status3, LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_other_status1, LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_authentication_other_status2, LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS2);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_class_search, LAYOUT_FRAGMENTCLASSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_attend, LAYOUT_FRAGMENTDISCOVERATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_live, LAYOUT_FRAGMENTDISCOVERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_meeting, LAYOUT_FRAGMENTDISCOVERMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_news, LAYOUT_FRAGMENTDISCOVERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_discover_recommend, LAYOUT_FRAGMENTDISCOVERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_duration_month, LAYOUT_FRAGMENTDURATIONMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_favorite_class, LAYOUT_FRAGMENTFAVORITECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_favorite_meeting, LAYOUT_FRAGMENTFAVORITEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_favorite_news, LAYOUT_FRAGMENTFAVORITENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_friend_info_attend, LAYOUT_FRAGMENTFRIENDINFOATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_friend_info_fans, LAYOUT_FRAGMENTFRIENDINFOFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_friend_info_trends, LAYOUT_FRAGMENTFRIENDINFOTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_create_list, LAYOUT_FRAGMENTGROUPCREATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_info_live, LAYOUT_FRAGMENTGROUPINFOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_info_news, LAYOUT_FRAGMENTGROUPINFONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_info_trends, LAYOUT_FRAGMENTGROUPINFOTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_group_join_list, LAYOUT_FRAGMENTGROUPJOINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_institutional_detail, LAYOUT_FRAGMENTINSTITUTIONALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_institutional_device, LAYOUT_FRAGMENTINSTITUTIONALDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_interaction_thumb, LAYOUT_FRAGMENTINTERACTIONTHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_login_pass, LAYOUT_FRAGMENTLOGINPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_main_circle, LAYOUT_FRAGMENTMAINCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_main_discover, LAYOUT_FRAGMENTMAINDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_main_meeting, LAYOUT_FRAGMENTMAINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_main_message, LAYOUT_FRAGMENTMAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_meeting, LAYOUT_FRAGMENTMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_meeting_search, LAYOUT_FRAGMENTMEETINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_mine_meeting_appointment, LAYOUT_FRAGMENTMINEMEETINGAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_mine_meeting_attend, LAYOUT_FRAGMENTMINEMEETINGATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_mine_meeting_host, LAYOUT_FRAGMENTMINEMEETINGHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_news_search, LAYOUT_FRAGMENTNEWSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_notification_system, LAYOUT_FRAGMENTNOTIFICATIONSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_online_audience, LAYOUT_FRAGMENTONLINEAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_online_teacher, LAYOUT_FRAGMENTONLINETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_online_watch, LAYOUT_FRAGMENTONLINEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_garbage_doc, LAYOUT_FRAGMENTPANGARBAGEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_garbage_other, LAYOUT_FRAGMENTPANGARBAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_garbage_photo, LAYOUT_FRAGMENTPANGARBAGEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_main_lately, LAYOUT_FRAGMENTPANMAINLATELY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_main_mine, LAYOUT_FRAGMENTPANMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_send_list_group, LAYOUT_FRAGMENTPANSENDLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_send_list_mine, LAYOUT_FRAGMENTPANSENDLISTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_transmission_download, LAYOUT_FRAGMENTPANTRANSMISSIONDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_pan_transmission_upload, LAYOUT_FRAGMENTPANTRANSMISSIONUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_search_moment, LAYOUT_FRAGMENTSEARCHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_speaker_search, LAYOUT_FRAGMENTSPEAKERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_video_meeting_audience, LAYOUT_FRAGMENTVIDEOMEETINGAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_video_meeting_host, LAYOUT_FRAGMENTVIDEOMEETINGHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.fragment_video_meeting_watch, LAYOUT_FRAGMENTVIDEOMEETINGWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.item_live_meeting_quite_message, LAYOUT_ITEMLIVEMEETINGQUITEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_circle_attend_head_view, LAYOUT_LAYOUTCIRCLEATTENDHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_circle_moment_head_view, LAYOUT_LAYOUTCIRCLEMOMENTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_discover_live, LAYOUT_LAYOUTDISCOVERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_discover_recommend_head, LAYOUT_LAYOUTDISCOVERRECOMMENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_friend_list_head, LAYOUT_LAYOUTFRIENDLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_institutional_detail_head_view, LAYOUT_LAYOUTINSTITUTIONALDETAILHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_meeting_info_view_pager_meeting, LAYOUT_LAYOUTMEETINGINFOVIEWPAGERMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_speaker_info_view_pager_class, LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_speaker_info_view_pager_meeting, LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.layout_speaker_info_view_pager_user, LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERUSER);
    // The last entry gives widget_chat_cloud_view the number 252, so its lookup succeeds in both
    // getDataBinder forms, yet only the array form builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvolor.shijincollege.R.layout.widget_chat_cloud_view, LAYOUT_WIDGETCHATCLOUDVIEW);
  }

  /**
   * Example: for R.layout.activity_about the table gives 1, the root must have a tag, and the tag
   * "layout/activity_about_0" returns a new ActivityAboutBindingImpl. An id missing from the table
   * skips all of this and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id was never put in the table, so neither the tag check nor the
    // switch runs and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is read only after the id is known to belong to this mapper.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag is treated as an error, not as a null result,
      // because null is kept for ids this mapper does not hold.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; a mismatch throws IllegalArgumentException naming the
      // tag that was received. Local id 252 has no case here, so it leaves the switch and reaches
      // the final null.
      switch(localizedLayoutId) {
        // Local id 1, from R.layout.activity_about: only a root tagged "layout/activity_about_0"
        // is bound here. Any other tag, even one of another mapped layout, throws
        // IllegalArgumentException below.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Local id 2 for R.layout.activity_add_meeting: a single root tagged
        // "layout/activity_add_meeting_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYADDMEETING: {
          if ("layout/activity_add_meeting_0".equals(tag)) {
            return new ActivityAddMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_meeting is invalid. Received: " + tag);
        }
        // Local id 3: only the tag compared in the next check builds the binding. A tag naming any
        // other layout throws below, even though this mapper knows that layout.
        case  LAYOUT_ACTIVITYALIBABAAUTHENCATION: {
          if ("layout/activity_alibaba_authencation_0".equals(tag)) {
            return new ActivityAlibabaAuthencationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alibaba_authencation is invalid. Received: " + tag);
        }
        // Local id 4, from R.layout.activity_authenticaion_all: only a root tagged
        // "layout/activity_authenticaion_all_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYAUTHENTICAIONALL: {
          if ("layout/activity_authenticaion_all_0".equals(tag)) {
            return new ActivityAuthenticaionAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_all is invalid. Received: " + tag);
        }
        // Local id 5 for R.layout.activity_authenticaion: a single root tagged
        // "layout/activity_authenticaion_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYAUTHENTICAION: {
          if ("layout/activity_authenticaion_0".equals(tag)) {
            return new ActivityAuthenticaionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion is invalid. Received: " + tag);
        }
        // Local id 6: getLayoutId("layout/activity_authenticaion_doctor_0") returns
        // R.layout.activity_authenticaion_doctor, which the table maps back to 6, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYAUTHENTICAIONDOCTOR: {
          if ("layout/activity_authenticaion_doctor_0".equals(tag)) {
            return new ActivityAuthenticaionDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_doctor is invalid. Received: " + tag);
        }
        // Local id 7, from R.layout.activity_authenticaion_other: only a root tagged
        // "layout/activity_authenticaion_other_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYAUTHENTICAIONOTHER: {
          if ("layout/activity_authenticaion_other_0".equals(tag)) {
            return new ActivityAuthenticaionOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_other is invalid. Received: " + tag);
        }
        // Local id 8 for R.layout.activity_authenticaion_sfz: a single root tagged
        // "layout/activity_authenticaion_sfz_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYAUTHENTICAIONSFZ: {
          if ("layout/activity_authenticaion_sfz_0".equals(tag)) {
            return new ActivityAuthenticaionSfzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_sfz is invalid. Received: " + tag);
        }
        // Local id 9: getLayoutId("layout/activity_authenticaion_student_0") returns
        // R.layout.activity_authenticaion_student, which the table maps back to 9, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYAUTHENTICAIONSTUDENT: {
          if ("layout/activity_authenticaion_student_0".equals(tag)) {
            return new ActivityAuthenticaionStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authenticaion_student is invalid. Received: " + tag);
        }
        // Local id 10, from R.layout.activity_authentication_list: only a root tagged
        // "layout/activity_authentication_list_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYAUTHENTICATIONLIST: {
          if ("layout/activity_authentication_list_0".equals(tag)) {
            return new ActivityAuthenticationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_list is invalid. Received: " + tag);
        }
        // Local id 11 for R.layout.activity_charge_duration: a single root tagged
        // "layout/activity_charge_duration_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYCHARGEDURATION: {
          if ("layout/activity_charge_duration_0".equals(tag)) {
            return new ActivityChargeDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_duration is invalid. Received: " + tag);
        }
        // Local id 12: getLayoutId("layout/activity_chat_history_0") returns
        // R.layout.activity_chat_history, which the table maps back to 12, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYCHATHISTORY: {
          if ("layout/activity_chat_history_0".equals(tag)) {
            return new ActivityChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_history is invalid. Received: " + tag);
        }
        // Local id 13, from R.layout.activity_chat_history_image: only a root tagged
        // "layout/activity_chat_history_image_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYCHATHISTORYIMAGE: {
          if ("layout/activity_chat_history_image_0".equals(tag)) {
            return new ActivityChatHistoryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_history_image is invalid. Received: " + tag);
        }
        // Local id 14 for R.layout.activity_chat_history_link: a single root tagged
        // "layout/activity_chat_history_link_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYCHATHISTORYLINK: {
          if ("layout/activity_chat_history_link_0".equals(tag)) {
            return new ActivityChatHistoryLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_history_link is invalid. Received: " + tag);
        }
        // Local id 15: getLayoutId("layout/activity_circle_release_0") returns
        // R.layout.activity_circle_release, which the table maps back to 15, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYCIRCLERELEASE: {
          if ("layout/activity_circle_release_0".equals(tag)) {
            return new ActivityCircleReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_release is invalid. Received: " + tag);
        }
        // Local id 16, from R.layout.activity_edit_password: only a root tagged
        // "layout/activity_edit_password_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYEDITPASSWORD: {
          if ("layout/activity_edit_password_0".equals(tag)) {
            return new ActivityEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
        }
        // Local id 17 for R.layout.activity_editview: a single root tagged
        // "layout/activity_editview_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_ACTIVITYEDITVIEW: {
          if ("layout/activity_editview_0".equals(tag)) {
            return new ActivityEditviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editview is invalid. Received: " + tag);
        }
        // Local id 18: getLayoutId("layout/activity_favorite_0") returns
        // R.layout.activity_favorite, which the table maps back to 18, so the tag that resolves is
        // the one this case accepts.
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        // Local id 19, from R.layout.activity_feedback: only a root tagged
        // "layout/activity_feedback_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Local id 20 for R.layout.activity_file_picker_doc: a single root tagged
        // "layout/activity_file_picker_doc_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYFILEPICKERDOC: {
          if ("layout/activity_file_picker_doc_0".equals(tag)) {
            return new ActivityFilePickerDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_doc is invalid. Received: " + tag);
        }
        // Local id 21: getLayoutId("layout/activity_file_picker_image_0") returns
        // R.layout.activity_file_picker_image, which the table maps back to 21, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYFILEPICKERIMAGE: {
          if ("layout/activity_file_picker_image_0".equals(tag)) {
            return new ActivityFilePickerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_image is invalid. Received: " + tag);
        }
        // Local id 22, from R.layout.activity_file_picker_tree: only a root tagged
        // "layout/activity_file_picker_tree_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYFILEPICKERTREE: {
          if ("layout/activity_file_picker_tree_0".equals(tag)) {
            return new ActivityFilePickerTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_tree is invalid. Received: " + tag);
        }
        // Local id 23 for R.layout.activity_file_picker_video: a single root tagged
        // "layout/activity_file_picker_video_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYFILEPICKERVIDEO: {
          if ("layout/activity_file_picker_video_0".equals(tag)) {
            return new ActivityFilePickerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker_video is invalid. Received: " + tag);
        }
        // Local id 24: getLayoutId("layout/activity_find_friend_0") returns
        // R.layout.activity_find_friend, which the table maps back to 24, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_ACTIVITYFINDFRIEND: {
          if ("layout/activity_find_friend_0".equals(tag)) {
            return new ActivityFindFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_friend is invalid. Received: " + tag);
        }
        // Local id 25, from R.layout.activity_find_group: only a root tagged
        // "layout/activity_find_group_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYFINDGROUP: {
          if ("layout/activity_find_group_0".equals(tag)) {
            return new ActivityFindGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_group is invalid. Received: " + tag);
        }
        // Local id 26 for R.layout.activity_friend_info: a single root tagged
        // "layout/activity_friend_info_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYFRIENDINFO: {
          if ("layout/activity_friend_info_0".equals(tag)) {
            return new ActivityFriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_info is invalid. Received: " + tag);
        }
        // Local id 27: getLayoutId("layout/activity_friend_info_more_0") returns
        // R.layout.activity_friend_info_more, which the table maps back to 27, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYFRIENDINFOMORE: {
          if ("layout/activity_friend_info_more_0".equals(tag)) {
            return new ActivityFriendInfoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_info_more is invalid. Received: " + tag);
        }
        // Local id 28, from R.layout.activity_friend_list: only a root tagged
        // "layout/activity_friend_list_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYFRIENDLIST: {
          if ("layout/activity_friend_list_0".equals(tag)) {
            return new ActivityFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
        }
        // Local id 29 for R.layout.activity_good_class_info: a single root tagged
        // "layout/activity_good_class_info_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYGOODCLASSINFO: {
          if ("layout/activity_good_class_info_0".equals(tag)) {
            return new ActivityGoodClassInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_class_info is invalid. Received: " + tag);
        }
        // Local id 30: getLayoutId("layout/activity_good_class_list_0") returns
        // R.layout.activity_good_class_list, which the table maps back to 30, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGOODCLASSLIST: {
          if ("layout/activity_good_class_list_0".equals(tag)) {
            return new ActivityGoodClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_class_list is invalid. Received: " + tag);
        }
        // Local id 31, from R.layout.activity_good_meeting_info: only a root tagged
        // "layout/activity_good_meeting_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGOODMEETINGINFO: {
          if ("layout/activity_good_meeting_info_0".equals(tag)) {
            return new ActivityGoodMeetingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_meeting_info is invalid. Received: " + tag);
        }
        // Local id 32 for R.layout.activity_good_meeting_list: a single root tagged
        // "layout/activity_good_meeting_list_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYGOODMEETINGLIST: {
          if ("layout/activity_good_meeting_list_0".equals(tag)) {
            return new ActivityGoodMeetingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_meeting_list is invalid. Received: " + tag);
        }
        // Local id 33: getLayoutId("layout/activity_good_meeting_video_0") returns
        // R.layout.activity_good_meeting_video, which the table maps back to 33, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGOODMEETINGVIDEO: {
          if ("layout/activity_good_meeting_video_0".equals(tag)) {
            return new ActivityGoodMeetingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_meeting_video is invalid. Received: " + tag);
        }
        // Local id 34, from R.layout.activity_good_speaker_info: only a root tagged
        // "layout/activity_good_speaker_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGOODSPEAKERINFO: {
          if ("layout/activity_good_speaker_info_0".equals(tag)) {
            return new ActivityGoodSpeakerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_speaker_info is invalid. Received: " + tag);
        }
        // Local id 35 for R.layout.activity_good_speaker_list: a single root tagged
        // "layout/activity_good_speaker_list_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYGOODSPEAKERLIST: {
          if ("layout/activity_good_speaker_list_0".equals(tag)) {
            return new ActivityGoodSpeakerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_speaker_list is invalid. Received: " + tag);
        }
        // Local id 36: getLayoutId("layout/activity_group_admin_0") returns
        // R.layout.activity_group_admin, which the table maps back to 36, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPADMIN: {
          if ("layout/activity_group_admin_0".equals(tag)) {
            return new ActivityGroupAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_admin is invalid. Received: " + tag);
        }
        // Local id 37, from R.layout.activity_group_chat: only a root tagged
        // "layout/activity_group_chat_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPCHAT: {
          if ("layout/activity_group_chat_0".equals(tag)) {
            return new ActivityGroupChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat is invalid. Received: " + tag);
        }
        // Local id 38 for R.layout.activity_group_chat_list: a single root tagged
        // "layout/activity_group_chat_list_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYGROUPCHATLIST: {
          if ("layout/activity_group_chat_list_0".equals(tag)) {
            return new ActivityGroupChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_list is invalid. Received: " + tag);
        }
        // Local id 39: getLayoutId("layout/activity_group_info_0") returns
        // R.layout.activity_group_info, which the table maps back to 39, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_group_info_0".equals(tag)) {
            return new ActivityGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        // Local id 40, from R.layout.activity_group_introduce: only a root tagged
        // "layout/activity_group_introduce_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPINTRODUCE: {
          if ("layout/activity_group_introduce_0".equals(tag)) {
            return new ActivityGroupIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_introduce is invalid. Received: " + tag);
        }
        // Local id 41 for R.layout.activity_group_introduce_edit: a single root tagged
        // "layout/activity_group_introduce_edit_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYGROUPINTRODUCEEDIT: {
          if ("layout/activity_group_introduce_edit_0".equals(tag)) {
            return new ActivityGroupIntroduceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_introduce_edit is invalid. Received: " + tag);
        }
        // Local id 42: getLayoutId("layout/activity_group_join_apply_0") returns
        // R.layout.activity_group_join_apply, which the table maps back to 42, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPJOINAPPLY: {
          if ("layout/activity_group_join_apply_0".equals(tag)) {
            return new ActivityGroupJoinApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_join_apply is invalid. Received: " + tag);
        }
        // Local id 43, from R.layout.activity_group_list: only a root tagged
        // "layout/activity_group_list_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPLIST: {
          if ("layout/activity_group_list_0".equals(tag)) {
            return new ActivityGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        // Local id 44 for R.layout.activity_group_manager: a single root tagged
        // "layout/activity_group_manager_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if ("layout/activity_group_manager_0".equals(tag)) {
            return new ActivityGroupManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        // Local id 45: getLayoutId("layout/activity_group_member_0") returns
        // R.layout.activity_group_member, which the table maps back to 45, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPMEMBER: {
          if ("layout/activity_group_member_0".equals(tag)) {
            return new ActivityGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
        }
        // Local id 46, from R.layout.activity_group_member_select_all: only a root tagged
        // "layout/activity_group_member_select_all_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPMEMBERSELECTALL: {
          if ("layout/activity_group_member_select_all_0".equals(tag)) {
            return new ActivityGroupMemberSelectAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member_select_all is invalid. Received: " + tag);
        }
        // Local id 47 for R.layout.activity_group_member_select: a single root tagged
        // "layout/activity_group_member_select_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYGROUPMEMBERSELECT: {
          if ("layout/activity_group_member_select_0".equals(tag)) {
            return new ActivityGroupMemberSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_member_select is invalid. Received: " + tag);
        }
        // Local id 48: getLayoutId("layout/activity_group_notice_edit_0") returns
        // R.layout.activity_group_notice_edit, which the table maps back to 48, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPNOTICEEDIT: {
          if ("layout/activity_group_notice_edit_0".equals(tag)) {
            return new ActivityGroupNoticeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notice_edit is invalid. Received: " + tag);
        }
        // Local id 49, from R.layout.activity_group_notice_info: only a root tagged
        // "layout/activity_group_notice_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPNOTICEINFO: {
          if ("layout/activity_group_notice_info_0".equals(tag)) {
            return new ActivityGroupNoticeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notice_info is invalid. Received: " + tag);
        }
        // Local id 50 for R.layout.activity_group_notice_list: a single root tagged
        // "layout/activity_group_notice_list_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYGROUPNOTICELIST: {
          if ("layout/activity_group_notice_list_0".equals(tag)) {
            return new ActivityGroupNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notice_list is invalid. Received: " + tag);
        }
        // Local id 51: getLayoutId("layout/activity_group_notification_0") returns
        // R.layout.activity_group_notification, which the table maps back to 51, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPNOTIFICATION: {
          if ("layout/activity_group_notification_0".equals(tag)) {
            return new ActivityGroupNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_notification is invalid. Received: " + tag);
        }
        // Local id 52, from R.layout.activity_group_receive_voice: only a root tagged
        // "layout/activity_group_receive_voice_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPRECEIVEVOICE: {
          if ("layout/activity_group_receive_voice_0".equals(tag)) {
            return new ActivityGroupReceiveVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_receive_voice is invalid. Received: " + tag);
        }
        // Local id 53 for R.layout.activity_group_refuse: a single root tagged
        // "layout/activity_group_refuse_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYGROUPREFUSE: {
          if ("layout/activity_group_refuse_0".equals(tag)) {
            return new ActivityGroupRefuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_refuse is invalid. Received: " + tag);
        }
        // Local id 54: getLayoutId("layout/activity_group_refuse_edit_0") returns
        // R.layout.activity_group_refuse_edit, which the table maps back to 54, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPREFUSEEDIT: {
          if ("layout/activity_group_refuse_edit_0".equals(tag)) {
            return new ActivityGroupRefuseEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_refuse_edit is invalid. Received: " + tag);
        }
        // Local id 55, from R.layout.activity_group_remark: only a root tagged
        // "layout/activity_group_remark_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPREMARK: {
          if ("layout/activity_group_remark_0".equals(tag)) {
            return new ActivityGroupRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_remark is invalid. Received: " + tag);
        }
        // Local id 56 for R.layout.activity_group_select: a single root tagged
        // "layout/activity_group_select_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYGROUPSELECT: {
          if ("layout/activity_group_select_0".equals(tag)) {
            return new ActivityGroupSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_select is invalid. Received: " + tag);
        }
        // Local id 57: getLayoutId("layout/activity_group_send_video_0") returns
        // R.layout.activity_group_send_video, which the table maps back to 57, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPSENDVIDEO: {
          if ("layout/activity_group_send_video_0".equals(tag)) {
            return new ActivityGroupSendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_send_video is invalid. Received: " + tag);
        }
        // Local id 58, from R.layout.activity_group_send_voice: only a root tagged
        // "layout/activity_group_send_voice_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPSENDVOICE: {
          if ("layout/activity_group_send_voice_0".equals(tag)) {
            return new ActivityGroupSendVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_send_voice is invalid. Received: " + tag);
        }
        // Local id 59 for R.layout.activity_group_setting: a single root tagged
        // "layout/activity_group_setting_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYGROUPSETTING: {
          if ("layout/activity_group_setting_0".equals(tag)) {
            return new ActivityGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
        }
        // Local id 60: getLayoutId("layout/activity_group_tab_list_0") returns
        // R.layout.activity_group_tab_list, which the table maps back to 60, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYGROUPTABLIST: {
          if ("layout/activity_group_tab_list_0".equals(tag)) {
            return new ActivityGroupTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_tab_list is invalid. Received: " + tag);
        }
        // Local id 61, from R.layout.activity_group_user_remark: only a root tagged
        // "layout/activity_group_user_remark_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYGROUPUSERREMARK: {
          if ("layout/activity_group_user_remark_0".equals(tag)) {
            return new ActivityGroupUserRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_user_remark is invalid. Received: " + tag);
        }
        // Local id 62 for R.layout.activity_he_attention: a single root tagged
        // "layout/activity_he_attention_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYHEATTENTION: {
          if ("layout/activity_he_attention_0".equals(tag)) {
            return new ActivityHeAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_he_attention is invalid. Received: " + tag);
        }
        // Local id 63: getLayoutId("layout/activity_he_fans_0") returns R.layout.activity_he_fans,
        // which the table maps back to 63, so the tag that resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYHEFANS: {
          if ("layout/activity_he_fans_0".equals(tag)) {
            return new ActivityHeFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_he_fans is invalid. Received: " + tag);
        }
        // Local id 64, from R.layout.activity_help_message: only a root tagged
        // "layout/activity_help_message_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYHELPMESSAGE: {
          if ("layout/activity_help_message_0".equals(tag)) {
            return new ActivityHelpMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_message is invalid. Received: " + tag);
        }
        // Local id 65 for R.layout.activity_history_image_detail: a single root tagged
        // "layout/activity_history_image_detail_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYHISTORYIMAGEDETAIL: {
          if ("layout/activity_history_image_detail_0".equals(tag)) {
            return new ActivityHistoryImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_image_detail is invalid. Received: " + tag);
        }
        // Local id 66: getLayoutId("layout/activity_hot_circle_list_0") returns
        // R.layout.activity_hot_circle_list, which the table maps back to 66, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYHOTCIRCLELIST: {
          if ("layout/activity_hot_circle_list_0".equals(tag)) {
            return new ActivityHotCircleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_circle_list is invalid. Received: " + tag);
        }
        // Local id 67, from R.layout.activity_hot_search: only a root tagged
        // "layout/activity_hot_search_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYHOTSEARCH: {
          if ("layout/activity_hot_search_0".equals(tag)) {
            return new ActivityHotSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_search is invalid. Received: " + tag);
        }
        // Local id 68 for R.layout.activity_image: a single root tagged "layout/activity_image_0"
        // is bound here, while the View[] form returns null for this same layout id.
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        // Local id 69: getLayoutId("layout/activity_institutional_detail_0") returns
        // R.layout.activity_institutional_detail, which the table maps back to 69, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYINSTITUTIONALDETAIL: {
          if ("layout/activity_institutional_detail_0".equals(tag)) {
            return new ActivityInstitutionalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_institutional_detail is invalid. Received: " + tag);
        }
        // Local id 70, from R.layout.activity_institutional_list: only a root tagged
        // "layout/activity_institutional_list_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYINSTITUTIONALLIST: {
          if ("layout/activity_institutional_list_0".equals(tag)) {
            return new ActivityInstitutionalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_institutional_list is invalid. Received: " + tag);
        }
        // Local id 71 for R.layout.activity_live: a single root tagged "layout/activity_live_0" is
        // bound here, while the View[] form returns null for this same layout id.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        // Local id 72: getLayoutId("layout/activity_live_meeting_0") returns
        // R.layout.activity_live_meeting, which the table maps back to 72, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYLIVEMEETING: {
          if ("layout/activity_live_meeting_0".equals(tag)) {
            return new ActivityLiveMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_meeting is invalid. Received: " + tag);
        }
        // Local id 73, from R.layout.activity_live_video: only a root tagged
        // "layout/activity_live_video_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYLIVEVIDEO: {
          if ("layout/activity_live_video_0".equals(tag)) {
            return new ActivityLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_video is invalid. Received: " + tag);
        }
        // Local id 74 for R.layout.activity_log_list: a single root tagged
        // "layout/activity_log_list_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_ACTIVITYLOGLIST: {
          if ("layout/activity_log_list_0".equals(tag)) {
            return new ActivityLogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_list is invalid. Received: " + tag);
        }
        // Local id 75: getLayoutId("layout/activity_login_0") returns R.layout.activity_login,
        // which the table maps back to 75, so the tag that resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local id 76, from R.layout.activity_login_user_info: only a root tagged
        // "layout/activity_login_user_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYLOGINUSERINFO: {
          if ("layout/activity_login_user_info_0".equals(tag)) {
            return new ActivityLoginUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_user_info is invalid. Received: " + tag);
        }
        // Local id 77 for R.layout.activity_main: a single root tagged "layout/activity_main_0" is
        // bound here, while the View[] form returns null for this same layout id.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local id 78: getLayoutId("layout/activity_main_search_0") returns
        // R.layout.activity_main_search, which the table maps back to 78, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_ACTIVITYMAINSEARCH: {
          if ("layout/activity_main_search_0".equals(tag)) {
            return new ActivityMainSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
        }
        // Local id 79, from R.layout.activity_meeting_appointment: only a root tagged
        // "layout/activity_meeting_appointment_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMEETINGAPPOINTMENT: {
          if ("layout/activity_meeting_appointment_0".equals(tag)) {
            return new ActivityMeetingAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_appointment is invalid. Received: " + tag);
        }
        // Local id 80 for R.layout.activity_meeting_call: a single root tagged
        // "layout/activity_meeting_call_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYMEETINGCALL: {
          if ("layout/activity_meeting_call_0".equals(tag)) {
            return new ActivityMeetingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_call is invalid. Received: " + tag);
        }
        // Local id 81: getLayoutId("layout/activity_meeting_detail_0") returns
        // R.layout.activity_meeting_detail, which the table maps back to 81, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYMEETINGDETAIL: {
          if ("layout/activity_meeting_detail_0".equals(tag)) {
            return new ActivityMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
        }
        // Local id 82, from R.layout.activity_meeting_join: only a root tagged
        // "layout/activity_meeting_join_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMEETINGJOIN: {
          if ("layout/activity_meeting_join_0".equals(tag)) {
            return new ActivityMeetingJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_join is invalid. Received: " + tag);
        }
        // Local id 83 for R.layout.activity_meeting_join_number: a single root tagged
        // "layout/activity_meeting_join_number_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYMEETINGJOINNUMBER: {
          if ("layout/activity_meeting_join_number_0".equals(tag)) {
            return new ActivityMeetingJoinNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_join_number is invalid. Received: " + tag);
        }
        // Local id 84: getLayoutId("layout/activity_meeting_main_0") returns
        // R.layout.activity_meeting_main, which the table maps back to 84, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYMEETINGMAIN: {
          if ("layout/activity_meeting_main_0".equals(tag)) {
            return new ActivityMeetingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_main is invalid. Received: " + tag);
        }
        // Local id 85, from R.layout.activity_meeting_remind: only a root tagged
        // "layout/activity_meeting_remind_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMEETINGREMIND: {
          if ("layout/activity_meeting_remind_0".equals(tag)) {
            return new ActivityMeetingRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_remind is invalid. Received: " + tag);
        }
        // Local id 86 for R.layout.activity_member_address_book: a single root tagged
        // "layout/activity_member_address_book_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYMEMBERADDRESSBOOK: {
          if ("layout/activity_member_address_book_0".equals(tag)) {
            return new ActivityMemberAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_address_book is invalid. Received: " + tag);
        }
        // Local id 87: getLayoutId("layout/activity_member_invitation_0") returns
        // R.layout.activity_member_invitation, which the table maps back to 87, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYMEMBERINVITATION: {
          if ("layout/activity_member_invitation_0".equals(tag)) {
            return new ActivityMemberInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_invitation is invalid. Received: " + tag);
        }
        // Local id 88, from R.layout.activity_member_invitation_friend: only a root tagged
        // "layout/activity_member_invitation_friend_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMEMBERINVITATIONFRIEND: {
          if ("layout/activity_member_invitation_friend_0".equals(tag)) {
            return new ActivityMemberInvitationFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_invitation_friend is invalid. Received: " + tag);
        }
        // Local id 89 for R.layout.activity_member_new_friend: a single root tagged
        // "layout/activity_member_new_friend_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYMEMBERNEWFRIEND: {
          if ("layout/activity_member_new_friend_0".equals(tag)) {
            return new ActivityMemberNewFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_new_friend is invalid. Received: " + tag);
        }
        // Local id 90: getLayoutId("layout/activity_menu_list_0") returns
        // R.layout.activity_menu_list, which the table maps back to 90, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_ACTIVITYMENULIST: {
          if ("layout/activity_menu_list_0".equals(tag)) {
            return new ActivityMenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_list is invalid. Received: " + tag);
        }
        // Local id 91, from R.layout.activity_message_info: only a root tagged
        // "layout/activity_message_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMESSAGEINFO: {
          if ("layout/activity_message_info_0".equals(tag)) {
            return new ActivityMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_info is invalid. Received: " + tag);
        }
        // Local id 92 for R.layout.activity_mine_meeting: a single root tagged
        // "layout/activity_mine_meeting_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYMINEMEETING: {
          if ("layout/activity_mine_meeting_0".equals(tag)) {
            return new ActivityMineMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_meeting is invalid. Received: " + tag);
        }
        // Local id 93: getLayoutId("layout/activity_moment_video_0") returns
        // R.layout.activity_moment_video, which the table maps back to 93, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYMOMENTVIDEO: {
          if ("layout/activity_moment_video_0".equals(tag)) {
            return new ActivityMomentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moment_video is invalid. Received: " + tag);
        }
        // Local id 94, from R.layout.activity_my_attention: only a root tagged
        // "layout/activity_my_attention_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMYATTENTION: {
          if ("layout/activity_my_attention_0".equals(tag)) {
            return new ActivityMyAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
        }
        // Local id 95 for R.layout.activity_my_circle: a single root tagged
        // "layout/activity_my_circle_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_ACTIVITYMYCIRCLE: {
          if ("layout/activity_my_circle_0".equals(tag)) {
            return new ActivityMyCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_circle is invalid. Received: " + tag);
        }
        // Local id 96: getLayoutId("layout/activity_my_fans_0") returns R.layout.activity_my_fans,
        // which the table maps back to 96, so the tag that resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYMYFANS: {
          if ("layout/activity_my_fans_0".equals(tag)) {
            return new ActivityMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
        }
        // Local id 97, from R.layout.activity_my_friends: only a root tagged
        // "layout/activity_my_friends_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMYFRIENDS: {
          if ("layout/activity_my_friends_0".equals(tag)) {
            return new ActivityMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_friends is invalid. Received: " + tag);
        }
        // Local id 98 for R.layout.activity_navigation: a single root tagged
        // "layout/activity_navigation_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        // Local id 99: getLayoutId("layout/activity_new_fans_0") returns
        // R.layout.activity_new_fans, which the table maps back to 99, so the tag that resolves is
        // the one this case accepts.
        case  LAYOUT_ACTIVITYNEWFANS: {
          if ("layout/activity_new_fans_0".equals(tag)) {
            return new ActivityNewFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_fans is invalid. Received: " + tag);
        }
        // Local id 100, from R.layout.activity_new_group_info: only a root tagged
        // "layout/activity_new_group_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYNEWGROUPINFO: {
          if ("layout/activity_new_group_info_0".equals(tag)) {
            return new ActivityNewGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_group_info is invalid. Received: " + tag);
        }
        // Local id 101 for R.layout.activity_news_comment: a single root tagged
        // "layout/activity_news_comment_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYNEWSCOMMENT: {
          if ("layout/activity_news_comment_0".equals(tag)) {
            return new ActivityNewsCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_comment is invalid. Received: " + tag);
        }
        // Local id 102: getLayoutId("layout/activity_news_detail_0") returns
        // R.layout.activity_news_detail, which the table maps back to 102, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        // Local id 103, from R.layout.activity_pan_file_info: only a root tagged
        // "layout/activity_pan_file_info_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANFILEINFO: {
          if ("layout/activity_pan_file_info_0".equals(tag)) {
            return new ActivityPanFileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_file_info is invalid. Received: " + tag);
        }
        // Local id 104 for R.layout.activity_pan_file_moment: a single root tagged
        // "layout/activity_pan_file_moment_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYPANFILEMOMENT: {
          if ("layout/activity_pan_file_moment_0".equals(tag)) {
            return new ActivityPanFileMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_file_moment is invalid. Received: " + tag);
        }
        // Local id 105: getLayoutId("layout/activity_pan_garbage_0") returns
        // R.layout.activity_pan_garbage, which the table maps back to 105, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPANGARBAGE: {
          if ("layout/activity_pan_garbage_0".equals(tag)) {
            return new ActivityPanGarbageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_garbage is invalid. Received: " + tag);
        }
        // Local id 106, from R.layout.activity_pan_group_file: only a root tagged
        // "layout/activity_pan_group_file_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANGROUPFILE: {
          if ("layout/activity_pan_group_file_0".equals(tag)) {
            return new ActivityPanGroupFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_group_file is invalid. Received: " + tag);
        }
        // Local id 107 for R.layout.activity_pan_group_list: a single root tagged
        // "layout/activity_pan_group_list_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYPANGROUPLIST: {
          if ("layout/activity_pan_group_list_0".equals(tag)) {
            return new ActivityPanGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_group_list is invalid. Received: " + tag);
        }
        // Local id 108: getLayoutId("layout/activity_pan_image_preview_0") returns
        // R.layout.activity_pan_image_preview, which the table maps back to 108, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPANIMAGEPREVIEW: {
          if ("layout/activity_pan_image_preview_0".equals(tag)) {
            return new ActivityPanImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_image_preview is invalid. Received: " + tag);
        }
        // Local id 109, from R.layout.activity_pan_main: only a root tagged
        // "layout/activity_pan_main_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANMAIN: {
          if ("layout/activity_pan_main_0".equals(tag)) {
            return new ActivityPanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_main is invalid. Received: " + tag);
        }
        // Local id 110 for R.layout.activity_pan_new_folder: a single root tagged
        // "layout/activity_pan_new_folder_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYPANNEWFOLDER: {
          if ("layout/activity_pan_new_folder_0".equals(tag)) {
            return new ActivityPanNewFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_new_folder is invalid. Received: " + tag);
        }
        // Local id 111: getLayoutId("layout/activity_pan_open_file_0") returns
        // R.layout.activity_pan_open_file, which the table maps back to 111, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPANOPENFILE: {
          if ("layout/activity_pan_open_file_0".equals(tag)) {
            return new ActivityPanOpenFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_open_file is invalid. Received: " + tag);
        }
        // Local id 112, from R.layout.activity_pan_preview: only a root tagged
        // "layout/activity_pan_preview_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANPREVIEW: {
          if ("layout/activity_pan_preview_0".equals(tag)) {
            return new ActivityPanPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_preview is invalid. Received: " + tag);
        }
        // Local id 113 for R.layout.activity_pan_preview_pdf: a single root tagged
        // "layout/activity_pan_preview_pdf_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYPANPREVIEWPDF: {
          if ("layout/activity_pan_preview_pdf_0".equals(tag)) {
            return new ActivityPanPreviewPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_preview_pdf is invalid. Received: " + tag);
        }
        // Local id 114: getLayoutId("layout/activity_pan_rename_0") returns
        // R.layout.activity_pan_rename, which the table maps back to 114, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_ACTIVITYPANRENAME: {
          if ("layout/activity_pan_rename_0".equals(tag)) {
            return new ActivityPanRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_rename is invalid. Received: " + tag);
        }
        // Local id 115, from R.layout.activity_pan_select_folder: only a root tagged
        // "layout/activity_pan_select_folder_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANSELECTFOLDER: {
          if ("layout/activity_pan_select_folder_0".equals(tag)) {
            return new ActivityPanSelectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_select_folder is invalid. Received: " + tag);
        }
        // Local id 116 for R.layout.activity_pan_send_group: a single root tagged
        // "layout/activity_pan_send_group_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYPANSENDGROUP: {
          if ("layout/activity_pan_send_group_0".equals(tag)) {
            return new ActivityPanSendGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_send_group is invalid. Received: " + tag);
        }
        // Local id 117: getLayoutId("layout/activity_pan_send_list_0") returns
        // R.layout.activity_pan_send_list, which the table maps back to 117, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPANSENDLIST: {
          if ("layout/activity_pan_send_list_0".equals(tag)) {
            return new ActivityPanSendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_send_list is invalid. Received: " + tag);
        }
        // Local id 118, from R.layout.activity_pan_share_list: only a root tagged
        // "layout/activity_pan_share_list_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANSHARELIST: {
          if ("layout/activity_pan_share_list_0".equals(tag)) {
            return new ActivityPanShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_share_list is invalid. Received: " + tag);
        }
        // Local id 119 for R.layout.activity_pan_transmission: a single root tagged
        // "layout/activity_pan_transmission_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYPANTRANSMISSION: {
          if ("layout/activity_pan_transmission_0".equals(tag)) {
            return new ActivityPanTransmissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_transmission is invalid. Received: " + tag);
        }
        // Local id 120: getLayoutId("layout/activity_pan_video_preview_0") returns
        // R.layout.activity_pan_video_preview, which the table maps back to 120, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPANVIDEOPREVIEW: {
          if ("layout/activity_pan_video_preview_0".equals(tag)) {
            return new ActivityPanVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_video_preview is invalid. Received: " + tag);
        }
        // Local id 121, from R.layout.activity_pan_volume: only a root tagged
        // "layout/activity_pan_volume_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPANVOLUME: {
          if ("layout/activity_pan_volume_0".equals(tag)) {
            return new ActivityPanVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pan_volume is invalid. Received: " + tag);
        }
        // Local id 122 for R.layout.activity_permission: a single root tagged
        // "layout/activity_permission_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        // Local id 123: getLayoutId("layout/activity_permission_info_0") returns
        // R.layout.activity_permission_info, which the table maps back to 123, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPERMISSIONINFO: {
          if ("layout/activity_permission_info_0".equals(tag)) {
            return new ActivityPermissionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_info is invalid. Received: " + tag);
        }
        // Local id 124, from R.layout.activity_photo_multiple: only a root tagged
        // "layout/activity_photo_multiple_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPHOTOMULTIPLE: {
          if ("layout/activity_photo_multiple_0".equals(tag)) {
            return new ActivityPhotoMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_multiple is invalid. Received: " + tag);
        }
        // Local id 125 for R.layout.activity_pick_select: a single root tagged
        // "layout/activity_pick_select_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYPICKSELECT: {
          if ("layout/activity_pick_select_0".equals(tag)) {
            return new ActivityPickSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_select is invalid. Received: " + tag);
        }
        // Local id 126: getLayoutId("layout/activity_picture_list_0") returns
        // R.layout.activity_picture_list, which the table maps back to 126, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYPICTURELIST: {
          if ("layout/activity_picture_list_0".equals(tag)) {
            return new ActivityPictureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_list is invalid. Received: " + tag);
        }
        // Local id 127, from R.layout.activity_picture_message_list: only a root tagged
        // "layout/activity_picture_message_list_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYPICTUREMESSAGELIST: {
          if ("layout/activity_picture_message_list_0".equals(tag)) {
            return new ActivityPictureMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_message_list is invalid. Received: " + tag);
        }
        // Local id 128 for R.layout.activity_picture_string_list: a single root tagged
        // "layout/activity_picture_string_list_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYPICTURESTRINGLIST: {
          if ("layout/activity_picture_string_list_0".equals(tag)) {
            return new ActivityPictureStringListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_string_list is invalid. Received: " + tag);
        }
        // Local id 129: getLayoutId("layout/activity_real_name_select_0") returns
        // R.layout.activity_real_name_select, which the table maps back to 129, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYREALNAMESELECT: {
          if ("layout/activity_real_name_select_0".equals(tag)) {
            return new ActivityRealNameSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_select is invalid. Received: " + tag);
        }
        // Local id 130, from R.layout.activity_recommend_class: only a root tagged
        // "layout/activity_recommend_class_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYRECOMMENDCLASS: {
          if ("layout/activity_recommend_class_0".equals(tag)) {
            return new ActivityRecommendClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_class is invalid. Received: " + tag);
        }
        // Local id 131 for R.layout.activity_report: a single root tagged
        // "layout/activity_report_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        // Local id 132: getLayoutId("layout/activity_safe_0") returns R.layout.activity_safe,
        // which the table maps back to 132, so the tag that resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        // Local id 133, from R.layout.activity_server_chat: only a root tagged
        // "layout/activity_server_chat_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSERVERCHAT: {
          if ("layout/activity_server_chat_0".equals(tag)) {
            return new ActivityServerChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_chat is invalid. Received: " + tag);
        }
        // Local id 134 for R.layout.activity_server_text: a single root tagged
        // "layout/activity_server_text_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYSERVERTEXT: {
          if ("layout/activity_server_text_0".equals(tag)) {
            return new ActivityServerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_text is invalid. Received: " + tag);
        }
        // Local id 135: getLayoutId("layout/activity_setting_0") returns
        // R.layout.activity_setting, which the table maps back to 135, so the tag that resolves is
        // the one this case accepts.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // Local id 136, from R.layout.activity_setting_message: only a root tagged
        // "layout/activity_setting_message_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSETTINGMESSAGE: {
          if ("layout/activity_setting_message_0".equals(tag)) {
            return new ActivitySettingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_message is invalid. Received: " + tag);
        }
        // Local id 137 for R.layout.activity_setting_message_interaction: a single root tagged
        // "layout/activity_setting_message_interaction_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_ACTIVITYSETTINGMESSAGEINTERACTION: {
          if ("layout/activity_setting_message_interaction_0".equals(tag)) {
            return new ActivitySettingMessageInteractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_message_interaction is invalid. Received: " + tag);
        }
        // Local id 138: getLayoutId("layout/activity_setting_network_0") returns
        // R.layout.activity_setting_network, which the table maps back to 138, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYSETTINGNETWORK: {
          if ("layout/activity_setting_network_0".equals(tag)) {
            return new ActivitySettingNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_network is invalid. Received: " + tag);
        }
        // Local id 139, from R.layout.activity_setting_other: only a root tagged
        // "layout/activity_setting_other_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSETTINGOTHER: {
          if ("layout/activity_setting_other_0".equals(tag)) {
            return new ActivitySettingOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_other is invalid. Received: " + tag);
        }
        // Local id 140 for R.layout.activity_sign_in_detail: a single root tagged
        // "layout/activity_sign_in_detail_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_ACTIVITYSIGNINDETAIL: {
          if ("layout/activity_sign_in_detail_0".equals(tag)) {
            return new ActivitySignInDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_detail is invalid. Received: " + tag);
        }
        // Local id 141: getLayoutId("layout/activity_sign_in_main_0") returns
        // R.layout.activity_sign_in_main, which the table maps back to 141, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYSIGNINMAIN: {
          if ("layout/activity_sign_in_main_0".equals(tag)) {
            return new ActivitySignInMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_main is invalid. Received: " + tag);
        }
        // Local id 142, from R.layout.activity_single_chat: only a root tagged
        // "layout/activity_single_chat_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSINGLECHAT: {
          if ("layout/activity_single_chat_0".equals(tag)) {
            return new ActivitySingleChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_chat is invalid. Received: " + tag);
        }
        // Local id 143 for R.layout.activity_single_receive_video: a single root tagged
        // "layout/activity_single_receive_video_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYSINGLERECEIVEVIDEO: {
          if ("layout/activity_single_receive_video_0".equals(tag)) {
            return new ActivitySingleReceiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_receive_video is invalid. Received: " + tag);
        }
        // Local id 144: getLayoutId("layout/activity_single_receive_voice_0") returns
        // R.layout.activity_single_receive_voice, which the table maps back to 144, so the tag
        // that resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYSINGLERECEIVEVOICE: {
          if ("layout/activity_single_receive_voice_0".equals(tag)) {
            return new ActivitySingleReceiveVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_receive_voice is invalid. Received: " + tag);
        }
        // Local id 145, from R.layout.activity_single_select_friend: only a root tagged
        // "layout/activity_single_select_friend_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSINGLESELECTFRIEND: {
          if ("layout/activity_single_select_friend_0".equals(tag)) {
            return new ActivitySingleSelectFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_select_friend is invalid. Received: " + tag);
        }
        // Local id 146 for R.layout.activity_single_send_video: a single root tagged
        // "layout/activity_single_send_video_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYSINGLESENDVIDEO: {
          if ("layout/activity_single_send_video_0".equals(tag)) {
            return new ActivitySingleSendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_send_video is invalid. Received: " + tag);
        }
        // Local id 147: getLayoutId("layout/activity_single_send_voice_0") returns
        // R.layout.activity_single_send_voice, which the table maps back to 147, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYSINGLESENDVOICE: {
          if ("layout/activity_single_send_voice_0".equals(tag)) {
            return new ActivitySingleSendVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_send_voice is invalid. Received: " + tag);
        }
        // Local id 148, from R.layout.activity_splash: only a root tagged
        // "layout/activity_splash_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Local id 149 for R.layout.activity_sponsor_meeting: a single root tagged
        // "layout/activity_sponsor_meeting_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_ACTIVITYSPONSORMEETING: {
          if ("layout/activity_sponsor_meeting_0".equals(tag)) {
            return new ActivitySponsorMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sponsor_meeting is invalid. Received: " + tag);
        }
        // Local id 150: getLayoutId("layout/activity_trend_comment_0") returns
        // R.layout.activity_trend_comment, which the table maps back to 150, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYTRENDCOMMENT: {
          if ("layout/activity_trend_comment_0".equals(tag)) {
            return new ActivityTrendCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trend_comment is invalid. Received: " + tag);
        }
        // Local id 151, from R.layout.activity_trend_detail: only a root tagged
        // "layout/activity_trend_detail_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYTRENDDETAIL: {
          if ("layout/activity_trend_detail_0".equals(tag)) {
            return new ActivityTrendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trend_detail is invalid. Received: " + tag);
        }
        // Local id 152 for R.layout.activity_update: a single root tagged
        // "layout/activity_update_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        // Local id 153: getLayoutId("layout/activity_user_home_page_0") returns
        // R.layout.activity_user_home_page, which the table maps back to 153, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_ACTIVITYUSERHOMEPAGE: {
          if ("layout/activity_user_home_page_0".equals(tag)) {
            return new ActivityUserHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_home_page is invalid. Received: " + tag);
        }
        // Local id 154, from R.layout.activity_user_info: only a root tagged
        // "layout/activity_user_info_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Local id 155, the last activity_ layout, for R.layout.activity_work_select: a single
        // root tagged "layout/activity_work_select_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_ACTIVITYWORKSELECT: {
          if ("layout/activity_work_select_0".equals(tag)) {
            return new ActivityWorkSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_select is invalid. Received: " + tag);
        }
        // Local id 156, the first dialog_ layout: getLayoutId("layout/dialog_live_meeting_info_0")
        // returns R.layout.dialog_live_meeting_info, which the table maps back to 156, so the tag
        // that resolves is the one this case accepts.
        case  LAYOUT_DIALOGLIVEMEETINGINFO: {
          if ("layout/dialog_live_meeting_info_0".equals(tag)) {
            return new DialogLiveMeetingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_meeting_info is invalid. Received: " + tag);
        }
        // Local id 157, from R.layout.dialog_live_meeting_sound: only a root tagged
        // "layout/dialog_live_meeting_sound_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_DIALOGLIVEMEETINGSOUND: {
          if ("layout/dialog_live_meeting_sound_0".equals(tag)) {
            return new DialogLiveMeetingSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_meeting_sound is invalid. Received: " + tag);
        }
        // Local id 158 for R.layout.dialog_pan_download_item_detail: a single root tagged
        // "layout/dialog_pan_download_item_detail_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_DIALOGPANDOWNLOADITEMDETAIL: {
          if ("layout/dialog_pan_download_item_detail_0".equals(tag)) {
            return new DialogPanDownloadItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_download_item_detail is invalid. Received: " + tag);
        }
        // Local id 159: getLayoutId("layout/dialog_pan_download_item_more_0") returns
        // R.layout.dialog_pan_download_item_more, which the table maps back to 159, so the tag
        // that resolves is the one this case accepts.
        case  LAYOUT_DIALOGPANDOWNLOADITEMMORE: {
          if ("layout/dialog_pan_download_item_more_0".equals(tag)) {
            return new DialogPanDownloadItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_download_item_more is invalid. Received: " + tag);
        }
        // Local id 160, from R.layout.dialog_pan_file_garbage_item_more: only a root tagged
        // "layout/dialog_pan_file_garbage_item_more_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_DIALOGPANFILEGARBAGEITEMMORE: {
          if ("layout/dialog_pan_file_garbage_item_more_0".equals(tag)) {
            return new DialogPanFileGarbageItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_file_garbage_item_more is invalid. Received: " + tag);
        }
        // Local id 161 for R.layout.dialog_pan_file_item_detail: a single root tagged
        // "layout/dialog_pan_file_item_detail_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_DIALOGPANFILEITEMDETAIL: {
          if ("layout/dialog_pan_file_item_detail_0".equals(tag)) {
            return new DialogPanFileItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_file_item_detail is invalid. Received: " + tag);
        }
        // Local id 162: getLayoutId("layout/dialog_pan_file_item_more_0") returns
        // R.layout.dialog_pan_file_item_more, which the table maps back to 162, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_DIALOGPANFILEITEMMORE: {
          if ("layout/dialog_pan_file_item_more_0".equals(tag)) {
            return new DialogPanFileItemMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_file_item_more is invalid. Received: " + tag);
        }
        // Local id 163, from R.layout.dialog_pan_main_more: only a root tagged
        // "layout/dialog_pan_main_more_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_DIALOGPANMAINMORE: {
          if ("layout/dialog_pan_main_more_0".equals(tag)) {
            return new DialogPanMainMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_main_more is invalid. Received: " + tag);
        }
        // Local id 164 for R.layout.dialog_pan_rename: a single root tagged
        // "layout/dialog_pan_rename_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_DIALOGPANRENAME: {
          if ("layout/dialog_pan_rename_0".equals(tag)) {
            return new DialogPanRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_rename is invalid. Received: " + tag);
        }
        // Local id 165: getLayoutId("layout/dialog_pan_send_mine_0") returns
        // R.layout.dialog_pan_send_mine, which the table maps back to 165, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_DIALOGPANSENDMINE: {
          if ("layout/dialog_pan_send_mine_0".equals(tag)) {
            return new DialogPanSendMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pan_send_mine is invalid. Received: " + tag);
        }
        // Local id 166, the first fragment_ layout, from R.layout.fragment_all_search: only a root
        // tagged "layout/fragment_all_search_0" is bound here. Any other tag throws
        // IllegalArgumentException below.
        case  LAYOUT_FRAGMENTALLSEARCH: {
          if ("layout/fragment_all_search_0".equals(tag)) {
            return new FragmentAllSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_search is invalid. Received: " + tag);
        }
        // Local id 167 for R.layout.fragment_authenticaion_examine: a single root tagged
        // "layout/fragment_authenticaion_examine_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_FRAGMENTAUTHENTICAIONEXAMINE: {
          if ("layout/fragment_authenticaion_examine_0".equals(tag)) {
            return new FragmentAuthenticaionExamineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticaion_examine is invalid. Received: " + tag);
        }
        // Local id 168: getLayoutId("layout/fragment_authenticaion_sfz_0") returns
        // R.layout.fragment_authenticaion_sfz, which the table maps back to 168, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTAUTHENTICAIONSFZ: {
          if ("layout/fragment_authenticaion_sfz_0".equals(tag)) {
            return new FragmentAuthenticaionSfzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticaion_sfz is invalid. Received: " + tag);
        }
        // Local id 169, from R.layout.fragment_authenticaion_work: only a root tagged
        // "layout/fragment_authenticaion_work_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTAUTHENTICAIONWORK: {
          if ("layout/fragment_authenticaion_work_0".equals(tag)) {
            return new FragmentAuthenticaionWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticaion_work is invalid. Received: " + tag);
        }
        // Local id 170 for R.layout.fragment_authentication_all_status1: a single root tagged
        // "layout/fragment_authentication_all_status1_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS1: {
          if ("layout/fragment_authentication_all_status1_0".equals(tag)) {
            return new FragmentAuthenticationAllStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_all_status1 is invalid. Received: " + tag);
        }
        // Local id 171: getLayoutId("layout/fragment_authentication_all_status2_0") returns
        // R.layout.fragment_authentication_all_status2, which the table maps back to 171, so the
        // tag that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTAUTHENTICATIONALLSTATUS2: {
          if ("layout/fragment_authentication_all_status2_0".equals(tag)) {
            return new FragmentAuthenticationAllStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_all_status2 is invalid. Received: " + tag);
        }
        // Local id 172, from R.layout.fragment_authentication_doctor_status1: only a root tagged
        // "layout/fragment_authentication_doctor_status1_0" is bound here. A status2 or status3
        // tag throws below.
        case  LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS1: {
          if ("layout/fragment_authentication_doctor_status1_0".equals(tag)) {
            return new FragmentAuthenticationDoctorStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_doctor_status1 is invalid. Received: " + tag);
        }
        // Local id 173 for R.layout.fragment_authentication_doctor_status2: a single root tagged
        // "layout/fragment_authentication_doctor_status2_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS2: {
          if ("layout/fragment_authentication_doctor_status2_0".equals(tag)) {
            return new FragmentAuthenticationDoctorStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_doctor_status2 is invalid. Received: " + tag);
        }
        // Local id 174: getLayoutId("layout/fragment_authentication_doctor_status3_0") returns
        // R.layout.fragment_authentication_doctor_status3, which the table maps back to 174, so
        // the tag that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTAUTHENTICATIONDOCTORSTATUS3: {
          if ("layout/fragment_authentication_doctor_status3_0".equals(tag)) {
            return new FragmentAuthenticationDoctorStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_doctor_status3 is invalid. Received: " + tag);
        }
        // Local id 175, from R.layout.fragment_authentication_other_status1: only a root tagged
        // "layout/fragment_authentication_other_status1_0" is bound here. A status2 or status3 tag
        // throws below.
        case  LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS1: {
          if ("layout/fragment_authentication_other_status1_0".equals(tag)) {
            return new FragmentAuthenticationOtherStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_other_status1 is invalid. Received: " + tag);
        }
        // Local id 176 for R.layout.fragment_authentication_other_status2: a single root tagged
        // "layout/fragment_authentication_other_status2_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS2: {
          if ("layout/fragment_authentication_other_status2_0".equals(tag)) {
            return new FragmentAuthenticationOtherStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_other_status2 is invalid. Received: " + tag);
        }
        // Local id 177: getLayoutId("layout/fragment_authentication_other_status3_0") returns
        // R.layout.fragment_authentication_other_status3, which the table maps back to 177, so the
        // tag that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTAUTHENTICATIONOTHERSTATUS3: {
          if ("layout/fragment_authentication_other_status3_0".equals(tag)) {
            return new FragmentAuthenticationOtherStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_other_status3 is invalid. Received: " + tag);
        }
        // Local id 178, from R.layout.fragment_authentication_sfz_status1: only a root tagged
        // "layout/fragment_authentication_sfz_status1_0" is bound here. A status2 or status3 tag
        // throws below.
        case  LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS1: {
          if ("layout/fragment_authentication_sfz_status1_0".equals(tag)) {
            return new FragmentAuthenticationSfzStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_sfz_status1 is invalid. Received: " + tag);
        }
        // Local id 179 for R.layout.fragment_authentication_sfz_status2: a single root tagged
        // "layout/fragment_authentication_sfz_status2_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS2: {
          if ("layout/fragment_authentication_sfz_status2_0".equals(tag)) {
            return new FragmentAuthenticationSfzStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_sfz_status2 is invalid. Received: " + tag);
        }
        // Local id 180: getLayoutId("layout/fragment_authentication_sfz_status3_0") returns
        // R.layout.fragment_authentication_sfz_status3, which the table maps back to 180, so the
        // tag that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTAUTHENTICATIONSFZSTATUS3: {
          if ("layout/fragment_authentication_sfz_status3_0".equals(tag)) {
            return new FragmentAuthenticationSfzStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_sfz_status3 is invalid. Received: " + tag);
        }
        // Local id 181, from R.layout.fragment_authentication_student_status1: only a root tagged
        // "layout/fragment_authentication_student_status1_0" is bound here. A status2 or status3
        // tag throws below.
        case  LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS1: {
          if ("layout/fragment_authentication_student_status1_0".equals(tag)) {
            return new FragmentAuthenticationStudentStatus1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_student_status1 is invalid. Received: " + tag);
        }
        // Local id 182 for R.layout.fragment_authentication_student_status2: a single root tagged
        // "layout/fragment_authentication_student_status2_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS2: {
          if ("layout/fragment_authentication_student_status2_0".equals(tag)) {
            return new FragmentAuthenticationStudentStatus2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_student_status2 is invalid. Received: " + tag);
        }
        // Local id 183: getLayoutId("layout/fragment_authentication_student_status3_0") returns
        // R.layout.fragment_authentication_student_status3, which the table maps back to 183, so
        // the tag that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTAUTHENTICATIONSTUDENTSTATUS3: {
          if ("layout/fragment_authentication_student_status3_0".equals(tag)) {
            return new FragmentAuthenticationStudentStatus3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_student_status3 is invalid. Received: " + tag);
        }
        // Local id 184, from R.layout.fragment_circle_attend: only a root tagged
        // "layout/fragment_circle_attend_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTCIRCLEATTEND: {
          if ("layout/fragment_circle_attend_0".equals(tag)) {
            return new FragmentCircleAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_attend is invalid. Received: " + tag);
        }
        // Local id 185 for R.layout.fragment_circle_moments: a single root tagged
        // "layout/fragment_circle_moments_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_FRAGMENTCIRCLEMOMENTS: {
          if ("layout/fragment_circle_moments_0".equals(tag)) {
            return new FragmentCircleMomentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_moments is invalid. Received: " + tag);
        }
        // Local id 186: getLayoutId("layout/fragment_circle_recommend_0") returns
        // R.layout.fragment_circle_recommend, which the table maps back to 186, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTCIRCLERECOMMEND: {
          if ("layout/fragment_circle_recommend_0".equals(tag)) {
            return new FragmentCircleRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle_recommend is invalid. Received: " + tag);
        }
        // Local id 187, from R.layout.fragment_class_search: only a root tagged
        // "layout/fragment_class_search_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTCLASSSEARCH: {
          if ("layout/fragment_class_search_0".equals(tag)) {
            return new FragmentClassSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_search is invalid. Received: " + tag);
        }
        // Local id 188 for R.layout.fragment_discover_attend: a single root tagged
        // "layout/fragment_discover_attend_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTDISCOVERATTEND: {
          if ("layout/fragment_discover_attend_0".equals(tag)) {
            return new FragmentDiscoverAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_attend is invalid. Received: " + tag);
        }
        // Local id 189: getLayoutId("layout/fragment_discover_live_0") returns
        // R.layout.fragment_discover_live, which the table maps back to 189, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTDISCOVERLIVE: {
          if ("layout/fragment_discover_live_0".equals(tag)) {
            return new FragmentDiscoverLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_live is invalid. Received: " + tag);
        }
        // Local id 190, from R.layout.fragment_discover_meeting: only a root tagged
        // "layout/fragment_discover_meeting_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTDISCOVERMEETING: {
          if ("layout/fragment_discover_meeting_0".equals(tag)) {
            return new FragmentDiscoverMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_meeting is invalid. Received: " + tag);
        }
        // Local id 191 for R.layout.fragment_discover_news: a single root tagged
        // "layout/fragment_discover_news_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_FRAGMENTDISCOVERNEWS: {
          if ("layout/fragment_discover_news_0".equals(tag)) {
            return new FragmentDiscoverNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_news is invalid. Received: " + tag);
        }
        // Local id 192: getLayoutId("layout/fragment_discover_recommend_0") returns
        // R.layout.fragment_discover_recommend, which the table maps back to 192, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTDISCOVERRECOMMEND: {
          if ("layout/fragment_discover_recommend_0".equals(tag)) {
            return new FragmentDiscoverRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover_recommend is invalid. Received: " + tag);
        }
        // Local id 193, from R.layout.fragment_duration_month: only a root tagged
        // "layout/fragment_duration_month_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTDURATIONMONTH: {
          if ("layout/fragment_duration_month_0".equals(tag)) {
            return new FragmentDurationMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duration_month is invalid. Received: " + tag);
        }
        // Local id 194 for R.layout.fragment_favorite_class: a single root tagged
        // "layout/fragment_favorite_class_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_FRAGMENTFAVORITECLASS: {
          if ("layout/fragment_favorite_class_0".equals(tag)) {
            return new FragmentFavoriteClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_class is invalid. Received: " + tag);
        }
        // Local id 195: getLayoutId("layout/fragment_favorite_meeting_0") returns
        // R.layout.fragment_favorite_meeting, which the table maps back to 195, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTFAVORITEMEETING: {
          if ("layout/fragment_favorite_meeting_0".equals(tag)) {
            return new FragmentFavoriteMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_meeting is invalid. Received: " + tag);
        }
        // Local id 196, from R.layout.fragment_favorite_news: only a root tagged
        // "layout/fragment_favorite_news_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTFAVORITENEWS: {
          if ("layout/fragment_favorite_news_0".equals(tag)) {
            return new FragmentFavoriteNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_news is invalid. Received: " + tag);
        }
        // Local id 197 for R.layout.fragment_friend: a single root tagged
        // "layout/fragment_friend_0" is bound here, while the View[] form returns null for this
        // same layout id.
        case  LAYOUT_FRAGMENTFRIEND: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new FragmentFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        // Local id 198: getLayoutId("layout/fragment_friend_info_attend_0") returns
        // R.layout.fragment_friend_info_attend, which the table maps back to 198, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTFRIENDINFOATTEND: {
          if ("layout/fragment_friend_info_attend_0".equals(tag)) {
            return new FragmentFriendInfoAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_info_attend is invalid. Received: " + tag);
        }
        // Local id 199, from R.layout.fragment_friend_info_fans: only a root tagged
        // "layout/fragment_friend_info_fans_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTFRIENDINFOFANS: {
          if ("layout/fragment_friend_info_fans_0".equals(tag)) {
            return new FragmentFriendInfoFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_info_fans is invalid. Received: " + tag);
        }
        // Local id 200 for R.layout.fragment_friend_info_trends: a single root tagged
        // "layout/fragment_friend_info_trends_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTFRIENDINFOTRENDS: {
          if ("layout/fragment_friend_info_trends_0".equals(tag)) {
            return new FragmentFriendInfoTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_info_trends is invalid. Received: " + tag);
        }
        // Local id 201: getLayoutId("layout/fragment_group_create_list_0") returns
        // R.layout.fragment_group_create_list, which the table maps back to 201, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTGROUPCREATELIST: {
          if ("layout/fragment_group_create_list_0".equals(tag)) {
            return new FragmentGroupCreateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_create_list is invalid. Received: " + tag);
        }
        // Local id 202, from R.layout.fragment_group_info_live: only a root tagged
        // "layout/fragment_group_info_live_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTGROUPINFOLIVE: {
          if ("layout/fragment_group_info_live_0".equals(tag)) {
            return new FragmentGroupInfoLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_info_live is invalid. Received: " + tag);
        }
        // Local id 203 for R.layout.fragment_group_info_news: a single root tagged
        // "layout/fragment_group_info_news_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTGROUPINFONEWS: {
          if ("layout/fragment_group_info_news_0".equals(tag)) {
            return new FragmentGroupInfoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_info_news is invalid. Received: " + tag);
        }
        // Local id 204: getLayoutId("layout/fragment_group_info_trends_0") returns
        // R.layout.fragment_group_info_trends, which the table maps back to 204, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTGROUPINFOTRENDS: {
          if ("layout/fragment_group_info_trends_0".equals(tag)) {
            return new FragmentGroupInfoTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_info_trends is invalid. Received: " + tag);
        }
        // Local id 205, from R.layout.fragment_group_join_list: only a root tagged
        // "layout/fragment_group_join_list_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTGROUPJOINLIST: {
          if ("layout/fragment_group_join_list_0".equals(tag)) {
            return new FragmentGroupJoinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_join_list is invalid. Received: " + tag);
        }
        // Local id 206 for R.layout.fragment_home: a single root tagged "layout/fragment_home_0"
        // is bound here, while the View[] form returns null for this same layout id.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Local id 207: getLayoutId("layout/fragment_institutional_detail_0") returns
        // R.layout.fragment_institutional_detail, which the table maps back to 207, so the tag
        // that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTINSTITUTIONALDETAIL: {
          if ("layout/fragment_institutional_detail_0".equals(tag)) {
            return new FragmentInstitutionalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_institutional_detail is invalid. Received: " + tag);
        }
        // Local id 208, from R.layout.fragment_institutional_device: only a root tagged
        // "layout/fragment_institutional_device_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTINSTITUTIONALDEVICE: {
          if ("layout/fragment_institutional_device_0".equals(tag)) {
            return new FragmentInstitutionalDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_institutional_device is invalid. Received: " + tag);
        }
        // Local id 209 for R.layout.fragment_interaction_thumb: a single root tagged
        // "layout/fragment_interaction_thumb_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTINTERACTIONTHUMB: {
          if ("layout/fragment_interaction_thumb_0".equals(tag)) {
            return new FragmentInteractionThumbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interaction_thumb is invalid. Received: " + tag);
        }
        // Local id 210: getLayoutId("layout/fragment_login_code_0") returns
        // R.layout.fragment_login_code, which the table maps back to 210, so the tag that resolves
        // is the one this case accepts.
        case  LAYOUT_FRAGMENTLOGINCODE: {
          if ("layout/fragment_login_code_0".equals(tag)) {
            return new FragmentLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
        }
        // Local id 211, from R.layout.fragment_login_pass: only a root tagged
        // "layout/fragment_login_pass_0" is bound here. Any other tag, even one of another mapped
        // layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTLOGINPASS: {
          if ("layout/fragment_login_pass_0".equals(tag)) {
            return new FragmentLoginPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pass is invalid. Received: " + tag);
        }
        // Local id 212 for R.layout.fragment_main_circle: a single root tagged
        // "layout/fragment_main_circle_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_FRAGMENTMAINCIRCLE: {
          if ("layout/fragment_main_circle_0".equals(tag)) {
            return new FragmentMainCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_circle is invalid. Received: " + tag);
        }
        // Local id 213: getLayoutId("layout/fragment_main_discover_0") returns
        // R.layout.fragment_main_discover, which the table maps back to 213, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTMAINDISCOVER: {
          if ("layout/fragment_main_discover_0".equals(tag)) {
            return new FragmentMainDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_discover is invalid. Received: " + tag);
        }
        // Local id 214, from R.layout.fragment_main_meeting: only a root tagged
        // "layout/fragment_main_meeting_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTMAINMEETING: {
          if ("layout/fragment_main_meeting_0".equals(tag)) {
            return new FragmentMainMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_meeting is invalid. Received: " + tag);
        }
        // Local id 215 for R.layout.fragment_main_message: a single root tagged
        // "layout/fragment_main_message_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_FRAGMENTMAINMESSAGE: {
          if ("layout/fragment_main_message_0".equals(tag)) {
            return new FragmentMainMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_message is invalid. Received: " + tag);
        }
        // Local id 216: getLayoutId("layout/fragment_meeting_0") returns
        // R.layout.fragment_meeting, which the table maps back to 216, so the tag that resolves is
        // the one this case accepts.
        case  LAYOUT_FRAGMENTMEETING: {
          if ("layout/fragment_meeting_0".equals(tag)) {
            return new FragmentMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meeting is invalid. Received: " + tag);
        }
        // Local id 217, from R.layout.fragment_meeting_search: only a root tagged
        // "layout/fragment_meeting_search_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTMEETINGSEARCH: {
          if ("layout/fragment_meeting_search_0".equals(tag)) {
            return new FragmentMeetingSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meeting_search is invalid. Received: " + tag);
        }
        // Local id 218 for R.layout.fragment_mine: a single root tagged "layout/fragment_mine_0"
        // is bound here, while the View[] form returns null for this same layout id.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Local id 219: getLayoutId("layout/fragment_mine_meeting_appointment_0") returns
        // R.layout.fragment_mine_meeting_appointment, which the table maps back to 219, so the tag
        // that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTMINEMEETINGAPPOINTMENT: {
          if ("layout/fragment_mine_meeting_appointment_0".equals(tag)) {
            return new FragmentMineMeetingAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_meeting_appointment is invalid. Received: " + tag);
        }
        // Local id 220, from R.layout.fragment_mine_meeting_attend: only a root tagged
        // "layout/fragment_mine_meeting_attend_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTMINEMEETINGATTEND: {
          if ("layout/fragment_mine_meeting_attend_0".equals(tag)) {
            return new FragmentMineMeetingAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_meeting_attend is invalid. Received: " + tag);
        }
        // Local id 221 for R.layout.fragment_mine_meeting_host: a single root tagged
        // "layout/fragment_mine_meeting_host_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTMINEMEETINGHOST: {
          if ("layout/fragment_mine_meeting_host_0".equals(tag)) {
            return new FragmentMineMeetingHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_meeting_host is invalid. Received: " + tag);
        }
        // Local id 222: getLayoutId("layout/fragment_news_search_0") returns
        // R.layout.fragment_news_search, which the table maps back to 222, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTNEWSSEARCH: {
          if ("layout/fragment_news_search_0".equals(tag)) {
            return new FragmentNewsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_search is invalid. Received: " + tag);
        }
        // Local id 223, from R.layout.fragment_notification_system: only a root tagged
        // "layout/fragment_notification_system_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTNOTIFICATIONSYSTEM: {
          if ("layout/fragment_notification_system_0".equals(tag)) {
            return new FragmentNotificationSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_system is invalid. Received: " + tag);
        }
        // Local id 224 for R.layout.fragment_online_audience: a single root tagged
        // "layout/fragment_online_audience_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTONLINEAUDIENCE: {
          if ("layout/fragment_online_audience_0".equals(tag)) {
            return new FragmentOnlineAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_audience is invalid. Received: " + tag);
        }
        // Local id 225: getLayoutId("layout/fragment_online_teacher_0") returns
        // R.layout.fragment_online_teacher, which the table maps back to 225, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTONLINETEACHER: {
          if ("layout/fragment_online_teacher_0".equals(tag)) {
            return new FragmentOnlineTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_teacher is invalid. Received: " + tag);
        }
        // Local id 226, from R.layout.fragment_online_watch: only a root tagged
        // "layout/fragment_online_watch_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTONLINEWATCH: {
          if ("layout/fragment_online_watch_0".equals(tag)) {
            return new FragmentOnlineWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_watch is invalid. Received: " + tag);
        }
        // Local id 227 for R.layout.fragment_pan_garbage_doc: a single root tagged
        // "layout/fragment_pan_garbage_doc_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTPANGARBAGEDOC: {
          if ("layout/fragment_pan_garbage_doc_0".equals(tag)) {
            return new FragmentPanGarbageDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_garbage_doc is invalid. Received: " + tag);
        }
        // Local id 228: getLayoutId("layout/fragment_pan_garbage_other_0") returns
        // R.layout.fragment_pan_garbage_other, which the table maps back to 228, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTPANGARBAGEOTHER: {
          if ("layout/fragment_pan_garbage_other_0".equals(tag)) {
            return new FragmentPanGarbageOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_garbage_other is invalid. Received: " + tag);
        }
        // Local id 229, from R.layout.fragment_pan_garbage_photo: only a root tagged
        // "layout/fragment_pan_garbage_photo_0" is bound here. Any other tag, even one of another
        // mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTPANGARBAGEPHOTO: {
          if ("layout/fragment_pan_garbage_photo_0".equals(tag)) {
            return new FragmentPanGarbagePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_garbage_photo is invalid. Received: " + tag);
        }
        // Local id 230 for R.layout.fragment_pan_main_lately: a single root tagged
        // "layout/fragment_pan_main_lately_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTPANMAINLATELY: {
          if ("layout/fragment_pan_main_lately_0".equals(tag)) {
            return new FragmentPanMainLatelyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_main_lately is invalid. Received: " + tag);
        }
        // Local id 231: getLayoutId("layout/fragment_pan_main_mine_0") returns
        // R.layout.fragment_pan_main_mine, which the table maps back to 231, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTPANMAINMINE: {
          if ("layout/fragment_pan_main_mine_0".equals(tag)) {
            return new FragmentPanMainMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_main_mine is invalid. Received: " + tag);
        }
        // Local id 232, from R.layout.fragment_pan_send_list_group: only a root tagged
        // "layout/fragment_pan_send_list_group_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTPANSENDLISTGROUP: {
          if ("layout/fragment_pan_send_list_group_0".equals(tag)) {
            return new FragmentPanSendListGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_send_list_group is invalid. Received: " + tag);
        }
        // Local id 233 for R.layout.fragment_pan_send_list_mine: a single root tagged
        // "layout/fragment_pan_send_list_mine_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTPANSENDLISTMINE: {
          if ("layout/fragment_pan_send_list_mine_0".equals(tag)) {
            return new FragmentPanSendListMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_send_list_mine is invalid. Received: " + tag);
        }
        // Local id 234: getLayoutId("layout/fragment_pan_transmission_download_0") returns
        // R.layout.fragment_pan_transmission_download, which the table maps back to 234, so the
        // tag that resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTPANTRANSMISSIONDOWNLOAD: {
          if ("layout/fragment_pan_transmission_download_0".equals(tag)) {
            return new FragmentPanTransmissionDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_transmission_download is invalid. Received: " + tag);
        }
        // Local id 235, from R.layout.fragment_pan_transmission_upload: only a root tagged
        // "layout/fragment_pan_transmission_upload_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTPANTRANSMISSIONUPLOAD: {
          if ("layout/fragment_pan_transmission_upload_0".equals(tag)) {
            return new FragmentPanTransmissionUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pan_transmission_upload is invalid. Received: " + tag);
        }
        // Local id 236 for R.layout.fragment_search_moment: a single root tagged
        // "layout/fragment_search_moment_0" is bound here, while the View[] form returns null for
        // this same layout id.
        case  LAYOUT_FRAGMENTSEARCHMOMENT: {
          if ("layout/fragment_search_moment_0".equals(tag)) {
            return new FragmentSearchMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_moment is invalid. Received: " + tag);
        }
        // Local id 237: getLayoutId("layout/fragment_speaker_search_0") returns
        // R.layout.fragment_speaker_search, which the table maps back to 237, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTSPEAKERSEARCH: {
          if ("layout/fragment_speaker_search_0".equals(tag)) {
            return new FragmentSpeakerSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speaker_search is invalid. Received: " + tag);
        }
        // Local id 238, from R.layout.fragment_video_meeting_audience: only a root tagged
        // "layout/fragment_video_meeting_audience_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_FRAGMENTVIDEOMEETINGAUDIENCE: {
          if ("layout/fragment_video_meeting_audience_0".equals(tag)) {
            return new FragmentVideoMeetingAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_meeting_audience is invalid. Received: " + tag);
        }
        // Local id 239 for R.layout.fragment_video_meeting_host: a single root tagged
        // "layout/fragment_video_meeting_host_0" is bound here, while the View[] form returns null
        // for this same layout id.
        case  LAYOUT_FRAGMENTVIDEOMEETINGHOST: {
          if ("layout/fragment_video_meeting_host_0".equals(tag)) {
            return new FragmentVideoMeetingHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_meeting_host is invalid. Received: " + tag);
        }
        // Local id 240, the last fragment_ layout:
        // getLayoutId("layout/fragment_video_meeting_watch_0") returns
        // R.layout.fragment_video_meeting_watch, which the table maps back to 240, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_FRAGMENTVIDEOMEETINGWATCH: {
          if ("layout/fragment_video_meeting_watch_0".equals(tag)) {
            return new FragmentVideoMeetingWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_meeting_watch is invalid. Received: " + tag);
        }
        // Local id 241, from R.layout.item_live_meeting_quite_message: only a root tagged
        // "layout/item_live_meeting_quite_message_0" is bound here. Any other tag, even one of
        // another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_ITEMLIVEMEETINGQUITEMESSAGE: {
          if ("layout/item_live_meeting_quite_message_0".equals(tag)) {
            return new ItemLiveMeetingQuiteMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_meeting_quite_message is invalid. Received: " + tag);
        }
        // Local id 242 for R.layout.layout_circle_attend_head_view: a single root tagged
        // "layout/layout_circle_attend_head_view_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_LAYOUTCIRCLEATTENDHEADVIEW: {
          if ("layout/layout_circle_attend_head_view_0".equals(tag)) {
            return new LayoutCircleAttendHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_attend_head_view is invalid. Received: " + tag);
        }
        // Local id 243: getLayoutId("layout/layout_circle_moment_head_view_0") returns
        // R.layout.layout_circle_moment_head_view, which the table maps back to 243, so the tag
        // that resolves is the one this case accepts.
        case  LAYOUT_LAYOUTCIRCLEMOMENTHEADVIEW: {
          if ("layout/layout_circle_moment_head_view_0".equals(tag)) {
            return new LayoutCircleMomentHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circle_moment_head_view is invalid. Received: " + tag);
        }
        // Local id 244, from R.layout.layout_discover_live: only a root tagged
        // "layout/layout_discover_live_0" is bound here. A fragment_discover_live tag throws
        // below, because that layout is case 189.
        case  LAYOUT_LAYOUTDISCOVERLIVE: {
          if ("layout/layout_discover_live_0".equals(tag)) {
            return new LayoutDiscoverLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_discover_live is invalid. Received: " + tag);
        }
        // Local id 245 for R.layout.layout_discover_recommend_head: a single root tagged
        // "layout/layout_discover_recommend_head_0" is bound here, while the View[] form returns
        // null for this same layout id.
        case  LAYOUT_LAYOUTDISCOVERRECOMMENDHEAD: {
          if ("layout/layout_discover_recommend_head_0".equals(tag)) {
            return new LayoutDiscoverRecommendHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_discover_recommend_head is invalid. Received: " + tag);
        }
        // Local id 246: getLayoutId("layout/layout_friend_list_head_0") returns
        // R.layout.layout_friend_list_head, which the table maps back to 246, so the tag that
        // resolves is the one this case accepts.
        case  LAYOUT_LAYOUTFRIENDLISTHEAD: {
          if ("layout/layout_friend_list_head_0".equals(tag)) {
            return new LayoutFriendListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_friend_list_head is invalid. Received: " + tag);
        }
        // Local id 247, from R.layout.layout_institutional_detail_head_view: only a root tagged
        // "layout/layout_institutional_detail_head_view_0" is bound here. Any other tag, even one
        // of another mapped layout, throws IllegalArgumentException below.
        case  LAYOUT_LAYOUTINSTITUTIONALDETAILHEADVIEW: {
          if ("layout/layout_institutional_detail_head_view_0".equals(tag)) {
            return new LayoutInstitutionalDetailHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_institutional_detail_head_view is invalid. Received: " + tag);
        }
        // Local id 248 for R.layout.layout_meeting_info_view_pager_meeting: a single root tagged
        // "layout/layout_meeting_info_view_pager_meeting_0" is bound here, while the View[] form
        // returns null for this same layout id.
        case  LAYOUT_LAYOUTMEETINGINFOVIEWPAGERMEETING: {
          if ("layout/layout_meeting_info_view_pager_meeting_0".equals(tag)) {
            return new LayoutMeetingInfoViewPagerMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_meeting_info_view_pager_meeting is invalid. Received: " + tag);
        }
        // Local id 249: getLayoutId("layout/layout_speaker_info_view_pager_class_0") returns
        // R.layout.layout_speaker_info_view_pager_class, which the table maps back to 249, so the
        // tag that resolves is the one this case accepts.
        case  LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERCLASS: {
          if ("layout/layout_speaker_info_view_pager_class_0".equals(tag)) {
            return new LayoutSpeakerInfoViewPagerClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speaker_info_view_pager_class is invalid. Received: " + tag);
        }
        // Local id 250, from R.layout.layout_speaker_info_view_pager_meeting: only a root tagged
        // "layout/layout_speaker_info_view_pager_meeting_0" is bound here. The class or user
        // variants' tags throw below.
        case  LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERMEETING: {
          if ("layout/layout_speaker_info_view_pager_meeting_0".equals(tag)) {
            return new LayoutSpeakerInfoViewPagerMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speaker_info_view_pager_meeting is invalid. Received: " + tag);
        }
        // Local id 251, the last case of this switch, for
        // R.layout.layout_speaker_info_view_pager_user: a single root tagged
        // "layout/layout_speaker_info_view_pager_user_0" is bound here. Local id 252 has no case,
        // so it leaves the switch.
        case  LAYOUT_LAYOUTSPEAKERINFOVIEWPAGERUSER: {
          if ("layout/layout_speaker_info_view_pager_user_0".equals(tag)) {
            return new LayoutSpeakerInfoViewPagerUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speaker_info_view_pager_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from the table and for local id 252, whose layout is built only by
    // the View[] form.
    return null;
  }

  /**
   * Form for a layout given as several root views. The tag is read from the first view, and the
   * binding receives the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which keeps the views[0] read below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same 0 test as the single-view form: unmapped ids skip straight to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local id 252 is handled here. Every other mapped layout passes the test above but
      // leaves the switch and returns null; R.layout.activity_main, for example, has local id 77.
      switch(localizedLayoutId) {
        // Local id 252, R.layout.widget_chat_cloud_view: only the first view's tag is compared,
        // and a match builds the binding from the whole array; any other tag throws below.
        case  LAYOUT_WIDGETCHATCLOUDVIEW: {
          if ("layout/widget_chat_cloud_view_0".equals(tag)) {
            return new WidgetChatCloudViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_chat_cloud_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unmapped ids and for the 251 layouts that only the single-view form builds.
    return null;
  }

  /**
   * Turns tag text back into an R.layout id: "layout/activity_main_0" gives
   * R.layout.activity_main. A null tag, or any text not in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reading InnerLayoutIdLookup, so that class is not
    // loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static block and fills all 252 entries
    // once; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 before unboxing, the same "none" value as
    // for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name: 8 gives "onClickListener" and 0 gives "_all". Ids outside 0 to
   * 11 give null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup; loading this mapper alone does not.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new instances on every call, the base adapters mapper first and then com.obvolor.base's
   * own DataBinderMapperImpl. Layouts and ids of those modules are not in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvolor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString reads sKeys, not when the
   * mapper class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches ids 0 to 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all"; the other names follow from 1 in alphabetical order.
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
      // 11 is the highest id, so convertBrIdToString(12) finds nothing and returns null.
      sKeys.put(11, "userInfo");
    }
  }

  /**
   * Holder for the map from tag to R.layout id, built on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one key per layout, 252 in all, each the exact tag text that getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(252);

    static {
      // Keys end in "_0" exactly as the tags tested in getDataBinder do. A key that differed would
      // make getLayoutId return 0 for a tag the binder accepts.
      sKeys.put("layout/activity_about_0", com.obvolor.shijincollege.R.layout.activity_about);
      sKeys.put("layout/activity_add_meeting_0", com.obvolor.shijincollege.R.layout.activity_add_meeting);
      sKeys.put("layout/activity_alibaba_authencation_0", com.obvolor.shijincollege.R.layout.activity_alibaba_authencation);
      sKeys.put("layout/activity_authenticaion_all_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_all);
      sKeys.put("layout/activity_authenticaion_0", com.obvolor.shijincollege.R.layout.activity_authenticaion);
      sKeys.put("layout/activity_authenticaion_doctor_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_doctor);
      sKeys.put("layout/activity_authenticaion_other_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_other);
      sKeys.put("layout/activity_authenticaion_sfz_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_sfz);
      sKeys.put("layout/activity_authenticaion_student_0", com.obvolor.shijincollege.R.layout.activity_authenticaion_student);
      sKeys.put("layout/activity_authentication_list_0", com.obvolor.shijincollege.R.layout.activity_authentication_list);
      sKeys.put("layout/activity_charge_duration_0", com.obvolor.shijincollege.R.layout.activity_charge_duration);
      sKeys.put("layout/activity_chat_history_0", com.obvolor.shijincollege.R.layout.activity_chat_history);
      sKeys.put("layout/activity_chat_history_image_0", com.obvolor.shijincollege.R.layout.activity_chat_history_image);
      sKeys.put("layout/activity_chat_history_link_0", com.obvolor.shijincollege.R.layout.activity_chat_history_link);
      sKeys.put("layout/activity_circle_release_0", com.obvolor.shijincollege.R.layout.activity_circle_release);
      sKeys.put("layout/activity_edit_password_0", com.obvolor.shijincollege.R.layout.activity_edit_password);
      sKeys.put("layout/activity_editview_0", com.obvolor.shijincollege.R.layout.activity_editview);
      sKeys.put("layout/activity_favorite_0", com.obvolor.shijincollege.R.layout.activity_favorite);
      sKeys.put("layout/activity_feedback_0", com.obvolor.shijincollege.R.layout.activity_feedback);
      sKeys.put("layout/activity_file_picker_doc_0", com.obvolor.shijincollege.R.layout.activity_file_picker_doc);
      sKeys.put("layout/activity_file_picker_image_0", com.obvolor.shijincollege.R.layout.activity_file_picker_image);
      sKeys.put("layout/activity_file_picker_tree_0", com.obvolor.shijincollege.R.layout.activity_file_picker_tree);
      sKeys.put("layout/activity_file_picker_video_0", com.obvolor.shijincollege.R.layout.activity_file_picker_video);
      sKeys.put("layout/activity_find_friend_0", com.obvolor.shijincollege.R.layout.activity_find_friend);
      sKeys.put("layout/activity_find_group_0", com.obvolor.shijincollege.R.layout.activity_find_group);
      sKeys.put("layout/activity_friend_info_0", com.obvolor.shijincollege.R.layout.activity_friend_info);
      sKeys.put("layout/activity_friend_info_more_0", com.obvolor.shijincollege.R.layout.activity_friend_info_more);
      sKeys.put("layout/activity_friend_list_0", com.obvolor.shijincollege.R.layout.activity_friend_list);
      sKeys.put("layout/activity_good_class_info_0", com.obvolor.shijincollege.R.layout.activity_good_class_info);
      sKeys.put("layout/activity_good_class_list_0", com.obvolor.shijincollege.R.layout.activity_good_class_list);
      sKeys.put("layout/activity_good_meeting_info_0", com.obvolor.shijincollege.R.layout.activity_good_meeting_info);
      sKeys.put("layout/activity_good_meeting_list_0", com.obvolor.shijincollege.R.layout.activity_good_meeting_list);
      sKeys.put("layout/activity_good_meeting_video_0", com.obvolor.shijincollege.R.layout.activity_good_meeting_video);
      sKeys.put("layout/activity_good_speaker_info_0", com.obvolor.shijincollege.R.layout.activity_good_speaker_info);
      sKeys.put("layout/activity_good_speaker_list_0", com.obvolor.shijincollege.R.layout.activity_good_speaker_list);
      sKeys.put("layout/activity_group_admin_0", com.obvolor.shijincollege.R.layout.activity_group_admin);
      sKeys.put("layout/activity_group_chat_0", com.obvolor.shijincollege.R.layout.activity_group_chat);
      sKeys.put("layout/activity_group_chat_list_0", com.obvolor.shijincollege.R.layout.activity_group_chat_list);
      sKeys.put("layout/activity_group_info_0", com.obvolor.shijincollege.R.layout.activity_group_info);
      sKeys.put("layout/activity_group_introduce_0", com.obvolor.shijincollege.R.layout.activity_group_introduce);
      sKeys.put("layout/activity_group_introduce_edit_0", com.obvolor.shijincollege.R.layout.activity_group_introduce_edit);
      sKeys.put("layout/activity_group_join_apply_0", com.obvolor.shijincollege.R.layout.activity_group_join_apply);
      sKeys.put("layout/activity_group_list_0", com.obvolor.shijincollege.R.layout.activity_group_list);
      sKeys.put("layout/activity_group_manager_0", com.obvolor.shijincollege.R.layout.activity_group_manager);
      sKeys.put("layout/activity_group_member_0", com.obvolor.shijincollege.R.layout.activity_group_member);
      sKeys.put("layout/activity_group_member_select_all_0", com.obvolor.shijincollege.R.layout.activity_group_member_select_all);
      sKeys.put("layout/activity_group_member_select_0", com.obvolor.shijincollege.R.layout.activity_group_member_select);
      sKeys.put("layout/activity_group_notice_edit_0", com.obvolor.shijincollege.R.layout.activity_group_notice_edit);
      sKeys.put("layout/activity_group_notice_info_0", com.obvolor.shijincollege.R.layout.activity_group_notice_info);
      sKeys.put("layout/activity_group_notice_list_0", com.obvolor.shijincollege.R.layout.activity_group_notice_list);
      sKeys.put("layout/activity_group_notification_0", com.obvolor.shijincollege.R.layout.activity_group_notification);
      sKeys.put("layout/activity_group_receive_voice_0", com.obvolor.shijincollege.R.layout.activity_group_receive_voice);
      sKeys.put("layout/activity_group_refuse_0", com.obvolor.shijincollege.R.layout.activity_group_refuse);
      sKeys.put("layout/activity_group_refuse_edit_0", com.obvolor.shijincollege.R.layout.activity_group_refuse_edit);
      sKeys.put("layout/activity_group_remark_0", com.obvolor.shijincollege.R.layout.activity_group_remark);
      sKeys.put("layout/activity_group_select_0", com.obvolor.shijincollege.R.layout.activity_group_select);
      sKeys.put("layout/activity_group_send_video_0", com.obvolor.shijincollege.R.layout.activity_group_send_video);
      sKeys.put("layout/activity_group_send_voice_0", com.obvolor.shijincollege.R.layout.activity_group_send_voice);
      sKeys.put("layout/activity_group_setting_0", com.obvolor.shijincollege.R.layout.activity_group_setting);
      sKeys.put("layout/activity_group_tab_list_0", com.obvolor.shijincollege.R.layout.activity_group_tab_list);
      sKeys.put("layout/activity_group_user_remark_0", com.obvolor.shijincollege.R.layout.activity_group_user_remark);
      sKeys.put("layout/activity_he_attention_0", com.obvolor.shijincollege.R.layout.activity_he_attention);
      sKeys.put("layout/activity_he_fans_0", com.obvolor.shijincollege.R.layout.activity_he_fans);
      sKeys.put("layout/activity_help_message_0", com.obvolor.shijincollege.R.layout.activity_help_message);
      sKeys.put("layout/activity_history_image_detail_0", com.obvolor.shijincollege.R.layout.activity_history_image_detail);
      sKeys.put("layout/activity_hot_circle_list_0", com.obvolor.shijincollege.R.layout.activity_hot_circle_list);
      sKeys.put("layout/activity_hot_search_0", com.obvolor.shijincollege.R.layout.activity_hot_search);
      sKeys.put("layout/activity_image_0", com.obvolor.shijincollege.R.layout.activity_image);
      sKeys.put("layout/activity_institutional_detail_0", com.obvolor.shijincollege.R.layout.activity_institutional_detail);
      sKeys.put("layout/activity_institutional_list_0", com.obvolor.shijincollege.R.layout.activity_institutional_list);
      sKeys.put("layout/activity_live_0", com.obvolor.shijincollege.R.layout.activity_live);
      sKeys.put("layout/activity_live_meeting_0", com.obvolor.shijincollege.R.layout.activity_live_meeting);
      sKeys.put("layout/activity_live_video_0", com.obvolor.shijincollege.R.layout.activity_live_video);
      sKeys.put("layout/activity_log_list_0", com.obvolor.shijincollege.R.layout.activity_log_list);
      sKeys.put("layout/activity_login_0", com.obvolor.shijincollege.R.layout.activity_login);
      sKeys.put("layout/activity_login_user_info_0", com.obvolor.shijincollege.R.layout.activity_login_user_info);
      // "layout/activity_main_0" resolves to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 77, the case that accepts this same tag.
      sKeys.put("layout/activity_main_0", com.obvolor.shijincollege.R.layout.activity_main);
      sKeys.put("layout/activity_main_search_0", com.obvolor.shijincollege.R.layout.activity_main_search);
      sKeys.put("layout/activity_meeting_appointment_0", com.obvolor.shijincollege.R.layout.activity_meeting_appointment);
      sKeys.put("layout/activity_meeting_call_0", com.obvolor.shijincollege.R.layout.activity_meeting_call);
      sKeys.put("layout/activity_meeting_detail_0", com.obvolor.shijincollege.R.layout.activity_meeting_detail);
      sKeys.put("layout/activity_meeting_join_0", com.obvolor.shijincollege.R.layout.activity_meeting_join);
      sKeys.put("layout/activity_meeting_join_number_0", com.obvolor.shijincollege.R.layout.activity_meeting_join_number);
      sKeys.put("layout/activity_meeting_main_0", com.obvolor.shijincollege.R.layout.activity_meeting_main);
      sKeys.put("layout/activity_meeting_remind_0", com.obvolor.shijincollege.R.layout.activity_meeting_remind);
      sKeys.put("layout/activity_member_address_book_0", com.obvolor.shijincollege.R.layout.activity_member_address_book);
      sKeys.put("layout/activity_member_invitation_0", com.obvolor.shijincollege.R.layout.activity_member_invitation);
      sKeys.put("layout/activity_member_invitation_friend_0", com.obvolor.shijincollege.R.layout.activity_member_invitation_friend);
      sKeys.put("layout/activity_member_new_friend_0", com.obvolor.shijincollege.R.layout.activity_member_new_friend);
      sKeys.put("layout/activity_menu_list_0", com.obvolor.shijincollege.R.layout.activity_menu_list);
      sKeys.put("layout/activity_message_info_0", com.obvolor.shijincollege.R.layout.activity_message_info);
      sKeys.put("layout/activity_mine_meeting_0", com.obvolor.shijincollege.R.layout.activity_mine_meeting);
      sKeys.put("layout/activity_moment_video_0", com.obvolor.shijincollege.R.layout.activity_moment_video);
      sKeys.put("layout/activity_my_attention_0", com.obvolor.shijincollege.R.layout.activity_my_attention);
      sKeys.put("layout/activity_my_circle_0", com.obvolor.shijincollege.R.layout.activity_my_circle);
      sKeys.put("layout/activity_my_fans_0", com.obvolor.shijincollege.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_friends_0", com.obvolor.shijincollege.R.layout.activity_my_friends);
      sKeys.put("layout/activity_navigation_0", com.obvolor.shijincollege.R.layout.activity_navigation);
      sKeys.put("layout/activity_new_fans_0", com.obvolor.shijincollege.R.layout.activity_new_fans);
      sKeys.put("layout/activity_new_group_info_0", com.obvolor.shijincollege.R.layout.activity_new_group_info);
      sKeys.put("layout/activity_news_comment_0", com.obvolor.shijincollege.R.layout.activity_news_comment);
      sKeys.put("layout/activity_news_detail_0", com.obvolor.shijincollege.R.layout.activity_news_detail);
      sKeys.put("layout/activity_pan_file_info_0", com.obvolor.shijincollege.R.layout.activity_pan_file_info);
      sKeys.put("layout/activity_pan_file_moment_0", com.obvolor.shijincollege.R.layout.activity_pan_file_moment);
      sKeys.put("layout/activity_pan_garbage_0", com.obvolor.shijincollege.R.layout.activity_pan_garbage);
      sKeys.put("layout/activity_pan_group_file_0", com.obvolor.shijincollege.R.layout.activity_pan_group_file);
      sKeys.put("layout/activity_pan_group_list_0", com.obvolor.shijincollege.R.layout.activity_pan_group_list);
      sKeys.put("layout/activity_pan_image_preview_0", com.obvolor.shijincollege.R.layout.activity_pan_image_preview);
      sKeys.put("layout/activity_pan_main_0", com.obvolor.shijincollege.R.layout.activity_pan_main);
      sKeys.put("layout/activity_pan_new_folder_0", com.obvolor.shijincollege.R.layout.activity_pan_new_folder);
      sKeys.put("layout/activity_pan_open_file_0", com.obvolor.shijincollege.R.layout.activity_pan_open_file);
      sKeys.put("layout/activity_pan_preview_0", com.obvolor.shijincollege.R.layout.activity_pan_preview);
      sKeys.put("layout/activity_pan_preview_pdf_0", com.obvolor.shijincollege.R.layout.activity_pan_preview_pdf);
      sKeys.put("layout/activity_pan_rename_0", com.obvolor.shijincollege.R.layout.activity_pan_rename);
      sKeys.put("layout/activity_pan_select_folder_0", com.obvolor.shijincollege.R.layout.activity_pan_select_folder);
      sKeys.put("layout/activity_pan_send_group_0", com.obvolor.shijincollege.R.layout.activity_pan_send_group);
      sKeys.put("layout/activity_pan_send_list_0", com.obvolor.shijincollege.R.layout.activity_pan_send_list);
      sKeys.put("layout/activity_pan_share_list_0", com.obvolor.shijincollege.R.layout.activity_pan_share_list);
      sKeys.put("layout/activity_pan_transmission_0", com.obvolor.shijincollege.R.layout.activity_pan_transmission);
      sKeys.put("layout/activity_pan_video_preview_0", com.obvolor.shijincollege.R.layout.activity_pan_video_preview);
      sKeys.put("layout/activity_pan_volume_0", com.obvolor.shijincollege.R.layout.activity_pan_volume);
      sKeys.put("layout/activity_permission_0", com.obvolor.shijincollege.R.layout.activity_permission);
      sKeys.put("layout/activity_permission_info_0", com.obvolor.shijincollege.R.layout.activity_permission_info);
      sKeys.put("layout/activity_photo_multiple_0", com.obvolor.shijincollege.R.layout.activity_photo_multiple);
      sKeys.put("layout/activity_pick_select_0", com.obvolor.shijincollege.R.layout.activity_pick_select);
      sKeys.put("layout/activity_picture_list_0", com.obvolor.shijincollege.R.layout.activity_picture_list);
      sKeys.put("layout/activity_picture_message_list_0", com.obvolor.shijincollege.R.layout.activity_picture_message_list);
      sKeys.put("layout/activity_picture_string_list_0", com.obvolor.shijincollege.R.layout.activity_picture_string_list);
      sKeys.put("layout/activity_real_name_select_0", com.obvolor.shijincollege.R.layout.activity_real_name_select);
      sKeys.put("layout/activity_recommend_class_0", com.obvolor.shijincollege.R.layout.activity_recommend_class);
      sKeys.put("layout/activity_report_0", com.obvolor.shijincollege.R.layout.activity_report);
      sKeys.put("layout/activity_safe_0", com.obvolor.shijincollege.R.layout.activity_safe);
      sKeys.put("layout/activity_server_chat_0", com.obvolor.shijincollege.R.layout.activity_server_chat);
      sKeys.put("layout/activity_server_text_0", com.obvolor.shijincollege.R.layout.activity_server_text);
      sKeys.put("layout/activity_setting_0", com.obvolor.shijincollege.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_message_0", com.obvolor.shijincollege.R.layout.activity_setting_message);
      sKeys.put("layout/activity_setting_message_interaction_0", com.obvolor.shijincollege.R.layout.activity_setting_message_interaction);
      sKeys.put("layout/activity_setting_network_0", com.obvolor.shijincollege.R.layout.activity_setting_network);
      sKeys.put("layout/activity_setting_other_0", com.obvolor.shijincollege.R.layout.activity_setting_other);
      sKeys.put("layout/activity_sign_in_detail_0", com.obvolor.shijincollege.R.layout.activity_sign_in_detail);
      sKeys.put("layout/activity_sign_in_main_0", com.obvolor.shijincollege.R.layout.activity_sign_in_main);
      sKeys.put("layout/activity_single_chat_0", com.obvolor.shijincollege.R.layout.activity_single_chat);
      sKeys.put("layout/activity_single_receive_video_0", com.obvolor.shijincollege.R.layout.activity_single_receive_video);
      sKeys.put("layout/activity_single_receive_voice_0", com.obvolor.shijincollege.R.layout.activity_single_receive_voice);
      sKeys.put("layout/activity_single_select_friend_0", com.obvolor.shijincollege.R.layout.activity_single_select_friend);
      sKeys.put("layout/activity_single_send_video_0", com.obvolor.shijincollege.R.layout.activity_single_send_video);
      sKeys.put("layout/activity_single_send_voice_0", com.obvolor.shijincollege.R.layout.activity_single_send_voice);
      sKeys.put("layout/activity_splash_0", com.obvolor.shijincollege.R.layout.activity_splash);
      sKeys.put("layout/activity_sponsor_meeting_0", com.obvolor.shijincollege.R.layout.activity_sponsor_meeting);
      sKeys.put("layout/activity_trend_comment_0", com.obvolor.shijincollege.R.layout.activity_trend_comment);
      sKeys.put("layout/activity_trend_detail_0", com.obvolor.shijincollege.R.layout.activity_trend_detail);
      sKeys.put("layout/activity_update_0", com.obvolor.shijincollege.R.layout.activity_update);
      sKeys.put("layout/activity_user_home_page_0", com.obvolor.shijincollege.R.layout.activity_user_home_page);
      sKeys.put("layout/activity_user_info_0", com.obvolor.shijincollege.R.layout.activity_user_info);
      sKeys.put("layout/activity_work_select_0", com.obvolor.shijincollege.R.layout.activity_work_select);
      // Keys for the dialog_ layouts, local ids 156 to 165, start here.
      sKeys.put("layout/dialog_live_meeting_info_0", com.obvolor.shijincollege.R.layout.dialog_live_meeting_info);
      sKeys.put("layout/dialog_live_meeting_sound_0", com.obvolor.shijincollege.R.layout.dialog_live_meeting_sound);
      sKeys.put("layout/dialog_pan_download_item_detail_0", com.obvolor.shijincollege.R.layout.dialog_pan_download_item_detail);
      sKeys.put("layout/dialog_pan_download_item_more_0", com.obvolor.shijincollege.R.layout.dialog_pan_download_item_more);
      sKeys.put("layout/dialog_pan_file_garbage_item_more_0", com.obvolor.shijincollege.R.layout.dialog_pan_file_garbage_item_more);
      sKeys.put("layout/dialog_pan_file_item_detail_0", com.obvolor.shijincollege.R.layout.dialog_pan_file_item_detail);
      sKeys.put("layout/dialog_pan_file_item_more_0", com.obvolor.shijincollege.R.layout.dialog_pan_file_item_more);
      sKeys.put("layout/dialog_pan_main_more_0", com.obvolor.shijincollege.R.layout.dialog_pan_main_more);
      sKeys.put("layout/dialog_pan_rename_0", com.obvolor.shijincollege.R.layout.dialog_pan_rename);
      sKeys.put("layout/dialog_pan_send_mine_0", com.obvolor.shijincollege.R.layout.dialog_pan_send_mine);
      // Keys for the fragment_ layouts, local ids 166 to 240, start here.
      sKeys.put("layout/fragment_all_search_0", com.obvolor.shijincollege.R.layout.fragment_all_search);
      sKeys.put("layout/fragment_authenticaion_examine_0", com.obvolor.shijincollege.R.layout.fragment_authenticaion_examine);
      sKeys.put("layout/fragment_authenticaion_sfz_0", com.obvolor.shijincollege.R.layout.fragment_authenticaion_sfz);
      sKeys.put("layout/fragment_authenticaion_work_0", com.obvolor.shijincollege.R.layout.fragment_authenticaion_work);
      sKeys.put("layout/fragment_authentication_all_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_all_status1);
      sKeys.put("layout/fragment_authentication_all_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_all_status2);
      sKeys.put("layout/fragment_authentication_doctor_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status1);
      sKeys.put("layout/fragment_authentication_doctor_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status2);
      sKeys.put("layout/fragment_authentication_doctor_status3_0", com.obvolor.shijincollege.R.layout.fragment_authentication_doctor_status3);
      sKeys.put("layout/fragment_authentication_other_status1_0", com.obvolor.shijincollege.R.layout.fragment_authentication_other_status1);
      sKeys.put("layout/fragment_authentication_other_status2_0", com.obvolor.shijincollege.R.layout.fragment_authentication_other_status2);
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
      sKeys.put("layout/fragment_class_search_0", com.obvolor.shijincollege.R.layout.fragment_class_search);
      sKeys.put("layout/fragment_discover_attend_0", com.obvolor.shijincollege.R.layout.fragment_discover_attend);
      sKeys.put("layout/fragment_discover_live_0", com.obvolor.shijincollege.R.layout.fragment_discover_live);
      sKeys.put("layout/fragment_discover_meeting_0", com.obvolor.shijincollege.R.layout.fragment_discover_meeting);
      sKeys.put("layout/fragment_discover_news_0", com.obvolor.shijincollege.R.layout.fragment_discover_news);
      sKeys.put("layout/fragment_discover_recommend_0", com.obvolor.shijincollege.R.layout.fragment_discover_recommend);
      sKeys.put("layout/fragment_duration_month_0", com.obvolor.shijincollege.R.layout.fragment_duration_month);
      sKeys.put("layout/fragment_favorite_class_0", com.obvolor.shijincollege.R.layout.fragment_favorite_class);
      sKeys.put("layout/fragment_favorite_meeting_0", com.obvolor.shijincollege.R.layout.fragment_favorite_meeting);
      sKeys.put("layout/fragment_favorite_news_0", com.obvolor.shijincollege.R.layout.fragment_favorite_news);
      sKeys.put("layout/fragment_friend_0", com.obvolor.shijincollege.R.layout.fragment_friend);
      sKeys.put("layout/fragment_friend_info_attend_0", com.obvolor.shijincollege.R.layout.fragment_friend_info_attend);
      sKeys.put("layout/fragment_friend_info_fans_0", com.obvolor.shijincollege.R.layout.fragment_friend_info_fans);
      sKeys.put("layout/fragment_friend_info_trends_0", com.obvolor.shijincollege.R.layout.fragment_friend_info_trends);
      sKeys.put("layout/fragment_group_create_list_0", com.obvolor.shijincollege.R.layout.fragment_group_create_list);
      sKeys.put("layout/fragment_group_info_live_0", com.obvolor.shijincollege.R.layout.fragment_group_info_live);
      sKeys.put("layout/fragment_group_info_news_0", com.obvolor.shijincollege.R.layout.fragment_group_info_news);
      sKeys.put("layout/fragment_group_info_trends_0", com.obvolor.shijincollege.R.layout.fragment_group_info_trends);
      sKeys.put("layout/fragment_group_join_list_0", com.obvolor.shijincollege.R.layout.fragment_group_join_list);
      sKeys.put("layout/fragment_home_0", com.obvolor.shijincollege.R.layout.fragment_home);
      sKeys.put("layout/fragment_institutional_detail_0", com.obvolor.shijincollege.R.layout.fragment_institutional_detail);
      sKeys.put("layout/fragment_institutional_device_0", com.obvolor.shijincollege.R.layout.fragment_institutional_device);
      sKeys.put("layout/fragment_interaction_thumb_0", com.obvolor.shijincollege.R.layout.fragment_interaction_thumb);
      sKeys.put("layout/fragment_login_code_0", com.obvolor.shijincollege.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_pass_0", com.obvolor.shijincollege.R.layout.fragment_login_pass);
      sKeys.put("layout/fragment_main_circle_0", com.obvolor.shijincollege.R.layout.fragment_main_circle);
      sKeys.put("layout/fragment_main_discover_0", com.obvolor.shijincollege.R.layout.fragment_main_discover);
      sKeys.put("layout/fragment_main_meeting_0", com.obvolor.shijincollege.R.layout.fragment_main_meeting);
      sKeys.put("layout/fragment_main_message_0", com.obvolor.shijincollege.R.layout.fragment_main_message);
      sKeys.put("layout/fragment_meeting_0", com.obvolor.shijincollege.R.layout.fragment_meeting);
      sKeys.put("layout/fragment_meeting_search_0", com.obvolor.shijincollege.R.layout.fragment_meeting_search);
      sKeys.put("layout/fragment_mine_0", com.obvolor.shijincollege.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_meeting_appointment_0", com.obvolor.shijincollege.R.layout.fragment_mine_meeting_appointment);
      sKeys.put("layout/fragment_mine_meeting_attend_0", com.obvolor.shijincollege.R.layout.fragment_mine_meeting_attend);
      sKeys.put("layout/fragment_mine_meeting_host_0", com.obvolor.shijincollege.R.layout.fragment_mine_meeting_host);
      sKeys.put("layout/fragment_news_search_0", com.obvolor.shijincollege.R.layout.fragment_news_search);
      sKeys.put("layout/fragment_notification_system_0", com.obvolor.shijincollege.R.layout.fragment_notification_system);
      sKeys.put("layout/fragment_online_audience_0", com.obvolor.shijincollege.R.layout.fragment_online_audience);
      sKeys.put("layout/fragment_online_teacher_0", com.obvolor.shijincollege.R.layout.fragment_online_teacher);
      sKeys.put("layout/fragment_online_watch_0", com.obvolor.shijincollege.R.layout.fragment_online_watch);
      sKeys.put("layout/fragment_pan_garbage_doc_0", com.obvolor.shijincollege.R.layout.fragment_pan_garbage_doc);
      sKeys.put("layout/fragment_pan_garbage_other_0", com.obvolor.shijincollege.R.layout.fragment_pan_garbage_other);
      sKeys.put("layout/fragment_pan_garbage_photo_0", com.obvolor.shijincollege.R.layout.fragment_pan_garbage_photo);
      sKeys.put("layout/fragment_pan_main_lately_0", com.obvolor.shijincollege.R.layout.fragment_pan_main_lately);
      sKeys.put("layout/fragment_pan_main_mine_0", com.obvolor.shijincollege.R.layout.fragment_pan_main_mine);
      sKeys.put("layout/fragment_pan_send_list_group_0", com.obvolor.shijincollege.R.layout.fragment_pan_send_list_group);
      sKeys.put("layout/fragment_pan_send_list_mine_0", com.obvolor.shijincollege.R.layout.fragment_pan_send_list_mine);
      sKeys.put("layout/fragment_pan_transmission_download_0", com.obvolor.shijincollege.R.layout.fragment_pan_transmission_download);
      sKeys.put("layout/fragment_pan_transmission_upload_0", com.obvolor.shijincollege.R.layout.fragment_pan_transmission_upload);
      sKeys.put("layout/fragment_search_moment_0", com.obvolor.shijincollege.R.layout.fragment_search_moment);
      sKeys.put("layout/fragment_speaker_search_0", com.obvolor.shijincollege.R.layout.fragment_speaker_search);
      sKeys.put("layout/fragment_video_meeting_audience_0", com.obvolor.shijincollege.R.layout.fragment_video_meeting_audience);
      sKeys.put("layout/fragment_video_meeting_host_0", com.obvolor.shijincollege.R.layout.fragment_video_meeting_host);
      sKeys.put("layout/fragment_video_meeting_watch_0", com.obvolor.shijincollege.R.layout.fragment_video_meeting_watch);
      sKeys.put("layout/item_live_meeting_quite_message_0", com.obvolor.shijincollege.R.layout.item_live_meeting_quite_message);
      sKeys.put("layout/layout_circle_attend_head_view_0", com.obvolor.shijincollege.R.layout.layout_circle_attend_head_view);
      sKeys.put("layout/layout_circle_moment_head_view_0", com.obvolor.shijincollege.R.layout.layout_circle_moment_head_view);
      sKeys.put("layout/layout_discover_live_0", com.obvolor.shijincollege.R.layout.layout_discover_live);
      sKeys.put("layout/layout_discover_recommend_head_0", com.obvolor.shijincollege.R.layout.layout_discover_recommend_head);
      sKeys.put("layout/layout_friend_list_head_0", com.obvolor.shijincollege.R.layout.layout_friend_list_head);
      sKeys.put("layout/layout_institutional_detail_head_view_0", com.obvolor.shijincollege.R.layout.layout_institutional_detail_head_view);
      sKeys.put("layout/layout_meeting_info_view_pager_meeting_0", com.obvolor.shijincollege.R.layout.layout_meeting_info_view_pager_meeting);
      sKeys.put("layout/layout_speaker_info_view_pager_class_0", com.obvolor.shijincollege.R.layout.layout_speaker_info_view_pager_class);
      sKeys.put("layout/layout_speaker_info_view_pager_meeting_0", com.obvolor.shijincollege.R.layout.layout_speaker_info_view_pager_meeting);
      sKeys.put("layout/layout_speaker_info_view_pager_user_0", com.obvolor.shijincollege.R.layout.layout_speaker_info_view_pager_user);
      // widget_chat_cloud_view resolves by tag like the rest, though its binding is built only
      // through the View[] form of getDataBinder.
      sKeys.put("layout/widget_chat_cloud_view_0", com.obvolor.shijincollege.R.layout.widget_chat_cloud_view);
    }
  }
}
