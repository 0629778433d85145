package com.spire.pdf.packages;

public class ProxyCipherWrapper implements RenderTarget {
    private final FrameSet delegate;

    public ProxyCipherWrapper(FrameSet frameSet) {
        this.delegate = frameSet;
    }

    @Override
    public boolean isReady() {
        return FrameSet.currentImageOf(delegate).isReady();
    }


    @Override
    public void process(Rectangle bounds, ContextSettings ctx, ColorSpace2 graphics) {
        FrameSet.currentImageOf(this.delegate).render(bounds.Clone(),ctx,graphics);
    }


    @Override
    public void init(Rectangle dst, RowSink writeLine) {
        if( FrameSet.currentImageOf(this.delegate)!=null){
            FrameSet.currentImageOf(this.delegate).drawPixels(dst.Clone(),writeLine);
        }else {
            throw new PdfLayoutException(ErrorMessages.decodeString(""));
        }
    }


    @Override
    public ContextSettings getOutput() {
        return FrameSet.currentImageOf(delegate).getRenderState();
    }
}
