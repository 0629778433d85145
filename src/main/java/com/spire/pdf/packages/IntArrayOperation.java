/*
 * Adapts the untyped pixel-copy hooks of RasterSource to int arrays. Each Object argument is cast
 * to int[] and passed unchanged to one of two abstract methods that subclasses implement:
 * copyPixels goes to transformIntArrays, and copyPixelsFiltered goes to transformIntArraysImpl.
 */
package com.spire.pdf.packages;

public abstract class IntArrayOperation extends RasterSource {

    public abstract void transformIntArraysImpl(int[] srcData, int srcIdx, int srcStride, int width, int[] dstData, int dstIdx, int dstStride, int[] kernel, int kernelDim, int dataType);

    public abstract void transformIntArrays(int[] srcData, int srcIdx, int srcStride, int width, int[] dstData, int dstIdx, int dstStride, int[] kernel, int kernelDim, int dataType);

    @Override
    public void copyPixels(Object srcData, int srcIdx, int srcStride, int width, Object dstData, int dstIdx, int dstStride, Object kernel, int kernelDim, int dataType) {
        // An argument that is not an int[] fails here with ClassCastException; a null passes
        // through as null.
        transformIntArrays((int[]) (int[]) srcData,  srcIdx,  srcStride,  width, (int[]) (int[]) dstData,  dstIdx,  dstStride, (int[]) (int[]) kernel,  kernelDim,  dataType);
    }

    @Override
    public void copyPixelsFiltered(Object srcData, int srcIdx, int srcStride, int width, Object dstData, int dstIdx, int dstStride, Object kernel, int kernelDim, int dataType) {
        transformIntArraysImpl((int[]) (int[]) srcData,  srcIdx,  srcStride,  width, (int[]) (int[]) dstData,  dstIdx,  dstStride, (int[]) (int[]) kernel,  kernelDim,  dataType);
    }

    @Override
    public int getDataType() {
        // Type code 3, the same code that IntBandRaster passes to its superclass.
        return 3;
    }

}
