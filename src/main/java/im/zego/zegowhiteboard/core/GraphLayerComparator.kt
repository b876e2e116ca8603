package im.zego.zegowhiteboard.core

import im.zego.zegowhiteboard.graph.BaseWhiteboardGraph
import java.util.Comparator

/**
 * Orders graphs by ascending layer; both arguments must be BaseWhiteboardGraph.
 */
class GraphLayerComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BaseWhiteboardGraph).layer,
        (o2 as BaseWhiteboardGraph).layer
    )
}
