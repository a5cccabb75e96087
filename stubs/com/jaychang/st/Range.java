// Stand-in for SimpleText's Range (com.jaychang:simpletext, served only by JitPack): a span of text.
package com.jaychang.st;

public class Range {
    public final int from;
    public final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
