/*
 * Encodes an image row by row through a deflate-based encoder into the sink given by setOutput.
 * writeHeader reads the requested bit depth and alpha format from image properties and normalizes
 * the image with toOpaqueArgb. It then derives a layout, takes encoder metadata from the request
 * or builds a palette, and writes the rows. Depths above 32 take a second pass: the first encoding
 * is buffered in memory, then writeAlphaChannel decodes it and re-encodes 16-bit samples into the
 * real sink. The parameter factory methods all return null.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfImageWriter2 extends BaseWriter {
    /**
     * Set only by setOutput; writeHeader throws while it is still null.
     */
    private BufferedSink outputStream;

    @Override
    public ElementBase createDefaultParams(TextRun5 ref, WriteOptions opts) {
        return null;
    }

    @Override
    public ElementBase getPrimaryParams(WriteOptions opts) {
        return null;
    }

    public PdfImageWriter2(WriterConfig config) {
        super(config);
    }

    /**
     * Reads one raster row at a time into a buffer of width times components samples, reused for
     * every row, and passes it to the encoder with its row number.
     */
    private void writeRows(BufferedSink out, ImageLayout layout, ImageKeyLookup enc, Image img) throws IOException {
        DeflateImageEncoder writer = new DeflateImageEncoder(out, layout);
        // The encoder is told not to close the sink, which leaves writeHeader in charge of closing
        // the temporary buffer.
        writer.setCloseWhenDone(false);
        writer.setContent(enc, 8);
        int[] buf = new int[img.getWidth() * img.getColorModel().getNumComponents()];
        KeyParams tero = img.getRaster();
        for(int row = 0; row < img.getHeight(); ++ row){
            buf = tero.getPixels(0, row, img.getWidth(), 1, buf);
            writer.writeIntRow(buf, row);
        }
        writer.finish();
    }

    private Image toOpaqueArgb(Image img, int scanSize) {
        ColorModel colorModel = img.getColorModel();
        if(colorModel instanceof BitfieldColorModel){
            RasterBuffer cs = img.getRaster().getDataBuffer();
            BitfieldColorModel btm = (BitfieldColorModel) colorModel;
            int alpha = (Integer) (img.getProperty(KeyDecoder.decodeString("")).equals(Image.UNSET) ? Integer.valueOf(139273) :
                    img.getProperty(PrimaryDecoder.decodeString("")));
            // Only a bitfield model with transfer type 3, a 32-bit request and an alpha property
            // that is unset or 139273 is rebuilt; in every other case this branch leaves the image
            // as it is.
            if(btm.getTransferType() == 3 && scanSize == 32 && alpha == 139273){
                // The new model keeps the RGB masks and puts alpha in the top eight bits, and it
                // is built over the same data buffer.
                BitfieldColorModel dtbm = new BitfieldColorModel(32, btm.getRedMask(), btm.getGreenMask(), btm.getBlueMask(), -16777216);
                int[] dbmk = new int[]{dtbm.getRedMask(), dtbm.getGreenMask(), dtbm.getBlueMask(), dtbm.getAlphaMask()};
                ShortRaster raster2 = new ShortRaster(3, img.getWidth(), img.getHeight(), dbmk);
                Image tmp = new Image(dtbm, KeyParams.createRaster(raster2, cs, null), img.isAlphaPremultiplied(), null);
                // force every pixel of the copy to be fully opaque
                for(int x = 0; x < img.getWidth(); ++ x){
                    for(int y = 0; y < img.getHeight(); ++ y){
                        int value = tmp.getRGB(x, y);
                        value |= -16777216;
                        tmp.setRGB(x, y, value);
                    }
                }
                img = tmp;
            }
        }

        // The color space is read from the original model. A Lab space is converted through
        // FunctionBlender to the space of type 1004.
        PixelArrayFactory cs3 = colorModel.getColorSpace();
        if(cs3 instanceof LabColorSpace2){
            img = (new FunctionBlender(cs3, PixelArrayFactory.ofType(1004), null)).compose(img, null);
        }

        return img;
    }

    /**
     * Decodes the buffered first pass through ReaderContext and re-encodes it at 16 bits per
     * sample. Metadata is copied with addEntriesNoRecurse before the rows and with addEntries
     * after them.
     */
    public static void writeAlphaChannel(Image img, InputStream in, BufferedSink out, int alphaFormat) {
        int inverB = getAlphaBits(alphaFormat);
        ReaderContext reader = new ReaderContext(in, KeyDecoder.decodeString(""));
        // The target layout has alpha only when the alpha bits exceed 48.
        ImageLayout internalDecoder = new ImageLayout(img.getWidth(null), img.getHeight(null), 16, inverB > 48);
        DeflateImageEncoder encoder = new DeflateImageEncoder(out, internalDecoder);
        encoder.setCloseWhenDone(false);
        reader.setUnpacked(true);
        encoder.addEntriesNoRecurse(reader, 4);

        for(int y = 0; y < reader.info.height; ++ y) {
            RowIterator iterator = reader.readRow(y);
            RowIterator record = new RowIterator(internalDecoder);
            // A value of exactly 48 packs three samples per target pixel, and a value above 48
            // packs four.
            int slice = inverB == 48 ? 3 : 4;

            // source rows hold four samples per pixel, target rows three or four
            int i = 0;
            for(int x = 0; x < iterator.getScanline().length; x += 4) {
                record.getScanline()[i + 0] = SampleScaler.scale((byte) iterator.getScanline()[x + 0], alphaFormat, false);
                record.getScanline()[i + 1] = SampleScaler.scale((byte) iterator.getScanline()[x + 1], alphaFormat, false);
                record.getScanline()[i + 2] = SampleScaler.scale((byte) iterator.getScanline()[x + 2], alphaFormat, false);
                if (inverB > 48) {
                    record.getScanline()[i + 3] = SampleScaler.scale((byte) iterator.getScanline()[x + 3], alphaFormat, true);
                }

                // widen 8-bit samples to the 16-bit range
                record.getScanline()[i + 0] = (int) (record.getScanline()[i + 0] * 65536.0 / 256.0);
                // Multiplying by 65536/256, which is 256, maps 255 to 65280 and 0 to 0.
                record.getScanline()[i + 1] = (int) (record.getScanline()[i + 1] * 65536.0 / 256.0);
                record.getScanline()[i + 2] = (int) (record.getScanline()[i + 2] * 65536.0 / 256.0);
                if (inverB > 48) {
                    record.getScanline()[i + 3] = (int) (record.getScanline()[i + 3] * 65536.0 / 256.0);
                }

                i += slice;
            }

            encoder.writeRecordAt(record, y);
        }

        encoder.addEntries(reader, 4);
        reader.end();
        encoder.finish();
    }

    /**
     * Returns the second-lowest byte when it is nonzero and 0 otherwise; 16384 gives 64 and 12288
     * gives 48.
     */
    public static int getAlphaBits(int alphaBits) {
        if((65280 & alphaBits) > 0){
            alphaBits >>= 8;
            alphaBits &= 255;
            return alphaBits;
        } else {
            return 0;
        }
    }

    /**
     * Copies every color-map entry into a palette chunk sized to the map and registers it on the
     * encoder metadata.
     */
    private void writePalette(ImageLayout layout, ImageKeyLookup enc, IndexedImage llmeta) {
        PaletteChunk palette = new PaletteChunk(layout);
        palette.setSize(llmeta.getMapSize());
        int[] palBuf = new int[llmeta.getMapSize()];
        llmeta.getRGBs(palBuf);
        palette.setEntries(palBuf);
        enc.addChunk(palette, 2);
    }

    @Override
    public void writeHeader(ElementBase target, ImageRequest req, WriteOptions opts) throws IOException {
        // Output must be set and the request non-null before anything is read.
        if(this.outputStream == null){
            throw new InvalidStateException(KeyDecoder.decodeString(""));
        } else if(req == null){
            throw new IllegalArgumentException(PrimaryDecoder.decodeString(""));
        } else {
            Image img = (Image) req.getImage();
            Object bitScope = img.getProperty(KeyDecoder.decodeString(""));
            // An explicit depth property takes precedence; when it is unset, the model's pixel
            // size is used.
            int format = bitScope.equals(Image.UNSET) ? img.getColorModel().getPixelSize() : (Integer) bitScope;
            Object alphaBits = img.getProperty(PrimaryDecoder.decodeString(""));
            int alphaFormat = alphaBits.equals(Image.UNSET) ? 0 : (Integer) alphaBits;
            img = this.toOpaqueArgb(img, format);
            ColorModel cm = img.getColorModel();
            // Bits per component are the pixel size divided by the component count, so a 32-bit
            // model with four components gives 8.
            ImageLayout layout = new ImageLayout(img.getWidth(), img.getHeight(), cm.getPixelSize() / cm.getNumComponents(), cm.hasAlpha(), false, cm instanceof IndexedImage);
            ImageKeyLookup enc = new ImageKeyLookup(layout);
            ElementBase nodeWriter = req.getMetadata();
            BufferedSink out;
            // Metadata supplied with the request replaces the fresh lookup, and in that case no
            // palette is written even for an indexed model.
            if(nodeWriter instanceof FieldNodeAdapter) {
                enc = ((FieldNodeAdapter) nodeWriter).getSource();
            } else if(cm instanceof IndexedImage) {
                this.writePalette(layout, enc, (IndexedImage) cm);
            }

            out = this.outputStream;
            ByteArrayOutputStream byteOut = null;
            // Above 32 bits the first pass goes to memory, so that writeAlphaChannel can read it
            // back.
            if(format > 32) {
                byteOut = new ByteArrayOutputStream();
                out = new CachedOutputStream(byteOut);
            }

            this.writeRows((BufferedSink) out, layout, enc, img);
            if(format > 32){
                try {
                    ((BufferedSink) out).flush();
                    ((BufferedSink) out).close();
                    ByteArrayInputStream in = new ByteArrayInputStream(byteOut.toByteArray());
                    PdfImageWriter2.writeAlphaChannel(img, in, this.outputStream, alphaFormat);
                    in.close();
                } catch (IOException e) {
                    // IO failures in the second pass are rethrown as PdfIoException2, while
                    // first-pass IO errors propagate unchanged.
                    throw new PdfIoException2(e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public void setOutput(Object output) {
        super.setOutput(output);
        // The cast runs after super.setOutput and fails for any non-null output that is not a
        // BufferedSink.
        this.outputStream = (BufferedSink) output;
    }

    @Override
    public ElementBase transformParams(ElementBase out, TextRun5 info, WriteOptions opts) {
        return null;
    }

    @Override
    public ElementBase prepareParams(ElementBase out, WriteOptions opts) {
        return null;
    }
}
