package com.spire.pdf.packages;

/**
 * The one-pass colour quantizer of the JPEG decoder: it maps the output to a fixed colour map
 * made when it is created, an equally spaced set of levels in each output component whose
 * product does not pass the number of colours asked for; the frame takes the map when a pass
 * starts. A one-pass map cannot be replaced between passes.
 */
public class OnePassQuantizer extends JpegColorQuantizer {
    private final FrameInfo frame;
    private final byte[][] colormap;

    public OnePassQuantizer(FrameInfo frame) {
        this.frame = frame;
        int components = frame.getOutputComponents();
        int[] levels = selectLevels(components, frame.getColorCount(),
                components == 3 && frame.getTargetSpace() == ColorSpaceType.RGB);
        if (levels == null) {
            frame.raiseError(DecodeErrors.UNSUPPORTED_QUANTIZE_MODE);
        }
        this.colormap = createColormap(levels);
    }

    /**
     * The number of levels of each component: as many as can be given to all alike, then one more
     * to each in turn (green, red, blue for RGB) while the product stays within the colours asked
     * for. Null where fewer than two levels each are possible.
     */
    private static int[] selectLevels(int components, int maxColors, boolean rgb) {
        int root = 1;
        while (power(root + 1, components) <= maxColors) {
            root++;
        }
        if (root < 2) {
            return null;
        }
        int[] levels = new int[components];
        int total = 1;
        for (int i = 0; i < components; i++) {
            levels[i] = root;
            total *= root;
        }
        int[] order = rgb ? new int[] { 1, 0, 2 } : null;
        boolean changed;
        do {
            changed = false;
            for (int i = 0; i < components; i++) {
                int j = order != null ? order[i] : i;
                long grown = (long) total / levels[j] * (levels[j] + 1);
                if (grown > maxColors) {
                    break;
                }
                levels[j]++;
                total = (int) grown;
                changed = true;
            }
        } while (changed);
        return levels;
    }

    private static long power(int base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result *= base;
        }
        return result;
    }

    /** The map: entry k gives each component the level its digit of k (in mixed radix) selects. */
    private static byte[][] createColormap(int[] levels) {
        int total = 1;
        for (int i = 0; i < levels.length; i++) {
            total *= levels[i];
        }
        byte[][] map = new byte[levels.length][total];
        int blockDistance = total;
        for (int i = 0; i < levels.length; i++) {
            int count = levels[i];
            int blockSize = blockDistance / count;
            for (int j = 0; j < count; j++) {
                int value = (j * 255 + (count - 1) / 2) / (count - 1);
                for (int start = j * blockSize; start < total; start += blockDistance) {
                    for (int k = 0; k < blockSize; k++) {
                        map[i][start + k] = (byte) value;
                    }
                }
            }
            blockDistance = blockSize;
        }
        return map;
    }

    /** A pass maps to the quantizer's own colour map. */
    @Override
    public void startPass(boolean isPreScan) {
        frame.setColormap(this.colormap);
    }

    @Override
    public void newColorMap() {
        frame.raiseError(DecodeErrors.UNSUPPORTED_QUANTIZE_MODE);
    }
}
