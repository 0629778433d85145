package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;

/**
 * A JP2 file whose colour components are subsampled (ISO/IEC 15444-1, B.2: XRsiz, YRsiz) decoded
 * through the stages JPXDecode's decoder (Jpeg2000Codec.decodeCodestream) chains for a JP2 file,
 * which bring each component back to the image's size, a component sample standing for the
 * reference grid points from its own up to the next one's. The files are OpenJPEG's lossless
 * encodings of a 21 x 13 RGB picture whose samples a formula gives, as components subsampled 2:1
 * across (4:2:2) and across and down (4:2:0): image pixel (x, y) is the picture's (x / 2, y) and
 * (x / 2, y / 2).
 */
public class SubsamplingTransformTest {

    private static int sample(int x, int y, int c) {
        return c == 0 ? (x * 23 + y * 7) & 255 : c == 1 ? (y * 31) & 255 : (x * y * 3 + 17) & 255;
    }

    private static void assertDecodes(String name, int across, int down) throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (InputStream in = SubsamplingTransformTest.class.getClassLoader().getResourceAsStream("jpeg2000/" + name)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                file.write(buffer, 0, n);
            }
        }
        ByteSource4 input = new BufferedStreamReader(new ByteArrayStream(file.toByteArray()));
        SettingsCollection params = new SettingsCollection(Jpeg2000Codec.buildParameterTable(new String[0][]));
        MarkerSegmentReader boxes = new MarkerSegmentReader(input);
        boxes.parse();
        input.seek(boxes.getFirstPosition());
        PageLayout layout = new PageLayout();
        TileHeaderParser header = new TileHeaderParser(input, params, layout);
        GraphicsState7 specs = header.getSpecs();
        int[] depths = new int[header.getNumComponents()];
        for (int c = 0; c < depths.length; c++) {
            depths[c] = header.getBitDepth(c);
        }
        PrecinctDecoder packets = PrecinctDecoder.createInstance(input, header, params, specs, false, layout);
        BandParser bands = header.createBandParser(
                header.createResolutionParser(header.createComponentParser(packets, params), params, specs), depths, specs);
        AbstractTransform wavelet = AbstractTransform.create(bands, specs);
        wavelet.setResolutionLevel(packets.getResolutionLevel());
        Context3 components = new ComponentDecoder(new SubbandDecoder(wavelet, 0), specs, depths, params);
        Options5 colours = new Options5(input, header, params);
        Context3 image = header.mapColorSpace(
                header.mapPalette(header.resample(header.mapChannels(components, colours), colours), colours), colours);

        int width = image.getImageWidth();
        int height = image.getImageHeight();
        assertEquals(20 * across + 1, width);
        assertEquals(12 * down + 1, height);
        image.initPass(0, 0);
        for (int y = 0; y < height; y++) {
            for (int c = 0; c < 3; c++) {
                IntBitmap decoded = (IntBitmap) image.decodeTile(new IntBitmap(0, y, width, 1), c);
                for (int x = 0; x < width; x++) {
                    int value = (decoded.data[decoded.offset + x] >> image.getLevelCount(c)) + 128;
                    assertEquals(name + " " + x + "," + y + " component " + c, sample(x / across, y / down, c), value);
                }
            }
        }
    }

    @Test
    public void componentsSubsampledAcrossOrBothWaysFillTheImage() throws Exception {
        assertDecodes("rgb-21x13-subsampled-2x1.jp2", 2, 1);
        assertDecodes("rgb-21x13-subsampled-2x2.jp2", 2, 2);
    }
}
