// Stand-in for MagicIndicator, which no package registry serves: the edge of a title's content
// that a badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** x: the badge's left edge starts at the content's right edge. */
    CONTENT_RIGHT,
    /** y: the badge's top edge starts at the content's top edge. */
    CONTENT_TOP
}
