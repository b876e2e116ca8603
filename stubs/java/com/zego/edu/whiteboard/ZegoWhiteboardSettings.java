// Stand-in for the Zego whiteboard SDK (not served by any registry): the process-wide whiteboard settings.
package com.zego.edu.whiteboard;

public final class ZegoWhiteboardSettings {
}
