/*
 * Mutable holder for one whiteboard view's state: id, aspect size, scroll and scale percentages,
 * name, room, page and step counters, creation time, optional extra text and file info.
 */
package im.zego.zegowhiteboard.model

class ZegoWhiteboardViewModel {
    var whiteboardID: Long = 0L
    var aspectWidth: Int = 0
    var aspectHeight: Int = 0
    var verticalScrollPercent: Float = 0f
    var horizontalScrollPercent: Float = 0f
    var verticalScalePercent: Float = 0f
    var horizontalScalePercent: Float = 0f
    var name: String = ""
    var roomId: String = ""
    var pageCount: Int = 0
    var pptStep: Int = 1
    var createTime: Long = 0L
    var h5Extra: String? = null
    val fileInfo: ZegoFileInfoModel = ZegoFileInfoModel()
    var scaleFactor: Float = 1f


    override fun toString(): String {
        // The identity hash code tells instances apart in logs. The scale percentages and
        // scaleFactor are left out, and fileInfo contributes only its id, name and type.
        return "ZegoWhiteboardViewModel=" + hashCode() + ", ZegoWhiteboardViewModel(whiteboardID=" + whiteboardID + ", aspectWidth=" + aspectWidth + ", aspectHeight=" + aspectHeight + ", verticalScrollPercent=" + verticalScrollPercent + ", horizontalScrollPercent=" + horizontalScrollPercent + ", name='" + name + '\'' + ", roomId='" + roomId + '\'' + ", pageCount=" + pageCount + ", pptStep=" + pptStep + ", createTime=" + createTime + ", h5Extra=" + h5Extra + ", fileInfo=" + fileInfo.fileID + "," + fileInfo.fileName + "," + fileInfo.fileType + ")"
    }
}
