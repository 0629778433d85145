/*
 * Adds a Color2, returned by getColorSpace, to an ImageBase built from three ints.
 */
package com.spire.pdf.packages;

public class ColorSpaceDefinition extends ImageBase implements ColorSpaceProvider {
    private Color2 colorSpace;

    @Override
    public Color2 getColorSpace() {
        return this.colorSpace;
    }

    public ColorSpaceDefinition(int resolution, int outputIntents, Color2 colorSpace) throws Exception {
        // Leaves out the third int, passing 96 in its place.
        this(resolution, outputIntents, 96, colorSpace);
    }

    public ColorSpaceDefinition(int marginBottom, int marginTop, int marginRight, Color2 colorSpace) throws Exception {
        super(marginBottom, marginTop, marginRight);
        this.colorSpace = colorSpace;
    }
}
