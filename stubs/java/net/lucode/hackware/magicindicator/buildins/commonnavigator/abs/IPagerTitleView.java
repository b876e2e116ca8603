// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title in the navigator's row. */
public interface IPagerTitleView {
    void onSelected();

    void onDeselected();

    /** While the pager is dragged: how far (0..1) this title is toward being the selected one. */
    void onSkim(float fraction);
}
