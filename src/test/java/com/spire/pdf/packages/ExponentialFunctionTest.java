package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * PDF functions of type 2 (ISO 32000-1 7.10.3), set up as PdfFunction.create sets them up (the
 * domain, then the range, then the dictionary parsed): y = C0 + x^N (C1 - C0) for each output,
 * C0 and C1 defaulting to [0] and [1], the input clipped to the domain and the outputs to the range.
 */
public class ExponentialFunctionTest {

    private static PdfFunction function(float[] domain, float[] range, PdfDictionary5 dictionary) {
        ExponentialFunction function = new ExponentialFunction();
        function.setDomain(domain);
        if (range != null) {
            function.setRange(range);
        }
        function.parse(dictionary);
        return function;
    }

    private static PdfDictionary5 dictionary(float[] c0, float[] c1, float n) {
        PdfDictionary5 dictionary = new PdfDictionary5();
        if (c0 != null) {
            dictionary.put("C0", new PdfArray2(c0));
            dictionary.put("C1", new PdfArray2(c1));
        }
        dictionary.put("N", new PdfNumber2(n));
        return dictionary;
    }

    @Test
    public void interpolatesEachOutputByThePowerOfTheClippedInput() {
        float[] unit = {0f, 1f};
        PdfFunction redToBlue = function(unit, null, dictionary(new float[] {1, 0, 0.2f}, new float[] {0, 0, 1}, 2));
        assertArrayEquals(new float[] {0.75f, 0f, 0.4f}, redToBlue.evaluate(new float[] {0.5f}), 1e-6f);
        assertArrayEquals(new float[] {0f, 0f, 1f}, redToBlue.evaluate(new float[] {3f}), 1e-6f);

        PdfFunction gray = function(unit, new float[] {0f, 0.5f}, dictionary(null, null, 0.5f));
        assertArrayEquals(new float[] {0.3f}, gray.evaluate(new float[] {0.09f}), 1e-6f);
        assertArrayEquals(new float[] {0.5f}, gray.evaluate(new float[] {0.81f}), 1e-6f);
    }

    @Test
    public void refusesAMissingExponentAndEndsOfUnequalLength() {
        PdfDictionary5 noExponent = new PdfDictionary5();
        PdfDictionary5 unequal = dictionary(new float[] {0, 0}, new float[] {1}, 1);
        for (PdfDictionary5 dictionary : new PdfDictionary5[] {noExponent, unequal}) {
            try {
                function(new float[] {0f, 1f}, null, dictionary);
                fail("taken: " + dictionary.getKeys().size() + " entries");
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }
}
