package com.spire.pdf.packages;

public class CompositeDraw implements Processor
{

    /**
     * The rule
     */
    public Paint2 rasterOp;
    /**
     * The color model of the source.
     */
    public ColorModel srcClip;

    /**
     * The color model of the destination.
     */
    public ColorModel destClip;

    /**
     * Constructs a CompositeDraw that uses the specified color model for
     * the source and destination.
     * 
     * 
     * @param rasterOp
     *            The rule
     * @param srcCM
     *            The source color model
     * @param dstCM
     *            The destination color model
     */
    public CompositeDraw(Paint2 rasterOp,
            ColorModel srcCM,
            ColorModel dstCM)
    {
        this.rasterOp = rasterOp;
        this.srcClip = srcCM;
        this.destClip = dstCM;
    }

    public RasterSurface srcSurface;
    public RasterSurface destSurface;

    @Override
    public void reset()
    {
        this.srcSurface.reset();
        this.destSurface.reset();
    }

    /**
     * Composites the source pixels onto the destination using the rule.
     * 
     * 
     * @param src
     *            source pixels
     * @param dst
     *            destination pixels
     * @param dstOut
     *            raster that receives the result
     * 
     */
    @Override
    public void process(KeyParams src, KeyParams dst, BlockCallback dstOut)
    {

        if (srcClip.isCompatibleSampleModel(src) == false)
        {
            throw new IllegalArgumentException(
                    ErrorMessages8.translate(XorStringDecoder3
                        .decode("")));
        }
        if (destClip.isCompatibleSampleModel(dst) == false)
        {
            throw new IllegalArgumentException(
                    ErrorMessages8.translate(MessageTable
                        .decode("")));
        }
        if (dst != dstOut)
        {
            if (destClip.isCompatibleSampleModel(dstOut) == false)
            {
                throw new IllegalArgumentException(
                        ErrorMessages8.translate(XorStringDecoder3
                            .decode("")));
            }
            dstOut.copyFrom(0,
                0,
                dst); // copy in underlying pixels
        }

        BlockCallback srcBlock;

        if (src instanceof BlockCallback)
        {
            srcBlock = (BlockCallback) src;
        }
        else
        {
            srcBlock = src.createWritableRaster();
            srcBlock.copyFrom(0,
                0,
                src);
        }
        srcSurface = new RasterSurface(srcClip, srcBlock);
        destSurface = new RasterSurface(destClip, dstOut);

        int destHeight = Math.min(src.getHeight(),
            dstOut.getHeight());
        int destWidth = Math.min(src.getWidth(),
            dstOut.getWidth());

        ImageBlender blend = ImageBlender.getInstance();
        blend.drawRegion(0, 0,
            srcSurface,
            0, 0,
            destSurface,
            destHeight,
            destWidth,
            rasterOp,
            null, null);

    }

}
