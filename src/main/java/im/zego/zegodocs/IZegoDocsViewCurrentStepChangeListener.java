/*
 * Callback with two no-argument notifications about current step changes.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewCurrentStepChangeListener {
    void onChanged();
    void onStepChangeForClick();
}
