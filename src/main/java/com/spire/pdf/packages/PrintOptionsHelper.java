/*
 * Writes a multi-frame compressed image through Image2. open must come first: it stores the
 * compression, prepares the first image, builds the parameter set and saves to the source. refresh
 * then adds frames and sendCancel ends the save. Both rewrite slot 0 of the shared parameter set
 * with a new value that keeps the existing owner. release disposes the image only when adjustForOs
 * made a copy of it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

public class PrintOptionsHelper {
    private Image2 handle;
    private ParameterSet params;
    private Compression style;
    private boolean ownsDevice;
    /**
     * Maps each supported compression to a code; buildParams converts the code to a string and
     * passes it to ServiceLocator.
     */
    private static Hashtable typeCodes = new Hashtable();

    static {
        typeCodes.addItem(Compression.None, 6);
        typeCodes.addItem(Compression.Rle, 5);
        typeCodes.addItem(Compression.LZW, 2);
        typeCodes.addItem(Compression.Ccitt3, 3);
        typeCodes.addItem(Compression.Ccitt4, 4);
    }

    /**
     * Returns null for a compression absent from the table, which makes the toString call in
     * buildParams throw NullPointerException.
     */
    private static Integer lookupCode(Compression compression) {
        return (Integer) typeCodes.get(compression);
    }

    // converts the image unless running on Windows 7 or later or it already has the required pixel format
    private static PdfBitmap4 adjustForOs(PdfBitmap4 image, Compression compression) {
        switch (compression) {
            case Ccitt3:
            case Ccitt4:
                // Only the two CCITT compressions are ever binarized; every other compression
                // keeps the image as given.
                if (!PsSystem.isOsEqualOrGreaterThenWindows7() && image.getPixelFormat() != 196865) {
                    image = new ImageBinarizer().binarize(image);
                }
                break;
            default:
                break;
        }
        return image;
    }

    /**
     * With grayscale, slot 0 holds a FrameMode entry and slot 1 the compression entry; without it,
     * the one slot holds the compression entry. This decides which entry refresh and sendCancel
     * overwrite.
     */
    private static ParameterSet buildParams(Compression compression, boolean grayscale) {
        ResourceHandle resource = new ResourceHandle(ParameterKind.CompressionType, (Integer) ServiceLocator.getService(lookupCode(compression).toString()));

        ParameterSet built;
        if (grayscale) {
            built = new ParameterSet(2);
            built.getItems()[0] = new ResourceHandle(ParameterKind.FrameMode, 18);
            built.getItems()[1] = resource;
        } else {
            built = new ParameterSet();
            built.getItems()[0] = resource;
        }
        return built;
    }

    public void release() {
        // An image passed in by the caller is never disposed here.
        if ((this.ownsDevice) && (this.handle != null)) {
            this.handle.dispose();
            this.handle = null;
        }
    }

    public void open(PdfBitmap4 image, InputSource source, Compression compression, boolean grayscale) {
        this.style = compression;
        this.handle = adjustForOs(image, compression);

        FontEntry entry = AlgorithmRegistry2.lookup(ColorSpaceType2.getQuinaryAltInstance());

        this.params = buildParams(compression, grayscale);
        this.handle.save(source, entry, this.params);

        // True only when adjustForOs returned a new image, so release disposes only an image this
        // class created.
        this.ownsDevice = (this.handle != image);
    }

    public void refresh(PdfBitmap2 bitmap) {
        // Each added frame gets the same OS-dependent conversion as the first.
        PdfBitmap4 image = adjustForOs(bitmap.getBitmap(), this.style);

        // Replaces slot 0 with code 23 under the same owner before adding the frame.
        this.params.getItems()[0] = new ResourceHandle(this.params.getItems()[0].getOwner(), 23);

        this.handle.addFrame(image, this.params);
    }

    public void sendCancel() {
        // Replaces slot 0 with code 20 under the same owner, then finishes the save.
        this.params.getItems()[0] = new ResourceHandle(this.params.getItems()[0].getOwner(), 20);

        this.handle.finishSave(this.params);
    }
}
