// Stand-in for the Zego whiteboard SDK (not served by any registry): canvas events from the native layer.
package com.zego.edu.whiteboard;

public interface IZegoWhiteboardCanvasCallback {
}
