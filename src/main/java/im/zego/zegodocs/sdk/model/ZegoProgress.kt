/*
 * Mutable progress snapshot holding a float rate and a long expected time.
 */
package im.zego.zegodocs.sdk.model

class ZegoProgress(var rate: Float, var expectedTime: Long) {
}
