// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served by Maven Central):
// the animation kinds the app names; the stand-in draws no animation.
package com.rd.animation;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
