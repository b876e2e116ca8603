// Stand-in for the Zego whiteboard SDK (not served by any registry): a canvas scale factor.
package com.zego.edu.whiteboard;

public final class ZegoWhiteboardScale {
}
