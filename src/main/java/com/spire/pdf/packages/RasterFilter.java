package com.spire.pdf.packages;

/**
 * An affine transform of an image: each pixel of the result takes the colour found at its point
 * carried back into the source, the nearest source pixel's (interpolation 1) or one blended from
 * the four source pixels about the point (2 and over). Points outside the source are transparent.
 */
public class RasterFilter {

    private final AffineMatrix3 transform;
    private final int interpolation;

    public RasterFilter(AffineMatrix3 transform, int interpolation) {
        this.transform = transform;
        this.interpolation = interpolation;
    }

    /**
     * Transforms the source into the destination; with no destination, into a new image that
     * reaches to the far corner of the transformed source.
     */
    public Image compute(Image source, Image destination) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (destination == null) {
            double[] corners = {0, 0, width, 0, 0, height, width, height};
            double[] moved = new double[8];
            transform.transform(corners, 0, moved, 0, 4);
            double maxX = Math.max(Math.max(moved[0], moved[2]), Math.max(moved[4], moved[6]));
            double maxY = Math.max(Math.max(moved[1], moved[3]), Math.max(moved[5], moved[7]));
            int type = source.getType() != 0 ? source.getType() : 2;
            destination = new Image(Math.max(1, (int) Math.ceil(maxX)), Math.max(1, (int) Math.ceil(maxY)), type);
        }
        double[] point = new double[2];
        for (int y = 0; y < destination.getHeight(); y++) {
            for (int x = 0; x < destination.getWidth(); x++) {
                point[0] = x + 0.5;
                point[1] = y + 0.5;
                try {
                    transform.inverseTransform(point, 0, point, 0, 1);
                } catch (NonInvertibleException e) {
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
                destination.setPixel(x, y, sample(source, point[0] - 0.5, point[1] - 0.5));
            }
        }
        return destination;
    }

    private int sample(Image source, double sx, double sy) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (sx < -0.5 || sy < -0.5 || sx > width - 0.5 || sy > height - 0.5) {
            return 0;
        }
        if (interpolation < 2) {
            int px = Math.min(width - 1, Math.max(0, (int) Math.round(sx)));
            int py = Math.min(height - 1, Math.max(0, (int) Math.round(sy)));
            return source.getPixel(px, py);
        }
        int x0 = (int) Math.floor(sx);
        int y0 = (int) Math.floor(sy);
        double fx = sx - x0;
        double fy = sy - y0;
        int c00 = pixel(source, x0, y0);
        int c10 = pixel(source, x0 + 1, y0);
        int c01 = pixel(source, x0, y0 + 1);
        int c11 = pixel(source, x0 + 1, y0 + 1);
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            double top = ((c00 >>> shift) & 0xFF) * (1 - fx) + ((c10 >>> shift) & 0xFF) * fx;
            double bottom = ((c01 >>> shift) & 0xFF) * (1 - fx) + ((c11 >>> shift) & 0xFF) * fx;
            int value = (int) Math.round(top * (1 - fy) + bottom * fy);
            result |= Math.min(255, Math.max(0, value)) << shift;
        }
        return result;
    }

    /** The pixel, the nearest edge pixel for a point just outside the image. */
    private static int pixel(Image source, int x, int y) {
        int px = Math.min(source.getWidth() - 1, Math.max(0, x));
        int py = Math.min(source.getHeight() - 1, Math.max(0, y));
        return source.getPixel(px, py);
    }
}
