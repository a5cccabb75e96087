// Stand-in for SimpleText's OnTextClickListener (com.jaychang:simpletext, served only by JitPack).
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
