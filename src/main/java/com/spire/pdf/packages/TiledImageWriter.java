package com.spire.pdf.packages;

/**
 * The last stage of the JPEG writer's pixel pipeline: it takes the regions of the image, in the
 * writer's pixel format (the channels of each pixel one after another), into the samples of the
 * tile encoder, one plane per channel laid out in rows as wide as the blocks that cover the image.
 * When the last row of the image has come, it repeats the last column and row into the blocks'
 * padding and has the encoder write the scans to the output.
 */
public class TiledImageWriter implements ColorSpace2 {
    private final ShortWritingStream output;
    private final EncodeSettings settings;
    private final AbstractBitmapSurface source;
    private final PixelFormat format;
    private final TileEncoder encoder;
    private int rowsDone;
    private boolean written;

    public TiledImageWriter(ShortWritingStream output, EncodeSettings settings, AbstractBitmapSurface source,
            PixelFormat format, TileEncoder encoder) {
        this.output = output;
        this.settings = settings;
        this.source = source;
        this.format = format;
        this.encoder = encoder;
    }

    @Override
    public void encode(Rectangle region, byte[] data, IntPoint4 from, IntPoint4 to) {
        Rectangle image = this.encoder.getParams();
        int channels = this.format.getChannelCount();
        short[][] samples = this.encoder.getCoefficients();
        int stride = this.encoder.getContext().getWidthInBlocks() * DecoderConstants.BLOCK_DIM;
        for (int y = 0; y < region.getHeight(); y++) {
            int row = region.getY() - image.getY() + y;
            for (int x = 0; x < region.getWidth(); x++) {
                int column = region.getX() - image.getX() + x;
                int offset = (y * region.getWidth() + x) * channels;
                for (int c = 0; c < channels; c++) {
                    samples[c][row * stride + column] = (short) (data[offset + c] & 0xFF);
                }
            }
        }
        this.rowsDone = Math.max(this.rowsDone, region.getY() - image.getY() + region.getHeight());
        if (!this.written && this.rowsDone >= image.getHeight()) {
            this.written = true;
            padEdges(samples, image.getWidth(), image.getHeight(), stride);
            this.encoder.encode(new RenderLock(this.output.getStream()));
        }
    }

    /** Repeats the last column of each row, then the last row, over the padding of the blocks. */
    private void padEdges(short[][] samples, int width, int height, int stride) {
        int rows = this.encoder.getContext().getHeightInBlocks() * DecoderConstants.BLOCK_DIM;
        for (short[] plane : samples) {
            for (int row = 0; row < height; row++) {
                short last = plane[row * stride + width - 1];
                for (int column = width; column < stride; column++) {
                    plane[row * stride + column] = last;
                }
            }
            for (int row = height; row < rows; row++) {
                System.arraycopy(plane, (height - 1) * stride, plane, row * stride, stride);
            }
        }
    }
}
