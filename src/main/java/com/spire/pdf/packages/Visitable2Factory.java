package com.spire.pdf.packages;

/**
 * Makes the reader of a colour profile tag from the type signature that its data starts with;
 * the other tag types (lut8Type, lut16Type) are made by ResourceObjectFactory.
 */
public final class Visitable2Factory {
    private Visitable2Factory() {
    }

    public static Visitable2 create(int signature) {
        switch (signature) {
            case 1482250784: // 'XYZ '
                return new MatrixRecord();
            case 1668641398: // 'curv'
                return new ToneCurve();
            case 1833058592: // 'mBA '
                return new OpenTypeFileReader();
            case 1885434465: // 'para'
                return new ParametricCurve();
            default:
                return ResourceObjectFactory.create(signature);
        }
    }
}
