/*
 * Implements Renderer by forwarding each call to the frame set's current image, looked up again on
 * every call so that a change of frame takes effect at once. Only drawPixels checks for a missing
 * image; when there is none, it throws PdfLayoutException instead of forwarding.
 */
package com.spire.pdf.packages;

public class ProxyCipherWrapper implements Renderer {
    private final FrameSet delegate;

    public ProxyCipherWrapper(FrameSet frameSet) {
        this.delegate = frameSet;
    }

    @Override
    public boolean isReady() {
        return FrameSet.currentImageOf(delegate).isReady();
    }


    @Override
    public void render(Rectangle bounds, ContextSettings ctx, ColorSpace2 graphics) {
        // Passes a Clone of the rectangle rather than the caller's instance.
        FrameSet.currentImageOf(this.delegate).render(bounds.Clone(),ctx,graphics);
    }


    @Override
    public void drawPixels(Rectangle dst, RowSink writeLine) {
        if( FrameSet.currentImageOf(this.delegate)!=null){
            FrameSet.currentImageOf(this.delegate).drawPixels(dst.Clone(),writeLine);
        }else {
            throw new PdfLayoutException(ErrorMessages.decodeString(""));
        }
    }


    @Override
    public void setPixelValue(int x, int y, int pixel) {
        FrameSet.currentImageOf(this.delegate).setPixelValue(x, y, pixel);
    }

    @Override
    public ContextSettings getRenderState() {
        return FrameSet.currentImageOf(delegate).getRenderState();
    }
}
