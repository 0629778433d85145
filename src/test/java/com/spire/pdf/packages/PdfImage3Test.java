package com.spire.pdf.packages;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Image decoding with a listener added: the decoding is handed to the listener, with the image
 * being decoded, instead of the image's own filters.
 */
public class PdfImage3Test {

    @Test
    public void anAddedListenerIsHandedTheImageBeingDecoded() {
        PdfImage3 image = new PdfImage3();
        PdfImage3[] handed = new PdfImage3[1];
        AbstractTask2 listener = new AbstractTask2() {
            @Override
            public void invoke(Object sender, ResultCallback args) {
                handed[0] = ((ImageTask) args).getImage();
            }
        };
        image.addListener(listener);
        try {
            image.decodeImage(false);
        } finally {
            image.removeListener(listener);
        }
        assertSame(image, handed[0]);
    }
}
