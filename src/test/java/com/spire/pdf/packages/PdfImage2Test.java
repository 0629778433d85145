package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Test;

/**
 * A page image made from a Windows bitmap's bytes (the format PdfImage2 and PdfBitmap2.fixBmpBytes
 * take as they are kept) decodes to the bitmap's pixels, as the JDK's BMP writer made them; one
 * made from a JPEG file's bytes reaches the workbook with the JPEG's pixels, as the JDK decodes them;
 * one that a page's image XObject is decoded to reaches it with the samples' colours, a stencil
 * mask's in the fill colour where it paints and transparent where it does not; a scanner's greyscale
 * progressive JPEG, given as a DCTDecode image under a filter array, reaches it with the JPEG's samples.
 */
public class PdfImage2Test {

    @Test
    public void decodesBitmapBytes() throws Exception {
        BufferedImage source = new BufferedImage(5, 3, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 5; x++) {
                source.setRGB(x, y, 0xFF000000 | x * 0x330000 | y * 0x0066 | 0x1100);
            }
        }
        ByteArrayOutputStream bmp = new ByteArrayOutputStream();
        ImageIO.write(source, "bmp", bmp);

        PdfImage2 image = new PdfImage2(new Point4(0, 0), new SizeVector(5, 3), bmp.toByteArray());
        Image decoded = image.getDecoder().toImage();

