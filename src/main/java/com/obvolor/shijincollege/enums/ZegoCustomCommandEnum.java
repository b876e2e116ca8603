/*
 * String commands and broadcast keys that control the camera, speaker, microphone and members in a
 * meeting room.
 */
package com.obvolor.shijincollege.enums;

public class ZegoCustomCommandEnum {
    /**
     * The commands come in open/close pairs, and the DEAF pair sends the strings openMuteSpeaker
     * and closeMuteSpeaker.
     */
    public static final String ZEGO_COMMAND_OPEN_CAMERA = "openCamera";
    public static final String ZEGO_COMMAND_CLOSE_CAMERA = "closeCamera";
    public static final String ZEGO_COMMAND_OPEN_DEAF = "openMuteSpeaker";
    public static final String ZEGO_COMMAND_CLOSE_DEAF = "closeMuteSpeaker";
    public static final String ZEGO_COMMAND_OPEN_MICROPHONE = "openMicrophone";
    public static final String ZEGO_COMMAND_CLOSE_MICROPHONE = "closeMicrophone";
    public static final String ZEGO_COMMAND_REMOVE_MEMBER = "removeMember";

    /**
     * The broadcast keys form a separate set: camera, microphone, file, new host and meeting
     * finish.
     */
    public static final String ZEGO_BROADCAST_CAMERA = "camera";
    public static final String ZEGO_BROADCAST_MICROPHONE = "microphone";
    public static final String ZEGO_BROADCAST_FILE = "file";
    public static final String ZEGO_BROADCAST_NEW_HOST = "setNewMeetingHost";
    public static final String ZEGO_BROADCAST_MEETING_FINISH = "meetingFinish";
}
