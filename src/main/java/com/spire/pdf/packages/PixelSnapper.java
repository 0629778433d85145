/*
 * Wraps a NumericSink. The delegate fills a coordinate array and returns a command code. The end
 * point for that command is then snapped, and the offset it moved by is carried to the control
 * points of the next curve segment. Offsets live in prevDx/prevDy and lastDx/lastDy, so one
 * instance has to see one path's commands in order.
 */
package com.spire.pdf.packages;

/**
 * Performs pixel snapping on the coordinates produced by the wrapped sink.
 */
public final class PixelSnapper implements NumericSink {

    private static final float ZERO =
            0.0f;

    private static final float HALF =
            0.5f;

    public NumericSink delegate;
    private float prevDx =
            ZERO;
    private float prevDy =
            ZERO;
    private float lastDx =
            ZERO;
    private float lastDy =
            ZERO;

    public PixelSnapper(NumericSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public int writeFloats(float[] coords) {
        // The delegate fills a fresh double array, which is then copied back into the caller's
        // floats.
        double[] dCoords = new double[coords.length];
        int command = writeDoubles(dCoords);
        ArrayUtil.copyToFloats(dCoords, coords);
        return command;
    }

    @Override
    public int writeDoubles(double[] coords) {
        int command = delegate.writeDoubles(coords);

        int i = indexForCommand(command);
        if (i >= 0) {
            float x = (float) coords[i];
            float y = (float) coords[i + 1];

            // x = 3.2 becomes floor(3.2) + 0.5 = 3.5 and is stored as Math.round(3.5) = 4. dx =
            // 0.3 is measured against 3.5, not 4.
            float newx = (float) Math.floor(x + ZERO) + HALF;
            float newy = (float) Math.floor(y + ZERO) + HALF;

            coords[i] = newx;
            coords[i + 1] = newy;
            coords[i] = Math.round(coords[i]);
            coords[i + 1] = Math.round(coords[i + 1]);

            float dx = newx - x;
            float dy = newy - y;

            switch (command) {
                case 0:
                    // Command 0 records its offset in lastDx/lastDy. The else branch restores it
                    // for commands that have no point.
                    lastDx = dx;
                    lastDy = dy;
                    break;
                case 2:
                    // Command 2 moves its control point by the average of the previous and current
                    // offsets. Command 3 moves its first control point by the previous offset and
                    // its second by its own end point's offset.
                    coords[0] += (prevDx + dx) / 2;
                    coords[1] += (prevDy + dy) / 2;
                    break;
                case 3:
                    coords[0] += prevDx;
                    coords[1] += prevDy;
                    coords[2] += dx;
                    coords[3] += dy;
                    break;
                case 1:
                case 4:
                default:
                    break;
            }

            prevDx = dx;
            prevDy = dy;
        } else {
            prevDx = lastDx;
            prevDy = lastDy;
        }
        return command;
    }

    public static int indexForCommand(int command) {
        switch (command) {
            // Gives the index of the final point's x: 4 for command 3, 2 for command 2, 0 for
            // commands 0 and 1, and -1 otherwise.
            case 3:
                return 4;
            case 2:
                return 2;
            case 1:
            case 0:
                return 0;
            default:
                return -1;
        }
    }

    @Override
    public int flush() {
        return this.delegate.flush();
    }

    @Override
    public boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }
}
