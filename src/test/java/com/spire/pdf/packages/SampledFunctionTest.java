package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A sampled (type 0) function, as shadings and gradients use it (ISO 32000-1, 7.10.2): samples
 * unpacked from the stream at BitsPerSample, first input varying fastest, inputs mapped through
 * Domain and Encode, outputs interpolated between samples and mapped through Decode, clipped to
 * Range. The function is read from its stream as PdfFunction.create reads it, Domain and Range
 * first.
 */
public class SampledFunctionTest {

    private static PdfArray2 numbers(float... values) {
        PdfArray2 array = new PdfArray2();
        for (float value : values) {
            array.add(new PdfNumber2(value));
        }
        return array;
    }

    private static SampledFunction read(float[] domain, float[] range, PdfArray2 size, int bitsPerSample,
            PdfArray2 encode, PdfArray2 decode, int... samples) {
        byte[] data = new byte[samples.length];
        for (int i = 0; i < samples.length; i++) {
            data[i] = (byte) samples[i];
        }
        PdfStream stream = new PdfStream();
        stream.setItem("Size", size);
        stream.setItem("BitsPerSample", new PdfNumber2(bitsPerSample));
        if (encode != null) {
            stream.setItem("Encode", encode);
            stream.setItem("Decode", decode);
        }
        stream.setContent(data);
        SampledFunction function = new SampledFunction();
        function.setDomain(domain);
        function.setRange(range);
        function.parse(new PdfReference2(stream));
        return function;
    }

    private static float[] at(SampledFunction function, float... input) {
        return function.evaluate(input);
    }

    @Test
    public void outputsInterpolateBetweenSamplesAndInputsClipToTheDomain() {
        // one input, three outputs: black to (1, 128/255, 0)
        SampledFunction ramp = read(new float[] {0, 1}, new float[] {0, 1, 0, 1, 0, 1},
                numbers(2), 8, null, null, 0, 0, 0, 255, 128, 0);
        assertArrayEquals(new float[] {0.5f, 64f / 255f, 0f}, at(ramp, 0.5f), 1e-5f);
        assertArrayEquals(new float[] {1f, 128f / 255f, 0f}, at(ramp, 1f), 1e-5f);
        assertArrayEquals(new float[] {1f, 128f / 255f, 0f}, at(ramp, 7f), 1e-5f);     // input clipped
        assertArrayEquals(new float[] {0f, 0f, 0f}, at(ramp, -3f), 1e-5f);

        // two inputs: the first varies fastest in the samples; bilinear between the four corners
        SampledFunction square = read(new float[] {0, 1, 0, 1}, new float[] {0, 1},
                numbers(2, 2), 8, null, null, 0, 51, 102, 255);
        assertEquals(0.2f, at(square, 1, 0)[0], 1e-5f);
        assertEquals(0.4f, at(square, 0, 1)[0], 1e-5f);
        assertEquals(0.4f, at(square, 0.5f, 0.5f)[0], 1e-5f);
        assertEquals(1f, at(square, 1, 1)[0], 1e-5f);
    }

    @Test
    public void samplesPackAtTheirBitWidthAndMapThroughEncodeDecodeAndRange() {
        // 4-bit samples 0, 5, 15: Encode [2 0] runs the samples backwards, Decode [0 30] scales them,
        // Range [0 20] clips them
        SampledFunction nibbles = read(new float[] {0, 1}, new float[] {0, 20},
                numbers(3), 4, numbers(2, 0), numbers(0, 30), 0x05, 0xF0);
        assertEquals(20f, at(nibbles, 0)[0], 1e-4f);
        assertEquals(10f, at(nibbles, 0.5f)[0], 1e-4f);
        assertEquals(0f, at(nibbles, 1)[0], 1e-4f);
        assertEquals(5f, at(nibbles, 0.75f)[0], 1e-4f);

        // 12-bit samples straddle byte boundaries: 0x000, 0xFFF, 0x800
        SampledFunction wide = read(new float[] {0, 2}, new float[] {0, 1},
                numbers(3), 12, null, null, 0x00, 0x0F, 0xFF, 0x80, 0x00);
        assertEquals(1f, at(wide, 1)[0], 1e-6f);
        assertEquals(2048f / 4095f, at(wide, 2)[0], 1e-6f);

        try {
            read(new float[] {0, 1}, new float[] {0, 1}, numbers(3), 8, null, null, 1, 2);
            fail("three 8-bit samples were read from two bytes");
        } catch (IllegalArgumentException expected) {
            assertEquals("Insufficient sample data", expected.getMessage());
        }
    }
}
