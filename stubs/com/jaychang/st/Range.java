// Stand-in for SimpleText's range (com.jaychang:simpletext, not served here): start and end of a
// selected part of the text.
package com.jaychang.st;

public class Range {
    public final int from;
    public final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
