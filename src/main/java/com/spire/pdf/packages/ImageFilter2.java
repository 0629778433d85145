package com.spire.pdf.packages;

/**
 * An operation that makes a raster from a raster. As with {@link ImageOp}, each step has several
 * names, each handing on to the next of its group, round to the first; an operation gives one
 * name of each step.
 */
public interface ImageFilter2 {

    // Runs the operation on the source into the destination (a new raster where it is null).

    default BlockCallback filter(KeyParams src, BlockCallback dst) {
        return resample(src, dst);
    }

    default BlockCallback resample(KeyParams src, BlockCallback dst) {
        return render(src, dst);
    }

    default BlockCallback render(KeyParams src, BlockCallback dst) {
        return transformInto(src, dst);
    }

    default BlockCallback transformInto(KeyParams src, BlockCallback dst) {
        return filterRaster(src, dst);
    }

    default BlockCallback filterRaster(KeyParams src, BlockCallback dst) {
        return filter(src, dst);
    }

    // Makes an empty destination of the right size for the source.

    default BlockCallback createCompatibleDestRaster(KeyParams src) {
        return createDestination(src);
    }

    default BlockCallback createDestination(KeyParams src) {
        return createEmpty(src);
    }

    default BlockCallback createEmpty(KeyParams src) {
        return createOutput(src);
    }

    default BlockCallback createOutput(KeyParams src) {
        return createCompatibleDestRaster(src);
    }

    // The bounds of the destination that the operation makes from the source.

    default ClipBounds computeBounds(KeyParams src) {
        return getBounds(src);
    }

    default ClipBounds getBounds(KeyParams src) {
        return getBoundsOf(src);
    }

    default ClipBounds getBoundsOf(KeyParams src) {
        return getRasterBounds(src);
    }

    default ClipBounds getRasterBounds(KeyParams src) {
        return computeBounds(src);
    }
}
