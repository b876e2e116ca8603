/*
 * Image graph callback that holds a content view and declares no members.
 */
package im.zego.zegowhiteboard.core

import im.zego.zegowhiteboard.graph.ImageGraph

class DownloadCallback(private val view: ZegoWhiteboardContentView) : ImageGraph.Callback {
}
