package com.spire.pdf.packages;

/**
 * An operation that makes an image from an image: a resampling, a transform, a colour lookup, a
 * blend. The operations name their steps differently; each name of a step hands on to the next
 * of its group, round to the first, so that a call under any name reaches the one that the
 * operation gives. An operation gives one name of each step.
 */
public interface ImageOp {

    // Runs the operation on the source into the destination (a new image where it is null).

    default Image filter(Image src, Image dst) {
        return transform(src, dst);
    }

    default Image transform(Image src, Image dst) {
        return compose(src, dst);
    }

    default Image compose(Image src, Image dst) {
        return apply(src, dst);
    }

    default Image apply(Image src, Image dst) {
        return filter(src, dst);
    }

    // Makes an empty destination of the right size for the source, in the colour model (the
    // source's where it is null).

    default Image createCompatibleDestImage(Image src, ColorModel colorModel) {
        return transformSample(src, colorModel);
    }

    default Image transformSample(Image src, ColorModel colorModel) {
        return createDestination(src, colorModel);
    }

    default Image createDestination(Image src, ColorModel colorModel) {
        return prepareDestination(src, colorModel);
    }

    default Image prepareDestination(Image src, ColorModel colorModel) {
        return prepareSource(src, colorModel);
    }

    default Image prepareSource(Image src, ColorModel colorModel) {
        return createCompatibleDestImage(src, colorModel);
    }

    // The bounds of the destination that the operation makes from the source.

    default ClipBounds getBounds2D(Image src) {
        return getBoundsOfImage(src);
    }

    default ClipBounds getBoundsOfImage(Image src) {
        return getBounds(src);
    }

    default ClipBounds getBounds(Image src) {
        return getEobBounds(src);
    }

    default ClipBounds getEobBounds(Image src) {
        return getSourceBounds(src);
    }

    default ClipBounds getSourceBounds(Image src) {
        return getBounds2D(src);
    }

    // The point of the destination that a point of the source goes to, set into dst where it is
    // given.

    default Point transformPoint(Point src, Point dst) {
        return copyPoint(src, dst);
    }

    default Point copyPoint(Point src, Point dst) {
        return copyTo(src, dst);
    }

    default Point copyTo(Point src, Point dst) {
        return copyRaster(src, dst);
    }

    default Point copyRaster(Point src, Point dst) {
        return transformPoint(src, dst);
    }

    // The rendering hints the operation was made with.

    default KeyedValueMap2 getRenderingHints() {
        return getSettings();
    }

    default KeyedValueMap2 getSettings() {
        return getColorSpace();
    }

    default KeyedValueMap2 getColorSpace() {
        return getParameters();
    }

    default KeyedValueMap2 getParameters() {
        return getHints();
    }

    default KeyedValueMap2 getHints() {
        return getRenderingHints();
    }
}
