/*
 * Caches one static TypeEntry array for the current mode and rebuilds it only when getTypes is
 * asked for a different mode. Mode 0 gives an empty array, mode 1 fills it from TypeArrayBuilder,
 * and mode 2 or any other value throws UnsupportedOperation.
 */
package com.spire.pdf.packages;

public class TypeArrayCache {
    private static TypeEntry[] types = null;
    private static int currentMode = 0;

    static {
        // Starting in state 0 makes types an empty array that matches currentMode 0, so the first
        // getTypes(0) returns it without rebuilding.
        selectState(0);
    }

    private static void loadDefaultTypes() {
        TypeArrayBuilder builder = new TypeArrayBuilder();
        types = builder.build();
    }

    private static void throwUnsupported() {
        throw new UnsupportedOperation();
    }

    public static TypeEntry[] getTypes(int mode) {
        if (currentMode != mode) {
            selectState(mode);
            // currentMode changes only after selectState returns, so a mode that throws leaves
            // both the mode and the array as they were.
            currentMode = mode;
        }
        return types;
    }

    private static void selectState(int state) {
        switch (state) {
            case 0:
                initEmptyTypes();
                break;
            case 1:
                loadDefaultTypes();
                break;
            case 2:
                throwUnsupported();
                break;
            default:
                throw new UnsupportedOperation();
        }
    }

    private static void initEmptyTypes() {
        types = new TypeEntry[0];
    }

}
