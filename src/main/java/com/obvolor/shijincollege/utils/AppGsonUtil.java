/*
 * Serializes message objects to JSON with Gson, with each public method keeping one kind of
 * message's fields and dropping the field names tied to the other kinds. Every method builds a
 * fresh GsonBuilder with an anonymous ExclusionStrategy whose shouldSkipField ORs together the
 * private name predicates at the bottom, leaving out the predicate for the kind it serves. The
 * predicates match by field name only, so a skip applies to any class Gson walks, nested objects
 * included. Fields whose names fall in no group are always written. No state is shared between
 * calls.
 */
package com.obvolor.shijincollege.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

public class AppGsonUtil {

    /**
     * Text variant: every group predicate is in the list, including image's "scale", so only
     * fields outside all the groups reach the JSON.
     */
    public static String toJsonTextMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // "chat_id" is dropped by every method in this class, whatever the message kind.
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isClassField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // Returning false means no type is excluded as a whole; only fields whose names
                // match are removed.
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Image variant: the same list as the text variant minus isImageField, so "scale" is the one
     * extra name kept.
     */
    public static String toJsonImageMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isClassField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Meeting variant: leaves out isMeetingField, so the six meeting names are kept while the
     * other kinds' names are dropped.
     */
    public static String toJsonMeetingMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getName().equals("chat_id")) || isArticleField(f) || isClassField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Moment variant: keeps the moment names, which include momentVideoWidth and
     * momentVideoHeight, so those two survive here even though other variants drop them.
     */
    public static String toJsonMomentMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isClassField(f) || isGroupField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Group variant: keeps groupId, groupHeadImg, groupName and groupContent.
     */
    public static String toJsonGroupMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isClassField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Article variant: keeps articleId, articleTitle and articleImg.
     */
    public static String toJsonArticleMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isClassField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    public static String toJsonClassMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // isCloudField also matches "classId", so it is ANDed with !isClassField to keep
                // the class id. For "classId" the term is true && false and the field stays; for
                // "cloudUrl" it is true && true and the field is dropped.
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || (isCloudField(f) && !isClassField(f));
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    public static String toJsonCloudMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // isCloudField is absent, so cloudUrl, cloudName and cloudSize are kept.
                // isClassField still matches "classId", so that name is dropped here even though
                // isCloudField also lists it.
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isAudioField(f) || isNoticeField(f) || isImageField(f) || isClassField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Audio variant: keeps audioDuration and nothing else from the groups.
     */
    public static String toJsonAudioMessage(Object msg) {

        String json = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return (f.getName().equals("chat_id")) || isMeetingField(f) || isArticleField(f) || isClassField(f) || isGroupField(f) || isMomentField(f) || isVideoField(f) || isNoticeField(f) || isImageField(f) || isCloudField(f);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(msg);

        return json;
    }

    /**
     * Each predicate compares FieldAttributes.getName() with exact, case-sensitive literals and
     * never consults the declaring class, so a field with a listed name on any serialized type
     * matches.
     */
    private static boolean isMeetingField(FieldAttributes f) {
        return (f.getName().equals("meetingId")) || f.getName().equals("meetingTitle") || f.getName().equals("meetingStartTime") || f.getName().equals("meetingEndTime") || f.getName().equals("meetingHostUserName") || f.getName().equals("meetingCode");
    }

    private static boolean isAudioField(FieldAttributes f) {
        if (f.getName().equals("audioDuration")) {
            return true;
        }
        return false;
    }

    /**
     * No variant leaves isNoticeField out, so "noticeId" is dropped by every method here.
     */
    private static boolean isNoticeField(FieldAttributes f) {
        if (f.getName().equals("noticeId")) {
            return true;
        }
        return false;
    }

    /**
     * "scale" is the only image name, and only toJsonImageMessage keeps it.
     */
    private static boolean isImageField(FieldAttributes f) {
        if (f.getName().equals("scale")) {
            return true;
        }
        return false;
    }

    private static boolean isMomentField(FieldAttributes f) {

        //"momentId":"动态ID","momentHeadImg":"用户头像","momentUserName":"用户昵称","momentImgs":"动态图片数组","momentContent":"动态内容描述"

        return (f.getName().equals("momentId")) || f.getName().equals("momentHeadImg") || f.getName().equals("momentUserName") || f.getName().equals("momentImgs") || f.getName().equals("momentContent") || f.getName().equals("momentVideoWidth") || f.getName().equals("momentVideoHeight");

    }

    private static boolean isGroupField(FieldAttributes f) {
        return (f.getName().equals("groupId")) || f.getName().equals("groupHeadImg") || f.getName().equals("groupName") || f.getName().equals("groupContent");
    }

    private static boolean isArticleField(FieldAttributes f) {

        //"articleId":"文章ID","articleTitle":"文章标题","articleImg":"文章图片"

        return (f.getName().equals("articleId")) || f.getName().equals("articleTitle") || f.getName().equals("articleImg");

    }

    private static boolean isClassField(FieldAttributes f) {

        //"classId":"课程ID","classImg":"课程封面","classTitle":"课程标题","classTeacher":"讲师"

        return (f.getName().equals("classId")) || f.getName().equals("classTitle") || f.getName().equals("classImg") || f.getName().equals("classTeacher");

    }

    /**
     * Also matches "classId", so a method that adds isCloudField drops "classId" as well unless it
     * keeps the class fields.
     */
    private static boolean isCloudField(FieldAttributes f) {

        return (f.getName().equals("classId")) || f.getName().equals("cloudUrl") || f.getName().equals("cloudName") || f.getName().equals("cloudSize");

    }

    /**
     * Every method in this class ORs this predicate in, so any field named "duration" or "status"
     * on any serialized object is always left out of the JSON.
     */
    private static boolean isVideoField(FieldAttributes f) {

        //"duration":"视频时长"

        return (f.getName().equals("duration")) || f.getName().equals("status");

    }
}
