/*
 * Orders graphs by ascending deadline; any argument that is not a BaseWhiteboardGraph throws a
 * cast exception.
 */
package im.zego.zegowhiteboard.core

import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import java.util.Comparator

class GraphPriorityComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BaseWhiteboardGraph).deadline,
        (o2 as BaseWhiteboardGraph).deadline
    )
}
