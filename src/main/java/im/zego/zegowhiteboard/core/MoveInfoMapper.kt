/*
 * Builds a move info from a graph's id and its left and top offsets, with each offset truncated
 * toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
 */
package im.zego.zegowhiteboard.core

import android.graphics.Point
import com.zego.edu.whiteboard.ZegoWhiteboardMoveInfo
import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph

object MoveInfoMapper : (BaseWhiteboardGraph) -> ZegoWhiteboardMoveInfo {
   override fun invoke(selectedGraph: BaseWhiteboardGraph): ZegoWhiteboardMoveInfo {
        var info = ZegoWhiteboardMoveInfo()
        info.setGraphicId(selectedGraph.graphId)
        info.setPos(Point(
            selectedGraph.leftOffset.toInt(),
            selectedGraph.topOffset.toInt()))
        return info
    }
}
