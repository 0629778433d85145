package com.spire.pdf.packages;

/**
 * Where one top-level capturing group of a regex pattern lies in the pattern text: the index
 * after its opening parenthesis and the index of its closing one (-1 while not yet found).
 */
public class GroupMarker {
    private int start = -1;
    private int end = -1;

    public GroupMarker(RegexPattern owner, Object unused) {
    }

    public static int getStart(GroupMarker marker) {
        return marker.start;
    }

    public static void setStart(GroupMarker marker, int value) {
        marker.start = value;
    }

    public static int getEnd(GroupMarker marker) {
        return marker.end;
    }

    public static void setEnd(GroupMarker marker, int value) {
        marker.end = value;
    }
}
