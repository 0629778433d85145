package com.spire.pdf.packages;

/**
 * Tells whether a page size is one of the known paper sizes.
 */
public final class SizeMatcher {

    private SizeMatcher() {
    }

    /**
     * Whether the two sizes differ by no more than the tolerance in width and in height; unless
     * an exact match is asked for, a size also matches the other turned on its side.
     */
    public static boolean pointsClose(SizeVector paper, SizeVector size, boolean exactMatch, float tolerance) {
        if (close(paper.getWidth(), size.getWidth(), tolerance) && close(paper.getHeight(), size.getHeight(), tolerance)) {
            return true;
        }
        return !exactMatch && close(paper.getWidth(), size.getHeight(), tolerance)
                && close(paper.getHeight(), size.getWidth(), tolerance);
    }

    private static boolean close(float a, float b, float tolerance) {
        return Math.abs(a - b) <= tolerance;
    }
}
