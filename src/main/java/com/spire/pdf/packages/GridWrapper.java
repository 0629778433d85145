/*
 * An Image that keeps a second Image, the delegate, sized to the callback's width and height. It
 * reports the delegate's font metrics and copies pixels between itself and the delegate in either
 * direction.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class GridWrapper extends Image
{
    /**
     * Created in the constructor with the extra int argument; both pixel copies index it with this
     * image's own width and height.
     */
    public Image delegate;
    
    public GridWrapper(final ColorModel colorModel, final BlockCallback blockCallback, final boolean b, final Hashtable<?, ?> hashtable, final int n) {
        super(colorModel, blockCallback, b, hashtable);
        this.delegate = new Image(blockCallback.getWidth(), blockCallback.getHeight(), n);
    }
    
    @Override
    public FontMetrics getMetrics() {
        return this.delegate.getMetrics();
    }
    
    // Copies every pixel of the delegate into this image.
    public void fillFromDelegate() {
        final int width = this.getWidth();
        final int height = this.getHeight();
        int n = 0;
        int n2 = 0;
        // Walks row by row, with n2 as the row and n4 as the column; n and n3 only carry the next
        // index for the loop tests.
        while (n < height) {
            int n3 = 0;
            int n4 = 0;
            while (n3 < width) {
                final int pixel = this.delegate.getPixel(n4, n2);
                n3 = n4 + 1;
                this.setPixel(n4, n2, pixel);
                n4 = n3;
            }
            n = n2 + 1;
            n2 = n;
        }
    }
    
    // Copies every pixel of this image into the delegate.
    public void fillFromSelf() {
        final int width = this.getWidth();
        final int height = this.getHeight();
        int n = 0;
        int n2 = 0;
        while (n < height) {
            int n3 = 0;
            int n4 = 0;
            while (n3 < width) {
                final int pixel = this.getPixel(n4, n2);
                final Image delegate = this.delegate;
                n3 = n4 + 1;
                delegate.setPixel(n4, n2, pixel);
                n4 = n3;
            }
            n = n2 + 1;
            n2 = n;
        }
    }
}
