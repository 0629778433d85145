/*
 * Groups a TextLayoutBuilder source with an optional weight and sample list; the one-argument
 * constructor leaves weight and items null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class WeightedSamples {

    public final TextLayoutBuilder source;
    public Double weight;
    public List items;

    public WeightedSamples(TextLayoutBuilder pdf, Double weight, List samples)
    {
        this.source = pdf;
        this.weight=weight;
        this.items=samples;
    }

    public WeightedSamples(TextLayoutBuilder pdf)
    {
        this.source = pdf;
    }
}