        assertEquals(5, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 5; x++) {
                assertEquals(Integer.toHexString(source.getRGB(x, y)), Integer.toHexString(decoded.getRGB(x, y)));
            }
        }
    }

    /** The file without the JFIF segment (APP0, FF E0) the JDK's writer puts after SOI. */
    private static byte[] withoutJfif(byte[] file) {
        int app0 = 2 + ((file[4] & 0xFF) << 8 | file[5] & 0xFF);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(file, 0, 2);
        jpeg.write(file, 2 + app0, file.length - 2 - app0);
        return jpeg.toByteArray();
    }

    @Test
    public void jpegImageIsKeptForTheWorkbook() throws Exception {
        // two 16-pixel blocks, red and blue, as a baseline JPEG (the JDK's writer); its JFIF segment
        // (APP0, FF E0) is left out, so the file starts SOI, DQT
        BufferedImage source = new BufferedImage(32, 16, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 32; x++) {
                source.setRGB(x, y, x < 16 ? 0xFFCC2020 : 0xFF2020CC);
            }
        }
        ByteArrayOutputStream jfif = new ByteArrayOutputStream();
        ImageIO.write(source, "jpeg", jfif);
        byte[] jpeg = withoutJfif(jfif.toByteArray());
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(jpeg));

        PdfContentNode group = new PdfContentNode();
        group.setExtraData(new AffineMatrix8(64, 0, 0, 32, 10, 20));
        group.addChild(new PdfImage2(new Point4(0, 0), new SizeVector(32, 16), jpeg));
        ClipHandler page = new ClipHandler(200, 300);
        page.addItem(group);
        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);
        extractor.addClip(page);
        MemoryStream workbook = new MemoryStream();
        new TableExtractor(workbook).extract(null, extractor.getElementsByPage());
        byte[] png = null;
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(workbook.toByteArray()));
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            if (entry.getName().equals("xl/media/image1.png")) {
                png = zip.readAllBytes();
            }
        }
        BufferedImage written = ImageIO.read(new ByteArrayInputStream(png));

        assertEquals(32, written.getWidth());
        assertEquals(16, written.getHeight());
        // away from the edge between the blocks, where decoders may blend the halves' chroma
        for (int y = 0; y < 16; y += 5) {
            for (int x : new int[] {2, 7, 12, 19, 24, 29}) {
                int a = expected.getRGB(x, y);
                int b = written.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    assertTrue(x + "," + y + ": " + Integer.toHexString(a) + " " + Integer.toHexString(b),
                            Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) <= 3);
                }
            }
        }
    }

    /** The picture the workbook holds for the image XObject drawn by "q 80 0 0 30 10 20 cm /Im Do Q" in the fill colour. */
    private static BufferedImage workbookPicture(PdfStream xobject, PdfColor fill) throws Exception {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(200, 100));
        PdfContentRenderer renderer = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), null, false);
        renderer.getGraphics().setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        renderer.setFillColor(fill);
        renderer.getGraphics().applyTransform(new Matrix5(80, 0, 0, 30, 10, 20));
        new XObjectRenderer(xobject, "Im").renderTo(new ResourceDictionary3(), renderer);

        PdfElementExtractor extractor = new PdfElementExtractor();
        extractor.setInvertY(true);
        extractor.addClip((ClipHandler) page.getHandlers().get(0));
        MemoryStream workbook = new MemoryStream();
        new TableExtractor(workbook).extract(null, extractor.getElementsByPage());
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(workbook.toByteArray()));
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            if (entry.getName().equals("xl/media/image1.png")) {
                return ImageIO.read(new ByteArrayInputStream(zip.readAllBytes()));
            }
        }
        throw new AssertionError("no picture");
    }

    /** A FlateDecode image 8 by 2 of one-bit samples, the rows A5 and 0F. */
    private static PdfStream oneBitImage() throws Exception {
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(new byte[] {(byte) 0xA5, 0x0F});
        }
        PdfStream xobject = new PdfStream();
        xobject.setItem("Subtype", new PdfName("Image"));
        xobject.setItem("Filter", new PdfName("FlateDecode"));
        xobject.setItem("Width", new PdfNumber2(8));
        xobject.setItem("Height", new PdfNumber2(2));
        xobject.setContent(zlib.toByteArray());
        return xobject;
    }

    private static int sample(int i) {
        return (i < 8 ? 0xA5 : 0x0F) >> (7 - i % 8) & 1;
    }

    @Test
    public void decodedImageXObjectIsKeptForTheWorkbook() throws Exception {
        // DeviceGray one-bit samples: 1 white, 0 black
        PdfStream xobject = oneBitImage();
        xobject.setItem("ColorSpace", new PdfName("DeviceGray"));
        xobject.setItem("BitsPerComponent", new PdfNumber2(1));
        BufferedImage written = workbookPicture(xobject, PdfColor.fromArgb(255, 0, 0, 0));
        assertEquals(8, written.getWidth());
        assertEquals(2, written.getHeight());
        for (int i = 0; i < 16; i++) {
            assertEquals("sample " + i, sample(i) == 1 ? 0xFFFFFFFF : 0xFF000000, written.getRGB(i % 8, i / 8));
        }
    }

    @Test
    public void stencilMaskKeepsItsUnpaintedSamplesTransparentInTheWorkbook() throws Exception {
        // ISO 32000-1 8.9.6.2: a 0 sample paints the fill colour, a 1 sample leaves the page as it was
        PdfStream xobject = oneBitImage();
        xobject.setItem("ImageMask", new PdfBoolean(true));
        BufferedImage written = workbookPicture(xobject, PdfColor.fromArgb(255, 0, 0, 255));
        for (int i = 0; i < 16; i++) {
            int argb = written.getRGB(i % 8, i / 8);
            if (sample(i) == 0) {
                assertEquals("sample " + i, 0xFF0000FF, argb);
            } else {
                assertEquals("sample " + i, 0, argb >>> 24);
            }
        }
    }

    @Test
    public void progressiveGreyJpegUnderAFilterArrayIsKeptForTheWorkbook() throws Exception {
        // 33 by 17 (no whole 8-pixel block either way), a ramp across and down; the JFIF segment left out
        BufferedImage source = new BufferedImage(33, 17, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 17; y++) {
            for (int x = 0; x < 33; x++) {
                source.getRaster().setSample(x, y, 0, x * 7 + y * 2);
            }
        }
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        ByteArrayOutputStream jfif = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(jfif)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(source, null, null), param);
        }
        byte[] jpeg = withoutJfif(jfif.toByteArray());
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(jpeg));

        PdfStream xobject = new PdfStream();
        xobject.setItem("Subtype", new PdfName("Image"));
        PdfArray2 filters = new PdfArray2();
        filters.add(new PdfName("DCTDecode"));
        xobject.setItem("Filter", filters);
        xobject.setItem("Width", new PdfNumber2(33));
        xobject.setItem("Height", new PdfNumber2(17));
        xobject.setItem("ColorSpace", new PdfName("DeviceGray"));
        xobject.setItem("BitsPerComponent", new PdfNumber2(8));
        xobject.setContent(jpeg);
        BufferedImage written = workbookPicture(xobject, PdfColor.fromArgb(255, 0, 0, 0));

        assertEquals(33, written.getWidth());
        assertEquals(17, written.getHeight());
        for (int y = 0; y < 17; y++) {
            for (int x = 0; x < 33; x++) {
                int grey = expected.getRaster().getSample(x, y, 0);
                int argb = written.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    assertTrue(x + "," + y + ": " + grey + " " + Integer.toHexString(argb),
                            Math.abs(grey - (argb >> shift & 0xFF)) <= 1);
                }
            }
        }
    }
}
