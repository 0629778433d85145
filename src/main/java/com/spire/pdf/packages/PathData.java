/*
 * Holds a path as two parallel arrays: verb bytes whose low bits give a segment type and whose
 * high bits hold flags (0x80 closing, 0x20 clip), and one point per verb. The constructor reads
 * segments from a canvas and repeats each curve's type once per point, so the two arrays stay the
 * same length. deepClone copies both arrays into new objects. flatten rewrites a path in place so
 * that every curve becomes a run of line verbs.
 */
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
        // Other canvases are wrapped, and then no verb gets the 0x20 flag.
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
        // Each pass reads one segment: writeFloats fills coords and returns its type, and reset is
        // called before isClosed is tested again.
        NumericSink sink = p.getPaint(null);
        while (!sink.isClosed()) {

            verb = (byte) sink.writeFloats(coords);

            // A segment adds at most three verbs and three points, so growing first always leaves
            // room. Each growth doubles the array but adds no more than 500 entries: 20, 40, 80,
            // then 640 becomes 1140.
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
                    // The type is stored once for each point, so verbs[i] always describes
                    // points[i].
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
                // Any other type stores nothing.
                default:
                    break;
            }
            sink.reset();
        }

        // flag the verbs reported by the canvas
        for (Iterator<Integer> iterator = clips.iterator(); iterator.hasNext();) {
            // The reported indices are positions in the verbs array.
            verbs[iterator.next()] |= 0x20;
        }

        // Trims both arrays to the entries actually filled.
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

        // If either array is null, the clone keeps both null; if either is empty, the clone gets
        // two empty arrays.
        if (this.verbs != null && this.points != null) {
            if (this.verbs.length == 0 || this.points.length == 0) {
                data.setPoints(new Point4[0]);
                data.setVerbs(new byte[0]);
            } else {
                byte[] verbs = new byte[this.verbs.length];
                ArrayBase2.copyRangeTo(ArrayBase2.asVector(this.verbs), 0,
                        ArrayBase2.asVector(verbs), 0, this.verbs.length);

                Point4[] pointArr = new Point4[this.points.length];
                // Makes new Point4 objects, so the clone shares no points with the original.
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

    /**
     * Turns the curves into runs of lines no farther than {@code flatness} from them, after
     * transforming the points by {@code matrix} when one is given. A cubic curve takes three
     * verbs of type 3 (and three points), a quadratic two of type 2; the flags above the low
     * bits (closing 0x80, clip 0x20) stay on the last verb of a segment.
     *
     * @return whether the path has points left to draw
     */
    public boolean flatten(AffineMatrix matrix, float flatness) {
        if (this.verbs == null || this.points == null) {
            return false;
        }
        if (matrix != null) {
            // The matrix is applied through transformPoints to this path's own array before the
            // loop below reads it.
            matrix.transformPoints(this.points);
        }
        // A zero or negative flatness falls back to 0.25.
        float tolerance = flatness > 0 ? flatness : 0.25f;
        java.util.ArrayList<Byte> newVerbs = new java.util.ArrayList<Byte>();
        java.util.ArrayList<Point4> newPoints = new java.util.ArrayList<Point4>();
        int i = 0;
        Point4 current = null;
        while (i < this.verbs.length && i < this.points.length) {
            int type = this.verbs[i] & 0x0F;
            // The type tells how many consecutive entries make up the segment: 3 for a cubic, 2
            // for a quadratic, 1 otherwise.
            int count = type == 3 ? 3 : type == 2 ? 2 : 1;
            // A curve is flattened only when an earlier point supplies its start and all its
            // points are present; otherwise its entries are kept one at a time as lines.
            if (count > 1 && current != null && i + count <= this.points.length) {
                Point4[] control = new Point4[count + 1];
                control[0] = current;
                for (int k = 0; k < count; k++) {
                    control[k + 1] = this.points[i + k];
                }
                // Takes the high-nibble flags from the segment's last verb, so they land on its
                // last line piece.
                byte flags = (byte) (this.verbs[i + count - 1] & 0xF0);
                int steps = curveSteps(control, tolerance);
                // With 4 steps the points are taken at t = 0.25, 0.5, 0.75 and 1, and the last one
                // is the curve's end point.
                for (int step = 1; step <= steps; step++) {
                    newPoints.add(pointAt(control, (float) step / steps));
                    newVerbs.add((byte) (step == steps ? (1 | flags) : 1));
                }
                current = control[count];
                i += count;
            } else {
                current = this.points[i];
                newPoints.add(current);
                // Type-0 verbs are copied unchanged; any other lone entry becomes type 1 but keeps
                // its flag bits.
                newVerbs.add(type == 0 ? this.verbs[i] : (byte) (this.verbs[i] & 0xF0 | 1));
                i++;
            }
        }
        byte[] v = new byte[newVerbs.size()];
        for (int k = 0; k < v.length; k++) {
            v[k] = newVerbs.get(k);
        }
        setVerbs(v);
        setPoints(newPoints.toArray(new Point4[0]));
        // Returns false when nothing is left, including for a path that was empty to begin with.
        return this.points.length > 0;
    }

    // Enough line pieces that the control polygon's bulge, split among them, is within the tolerance.
    private static int curveSteps(Point4[] control, float tolerance) {
        // The bulge is the largest distance from an inner control point to the matching evenly
        // spaced point on the chord. For (0,0), (5,10), (10,0) the chord point is (5,0) and the
        // bulge is 10; with tolerance 0.25, ceil(sqrt(40)) = 7 steps. The result is held between 1
        // and 100.
        float bulge = 0;
        Point4 first = control[0];
        Point4 last = control[control.length - 1];
        for (int k = 1; k < control.length - 1; k++) {
            float dx = control[k].getX() - (first.getX() + (last.getX() - first.getX()) * k / (control.length - 1));
            float dy = control[k].getY() - (first.getY() + (last.getY() - first.getY()) * k / (control.length - 1));
            bulge = Math.max(bulge, (float) Math.sqrt(dx * dx + dy * dy));
        }
        int steps = (int) Math.ceil(Math.sqrt(bulge / tolerance));
        return Math.max(1, Math.min(steps, 100));
    }

    // The point of the Bezier curve with the given control points at parameter t.
    private static Point4 pointAt(Point4[] control, float t) {
        // de Casteljau: each level blends neighbours by t until one point remains. For (0,0),
        // (5,10), (10,0) at t = 0.5 this gives (2.5,5) and (7.5,5), then (5,5).
        float[] xs = new float[control.length];
        float[] ys = new float[control.length];
        for (int k = 0; k < control.length; k++) {
            xs[k] = control[k].getX();
            ys[k] = control[k].getY();
        }
        for (int level = control.length - 1; level > 0; level--) {
            for (int k = 0; k < level; k++) {
                xs[k] += (xs[k + 1] - xs[k]) * t;
                ys[k] += (ys[k + 1] - ys[k]) * t;
            }
        }
        return new Point4(xs[0], ys[0]);
    }

    public void setVerbs(byte[] verbs) {
        this.verbs = verbs;
    }

    /**
     * The constructor, deepClone and flatten keep verbs and points the same length, but the
     * setters do not check this.
     */
    private byte[] verbs;
    private Point4[] points;
}
