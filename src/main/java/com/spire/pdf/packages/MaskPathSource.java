package com.spire.pdf.packages;

/**
 * The outline of a clip shape as the mask rasterizer reads it: the points of the shape's path in
 * order, each with its type (0 start of a figure, 1 line end, 3 Bezier point, 0x80 added on the
 * last point of a closed figure), quadratic curves raised to cubic ones.
 */
public class MaskPathSource {
    private byte[] types = new byte[16];
    private float[] coords = new float[32];
    private int count;

    public MaskPathSource(GraphicsCanvas shape) {
        float[] segment = new float[6];
        float lastX = 0, lastY = 0;
        for (NumericSink it = shape.getPaint(null); !it.isClosed(); it.reset()) {
            switch (it.writeFloats(segment)) {
                case 0:
                    add(0, segment[0], segment[1]);
                    break;
                case 1:
                    add(1, segment[0], segment[1]);
                    break;
                case 2:
                    add(3, lastX + 2f / 3f * (segment[0] - lastX), lastY + 2f / 3f * (segment[1] - lastY));
                    add(3, segment[2] + 2f / 3f * (segment[0] - segment[2]), segment[3] + 2f / 3f * (segment[1] - segment[3]));
                    add(3, segment[2], segment[3]);
                    break;
                case 3:
                    add(3, segment[0], segment[1]);
                    add(3, segment[2], segment[3]);
                    add(3, segment[4], segment[5]);
                    break;
                default:
                    if (count > 0) {
                        types[count - 1] |= (byte) 0x80;
                    }
                    continue;
            }
            lastX = coords[count * 2 - 2];
            lastY = coords[count * 2 - 1];
        }
    }

    private void add(int type, float x, float y) {
        if (count == types.length) {
            byte[] t = new byte[count * 2];
            System.arraycopy(types, 0, t, 0, count);
            types = t;
            float[] c = new float[count * 4];
            System.arraycopy(coords, 0, c, 0, count * 2);
            coords = c;
        }
        types[count] = (byte) type;
        coords[count * 2] = x;
        coords[count * 2 + 1] = y;
        count++;
    }

    public int getPointCount() {
        return count;
    }

    public byte[] getPointTypes() {
        byte[] result = new byte[count];
        System.arraycopy(types, 0, result, 0, count);
        return result;
    }

    public float[] getPointCoords() {
        float[] result = new float[count * 2];
        System.arraycopy(coords, 0, result, 0, count * 2);
        return result;
    }

    /**
     * Sets the rectangle in the holder to the whole-unit bounds of the points, moved by the matrix
     * where one is given and widened by half the pen's width where a pen is given.
     */
    public boolean tryGetBounds(ValueHolder5<Rectangle3> bounds, AffineMatrix3 matrix, StrokePen pen) {
        if (count == 0) {
            return false;
        }
        float[] points = getPointCoords();
        if (matrix != null) {
            matrix.transform(points, 0, points, 0, count);
        }
        float minX = points[0], minY = points[1], maxX = minX, maxY = minY;
        for (int i = 1; i < count; i++) {
            minX = Math.min(minX, points[i * 2]);
            maxX = Math.max(maxX, points[i * 2]);
            minY = Math.min(minY, points[i * 2 + 1]);
            maxY = Math.max(maxY, points[i * 2 + 1]);
        }
        float grow = pen == null ? 0 : pen.getWidth() / 2;
        int left = (int) Math.floor(minX - grow);
        int top = (int) Math.floor(minY - grow);
        Rectangle3 rect = bounds.value;
        rect.setX(left);
        rect.setY(top);
        rect.setWidth((int) Math.ceil(maxX + grow) - left);
        rect.setHeight((int) Math.ceil(maxY + grow) - top);
        return true;
    }
}
