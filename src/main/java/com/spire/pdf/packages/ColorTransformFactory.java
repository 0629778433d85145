package com.spire.pdf.packages;

/**
 * Makes the transform a colour profile's tags call for: 0 the matrix and tone curves of an RGB
 * profile, 1 and 2 a lookup-table tag (of three or of four input channels), 6 the tone curve of
 * a gray profile.
 */
public final class ColorTransformFactory {
    private ColorTransformFactory() {
    }

    public static ColorTransform2 newTransform(int kind, Visitable2 table) {
        switch (kind) {
            case 0:
                return new RgbMatrixTransform();
            case 1:
            case 2:
                return new LutTransform((TableBase2) table);
            case 6:
                return new LabTransform();
            default:
                return null;
        }
    }
}
