package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public final class PathData implements DeepCloneable {

    public PathData() {
    }

    public PathData(GraphicsCanvas rec) {
        ClipTrackingCanvas p;
        HashSet<Integer> clips;
        if (rec instanceof ClipTrackingCanvas) {
            p = (ClipTrackingCanvas) rec;
            clips = p.getClipIndices();
        } else {
            p = new ClipTrackingCanvas(rec);
            clips = new HashSet<Integer>();
        }

        byte[] verbs = new byte[20];
        float[] coords = new float[6];
        Point4[] points = new Point4[20];
        int verbIndex = 0;
        int pointsIndex = 0;
        int verb;
        NumericSink sink = p.getPaint(null);
        while (!sink.isClosed()) {

            verb = (byte) sink.writeFloats(coords);

            if (verbIndex + 3 >= verbs.length) {
                int l = verbs.length;
                if (l > 500) {
                    l = 500;
                }
                verbs = Arrays.copyOf(verbs, verbs.length + l);
            }
            if (pointsIndex + 6 >= points.length) {
                int l = points.length;
                if (l > 500) {
                    l = 500;
                }
                points = Arrays.copyOf(points, points.length + l);
            }
            switch (verb) {
                case 0:
                    verbs[verbIndex++] = (byte) verb;
                    points[pointsIndex++] = new Point4(coords[0], coords[1]);
                    break;
                case 4:
                    // mark the previous verb as closing its subpath
                    verbs[verbIndex - 1] |= (byte) 0x80;
                    break;
                case 1:
                    verbs[verbIndex++] = (byte) verb;
                    points[pointsIndex++] = new Point4(coords[0], coords[1]);
                    break;
                case 2:
                    verbs[verbIndex++] = (byte) verb;
                    verbs[verbIndex++] = (byte) verb;
                    points[pointsIndex++] = new Point4(coords[0], coords[1]);
                    points[pointsIndex++] = new Point4(coords[2], coords[3]);
                    break;
                case 3:
                    verbs[verbIndex++] = (byte) verb;
                    verbs[verbIndex++] = (byte) verb;
                    verbs[verbIndex++] = (byte) verb;
                    points[pointsIndex++] = new Point4(coords[0], coords[1]);
                    points[pointsIndex++] = new Point4(coords[2], coords[3]);
                    points[pointsIndex++] = new Point4(coords[4], coords[5]);
                    break;
                default:
                    break;
            }
            sink.reset();
        }

        // flag the verbs reported by the canvas
        for (Iterator<Integer> iterator = clips.iterator(); iterator.hasNext();) {
            verbs[iterator.next()] |= 0x20;
        }

        setVerbs(Arrays.copyOf(verbs, verbIndex));
        setPoints(Arrays.copyOf(points, pointsIndex));
    }

    public void setPoints(Point4[] v) {
        this.points = v;
    }

    public Point4[] getPoints() {
        return points;
    }

    public byte[] getVerbs() {
        return verbs;
    }

    @Override
    public Object deepClone() {
        PathData data = new PathData();

        if (this.verbs != null && this.points != null) {
            if (this.verbs.length == 0 || this.points.length == 0) {
                data.setPoints(new Point4[0]);
                data.setVerbs(new byte[0]);
            } else {
                byte[] verbs = new byte[this.verbs.length];
                ArrayBase2.copyRangeTo(ArrayBase2.asVector(this.verbs), 0,
                        ArrayBase2.asVector(verbs), 0, this.verbs.length);

                Point4[] pointArr = new Point4[this.points.length];
                for (int i = 0; i < this.points.length; i++) {
                    Point4 point = new Point4(
                            this.points[i].getX(),
                            this.points[i].getY());
                    pointArr[i] = point;
                }
                data.setPoints(pointArr);
                data.setVerbs(verbs);
            }
        }

        return data;
    }

    public void setVerbs(byte[] verbs) {
        this.verbs = verbs;
    }

    private byte[] verbs;
    private Point4[] points;
}
