// Stand-in for the Zego whiteboard SDK (not served by any registry): the file shown on a whiteboard.
package im.zego.zegowhiteboard.model;

public class ZegoFileInfoModel {
    public String fileID = "";
    public String fileName = "";
    public int fileType;
}
