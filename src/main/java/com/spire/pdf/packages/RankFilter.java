/*
 * Applies a separable rank filter that replaces each pixel with the per-channel minimum or maximum
 * over a rectangular window, first along rows and then down columns. applyFilter runs both passes,
 * each a sliding window that remembers the position of the current extreme per channel and rescans
 * only when that position leaves the window. When the image is too small for the full window, the
 * passes go through filterHorizontal and filterVertical, which treat the whole row or column as
 * the search range. configure must succeed first to set the window radii and the min/max mode held
 * in the fields. Every pixel write goes through GridHashUtil.setCell with a one-element holder
 * array, and the image is read back from that holder after each write.
 */
package com.spire.pdf.packages;

/**
 * Holds the window size and the min/max choice shared by every pass; the scratch arrays are
 * created per call, so the fields are the only state kept between calls.
 */
public class RankFilter
{
    /**
     * Horizontal radius: the number of pixels taken on each side of the centre pixel, as set by
     * configure.
     */
    private int halfWidth;
    /**
     * Vertical radius, the counterpart of halfWidth for columns.
     */
    private int halfHeight;
    /**
     * Full horizontal window, halfWidth * 2 + 1 after configure; applyFilter sets it to the source
     * width if it is still zero, and that value then stays for later calls.
     */
    private int windowWidth;
    /**
     * Full vertical window, halfHeight * 2 + 1 after configure; applyFilter sets it to the source
     * height if it is still zero.
     */
    private int windowHeight;
    /**
     * Selects the maximum when true and the minimum when false, through precedes.
     */
    private boolean useMaximum;

