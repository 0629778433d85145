package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Breaks a clip region into rectangles at whole units: each row of unit cells is read as the runs
 * of cells whose centres lie in the region, and rows that have the same runs are joined into
 * taller rectangles.
 */
public final class ClipRectangles {

    private ClipRectangles() {
    }

    public static PdfRectangle2[] toRectangles(ClipShape clip) {
        PdfRectangle2 bounds = clip.getBounds();
        int left = (int) Math.floor(bounds.getLeft());
        int right = (int) Math.ceil(bounds.getRight());
        int top = (int) Math.floor(bounds.getTop());
        int bottom = (int) Math.ceil(bounds.getBottom());

        List<PdfRectangle2> result = new ArrayList<PdfRectangle2>();
        int[] runs = new int[0];
        int runsTop = top;
        for (int y = top; y <= bottom; y++) {
            int[] row = y < bottom ? rowRuns(clip, y, left, right) : new int[0];
            if (!Arrays.equals(row, runs)) {
                for (int i = 0; i < runs.length; i += 2) {
                    result.add(new PdfRectangle2(runs[i], runsTop, runs[i + 1] - runs[i], y - runsTop));
                }
                runs = row;
                runsTop = y;
            }
        }
        return result.toArray(new PdfRectangle2[0]);
    }

    // The start and end of each run of cells of the row that the region holds.
    private static int[] rowRuns(ClipShape clip, int y, int left, int right) {
        List<Integer> edges = new ArrayList<Integer>();
        boolean inside = false;
        for (int x = left; x < right; x++) {
            boolean contained = clip.containsPoint(x + 0.5f, y + 0.5f);
            if (contained != inside) {
                edges.add(x);
                inside = contained;
            }
        }
        if (inside) {
            edges.add(right);
        }
        int[] runs = new int[edges.size()];
        for (int i = 0; i < runs.length; i++) {
            runs[i] = edges.get(i);
        }
        return runs;
    }
}
