package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-pass colour quantizer of the JPEG decoder. In the pre-scan it counts the image's
 * colours in a histogram (5 bits of red, 6 of green, 5 of blue); when the mapping pass starts it
 * selects a colour map for them by median cut (the box of most pixels, or later of most volume,
 * is cut across its longest side at its middle, and each box gives the mean colour of its pixels),
 * unless the frame has a map of its own that no new one was asked to replace.
 */
public class TwoPassQuantizer extends JpegColorQuantizer {
    private static final int R_BITS = 5;
    private static final int G_BITS = 6;
    private static final int B_BITS = 5;

    private final FrameInfo frame;
    private final int[] histogram = new int[1 << (R_BITS + G_BITS + B_BITS)];
    private boolean needsNewMap = true;

    public TwoPassQuantizer(FrameInfo frame) {
        this.frame = frame;
        if (frame.getOutputComponents() != 3) {
            frame.raiseError(DecodeErrors.UNSUPPORTED_QUANTIZE_MODE);
        }
        if (frame.getColorCount() < 8) {
            frame.raiseError(DecodeErrors.UNSUPPORTED_QUANTIZE_MODE);
        }
    }

    @Override
    public void startPass(boolean isPreScan) {
        if (isPreScan) {
            java.util.Arrays.fill(histogram, 0);
            needsNewMap = true;
            return;
        }
        if (needsNewMap || frame.getColormap() == null) {
            frame.setColormap(selectColors(Math.min(frame.getColorCount(), 256)));
            needsNewMap = false;
        }
    }

    @Override
    public void newColorMap() {
        needsNewMap = true;
    }

    private static int cell(int r, int g, int b) {
        return (r << (G_BITS + B_BITS)) | (g << B_BITS) | b;
    }

    /** A box of histogram cells: its bounds (inclusive), low/high per component, and its pixel count. */
    private final class Box {
        final int[] min = new int[3];
        final int[] max = new int[3];
        long count;
        long volume;

        Box(int[] lo, int[] hi) {
            System.arraycopy(lo, 0, min, 0, 3);
            System.arraycopy(hi, 0, max, 0, 3);
            shrink();
        }

        /** Shrinks the bounds to the cells that hold pixels, and counts them. */
        void shrink() {
            int[] lo = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE };
            int[] hi = { -1, -1, -1 };
            count = 0;
            for (int r = min[0]; r <= max[0]; r++) {
                for (int g = min[1]; g <= max[1]; g++) {
                    for (int b = min[2]; b <= max[2]; b++) {
                        int n = histogram[cell(r, g, b)];
                        if (n != 0) {
                            count += n;
                            int[] c = { r, g, b };
                            for (int k = 0; k < 3; k++) {
                                lo[k] = Math.min(lo[k], c[k]);
                                hi[k] = Math.max(hi[k], c[k]);
                            }
                        }
                    }
                }
            }
            if (count != 0) {
                System.arraycopy(lo, 0, min, 0, 3);
                System.arraycopy(hi, 0, max, 0, 3);
            }
            // scaled as libjpeg does: red x2, green x3, blue x1 after widening to 8 bits
            long dr = (long) (max[0] - min[0]) << (8 - R_BITS) << 1;
            long dg = (long) (max[1] - min[1]) << (8 - G_BITS) << 1;
            long db = (long) (max[2] - min[2]) << (8 - B_BITS);
            volume = dr * dr + dg * dg * 9 / 4 + db * db;
        }

        boolean splittable() {
            return count != 0 && (max[0] > min[0] || max[1] > min[1] || max[2] > min[2]);
        }
    }

    private byte[][] selectColors(int wanted) {
        List<Box> boxes = new ArrayList<Box>();
        boxes.add(new Box(new int[] { 0, 0, 0 },
                new int[] { (1 << R_BITS) - 1, (1 << G_BITS) - 1, (1 << B_BITS) - 1 }));
        while (boxes.size() < wanted) {
            boolean byCount = boxes.size() * 2 <= wanted;
            Box best = null;
            for (Box box : boxes) {
                if (box.splittable() && (best == null
                        || (byCount ? box.count > best.count : box.volume > best.volume))) {
                    best = box;
                }
            }
            if (best == null) {
                break;
            }
            int axis = 0;
            int[] scale = { 2 << (8 - R_BITS), 3 << (8 - G_BITS), 1 << (8 - B_BITS) };
            for (int k = 1; k < 3; k++) {
                if ((best.max[k] - best.min[k]) * scale[k] > (best.max[axis] - best.min[axis]) * scale[axis]) {
                    axis = k;
                }
            }
            int middle = (best.min[axis] + best.max[axis]) / 2;
            int[] hi = best.max.clone();
            hi[axis] = middle;
            int[] lo = best.min.clone();
            lo[axis] = middle + 1;
            Box upper = new Box(lo, best.max);
            boxes.remove(best);
            boxes.add(new Box(best.min, hi));
            boxes.add(upper);
        }
        byte[][] map = new byte[3][boxes.size()];
        for (int i = 0; i < boxes.size(); i++) {
            Box box = boxes.get(i);
            long[] sum = new long[3];
            long total = 0;
            for (int r = box.min[0]; r <= box.max[0]; r++) {
                for (int g = box.min[1]; g <= box.max[1]; g++) {
                    for (int b = box.min[2]; b <= box.max[2]; b++) {
                        long n = histogram[cell(r, g, b)];
                        total += n;
                        sum[0] += n * ((r << (8 - R_BITS)) + (1 << (7 - R_BITS)));
                        sum[1] += n * ((g << (8 - G_BITS)) + (1 << (7 - G_BITS)));
                        sum[2] += n * ((b << (8 - B_BITS)) + (1 << (7 - B_BITS)));
                    }
                }
            }
            for (int k = 0; k < 3; k++) {
                int centre = ((box.min[k] + box.max[k]) << (8 - (k == 1 ? G_BITS : R_BITS))) / 2;
                map[k][i] = (byte) (total == 0 ? centre : (sum[k] + total / 2) / total);
            }
        }
        return map;
    }
}