    /**
     * Vertical pass for a column no taller than twice halfHeight. It reads from and writes back
     * into dest, so it works on the output of the horizontal pass; src only supplies the width and
     * height.
     */
    private void filterVertical(RasterImage src, RasterImage dest)
    {
        int width = src.getWidth(), height = src.getHeight();
        int srcPosition = 0, destPosition = 0;
        int test = 0, best = 0, testA = 0, testR = 0, testG = 0, testB = 0, bestA = 0, bestR = 0, bestG = 0, bestB = 0;
        int bestIndexA = 0, bestIndexR = 0, bestIndexG = 0, bestIndexB = 0;

        // With height <= halfHeight, every row's window [y - halfHeight, y + halfHeight] covers
        // the whole column, so one extreme per column is written to every row.
        if (height <= halfHeight)
        {
            for (int x = 0; x < width; x++)
            {
                srcPosition = x;
                destPosition = x;
                // Seeds the column's extreme with row 0 so that later rows only need to be
                // compared against it.
                best = GridHashUtil.cellHash(GridHashUtil.cellAt(dest, srcPosition));
                bestA = (int)(DataConverter.integerToLongChecked(best) >> 24);
                // Red and green stay at their bit positions rather than being shifted down; masked
                // values keep the same order, so comparisons work unshifted, and the shift happens
                // only when the colour is rebuilt.
                bestR = best & 0xFF0000;
                bestG = best & 0xFF00;
                bestB = best & 0xFF;
                for (int y = 1; y < height; y += 1)
                {
                    srcPosition += dest.getWidth();
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(dest, srcPosition));
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    // Each channel is chosen on its own, so the output colour can mix channels
                    // from different rows.
                    bestA = precedes(testA, bestA, useMaximum) ? testA : bestA;
                    bestR = precedes(testR, bestR, useMaximum) ? testR : bestR;
                    bestG = precedes(testG, bestG, useMaximum) ? testG : bestG;
                    bestB = precedes(testB, bestB, useMaximum) ? testB : bestB;
                }
 
                // Writes the same extreme to every row of the column, stepping one image row at a
                // time.
                for (int y = 0; y < height; ++y)
                {
                    // setCell takes the image through a holder array and may put a different image
                    // in it, so dest is read back after each write.
                    RasterImage[] dest_array = new RasterImage[] { dest };
                    // The byte cast followed by & 0xFF keeps only the low 8 bits of each shifted
                    // channel, giving a value from 0 to 255.
                    GridHashUtil.setCell(dest_array, (destPosition), Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    dest = dest_array[0];
                    destPosition += dest.getWidth();
                }
            }
        }
        else
        {
            // Last row whose window still reaches a new row at its bottom; for height 5 and
            // halfHeight 3 it is 1, so only rows 1 and 4 take part in the sliding step.
            int bound = height - halfHeight - 1;
            // One slot per row, so the whole column fits and slot indexes equal row numbers; no
            // wrap-around is needed in this pass.
            int[] arrayA = new int[height];
            int[] arrayR = new int[height];
            int[] arrayG = new int[height];
            int[] arrayB = new int[height];
            int left = 0, right = 0;

            for (int x = 0; x < width; x++)
            {
                srcPosition = x;
                destPosition = x;
                // Best indexes restart at row 0 for each column, since the arrays are reused from
                // the previous column.
                bestIndexA = 0;
                bestIndexR = 0;
                bestIndexG = 0;
                bestIndexB = 0;
                best = GridHashUtil.cellHash(GridHashUtil.cellAt(dest, srcPosition));
                bestA = (int)(DataConverter.integerToLongChecked(best) >> 24);
                bestR = best & 0xFF0000;
                bestG = best & 0xFF00;
                bestB = best & 0xFF;
                arrayA[0] = bestA;
                arrayR[0] = bestR;
                arrayG[0] = bestG;
                arrayB[0] = bestB;

                // Loads rows 1 to halfHeight, which together with row 0 form the clamped window of
                // output row 0.
                for (int y = 1; y <= halfHeight; y += 1)
                {
                    srcPosition += dest.getWidth();
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(dest, srcPosition));
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    arrayA[y] = testA;
                    arrayR[y] = testR;
                    arrayG[y] = testG;
                    arrayB[y] = testB;

                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestA = testA;
                        bestIndexA = y;
                    }

                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestR = testR;
                        bestIndexR = y;
                    }

                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestG = testG;
                        bestIndexG = y;
                    }

                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestB = testB;
                        bestIndexB = y;
                    }
                }
                // Output row 0 covers rows 0 to halfHeight.
                RasterImage[] dest_array = new RasterImage[] { dest };
                GridHashUtil.setCell(dest_array, (destPosition), Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                dest = dest_array[0];
                destPosition += dest.getWidth();

                // Output row y gains row halfHeight + y at its lower edge; nothing leaves at the
                // top yet, because halfHeight >= bound, so y - halfHeight never rises above 0.
                for (int y = 1; y <= bound; y++)
                {
                    srcPosition += dest.getWidth();
                    // Rows are read ahead of the write position, and each is stored in the arrays
                    // before its cell can be overwritten, which keeps this in-place pass
                    // consistent.
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(dest, srcPosition));
                    // Reloads the extreme from the array by its tracked index, since the local may
                    // have been reused for the last written colour.
                    bestA = arrayA[bestIndexA];
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    arrayA[halfHeight + y] = testA;

                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestIndexA = halfHeight + y;
                        bestA = testA;
                    }

                    bestR = arrayR[bestIndexR];
                    testR = test & 0xFF0000;
                    arrayR[halfHeight + y] = testR;

                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestIndexR = halfHeight + y;
                        bestR = testR;
                    }

                    bestG = arrayG[bestIndexG];
                    testG = test & 0xFF00;
                    arrayG[halfHeight + y] = testG;

                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestIndexG = halfHeight + y;
                        bestG = testG;
                    }

                    bestB = arrayB[bestIndexB];
                    testB = test & 0xFF;
                    arrayB[halfHeight + y] = testB;

                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestIndexB = halfHeight + y;
                        bestB = testB;
                    }

                    dest_array[0] = dest;
                    GridHashUtil.setCell(dest_array, (destPosition), Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    dest = dest_array[0];
                    destPosition += dest.getWidth();
                }
                // Rows from height - halfHeight up to halfHeight have windows that span the whole
                // column, the same span as the last row computed, so each copies the value written
                // in the row above. For height 5 and halfHeight 3 this copies rows 2 and 3.
                for (int y = height - halfHeight; y <= halfHeight; y++)
                {
                    dest_array[0] = dest;
                    GridHashUtil.setCell(dest_array, (destPosition),
                            GridHashUtil.cellAt(dest, (destPosition - dest.getWidth())));
                    dest = dest_array[0];
                    destPosition += dest.getWidth();
                }
                // From here no new rows enter; output row right drops row left from the top, so
                // its window is rows left + 1 to height - 1.
                left = 0;
                right = halfHeight + 1;
                while (right < height)
                {
                    // Rescans only when the leaving row held the extreme; otherwise the stored
                    // extreme is still inside the window.
                    if (bestIndexA == left)
                    {
                        int[] place_testA = new int[] { testA };
                        // The search is seeded with row left + 1, the new top of the window, and
                        // findNextExtreme covers the rest.
                        int[] place_bestArr = new int[] { arrayA[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, height, place_testA, arrayA, place_bestArr, place_bestIndex);
                        testA = place_testA[0];
                        bestA = place_bestArr[0];
                        bestIndexA = place_bestIndex[0];
                    }
                    else
                    {
                        bestA = arrayA[bestIndexA];
                    }

                    if (bestIndexR == left)
                    {
                        int[] place_testR = new int[] { testR };
                        int[] place_bestArr = new int[] { arrayR[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, height, place_testR, arrayR, place_bestArr, place_bestIndex);
                        testR = place_testR[0];
                        bestR = place_bestArr[0];
                        bestIndexR = place_bestIndex[0];
                    }
                    else
                    {
                        bestR = arrayR[bestIndexR];
                    }

                    if (bestIndexG == left)
                    {
                        int[] place_testG = new int[] { testG };
                        int[] place_bestArr = new int[] { arrayG[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, height, place_testG, arrayG, place_bestArr, place_bestIndex);
                        testG = place_testG[0];
                        bestG = place_bestArr[0];
                        bestIndexG = place_bestIndex[0];
                    }
                    else
                    {
                        bestG = arrayG[bestIndexG];
                    }

                    if (bestIndexB == left)
                    {
                        int[] place_testB = new int[] { testB };
                        int[] place_bestArr = new int[] { arrayB[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, height, place_testB, arrayB, place_bestArr, place_bestIndex);
                        testB = place_testB[0];
                        bestB = place_bestArr[0];
                        bestIndexB = place_bestIndex[0];
                    }
                    else
                    {
                        bestB = arrayB[bestIndexB];
                    }
                    // left moves before the write so that the next iteration checks the row that
                    // leaves next.
                    left++;
                    dest_array[0] = dest;
                    GridHashUtil.setCell(dest_array, (destPosition), Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    dest = dest_array[0];
                    right++;
                    destPosition += dest.getWidth();
                }
            }
        }
    }

    /**
     * Finds the extreme of arrayA from position left + 2 up to height - 1, starting from the seed
     * the caller put in bestA and besthIndexA (the value at left + 1). On return CurrentA holds
     * the last value scanned and the two output holders hold the winner and its index. With ties
     * the later position wins, as precedes returns true on equal values.
     */
    private void findNextExtreme(int left, int height, int[] CurrentA, int[] arrayA, int[] bestA, int[] besthIndexA)
    {
        // left + 1 is the caller's seed, so scanning starts one past it; if left + 2 >= height,
        // the seed is returned unchanged.
        int position = left + 2;
        while (position < height)
        {
            CurrentA[0] = arrayA[position];
            if (precedes(CurrentA[0], bestA[0], useMaximum))
            {
                bestA[0] = CurrentA[0];
                besthIndexA[0] = position;
            }
            position++;
        }
    }

    /**
     * Horizontal counterpart of filterVertical for rows no wider than twice halfWidth; it reads
     * from src and writes to dest, each with its own row stride.
     */
    private void filterHorizontal(RasterImage src, RasterImage dest)
    {
        int width = src.getWidth(), height = src.getHeight();
        int bestA = 0, bestR = 0, bestG = 0, bestB = 0;
        int testA = 0, testR = 0, testG = 0, testB = 0;
        int bestIndexA = 0, bestIndexR = 0, bestIndexG = 0, bestIndexB = 0;
        int test = 0, best = 0, srcY = 0, destY = 0, srcpos = 0, destpos = 0;

        // With width <= halfWidth every window covers the whole row, so each row gets one extreme
        // per channel.
        if (width <= halfWidth)
        {
            for (int y = 0; y < height; y++)
            {
                // Row starts are computed separately for source and destination, so the two images
                // may differ in width.
                srcY = y * (src.getWidth());
                destY = y * (dest.getWidth());
                srcpos = srcY;
                destpos = destY;
                best = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcpos++));
                bestA = (int)(DataConverter.integerToLongChecked(best) >> 24);
                bestR = best & 0xFF0000;
                bestG = best & 0xFF00;
                bestB = best & 0xFF;
                for (int x = 1; x < width; x += 1)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcpos++));
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    bestA = precedes(testA, bestA, useMaximum) ? testA : bestA;
                    bestR = precedes(testR, bestR, useMaximum) ? testR : bestR;
                    bestG = precedes(testG, bestG, useMaximum) ? testG : bestG;
                    bestB = precedes(testB, bestB, useMaximum) ? testB : bestB;
                }
                // Writes the row's extreme into every column of the destination row.
                for (int x = 0; x < width; x++)
                {
                    RasterImage[] dest_array = new RasterImage[] { dest };
                    GridHashUtil.setCell(dest_array, (long)destpos++,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    dest = dest_array[0];
                }
            }
        }
        else
        {
            // Last column whose window still gains a new pixel on the right; width 6 with
            // halfWidth 4 gives 1.
            int bound = width - halfWidth - 1;
            // One slot per column, so slot indexes equal column numbers and no ring buffer is
            // needed.
            int[] arrayA = new int[width];
            int[] arrayR = new int[width];
            int[] arrayG = new int[width];
            int[] arrayB = new int[width];
            int left = 0, right = 0;
            for (int y = 0; y < height; y++)
            {
                srcY = y * (src.getWidth());
                destY = y * (dest.getWidth());
                bestIndexA = 0;
                bestIndexR = 0;
                bestIndexG = 0;
                bestIndexB = 0;
                srcpos = srcY;
                destpos = destY;
                best = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcpos++));
                bestA = (int)(DataConverter.integerToLongChecked(best) >> 24);
                bestR = best & 0xFF0000;
                bestG = best & 0xFF00;
                bestB = best & 0xFF;
                arrayA[0] = bestA;
                arrayR[0] = bestR;
                arrayG[0] = bestG;
                arrayB[0] = bestB;

                // Loads columns 1 to halfWidth, the clamped window of output column 0.
                for (int x = 1; x <= halfWidth; x += 1)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcpos++));
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    arrayA[x] = testA;
                    arrayR[x] = testR;
                    arrayG[x] = testG;
                    arrayB[x] = testB;
                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestA = testA;
                        bestIndexA = x;
                    }
                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestR = testR;
                        bestIndexR = x;
                    }
                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestG = testG;
                        bestIndexG = x;
                    }
                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestB = testB;
                        bestIndexB = x;
                    }
                }
                RasterImage[] dest_array = new RasterImage[] { dest };
                GridHashUtil.setCell(dest_array, (destpos), Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                dest = dest_array[0];
                destpos++;

                // Column x gains pixel halfWidth + x on the right; since bound <= halfWidth, no
                // pixel leaves on the left yet.
                for (int x = 1; x <= bound; x++)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcpos++));
                    // The extreme is reloaded from the array through its index before the new
                    // pixel is compared with it.
                    bestA = arrayA[bestIndexA];
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    arrayA[halfWidth + x] = testA;

                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestIndexA = halfWidth + x;
                        bestA = testA;
                    }
                    bestR = arrayR[bestIndexR];
                    testR = test & 0xFF0000;
                    arrayR[halfWidth + x] = testR;
                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestIndexR = halfWidth + x;
                        bestR = testR;
                    }
                    bestG = arrayG[bestIndexG];
                    testG = test & 0xFF00;
                    arrayG[halfWidth + x] = testG;
                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestIndexG = halfWidth + x;
                        bestG = testG;
                    }
                    bestB = arrayB[bestIndexB];
                    testB = test & 0xFF;
                    arrayB[halfWidth + x] = testB;
                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestIndexB = halfWidth + x;
                        bestB = testB;
                    }

                    dest_array[0] = dest;
                    GridHashUtil.setCell(dest_array, (destpos++),
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    dest = dest_array[0];
                }
                // Columns from width - halfWidth to halfWidth have windows that span the whole
                // row, so each copies the pixel just written to its left.
                for (int x = width - halfWidth; x <= halfWidth; x++)
                {
                    dest_array[0] = dest;
                    GridHashUtil.setCell(dest_array, (destpos),
                            GridHashUtil.cellAt(dest, (destpos - 1)));

                    dest = dest_array[0];
                    destpos++;
                }
                // No pixels enter any more; output column right loses column left, leaving the
                // window left + 1 to width - 1.
                left = 0;
                right = halfWidth + 1;
                while (right < width)
                {
                    // A full rescan is needed only when the leaving column held the channel's
                    // extreme.
                    if (bestIndexA == left)
                    {
                        int[] place_testA = new int[] { testA };
                        int[] place_bestArr = new int[] { arrayA[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, width, place_testA, arrayA, place_bestArr, place_bestIndex);
                        testA = place_testA[0];
                        bestA = place_bestArr[0];
                        bestIndexA = place_bestIndex[0];
                    }
                    else
                    {
                        bestA = arrayA[bestIndexA];
                    }
                    if (bestIndexR == left)
                    {
                        int[] place_testR = new int[] { testR };
                        int[] place_bestArr = new int[] { arrayR[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, width, place_testR, arrayR, place_bestArr, place_bestIndex);
                        testR = place_testR[0];
                        bestR = place_bestArr[0];
                        bestIndexR = place_bestIndex[0];
                    }
                    else
                    {
                        bestR = arrayR[bestIndexR];
                    }
                    if (bestIndexG == left)
                    {
                        int[] place_testG = new int[] { testG };
                        int[] place_bestArr = new int[] { arrayG[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, width, place_testG, arrayG, place_bestArr, place_bestIndex);
                        testG = place_testG[0];
                        bestG = place_bestArr[0];
                        bestIndexG = place_bestIndex[0];
                    }
                    else
                    {
                        bestG = arrayG[bestIndexG];
                    }
                    if (bestIndexB == left)
                    {
                        int[] place_testB = new int[] { testB };
                        int[] place_bestArr = new int[] { arrayB[left + 1] };
                        int[] place_bestIndex = new int[] { left + 1 };
                        findNextExtreme(left, width, place_testB, arrayB, place_bestArr, place_bestIndex);
                        testB = place_testB[0];
                        bestB = place_bestArr[0];
                        bestIndexB = place_bestIndex[0];
                    }
                    else
                    {
                        bestB = arrayB[bestIndexB];
                    }
                    left++;
                    dest_array[0] = dest;
                    GridHashUtil.setCell(dest_array, (destpos++),
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    right++;
                    dest = dest_array[0];
                }
            }
        }
    }

    /**
     * Tells whether test should replace best. When test > best it returns useMaximum, when test <
     * best it returns the inverse, and on a tie it returns true. For example, precedes(5, 3, true)
     * and precedes(3, 5, false) are both true. Because ties return true, a later equal value takes
     * over the tracked index, so the extreme stays in the window longer before a rescan is needed.
     */
    public static boolean precedes(int test, int best, boolean useMaximum)
    {
        // useMaximum is a local copy here, so changing it does not affect the field of the same
        // name.
        if (test <= best)
        {
            if (test < best) // If it isn't equal, then it is strictly less
            {
                useMaximum = (!useMaximum);
            }
            else
            // If it is equal, useMaximum can be anything
            {
                useMaximum = true;
            }
        }

        return useMaximum;
    }

    /**
     * Finds the extreme of the ring buffer table[0] over windowSize - 1 slots, starting at loc[0]
     * and wrapping at modLimit, against the seed the caller put in best and bestLoc. loc is
     * advanced in place, and currentValue ends holding the last slot read. If windowSize <= 1,
     * nothing is scanned and the seed is returned as given.
     */
    private void findCircularExtreme(int windowSize, int[] currentValue, int[][] table, int[] loc, int[] best, int[] bestLoc, int modLimit)
    {
        int shift = 1;
        while (shift < windowSize)
        {
            currentValue[0] = table[0][loc[0]];
            if (precedes(currentValue[0], best[0], useMaximum))
            {
                best[0] = currentValue[0];
                bestLoc[0] = loc[0];
            }
            // The modulo makes the scan wrap from the last slot back to slot 0, as the ring buffer
            // does.
            loc[0] = (loc[0] + 1) % modLimit;
            shift++;
        }
    }

    /**
     * Bounds are the full image area at the origin; nothing here depends on the window size.
     */
    public Rectangle3 getBounds(Image2 src)
    {
        return new Rectangle3(0, 0, src.getWidth(), src.getHeight());
    }

    public Rectangle3 getBounds(RasterImage src)
    {
        return new Rectangle3(0, 0, src.getWidth(), src.getHeight());
    }

    /**
     * Runs the horizontal pass from src into dest, then the vertical pass in place on that result,
     * and returns the image left in the last setCell holder. Each pass fills its window arrays
     * from the left or top edge with a clamped window, slides the window through the middle with a
     * ring buffer, then shrinks it at the far edge. Per channel it keeps the extreme's slot index
     * and rescans only when that slot is overwritten or leaves. Calls to precedes choose min or
     * max.
     */
    public RasterImage applyFilter(RasterImage src, RasterImage dest)
    {
        int width = src.getWidth(), height = src.getHeight();
        // Row strides: srcOffset steps through src and dstOffset through dest; the vertical pass
        // uses only dstOffset, as it works on dest alone.
        int srcOffset = src.getWidth(), dstOffset = dest.getWidth();

        // A zero width means configure never succeeded, so the window falls back to the image
        // width; the field keeps that value for later calls.
        if (windowWidth == 0)
        {
            windowWidth = (src.getWidth());
        }

        if (windowHeight == 0)
        {
            windowHeight = (src.getHeight());
        }

        int testA = 0, testR = 0, testG = 0, testB = 0;
        int best = 0, test = 0, bestA = 0, bestR = 0, bestG = 0, bestB = 0;
        int bestIndexA = 0, bestIndexR = 0, bestIndexG = 0, bestIndexB = 0;
        int srcIndex = 0, dstIndex = 0;

        // Horizontal pass
        if (width <= halfWidth * 2)
        {
            // Taken when the row is no wider than the full window minus one, so the three-phase
            // sliding scheme below has no middle to slide through.
            filterHorizontal(src, dest);
        }
        else
        {
            // Exactly one window of slots; after the warm-up these are reused as a ring of
            // windowWidth entries.
            int[] arrayA = new int[windowWidth];
            int[] arrayR = new int[windowWidth];
            int[] arrayG = new int[windowWidth];
            int[] arrayB = new int[windowWidth];
            // hTemp tracks the image that setCell hands back and becomes dest once all rows are
            // done.
            RasterImage hTemp = dest;
            for (int y = 0; y < height; y++)
            {
                srcIndex = y * srcOffset;
                dstIndex = y * dstOffset;
                bestIndexA = 0;
                bestIndexR = 0;
                bestIndexG = 0;
                bestIndexB = 0;
                // Column 0 of the row starts the window and fills slot 0.
                best = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcIndex++));
                bestA = (int)(DataConverter.integerToLongChecked(best) >> 24);
                bestR = best & 0xFF0000;
                bestG = best & 0xFF00;
                bestB = best & 0xFF;

                arrayA[0] = bestA;
                arrayR[0] = bestR;
                arrayG[0] = bestG;
                arrayB[0] = bestB;

                // Slots 1 to halfWidth get columns 1 to halfWidth, so that slot index equals
                // column number during warm-up.
                for (int right = 1; right <= halfWidth; right += 1)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcIndex++));
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    arrayA[right] = testA;
                    arrayR[right] = testR;
                    arrayG[right] = testG;
                    arrayB[right] = testB;
                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestA = testA;
                        bestIndexA = right;
                    }
                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestR = testR;
                        bestIndexR = right;
                    }
                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestG = testG;
                        bestIndexG = right;
                    }

                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestB = testB;
                        bestIndexB = right;
                    }
                }
                // Writes output column 0 without the byte masking used elsewhere, but only when
                // every channel, shifted down, is at most 255; dstIndex advances only inside this
                // branch.
                if (bestA <= 255 && (bestR >> 16) <= 255 && (bestG >> 8) <= 255 && bestB <= 255)
                {
                    RasterImage[] dest__ = new RasterImage[] { hTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex++,
                            Color3.fromArgb(bestA, bestR >> 16, bestG >> 8, bestB));
                    hTemp = dest__[0];
                }

                // Output column x takes in column halfWidth + x; after this loop slots 0 to 2 *
                // halfWidth hold columns 0 to 2 * halfWidth, a full window. With halfWidth 2 that
                // is five slots for columns 0 to 4.
                for (int x = 1; x <= halfWidth; x++)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcIndex++));
                    bestA = arrayA[bestIndexA];
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    arrayA[halfWidth + x] = testA;
                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestIndexA = halfWidth + x;
                        bestA = testA;
                    }
                    bestR = arrayR[bestIndexR];
                    testR = test & 0xFF0000;
                    arrayR[halfWidth + x] = testR;
                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestIndexR = halfWidth + x;
                        bestR = testR;
                    }
                    bestG = arrayG[bestIndexG];
                    testG = test & 0xFF00;
                    arrayG[halfWidth + x] = testG;
                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestIndexG = halfWidth + x;
                        bestG = testG;
                    }
                    bestB = arrayB[bestIndexB];
                    testB = test & 0xFF;
                    arrayB[halfWidth + x] = testB;
                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestIndexB = halfWidth + x;
                        bestB = testB;
                    }
                    RasterImage[] dest__ = new RasterImage[] { hTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex++,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    hTemp = dest__[0];
                }

                // The window arrays are used as a ring buffer from here on
                int ring = 0;
                // Middle section: output column x reads column x + halfWidth into slot ring,
                // overwriting column x - halfWidth - 1, the one leaving. With halfWidth 2, x = 3
                // puts column 5 into slot 0 in place of column 0, leaving columns 1 to 5.
                for (int x = halfWidth + 1; x <= width - 1 - halfWidth; x++)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(src, srcIndex++));
                    // For alpha, bestA first holds the incoming value and is then compared with
                    // the stored extreme below.
                    bestA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    arrayA[ring] = bestA;
                    arrayR[ring] = testR;
                    arrayG[ring] = testG;
                    arrayB[ring] = testB;
                    // The slot just overwritten held the extreme, so all windowWidth slots are
                    // rescanned; the new value in that slot is included.
                    if (bestIndexA == ring)
                    {
                        int candidate = arrayA[0];
                        bestIndexA = 0;
                        for (int k = 1; k < windowWidth; k++)
                        {
                            bestA = arrayA[k];
                            if (precedes(bestA, candidate, useMaximum))
                            {
                                candidate = bestA;
                                bestIndexA = k;
                            }
                        }
                        // After the rescan, testA keeps the last slot read and bestA takes the
                        // winner.
                        testA = bestA;
                        bestA = candidate;
                    }
                    else
                    {
                        // Otherwise only the new value has to be compared with the surviving
                        // extreme; if it wins, its slot becomes the tracked index and bestA
                        // already holds it.
                        int candidate = arrayA[bestIndexA];
                        if (precedes(bestA, candidate, useMaximum))
                        {
                            testA = bestA;
                            bestIndexA = ring;
                        }
                        else
                        {
                            testA = bestA;
                            bestA = candidate;
                        }
                    }
                    // Red, green and blue follow the same rescan-or-compare rule, using testX for
                    // the incoming value.
                    if (bestIndexR == ring)
                    {
                        bestR = arrayR[0];
                        bestIndexR = 0;
                        for (int k = 1; k < windowWidth; k++)
                        {
                            testR = arrayR[k];
                            if (precedes(testR, bestR, useMaximum))
                            {
                                bestR = testR;
                                bestIndexR = k;
                            }
                        }
                    }
                    else
                    {
                        bestR = arrayR[bestIndexR];
                        if (precedes(testR, bestR, useMaximum))
                        {
                            bestR = testR;
                            bestIndexR = ring;
                        }
                    }
                    if (bestIndexG == ring)
                    {
                        bestG = arrayG[0];
                        bestIndexG = 0;
                        for (int k = 1; k < windowWidth; k++)
                        {
                            testG = arrayG[k];
                            if (precedes(testG, bestG, useMaximum))
                            {
                                bestG = testG;
                                bestIndexG = k;
                            }
                        }
                    }
                    else
                    {
                        bestG = arrayG[bestIndexG];
                        if (precedes(testG, bestG, useMaximum))
                        {
                            bestG = testG;
                            bestIndexG = ring;
                        }
                    }
                    if (bestIndexB == ring)
                    {
                        bestB = arrayB[0];
                        bestIndexB = 0;
                        for (int k = 1; k < windowWidth; k++)
                        {
                            testB = arrayB[k];
                            if (precedes(testB, bestB, useMaximum))
                            {
                                bestB = testB;
                                bestIndexB = k;
                            }
                        }
                    }
                    else
                    {
                        bestB = arrayB[bestIndexB];
                        if (precedes(testB, bestB, useMaximum))
                        {
                            bestB = testB;
                            bestIndexB = ring;
                        }
                    }
                    // The output column index rises by one per iteration, in step with x.
                    RasterImage[] dest__ = new RasterImage[] { hTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex++,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    hTemp = dest__[0];
                    // ring always points at the slot of the oldest column, the next to be replaced
                    // or dropped.
                    ring++;
                    ring %= windowWidth;
                }

                // previous is the slot most recently filled, holding the rightmost column read.
                int previous = (ring == 0) ? windowWidth - 1 : ring - 1;
                // remaining counts the slots still in the window apart from the one leaving; it
                // starts at windowWidth - 1 and drops by one per column.
                int remaining = windowWidth - 1;
                // Right-edge section: no columns are read; each step drops the column in slot
                // ring. For width 10 and halfWidth 2, the middle ends with ring back at 0, and x =
                // 8 drops column 5 to leave columns 6 to 9.
                for (int x = width - halfWidth; x < width; x++)
                {
                    int next = (ring + 1) % windowWidth;
                    // When the leaving slot holds the extreme, the remaining slots are searched
                    // from next onward, seeded with the value in previous and keeping the old
                    // index unless a scanned slot wins; otherwise the extreme stays as it is.
                    if (bestIndexA == ring)
                    {
                        int[] place_testA = new int[] { testA };
                        int[] place_bestA = new int[] { arrayA[previous] };
                        int[] place_bestIndex = new int[] { bestIndexA };
                        // The array is wrapped in a two-dimensional array because
                        // findCircularExtreme reads its table through table[0].
                        findCircularExtreme(remaining, place_testA, new int[][] { arrayA }, new int[] { next }, place_bestA, place_bestIndex, windowWidth);
                        testA = place_testA[0];
                        bestA = place_bestA[0];
                        bestIndexA = place_bestIndex[0];
                    }
                    if (bestIndexR == ring)
                    {
                        int[] place_testR = new int[] { testR };
                        int[] place_bestR = new int[] { arrayR[previous] };
                        int[] place_bestIndex = new int[] { bestIndexR };
                        findCircularExtreme(remaining, place_testR, new int[][] { arrayR }, new int[] { next }, place_bestR, place_bestIndex, windowWidth);
                        testR = place_testR[0];
                        bestR = place_bestR[0];
                        bestIndexR = place_bestIndex[0];
                    }
                    if (bestIndexG == ring)
                    {
                        int[] place_testG = new int[] { testG };
                        int[] place_bestG = new int[] { arrayG[previous] };
                        int[] place_bestIndex = new int[] { bestIndexG };
                        findCircularExtreme(remaining, place_testG, new int[][] { arrayG }, new int[] { next }, place_bestG, place_bestIndex, windowWidth);
                        testG = place_testG[0];
                        bestG = place_bestG[0];
                        bestIndexG = place_bestIndex[0];
                    }
                    if (bestIndexB == ring)
                    {
                        int[] place_testB = new int[] { testB };
                        int[] place_bestB = new int[] { arrayB[previous] };
                        int[] place_bestIndex = new int[] { bestIndexB };
                        findCircularExtreme(remaining, place_testB, new int[][] { arrayB }, new int[] { next }, place_bestB, place_bestIndex, windowWidth);
                        testB = place_testB[0];
                        bestB = place_bestB[0];
                        bestIndexB = place_bestIndex[0];
                    }
                    // Writes the right-edge output with the byte-masked channels, as in the middle
                    // section.
                    RasterImage[] dest__ = new RasterImage[] { hTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex++,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    hTemp = dest__[0];
                    remaining--;
                    ring = (ring + 1) % windowWidth;
                }
            }
            // The vertical pass starts from the horizontally filtered image.
            dest = hTemp;
        }

        // Vertical pass
        if (height <= halfHeight * 2)
        {
            // Reached when the column is no taller than twice halfHeight; filterVertical reads
            // dest, so it filters the result of the horizontal pass.
            filterVertical(src, dest);
        }
        else
        {
            // One vertical window of slots, reused as a ring once the top rows are loaded.
            int[] arrayA = new int[windowHeight];
            int[] arrayR = new int[windowHeight];
            int[] arrayG = new int[windowHeight];
            int[] arrayB = new int[windowHeight];
            // Reads and writes the same image; each row is read into the arrays before its cell is
            // overwritten, and reads stay halfHeight + 1 rows ahead of writes during warm-up.
            RasterImage vTemp = dest;
            for (int x = 0; x < width; x++)
            {
                dstIndex = x;
                srcIndex = x;
                bestIndexA = 0;
                bestIndexR = 0;
                bestIndexG = 0;
                bestIndexB = 0;
                // srcIndex starts at the column's cell in row 0, read from vTemp rather than src.
                best = GridHashUtil.cellHash(GridHashUtil.cellAt(vTemp, srcIndex));
                bestA = (int)(DataConverter.integerToLongChecked(best) >> 24);
                bestR = best & 0xFF0000;
                bestG = best & 0xFF00;
                bestB = best & 0xFF;

                arrayA[0] = bestA;
                arrayR[0] = bestR;
                arrayG[0] = bestG;
                arrayB[0] = bestB;

                // Both indexes step by dstOffset, since reads and writes use the same image.
                srcIndex += dstOffset;
                for (int y = 1; y <= halfHeight; y++)
                {
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(vTemp, srcIndex));
                    srcIndex += dstOffset;
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    arrayA[y] = testA;
                    arrayR[y] = testR;
                    arrayG[y] = testG;
                    arrayB[y] = testB;
                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestA = testA;
                        bestIndexA = y;
                    }
                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestR = testR;
                        bestIndexR = y;
                    }
                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestG = testG;
                        bestIndexG = y;
                    }
                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestB = testB;
                        bestIndexB = y;
                    }
                }
                // Output row 0 is written only when every shifted channel is at most 255; unlike
                // the horizontal pass, dstIndex still moves down a row afterwards.
                if (bestA <= 255 && (bestR >> 16) <= 255 && (bestG >> 8) <= 255 && bestB <= 255)
                {
                    RasterImage[] dest__ = new RasterImage[] { vTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex,
                            Color3.fromArgb(bestA, bestR >> 16, bestG >> 8, bestB));
                    vTemp = dest__[0];
                }
                // dstIndex moves to row 1 no matter whether the write above took place.
                dstIndex += vTemp.getWidth();

                // Output row y takes in row y + halfHeight; afterwards slots 0 to 2 * halfHeight
                // hold rows 0 to 2 * halfHeight.
                for (int y = 1; y <= halfHeight; y++)
                {
                    // During warm-up, slot number equals row number, so the new row goes into slot
                    // halfHeight + y.
                    int index = y + halfHeight;
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(vTemp, srcIndex));
                    srcIndex += dstOffset;
                    bestA = arrayA[bestIndexA];
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    arrayA[index] = testA;
                    if (precedes(testA, bestA, useMaximum))
                    {
                        bestA = testA;
                        bestIndexA = index;
                    }
                    bestR = arrayR[bestIndexR];
                    testR = test & 0xFF0000;
                    arrayR[index] = testR;
                    if (precedes(testR, bestR, useMaximum))
                    {
                        bestR = testR;
                        bestIndexR = index;
                    }
                    bestG = arrayG[bestIndexG];
                    testG = test & 0xFF00;
                    arrayG[index] = testG;
                    if (precedes(testG, bestG, useMaximum))
                    {
                        bestG = testG;
                        bestIndexG = index;
                    }
                    bestB = arrayB[bestIndexB];
                    testB = test & 0xFF;
                    arrayB[index] = testB;
                    if (precedes(testB, bestB, useMaximum))
                    {
                        bestB = testB;
                        bestIndexB = index;
                    }
                    RasterImage[] dest__ = new RasterImage[] { vTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    vTemp = dest__[0];
                    dstIndex += dstOffset;
                }

                // The window arrays are used as a ring buffer from here on
                int ring = 0;
                // Middle rows: row y + halfHeight replaces, in slot ring, row y - halfHeight - 1,
                // which has just left the window.
                for (int y = halfHeight + 1; y <= height - 1 - halfHeight; y++)
                {
                    // The row read here is still the horizontally filtered value, since writes
                    // trail reads by halfHeight + 1 rows.
                    test = GridHashUtil.cellHash(GridHashUtil.cellAt(vTemp, srcIndex));
                    srcIndex += dstOffset;
                    testA = (int)(DataConverter.integerToLongChecked(test) >> 24);
                    testR = test & 0xFF0000;
                    testG = test & 0xFF00;
                    testB = test & 0xFF;
                    arrayA[ring] = testA;
                    arrayR[ring] = testR;
                    arrayG[ring] = testG;
                    arrayB[ring] = testB;
                    // The overwritten slot held the extreme, so the ring is rescanned from slot 0.
                    if (bestIndexA == ring)
                    {
                        bestA = arrayA[0];
                        bestIndexA = 0;
                        // k runs up to halfHeight * 2, which equals windowHeight - 1 after
                        // configure, so the rescan reads every slot.
                        for (int k = 1; k <= halfHeight * 2; k++)
                        {
                            testA = arrayA[k];
                            if (precedes(testA, bestA, useMaximum))
                            {
                                bestA = testA;
                                bestIndexA = k;
                            }
                        }
                    }
                    else
                    {
                        bestA = arrayA[bestIndexA];
                        if (precedes(testA, bestA, useMaximum))
                        {
                            bestA = testA;
                            bestIndexA = ring;
                        }
                    }
                    if (bestIndexR == ring)
                    {
                        bestR = arrayR[0];
                        bestIndexR = 0;
                        for (int k = 1; k <= halfHeight * 2; k++)
                        {
                            testR = arrayR[k];
                            if (precedes(testR, bestR, useMaximum))
                            {
                                bestR = testR;
                                bestIndexR = k;
                            }
                        }
                    }
                    else
                    {
                        bestR = arrayR[bestIndexR];
                        if (precedes(testR, bestR, useMaximum))
                        {
                            bestR = testR;
                            bestIndexR = ring;
                        }
                    }
                    if (bestIndexG == ring)
                    {
                        bestG = arrayG[0];
                        bestIndexG = 0;
                        for (int k = 1; k <= halfHeight * 2; k++)
                        {
                            testG = arrayG[k];
                            if (precedes(testG, bestG, useMaximum))
                            {
                                bestG = testG;
                                bestIndexG = k;
                            }
                        }
                    }
                    else
                    {
                        bestG = arrayG[bestIndexG];
                        if (precedes(testG, bestG, useMaximum))
                        {
                            bestG = testG;
                            bestIndexG = ring;
                        }
                    }
                    if (bestIndexB == ring)
                    {
                        bestB = arrayB[0];
                        bestIndexB = 0;
                        for (int k = 1; k <= halfHeight * 2; k++)
                        {
                            testB = arrayB[k];
                            if (precedes(testB, bestB, useMaximum))
                            {
                                bestB = testB;
                                bestIndexB = k;
                            }
                        }
                    }
                    else
                    {
                        bestB = arrayB[bestIndexB];
                        if (precedes(testB, bestB, useMaximum))
                        {
                            bestB = testB;
                            bestIndexB = ring;
                        }
                    }
                    // Each output row is one stride below the last.
                    RasterImage[] dest__ = new RasterImage[] { vTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    vTemp = dest__[0];
                    dstIndex += dstOffset;
                    ring++;
                    // ring wraps at windowHeight, pointing at the oldest row in the window.
                    ring %= windowHeight;
                }

                // Slot most recently filled; when ring is 0 this is slot halfHeight * 2, the last
                // slot after configure.
                int previous = (ring == 0) ? halfHeight * 2 : ring - 1;
                // Rows left in the window apart from the leaving one; it drops by one at each
                // bottom row.
                int remaining = windowHeight - 1;
                // Bottom rows: no new rows are read, and each step drops the row held in slot ring
                // from the top.
                for (int y = height - halfHeight; y < height; y++)
                {
                    int next = (ring + 1) % windowHeight;
                    if (bestIndexA == ring)
                    {
                        int[] place_testA = new int[] { testA };
                        int[] place_bestA = new int[] { arrayA[previous] };
                        int[] place_bestIndex = new int[] { bestIndexA };
                        // Searches remaining - 1 slots forward from next, wrapping at
                        // windowHeight, seeded with the value in previous and the old index.
                        findCircularExtreme(remaining, place_testA, new int[][] { arrayA }, new int[] { next }, place_bestA, place_bestIndex, windowHeight);
                        testA = place_testA[0];
                        bestA = place_bestA[0];
                        bestIndexA = place_bestIndex[0];
                    }
                    if (bestIndexR == ring)
                    {
                        int[] place_testR = new int[] { testR };
                        int[] place_bestR = new int[] { arrayR[previous] };
                        int[] place_bestIndex = new int[] { bestIndexR };
                        findCircularExtreme(remaining, place_testR, new int[][] { arrayR }, new int[] { next }, place_bestR, place_bestIndex, windowHeight);
                        testR = place_testR[0];
                        bestR = place_bestR[0];
                        bestIndexR = place_bestIndex[0];
                    }
                    if (bestIndexG == ring)
                    {
                        int[] place_testG = new int[] { testG };
                        int[] place_bestG = new int[] { arrayG[previous] };
                        int[] place_bestIndex = new int[] { bestIndexG };
                        findCircularExtreme(remaining, place_testG, new int[][] { arrayG }, new int[] { next }, place_bestG, place_bestIndex, windowHeight);
                        testG = place_testG[0];
                        bestG = place_bestG[0];
                        bestIndexG = place_bestIndex[0];
                    }
                    if (bestIndexB == ring)
                    {
                        int[] place_testB = new int[] { testB };
                        int[] place_bestB = new int[] { arrayB[previous] };
                        int[] place_bestIndex = new int[] { bestIndexB };
                        findCircularExtreme(remaining, place_testB, new int[][] { arrayB }, new int[] { next }, place_bestB, place_bestIndex, windowHeight);
                        testB = place_testB[0];
                        bestB = place_bestB[0];
                        bestIndexB = place_bestIndex[0];
                    }
                    RasterImage[] dest__ = new RasterImage[] { vTemp };
                    GridHashUtil.setCell(dest__, (long)dstIndex,
                            Color3.fromArgb((byte)bestA & 0xFF, (byte)(bestR >> 16) & 0xFF, (byte)(bestG >> 8) & 0xFF, (byte)bestB & 0xFF));
                    vTemp = dest__[0];
                    remaining--;
                    ring = (ring + 1) % windowHeight;
                    dstIndex += dstOffset;
                }
            }
            // The in-place result of the vertical pass becomes the returned image.
            dest = vTemp;
        }
        // Returns the image from the final holder, which may differ from the dest passed in if
        // setCell replaced it.
        return dest;
    }

    /**
     * Sets the window radii and mode; newWidth and newHeight are radii, so 2 and 1 give a 5 by 3
     * window.
     */
    public void configure(int newWidth, int newHeight, boolean newUseMaximum)
    {
        // If either radius is zero or negative, nothing changes, including useMaximum, and the
        // previous settings stay.
        if (newWidth > 0 && newHeight > 0)
        {
            this.halfWidth = newWidth;
            this.halfHeight = newHeight;
            // The full window is the centre pixel plus a radius on each side.
            this.windowWidth = newWidth * 2 + 1;
            this.windowHeight = newHeight * 2 + 1;
            this.useMaximum = newUseMaximum;
        }
    }
}
