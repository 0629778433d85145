/*
 * Base for images placed on a PDF canvas. Static factories turn files, streams, Android bitmaps
 * and image objects into concrete subclasses, choosing one from the leading bytes of the data. An
 * instance converts its pixel dimensions and resolution into a size in points, caches it, and uses
 * it for its bounds and outline; it also keeps the PDF stream for its data, created on first
 * request. Subclasses supply the image data, saving and interpolation, and drawing goes through
 * the canvas's drawImage.
 */
package com.spire.pdf.graphics;

import android.graphics.Bitmap;
import android.util.SizeF;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.BmpImage;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.Image2;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.FileStream;
import com.spire.pdf.packages.FileUtil;
import com.spire.pdf.packages.GifImage;
import com.spire.pdf.packages.Image;
import com.spire.pdf.packages.ImageEncoder;
import com.spire.pdf.packages.InputSource;
import com.spire.pdf.packages.Jbig2Image;
import com.spire.pdf.packages.Jpeg2000Image;
import com.spire.pdf.packages.JpegImage2;
import com.spire.pdf.packages.MultiFrameImage;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.OptionalTableRecord;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRawImage;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.PngImage;
import com.spire.pdf.packages.RectF2;
import com.spire.pdf.packages.ServiceLocator;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.EnhancedMetafile;
import com.spire.pdf.packages.TypeUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class PdfImage extends PdfShapeWidget implements IPdfWrapper {
    public static final int FORMAT_CODE_33 = 33;
    public static final int FORMAT_CODE_32 = 32;
    public static final int FORMAT_CODE_36 = 36;

    /**
     * Created lazily by getResource, or supplied through setResource or setResourceFrom.
     */
    private PdfStream resource;
    /**
     * Filled on first use and reused afterwards; a later setResolution does not refresh a size
     * already cached.
     */
    private SizeVector cachedSize;
    private PdfCanvas canvas;
    /**
     * Resolution overrides set through setResolution; zero means use the image's own value.
     */
    private float horizontalResolution;
    private float verticalResolution;
    private boolean pngDirectToJpeg = false;

    /**
     * Metafiles become raw images; any other image data goes to the bitmap factory.
     */
    public static PdfImage fromImageData(Image2 image) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        if (image instanceof EnhancedMetafile) {
            return new PdfRawImage(TypeUtil.cast(image, EnhancedMetafile.class));
        } else {
            return PdfBitmap.fromImage2(image);
        }
    }

    public static PdfImage fromFile(String imageFileName) {
        if (imageFileName == null) {
            throw new NullValueException("path");
        }
        // The file is closed in the finally block even when parsing throws.
        FileStream binaryRead = FileUtil.openBinaryRead(imageFileName);
        try {
            return createFromStream(binaryRead);
        } finally {
            if (binaryRead != null) {
                binaryRead.close();
            }
        }
    }

    public static PdfImage fromImage(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        Image2 bitmap = Image2.fromBitmap(image);
        return PdfBitmap.fromImage2(bitmap);
    }

    public static PdfImage fromImage(final Image image, boolean isEnableJpegEncoder) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        // With encoding enabled, images of color type 2, 6 or 7 are re-encoded into a byte buffer
        // and parsed again as a stream; if writing fails, the exception is printed and the image
        // falls back to a plain bitmap wrapper.
        if (isEnableJpegEncoder && (image.getColorType() == 6 || image.getColorType() == 7 || image.getColorType() == 2)) {
            ByteArrayOutputStream byteAos = new ByteArrayOutputStream();
                try {
                        ImageEncoder.write(image, OptionalTableRecord.decodeString(""), byteAos);
                        return createFromStream(new ByteArrayStream(byteAos.toByteArray()));
                } catch (IOException ex) {
                        ex.printStackTrace();
                }
        }
        return new PdfBitmap(image);
    }

    public static PdfImage fromImage(String path) {
        return fromFile(path);
    }

    public static PdfImage fromStream(InputStream stream) {
        return createFromStream(InputSource.wrap(stream));
    }

    /**
     * A null stream or one whose size is zero or less is rejected.
     */
    public static InputSource checkStream(InputSource stream) {
        if (stream == null) {
            throw new NullValueException("stream");
        }
        if (stream.getSize() <= 0) {
            throw new ArgumentException(ServiceLocator.decodeString(""));
        }
        return stream;
    }

    public static PdfImage createFromStream(InputSource stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        // Rewinds first so the signature is read from the start even if the stream was already
        // consumed.
        stream.setPosition(0);
        PdfImage result = null;
        // Detect the image format from its leading signature bytes.
        int bt1 = stream.readByte();
        int bt2 = stream.readByte();
        int bt3 = stream.readByte();
        int bt4 = stream.readByte();
        int bt5 = stream.readByte();
        int bt6 = stream.readByte();
        int bt7 = stream.readByte();
        int bt8 = stream.readByte();
        // Rewinds again so the chosen decoder reads the header itself.
        stream.setPosition(0);
        // Checks run in order and the first match wins; JPEG needs two bytes, JBIG2 needs all
        // eight, and Jpeg2000Image and MultiFrameImage each accept two different four-byte
        // headers.
        if ((bt1 == 255) && (bt2 == 216))
            result = new JpegImage2(stream);
        else if ((bt1 == 137) && (bt2 == 80) && (bt3 == 78) && (bt4 == 71))
            try {
                result = new PngImage(stream);
            } catch (Exception ex) {
                // A PNG that fails to parse leaves result null after printing the exception, so
                // the generic reader below is not tried.
                ex.printStackTrace();
            }
        else if ((bt1 == 66) && (bt2 == 77))
            result = new BmpImage(stream);
        else if ((bt1 == 71) && (bt2 == 73) && (bt3 == 70))
            result = new GifImage(stream);
        else if (((bt1 == 0) && (bt2 == 0) && (bt3 == 0) && (bt4 == 12)) || ((bt1 == 255) && (bt2 == 79) && (bt3 == 255) && (bt4 == 81)))
            result = new Jpeg2000Image(stream);
        else if (((bt1 == 151) && (bt2 == 74) && (bt3 == 66) && (bt4 == 50)) && ((bt5 == 13) && (bt6 == 10) && (bt7 == 26) && (bt8 == 10)))
            result = new Jbig2Image(stream);
        else if (((bt1 == 77) && (bt2 == 77) && (bt3 == 0) && (bt4 == 42)) || ((bt1 == 73) && (bt2 == 73) && (bt3 == 42) && (bt4 == 0)))
            result = new MultiFrameImage(stream);
        else {
            // Data matching no signature is size-checked and passed to the generic reader, then
            // wrapped through fromImageData.
            result = fromImageData((PdfBitmap4) PdfBitmap4.readImage(checkStream(stream)));
        }
        return result;
    }

    /**
     * Uses converters built from the default horizontal and vertical DPI, not any resolution of a
     * particular image.
     */
    public static SizeVector pixelsToPointSize(float width, float height) {
        float horizontalResolution = PdfUnitConvertor.dpiX;
        float verticalResolution = PdfUnitConvertor.dpiY;
        float w = new PdfUnitConvertor(horizontalResolution).toBaseUnits(width, PdfGraphicsUnit.Point);
        float h = new PdfUnitConvertor(verticalResolution).toBaseUnits(height, PdfGraphicsUnit.Point);
        return new SizeVector(w, h);
    }

    private SizeVector getCachedSize() {
        // Also recomputes when the cache equals an empty SizeVector, so a zero size is tried again
        // on each call.
        if (cachedSize == null || SizeVector.same(cachedSize, new SizeVector())) {
            cachedSize = SizeVector.fromSizeF(convertSize(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution()));
        }
        return cachedSize;
    }

    /**
     * Same conversion as the cached size, but at the default DPI instead of the image's
     * resolution.
     */
    private SizeVector computeSize(float width, float height) {
        return SizeVector.fromSizeF(convertSize(width, height, PdfUnitConvertor.dpiX, PdfUnitConvertor.dpiY));
    }

    public abstract Image2 getImageData();

    @Override
    public void drawContent(PdfCanvas canvas) {
        if (canvas == null) {
            throw new NullPointerException(OptionalTableRecord.decodeString(""));
        }
        // Draws the whole image at the canvas origin.
        canvas.drawImage(this, Point4.toPointF(Point4.origin()));
    }

    public abstract void save();

    public void setCanvas(PdfCanvas value) {
        canvas = value;
    }

    /**
     * Converts each axis from pixels to points with that axis's own resolution; for example, at 96
     * DPI a 96-pixel width becomes 72 points, since a point is 1/72 inch.
     */
    public SizeF convertSize(float sizeWidth, float sizeHeight, float horizontalResolution, float verticalResolution) {
        PdfUnitConvertor uh = new PdfUnitConvertor(horizontalResolution);
        PdfUnitConvertor uv = new PdfUnitConvertor(verticalResolution);
        float x = uh.convertUnits(sizeWidth, PdfGraphicsUnit.Pixel, PdfGraphicsUnit.Point);
        float y = uv.convertUnits(sizeHeight, PdfGraphicsUnit.Pixel, PdfGraphicsUnit.Point);
        return new SizeF(x, y);
    }

    @Override
    public RectF2 getBoundsInternal() {
        // Bounds start at the origin and span the cached size in points.
        return new RectF2(Point4.origin(), getCachedSize());
    }

    public PdfCanvas getCanvas() {
        return canvas;
    }

    public abstract void setInterpolation(int value);

    public float getHorizontalResolution() {
        // Starts from the image's own resolution, or 96 when it reports none; a nonzero override
        // wins, and a result of zero or less falls back to the default DPI. Example: an override
        // of -1 gives the default DPI.
        float result = getImageData().getHorizontalResolution() <= 0.0f ? 96.000f : getImageData().getHorizontalResolution();
        if (horizontalResolution != 0.000f) {
            result = horizontalResolution;
        }
        if (result <= 0.000f) {
            result = PdfUnitConvertor.dpiX;
        }
        return result;
    }

    public SizeF convertToPoints(float width, float height) {
        return convertSize(width, height, PdfUnitConvertor.dpiX, PdfUnitConvertor.dpiY);
    }

    @Override
    @Experimental
    @Deprecated
    public PdfObject3 getWrappedObject() {
        return resource;
    }

    public void setResourceFrom(PdfObject3 resource) {
        if (resource == null) {
            throw new NullPointerException(OptionalTableRecord.decodeString(""));
        }
        // Only a PdfStream is accepted, so other object types throw before the cast.
        if (!(resource instanceof PdfStream)) {
            throw new IllegalArgumentException(ServiceLocator.decodeString(""));
        }
        this.resource = TypeUtil.cast(resource, PdfStream.class);
    }

    public int getActiveFrame() {
        // Base images have one frame, so this always reports 0 and setActiveFrame ignores its
        // argument.
        return 0;
    }

    public int getHeight() {
        return getImageData().getHeight();
    }

    public SizeF getPhysicalDimension() {
        return SizeVector.toSizeF(getCachedSize());
    }

    /** The image's outline: its physical size at the origin. */
    @Override
    public PdfRectangle2 getPath() {
        return new PdfRectangle2(Point4.origin(), getCachedSize());
    }

    public boolean getPngDirectToJpeg() {
        return pngDirectToJpeg;
    }

    public int getWidth() {
        return getImageData().getWidth();
    }

    /**
     * The getters see the new values at once, but a size already cached keeps the old resolution.
     */
    public void setResolution(float horizontalResolution, float verticalResolution) {
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    public void setResource(PdfStream resource) {
        this.resource = resource;
    }

    public void setActiveFrame(int index) {

    }

    public void setPngDirectToJpeg(boolean value) {
        pngDirectToJpeg = value;
    }

    public float getVerticalResolution() {
        // Same order as the horizontal getter: image value or 96, then a nonzero override, then
        // the default DPI if the result is not positive.
        float result = getImageData().getVerticalResolution() <= 0.0f ? 96.000f : getImageData().getVerticalResolution();
        if (verticalResolution != 0.000f) {
            result = verticalResolution;
        }
        if (result <= 0.000f) {
            result = PdfUnitConvertor.dpiY;
        }
        return result;
    }

    public PdfStream getResource() {
        // Created empty on first call and then kept, so later calls and getImageStream return the
        // same stream.
        if (resource == null) {
            resource = new PdfStream();
        }
        return resource;
    }

    /** The stream that holds the image's data and its dictionary entries. */
    public PdfStream getImageStream() {
        return getResource();
    }
}
