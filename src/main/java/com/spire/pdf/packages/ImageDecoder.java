package com.spire.pdf.packages;

public class ImageDecoder implements PayloadProcessor {
    private final RowSink target;
    private final PixelDecoder decoder;

    public ImageDecoder(DeferredVisitNode visitNode, PrimitiveStream primitiveStream, RowSink target, Rectangle clip) {
        this.target = target;

        final long[] imageSizes = visitNode.getImageInfo().getSizes();
        final int componentCount = visitNode.getLength();

        final Decoder imageLoader = new Decoder(primitiveStream.getSource(), visitNode.getImageInfo(), visitNode.getOffsetY(), imageSizes.length, componentCount);

        final int offsetY = imageLoader.getRowOffset(clip.getY());
        final Stream stream = new Stream(clip.copy(), visitNode.getOffsetX(), offsetY, visitNode.getImageInfo().getColorSpace() == 0);

        final ColorPair colorDepth = DeferredVisitNode.getHandler(visitNode);

        switch (visitNode.getComponentCount()) {
            case 2:
                decoder = new SimpleDecoder(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());
                break;

            case 3:
                long flags = visitNode.getImageInfo().getFlags();

                if ((flags & 2L) == 2L) {
                    throw new PdfErrorException(ArrayUtils6.decodeString(""));
                } else if ((flags & 1L) == 1L) {
                    decoder = new StreamDecoder2(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());

                } else {
                    decoder = new ScanlineLoop(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());
                }

                break;

            case 4:
                decoder = new CompositeDecoder(visitNode.getOffsetX(), imageLoader, stream, colorDepth, clip.copy());
                break;

            default:
                throw new PdfErrorException(StringUtils2.concatAll(Stopwatch.decodeString(""), TypeRegistry4.getName(ProtocolCodes.class, visitNode.getComponentCount()), ArrayUtils6.decodeString("")));
        }
    }

    @Override
    public void render(Rectangle clip) {
        int length = clip.getWidth() * clip.getHeight();

        if (DeferredVisitNode.getSharedDepth() > 0 && length > DeferredVisitNode.getSharedDepth()) {
            throw new MemoryExhaustedError();
        }

        final int[] source = decoder.decode(clip.copy());

        RowVisitor visitor = new RowVisitor(source, target, clip.copy());
        TraversalDispatcher.dispatch(clip.copy(), visitor);
    }
}
