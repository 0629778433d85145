package com.spire.pdf.packages;

/**
 * The state that a cloneable canvas state keeps: the path being built (its points, two
 * coordinates each, and the verb of each point), empty at first; a copy has a path of its own.
 */
public class PathStateData {
    public float[] points;
    public byte[] verbs;

    public PathStateData() {
        this.points = new float[0];
        this.verbs = new byte[0];
    }

    public PathStateData(PathStateData other) {
        this.points = other.points.clone();
        this.verbs = other.verbs.clone();
    }
}
