package com.spire.pdf.packages;

/**
 * A sampled PDF function (type 0) as written: a stream of output samples over a grid of
 * inputs, the grid's size, and the bits of each sample (the sample bytes spread evenly over
 * the grid points and outputs).
 */
public class PdfSampledFunction extends PdfFunction2 {

    public PdfSampledFunction(float[] domain, float[] range, int[] size, byte[] samples) {
        super(new PdfStream(), 0);
        setDomain(domain);
        setRange(range);
        PdfDictionary5 dictionary = getDictionary();
        dictionary.put("Size", new PdfArray2(size));
        int points = 1;
        for (int n : size) {
            points *= n;
        }
        int outputs = range.length / 2;
        int bits = points * outputs == 0 ? 8 : samples.length * 8 / (points * outputs);
        dictionary.put("BitsPerSample", new PdfNumber2(bits));
        ((PdfStream) dictionary).setContent(samples);
    }
}
