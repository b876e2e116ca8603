/*
 * Supplies the comparators and in-place sorters that order member lists, local and net-disk files,
 * upload tasks and photos. The comparators chain tie-breakers: each check returns as soon as the
 * two items differ, and any exception thrown during a comparison returns -1. sortMemberList,
 * sortGroupMemberList and sortPhotoList sort with one of these comparators, then walk the sorted
 * list once. Each time the first character or the calendar day changes, they insert a new header
 * entry. They then copy the result back into the caller's list, so the same list object holds the
 * grouped output.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.SortEntity;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class ListUtil {
    /**
     * Sorts by first character, then by full name when the characters match; both use
     * String.compareTo, so case and code point order decide.
     */
    public static class PinyinComparator implements Comparator<SortEntity> {
        @Override
        public int compare(SortEntity o1, SortEntity o2) {
            try {
                if (o1.getFirstCharacter().compareTo(o2.getFirstCharacter()) == 0){
                    return o1.getName().compareTo(o2.getName());
                }
                return o1.getFirstCharacter().compareTo(o2.getFirstCharacter());
            }catch (Exception e){
                return -1;
            }
        }
    }

    /**
     * Unlike PinyinComparator, compares type first: o2 - o1 puts higher types first, e.g. type 2
     * vs type 1 gives 1 - 2 = -1 for o1 = type 2, so type 2 comes first.
     */
    public static class GroupPinyinComparator implements Comparator<GroupBean.MemberDTO> {
        @Override
        public int compare(GroupBean.MemberDTO o1, GroupBean.MemberDTO o2) {
            try {
                if (o1.getType() != o2.getType()) {
                    return o2.getType() - o1.getType();
                }
                if (o1.getFirstCharacter().compareTo(o2.getFirstCharacter()) == 0){
                    return o1.getName().compareTo(o2.getName());
                }
                return o1.getFirstCharacter().compareTo(o2.getFirstCharacter());
            }catch (Exception e){
                return -1;
            }
        }
    }

    /**
     * Puts the member whose id equals hostId first, then the current user, then the rest by first
     * character and name.
     */
    public static class VideoComparator implements Comparator<FriendBean> {

        /**
         * Id of the member sorted to the top; set once per comparator through the constructor.
         */
        public int hostId;

        public VideoComparator(int hostId) {
            this.hostId = hostId;
        }

        @Override
        public int compare(FriendBean o1, FriendBean o2) {
            try {
                // The host check runs before the current-user check, so a current user who is also
                // the host lands in the host position.
                if (o1.getFriendBeanId() == hostId) {
                    return -1;
                }

                if (o2.getFriendBeanId() == hostId) {
                    return 1;
                }

                if (o1.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    return -1;
                }

                if (o2.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    return 1;
                }

                if (o1.getFirstCharacter().compareTo(o2.getFirstCharacter()) == 0) {
                    return o1.getName().compareTo(o2.getName());
                }
                return o1.getFirstCharacter().compareTo(o2.getFirstCharacter());
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * Orders by ascending enter time. Equal enter times compare as 0.
     */
    public static class NewHostComparator implements Comparator<FriendBean> {

        @Override
        public int compare(FriendBean o1, FriendBean o2) {
            try {
                if (o1.getEnterTime() < o2.getEnterTime()) {
                    return -1;
                }
                if (o1.getEnterTime() > o2.getEnterTime()) {
                    return 1;
                }
                return 0;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * Priority chain, highest first: current user, the meeting's memberid, its newhost_memberid,
     * camera on, microphone on, device type, earlier enter time.
     */
    public static class ClassMemberComparator implements Comparator<FriendBean> {

        /**
         * Must be non-null while sorting, or the memberid lookups throw and each comparison falls
         * back to -1.
         */
        public MeetingBean meetingBean;

        public ClassMemberComparator(MeetingBean meetingBean) {
            this.meetingBean = meetingBean;
        }

        @Override
        public int compare(FriendBean o1, FriendBean o2) {
            try {
                if (o1.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    return -1;
                }

                if (o2.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    return 1;
                }

                if (o1.getFriendBeanId() == meetingBean.getMemberid()) {
                    return -1;
                }

                if (o2.getFriendBeanId() == meetingBean.getMemberid()) {
                    return 1;
                }

                if (o1.getFriendBeanId() == meetingBean.getNewhost_memberid()) {
                    return -1;
                }

                if (o2.getFriendBeanId() == meetingBean.getNewhost_memberid()) {
                    return 1;
                }

                if (o1.isEnableCamera() && !o2.isEnableCamera()) {
                    return -1;
                }

                if (!o1.isEnableCamera() && o2.isEnableCamera()) {
                    return 1;
                }

                if (o1.isEnableMicroPhone() && !o2.isEnableMicroPhone()) {
                    return -1;
                }

                if (!o1.isEnableMicroPhone() && o2.isEnableMicroPhone()) {
                    return 1;
                }

                // Device type 1 always sorts after any other type; among other types the higher
                // value comes first, e.g. 1 vs 3 gives 1 (3 first), 2 vs 3 gives 3 - 2 = 1 (3
                // first).
                if (o1.getDeviceType() != o2.getDeviceType()) {
                    if (o1.getDeviceType() == 1) {
                        return 1;
                    } else if (o2.getDeviceType() == 1) {
                        return -1;
                    }
                    return o2.getDeviceType() - o1.getDeviceType();
                }

                // Equal enter times compare as 0.
                if (o1.getEnterTime() < o2.getEnterTime()) {
                    return -1;
                }

                if (o1.getEnterTime() > o2.getEnterTime()) {
                    return 1;
                }

                return 0;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 按创建时间排序
     */
    public static class CreateTimeComparator implements Comparator<FileBean> {

        @Override
        public int compare(FileBean o1, FileBean o2) {
            try {
                if (o1.getCreateTime() > o2.getCreateTime()) {
                    return -1;
                }
                if (o1.getCreateTime() < o2.getCreateTime()) {
                    return 1;
                }
                return 0;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 文件夹排在前面，其余按名称排序
     */
    public static class FileComparator implements Comparator<File> {

        @Override
        public int compare(File o1, File o2) {
            try {
                if (o1.isDirectory() && !o2.isDirectory()) {
                    return -1;
                }
                if (!o1.isDirectory() && o2.isDirectory()) {
                    return 1;
                }
                return o1.getName().compareTo(o2.getName());
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 文档按时间排序
     */
    public static class DocComparator implements Comparator<FileBean> {

        @Override
        public int compare(FileBean o1, FileBean o2) {
            try {
                if (o1.getCreateTime() > o2.getCreateTime()) {
                    return -1;
                }
                if (o1.getCreateTime() < o2.getCreateTime()) {
                    return 1;
                }
                return o1.getFileName().compareTo(o2.getFileName());
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 网盘文件按时间、名称排序
     */
    public static class PanServiceFileComparator implements Comparator<PanServiceFileBean> {

        @Override
        public int compare(PanServiceFileBean o1, PanServiceFileBean o2) {
            try {
                if (o1.getUpdate_time() > o2.getUpdate_time()) {
                    return -1;
                }
                if (o1.getUpdate_time() < o2.getUpdate_time()) {
                    return 1;
                }
                return o1.getName().compareTo(o2.getName());
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 网盘文件夹优先排序文件夹，按时间、名称排序
     */
    public static class PanSelectFolderComparator implements Comparator<PanServiceFileBean> {

        @Override
        public int compare(PanServiceFileBean o1, PanServiceFileBean o2) {
            try {
                if (!TextUtils.isEmpty(o1.getFolder_name()) && TextUtils.isEmpty(o2.getFolder_name())) {
                    return -1;
                }
                if (TextUtils.isEmpty(o1.getFolder_name()) && !TextUtils.isEmpty(o2.getFolder_name())) {
                    return 1;
                }
                if (o1.getUpdate_time() > o2.getUpdate_time()) {
                    return -1;
                }
                if (o1.getUpdate_time() < o2.getUpdate_time()) {
                    return 1;
                }
                return o1.getName().compareTo(o2.getName());
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 网盘上传任务排序
     */
    public static class PanUploadComparator implements Comparator<PanBean> {

        @Override
        public int compare(PanBean o1, PanBean o2) {
            try {
                // Ordering depends on the pair of title types. Two type-0 tasks compare by
                // ascending status, then newest updateDate, then file name. Type 0 sorts after
                // type 1. Type 0 sorts before type 2 unless the type-0 task has status 4, in which
                // case it sorts after.
                switch (o1.titleType) {
                    case 0:
                        switch (o2.titleType) {
                            case 0:
                                if (o1.status < o2.status) return -1;
                                if (o1.status > o2.status) return 1;

                                if (o1.updateDate > o2.updateDate) return -1;
                                if (o1.updateDate < o2.updateDate) return 1;
                                return o1.fileName.compareTo(o2.fileName);
                            case 1:
                                return 1;
                            case 2:
                                if (o1.status == 4) return 1;
                                return -1;
                        }
                        // Any o2 title type not handled above breaks out to the final -1.
                        break;
                    // Mirror of the 0-vs-2 case: type 2 sorts after type 0 unless that type-0 task
                    // has status 4, and always sorts after type 1.
                    case 2:
                        switch (o2.titleType) {
                            case 0:
                                if (o2.status == 4) return -1;
                                return 1;
                            case 1:
                                return 1;
                        }
                        break;
                }
                // Reached for every other pair, including both tasks of type 1, both of type 2, or
                // unlisted types; o1 is placed first.
                return -1;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    /**
     * 排序成员
     *
     * @param meetingMemberBeans
     */
    public static void sortMemberList(ArrayList<FriendBean> meetingMemberBeans) {
        // A null or empty list is left untouched, which also keeps get(0) below from failing.
        if (meetingMemberBeans == null || meetingMemberBeans.size() == 0) {
            return;
        }
        //简单排序
        ArrayList<FriendBean> resultBean = new ArrayList<>();
        //按拼音首字母排序
        Collections.sort(meetingMemberBeans, new PinyinComparator());
        // The first header uses the first member's letter. For example, sorted input Amy(A),
        // Ann(A), Bob(B) becomes header A, Amy, Ann, header B, Bob.
        String cuCha = meetingMemberBeans.get(0).getFirstCharacter();
        FriendBean cuGroup = new FriendBean(cuCha);
        resultBean.add(cuGroup);
        resultBean.add(meetingMemberBeans.get(0));
        for (int i = 1; i < meetingMemberBeans.size(); i++) {
            // A new header is added only when the letter differs from the previous member's, so
            // each run of equal letters shares one header.
            if (meetingMemberBeans.get(i).getFirstCharacter().compareTo(cuCha) != 0) {
                cuCha = meetingMemberBeans.get(i).getFirstCharacter();
                cuGroup = new FriendBean(cuCha);
                resultBean.add(cuGroup);
            }
            resultBean.add(meetingMemberBeans.get(i));
        }
        // Clearing and refilling, rather than returning resultBean, keeps the caller's list
        // reference valid with headers now mixed in.
        meetingMemberBeans.clear();
        for (FriendBean bean : resultBean) {
            meetingMemberBeans.add(bean);
        }
    }

    /**
     * 排序集团成员
     *
     * @param meetingMemberBeans
     */
    public static void sortGroupMemberList(ArrayList<GroupBean.MemberDTO> meetingMemberBeans) {
        if (meetingMemberBeans == null || meetingMemberBeans.size() == 0) {
            return;
        }
        //简单排序
        ArrayList<GroupBean.MemberDTO> resultBean = new ArrayList<>();
        //按类型、拼音首字母排序
        Collections.sort(meetingMemberBeans, new GroupPinyinComparator());
        //统计排在第一个类型为1的成员之前的人数
        int memberSize = 0;
        // Counts the leading entries before the first type-1 member; after the descending type
        // sort these have a higher type. If no member has type 1, every entry is counted.
        for (GroupBean.MemberDTO member : meetingMemberBeans) {
            if (member.getType() == 1) {
                break;
            }
            memberSize++;
        }

        // Because the list is grouped by type before letter, a letter can get a second header
        // after a type change, e.g. type 2 A, type 2 B, type 1 A yields headers A, B, A.
        String cuCha = meetingMemberBeans.get(0).getFirstCharacter();
        GroupBean.MemberDTO cuGroup = new GroupBean.MemberDTO(cuCha);
        resultBean.add(cuGroup);
        resultBean.add(meetingMemberBeans.get(0));
        for (int i = 1; i < meetingMemberBeans.size(); i++) {
            if (meetingMemberBeans.get(i).getFirstCharacter().compareTo(cuCha) != 0) {
                cuCha = meetingMemberBeans.get(i).getFirstCharacter();
                cuGroup = new GroupBean.MemberDTO(cuCha);
                resultBean.add(cuGroup);
            }
            resultBean.add(meetingMemberBeans.get(i));
        }
        // Only when the leading group is non-empty, the first header's py is replaced by the
        // manager-head string plus the count, e.g. 3 gives "(3人)".
        if (memberSize > 0) {
            resultBean.get(0).setPy(ResUtil.getString(R.string.group_member_manager_head)
                    + "(" + memberSize + "人" + ")");
        }
        meetingMemberBeans.clear();
        for (GroupBean.MemberDTO bean : resultBean) {
            meetingMemberBeans.add(bean);
        }
    }

    /**
     * 排序视频会议成员
     *
     * @param meetingMemberBeans
     * @param hostId
     */
    public static void sortVideoList(ArrayList<FriendBean> meetingMemberBeans, int hostId) {
        // Sorts in place without inserting headers.
        if (meetingMemberBeans == null || meetingMemberBeans.size() == 0) {
            return;
        }
        //主持人、自己优先，其余按拼音首字母排序
        Collections.sort(meetingMemberBeans, new VideoComparator(hostId));
    }

    /**
     * 排序图片
     *
     * @param meetingMemberBeans
     */
    public static void sortPhotoList(ArrayList<FileBean> meetingMemberBeans) {
        if (meetingMemberBeans == null || meetingMemberBeans.size() == 0) {
            return;
        }
        // Sorted newest first, so day headers appear in descending date order.
        Collections.sort(meetingMemberBeans, new CreateTimeComparator());
        ArrayList<FileBean> resultBean = new ArrayList<>();

        // The create time is multiplied by 1000L, treating it as seconds and producing
        // milliseconds as a long value.
        Calendar targetCalendar = TimeUtil.longToCalendar(meetingMemberBeans.get(0).getCreateTime() * 1000L);
        int cuYear = targetCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 stores months as 1-12.
        int cuMonth = targetCalendar.get(Calendar.MONTH) + 1;
        int cuDay = targetCalendar.get(Calendar.DATE);

        FileBean cuGroup = new FileBean();
        cuGroup.setTitle(true);
        cuGroup.setTitleYear(cuYear);
        cuGroup.setTitleMonth(cuMonth);
        cuGroup.setTitleDay(cuDay);
        resultBean.add(cuGroup);
        // Every photo copied into the result has its selection cleared.
        meetingMemberBeans.get(0).setSelected(false);
        resultBean.add(meetingMemberBeans.get(0));

        for (int i = 1; i < meetingMemberBeans.size(); i++) {
            targetCalendar = TimeUtil.longToCalendar(meetingMemberBeans.get(i).getCreateTime() * 1000L);
            int newYear = targetCalendar.get(Calendar.YEAR);
            int newMonth = targetCalendar.get(Calendar.MONTH) + 1;
            int newDay = targetCalendar.get(Calendar.DATE);
            // Any change in year, month or day starts a new header. For example, photos from two
            // different days of the same month get two headers, while photos from the same day
            // share one.
            if (cuYear != newYear || cuMonth != newMonth || cuDay != newDay) {
                cuYear = newYear;
                cuMonth = newMonth;
                cuDay = newDay;
                cuGroup = new FileBean();
                cuGroup.setTitle(true);
                cuGroup.setTitleYear(cuYear);
                cuGroup.setTitleMonth(cuMonth);
                cuGroup.setTitleDay(cuDay);
                resultBean.add(cuGroup);
            }
            meetingMemberBeans.get(i).setSelected(false);
            resultBean.add(meetingMemberBeans.get(i));
        }
        meetingMemberBeans.clear();
        meetingMemberBeans.addAll(resultBean);
    }

}
