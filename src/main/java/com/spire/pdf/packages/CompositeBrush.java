package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour transforms applied one after another, in the order they were added: a brush's own
 * change and then the shade that spreads series apart.
 */
public class CompositeBrush implements BrushSource {
    private final List<BrushSource> parts = new ArrayList<BrushSource>();

    public void add(BrushSource part) {
        parts.add(part);
    }

    @Override
    public Color3 transform(Color3 color) {
        Color3 result = color;
        for (BrushSource part : parts) {
            result = part.transform(result);
        }
        return result;
    }
}
