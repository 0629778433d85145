package com.spire.pdf.packages;

public class CaretNavigator {

    /**
     * Constructs the navigator for the given text layout.
     */
    public CaretNavigator(TextLayout layout) {
        this.layout = layout;
    }

    /**
     * Creates a caret position for a visual index, where the index can be
     * inside the layout or at either of its edges.
     *
     * @param index the visual index
     * @return a CaretPosition object
     */
    private CaretPosition positionAt(int index) {
        boolean atLeadingEdge = (index == 0);
        boolean atTrailingEdge = (index == layout.getCount());
        CaretPosition result;

        if (atLeadingEdge || atTrailingEdge) {
            if (atLeadingEdge) {
                if (layout.isRtl()) {
                    result = CaretPosition.trailingOf(-1);
                } else {
                    result = CaretPosition.leadingOf(layout.getCount());
                }
            } else {
                if (layout.isRtl()) {
                    result = CaretPosition.leadingOf(layout.getCount());
                } else {
                    result = CaretPosition.trailingOf(-1);
                }
            }
        } else {
            int run = layout.getRunIndex(index);
            if ((layout.getFlags(run) & 1) == 0) {
                result = CaretPosition.leadingOf(run);
            } else {
                result = CaretPosition.trailingOf(run);
            }
        }
        return result;
    }

    /**
     * Validates the specified caret position.
     *
     * @param position a caret position
     * @throws IllegalArgumentException if the position's offset is out of range
     */
    private void validatePosition(CaretPosition position) {
        int offset = position.getOffset();
        if (offset < 0 || offset > layout.getCount()) {
            throw new IllegalArgumentException(Messages8.translate(Label2.decodeString("")));
        }
    }

    /**
     * Decodes a string obfuscated with alternating XOR keys.
     */
    public static String decode(Object encoded) {
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (charAt ^ 0x74);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x10);
        }
        return new String(chars);
    }

    /**
     * Returns the visual caret offset of a position.
     *
     * @return a caret offset
     */
    private int visualIndex(CaretPosition position) {
        int result;
        int index = position.getCharIndex();
        if (index >= 0 && index < layout.getCount()) {
            result = layout.getStart(index);
            if (position.isLeading() ^ ((layout.getFlags(index) & 1) == 0)) {
                result++;
            }
        } else {
            if (index < 0) {
                if (layout.isRtl()) {
                    result = 0;
                } else {
                    result = layout.getCount();
                }
            } else {
                if (layout.isRtl()) {
                    result = layout.getCount();
                } else {
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * @param pos    the caret position
     * @param bounds the bounds used to clamp the caret when requested
     * @return {@link AbstractSegment } computed caret quad
     */
    public AbstractSegment computeCaretQuad(CaretPosition pos, TextLayout2 info, boolean ignoreClip, boolean getSelectionBox, ClipBounds bounds) {
        validatePosition(pos);

        float minY, maxY, caretPos;
        int index = pos.getCharIndex();

        if (index >= 0 && index < layout.getCount()) {
            LineRun run = layout.runs.get(layout.runIds[index]);

            maxY = run.glyphBox.x;
            minY = -(run.glyphBox.y + run.glyphBox.width);

            caretPos = run.getStartX(index);
            if (!pos.isLeading()) {
                caretPos += run.getCharWidth(index);
            }
        } else {
            // Position outside the layout: use the metrics of the whole text
            maxY = info.getAscent();
            minY = -(info.getLeading() + info.getDescent());

            if (!((index < 0) ^ ((layout.getBaseFlags() & 1) == 0))) {
                caretPos = 0;
            } else {
                caretPos = info.getHeight();
            }
        }
        if (getSelectionBox) {
            maxY = (float) bounds.getMaxY();
            minY = (float) bounds.getMinY();
            caretPos = caretPos > bounds.getMaxX() ? (float) bounds.getMaxX() : caretPos;      //to prevent x of caret > x of the box
            caretPos = caretPos < bounds.getMinX() ? (float) bounds.getMinX() : caretPos;
        }
        return new BoundingBox(caretPos, maxY, caretPos, minY);
    }

    /**
     * @param index  the character index
     * @param bounds the clip bounds
     * @return {@link GraphicsCanvas } segment pair of carets
     */
    public GraphicsCanvas[] getSegmentPair(int index, ClipBounds bounds, DirectionResolver resolver, TextLayout2 info) {
        CaretPosition startCaret = CaretPosition.at(index);
        CaretPosition nextCaret = findAdjacentCaret(startCaret);
        AbstractSegment startCaretQuad = caretQuad(startCaret, info);

        if (visualIndex(startCaret) == visualIndex(nextCaret)) {
            // Both carets are at the same place, so one quad is enough
            return new GraphicsCanvas[]{startCaretQuad, null};
        } else {
            AbstractSegment nextCaretQuad = caretQuad(nextCaret, info);
            // The resolver decides which of the two carets comes first
            if (resolver.resolve(startCaret, nextCaret, info).equals(startCaret)) {
                return new GraphicsCanvas[]{startCaretQuad, nextCaretQuad};
            } else {
                return new GraphicsCanvas[]{nextCaretQuad, startCaretQuad};
            }
        }
    }

    /**
     * @param start    the start caret
     * @param end      the end caret
     * @param clipInfo the clip bounds
     * @return the selection shape between both carets
     */
    public GraphicsCanvas getSelectionShape(CaretPosition start, CaretPosition end, ClipBounds clipInfo,
                                            TextLayout2 info) {
        validatePosition(start);
        validatePosition(end);
        AbstractSegment startQuad = computeCaretQuad(start, info, false, true, clipInfo);
        AbstractSegment endQuad = computeCaretQuad(end, info, false, true, clipInfo);
        GraphicsCanvas selectionShape = toPath(startQuad, endQuad);

        return selectionShape;
    }

    /**
     * @param startIndex the first character index
     * @param endIndex   the index after the last character
     * @param clipInfo   the clip bounds
     * @return the selection path covering all runs in the range
     */
    public GraphicsCanvas getSelectionPath(int startIndex, int endIndex, ClipBounds clipInfo, TextLayout2 info) {
        int curIndex = startIndex;
        GeneralPath result = new GeneralPath();
        while (curIndex < endIndex) {
            int runLimnit = layout.findRunEnd(curIndex, endIndex);
            CaretPosition curStart = CaretPosition.leadingOf(curIndex);
            CaretPosition curEnd = CaretPosition.trailingOf(runLimnit - 1);
            AbstractSegment startQuad = computeCaretQuad(curStart, info, false, true, clipInfo);
            AbstractSegment endQuad = computeCaretQuad(curEnd, info, false, true, clipInfo);
            result.appendPathWith(toPath(startQuad, endQuad), false);

            curIndex = runLimnit;
        }
        return result;
    }

    /**
     * @param current the current caret
     * @return {@link CaretPosition} for the previous position
     */
    public CaretPosition getPreviousCaret(CaretPosition current) {
        validatePosition(current);
        int index = visualIndex(current);
        CaretPosition caret;
        if (index == 0) {
            return null;
        } else {
            do {
                for (;;) {
                    if (index < 0) {
                        return null;
                    }
                    index--;
                    caret = positionAt(index);
                    // Return caret for edge
                    if (caret.getCharIndex() < 0 || caret.getCharIndex() >= layout.runIds.length) {
                        break;
                    }
                    // A caret in another run qualifies
                    if (current.getCharIndex() >= 0 && current.getCharIndex() < layout.runIds.length && layout.runIds[caret.getCharIndex()] != layout.runIds[current.getCharIndex()]) {
                        break;
                    }
                    if (!layout.runs.get(layout.runIds[caret.getCharIndex()]).hasZeroAdvance(caret.getCharIndex())) {
                        break;
                    }
                }
            } while (false);
            return caret;
        }
    }

    /**
     * @param start the start caret
     * @return {@link CaretPosition} for the caret paired to start
     */
    public CaretPosition findAdjacentCaret(CaretPosition start) {
        CaretPosition result;
        validatePosition(start);
        int index = start.getCharIndex();

        boolean leading;
        if (index >= 0 && index < layout.getCount() /* in bounds */) {
            int offset = layout.getStart(index);
            leading = start.isLeading() ^ ((layout.getFlags(index) & 1) == 0);
            if (leading) {
                // adjust to other edge
                offset += 1;

                // check out of bounds
                if (offset == layout.getCount()) {
                    leading = true;
                    if (layout.isRtl()) {
                        index = layout.getCount();
                    } else {
                        index = -1;

                        leading = false;
                    }
                } else {
                    index = layout.getRunIndex(offset);
                    leading = (layout.getFlags(index) & 1) == 0;
                }
            } else {
                offset -= 1;
                if (offset == -1) {
                    leading = false;
                    if (layout.isRtl()) {
                        index = -1;
                    } else {
                        index = layout.getCount();

                        leading = true;
                    }
                } else {
                    index = layout.getRunIndex(offset);
                    leading = (layout.getFlags(index) & 1) != 0;
                }
            }
        } else {
            if (index < 0) {
                if (layout.isRtl()) {
                    index = layout.getRunIndex(0);
                    leading = (layout.getFlags(index) & 1) == 0;
                } else {
                    index = layout.getRunIndex(layout.getCount() - 1);
                    leading = (layout.getFlags(index) & 1) != 0;
                }
            } else {
                if (layout.isRtl()) {
                    index = layout.getRunIndex(layout.getCount() - 1);
                    leading = (layout.getFlags(index) & 1) != 0;
                } else {
                    index = layout.getRunIndex(0);
                    leading = (layout.getFlags(index) & 1) == 0;
                }
            }
        }
        if (leading) {
            result = CaretPosition.leadingOf(index);
        } else {
            result = CaretPosition.trailingOf(index);
        }
        return result;
    }

    /**
     * @param position the caret position
     * @return an array of 2 floats: x position and caret extent
     */
    public float[] getCaretExtent(CaretPosition position) {
        validatePosition(position);

        float x, height;
        LineRun curRun;

        int index = visualIndex(position);
        if (index < layout.getCount()) {
            int run = layout.getRunIndex(index);
            curRun = layout.runs.get(layout.runIds[run]);
            x = curRun.baseX + curRun.getAdvanceDelta(curRun.getStart(), run);
            height = curRun.glyphBox.height;
        } else {
            int run = layout.getRunIndex(index - 1);
            curRun = layout.runs.get(layout.runIds[run]);
            x = curRun.baseX + curRun.getAdvanceDelta(curRun.getStart(), run + 1);
            height = curRun.glyphBox.height;
        }

        return new float[]{x, height};
    }

    /**
     * @param current the current caret
     * @return {@link CaretPosition} for the next position
     */
    public CaretPosition getNextCaret(CaretPosition current) {
        validatePosition(current);
        int index = visualIndex(current);
        if (index != layout.getCount()) {
            CaretPosition caret;
            for (;;) {
                if (index > layout.getCount()) {
                    return null;
                }
                index++;
                caret = positionAt(index);
                // Return caret for edge
                if (caret.getCharIndex() < 0 || caret.getCharIndex() >= layout.runIds.length) {
                    break;
                }
                // A caret in another run qualifies
                if (current.getCharIndex() >= 0 && current.getCharIndex() < layout.runIds.length && layout.runIds[caret.getCharIndex()] != layout.runIds[current.getCharIndex()]) {
                    break;
                }
                if (!layout.runs.get(layout.runIds[caret.getCharIndex()]).hasZeroAdvance(caret.getCharIndex())) {
                    break;
                }
            }
            return caret;
        } else {
            return null;
        }
    }

    /**
     * Builds a closed path from the two caret segments.
     *
     * @param start the start caret segment
     * @param end   the end caret segment
     * @return the shape beginning at start and ending at end
     */
    public GeneralPath toPath(AbstractSegment start, AbstractSegment end) {
        GeneralPath path = new GeneralPath(1);
        path.moveTo((float) start.getX1(), (float) start.getY1());
        path.lineTo((float) end.getX1(), (float) end.getY1());
        path.lineTo((float) end.getX2(), (float) end.getY2());
        path.lineTo((float) start.getX2(), (float) start.getY2());
        path.closePath();
        return path;

    }

    /**
     * @return {@link AbstractSegment } the caret quad without clamping
     */
    public AbstractSegment caretQuad(CaretPosition caret, TextLayout2 info) {
        return computeCaretQuad(caret, info, true, false, null);
    }

    /**
     * Finds the run index ranges covering the range between the two caret
     * positions. caretPos1 may be >= or <= caretPos2.
     *
     * @param caretPos1 the first caret
     * @param caretPos2 the second caret
     * @return pairs of lower and upper run indexes
     */
    public int[] getSpanRanges(CaretPosition caretPos1, CaretPosition caretPos2) {
        validatePosition(caretPos1);
        validatePosition(caretPos2);

        int caret1offset = visualIndex(caretPos1);
        int caret2offset = visualIndex(caretPos2);

        // Make caret1offset the larger offset
        if (caret1offset <= caret2offset) {
            int swap = caret1offset;
            caret1offset = caret2offset;
            caret2offset = swap;
        }

        int[] rangeArray = new int[MAX_RANGES * 2]; // it has 2 places for each from and to index

        int rangeCount = 0;
        int currentIdx = caret2offset + 1; // CP number of current CP to inspect
        int startIdx = layout.getRunIndex(caret2offset); // run number for starting CP
        int previousIdx = startIdx; // run number of previous CP
        int nextRangeStartIdx = startIdx;

        // Iterate through CPs until we've found all the shifts in run number
        while (currentIdx < caret1offset) {
            // get run number of current CP
            int candidateRangeEndIdx = layout.getRunIndex(currentIdx);
            // a jump in run number ends a range
            if ((candidateRangeEndIdx - previousIdx) > 1 || (candidateRangeEndIdx - previousIdx) < -1) {
                rangeArray[rangeCount * 2] = Math.min(nextRangeStartIdx, previousIdx);
                rangeArray[rangeCount * 2 + 1] = Math.max(nextRangeStartIdx, previousIdx);
                rangeCount++;
                // the next range will start at the new run number
                nextRangeStartIdx = candidateRangeEndIdx;
            }
            previousIdx = candidateRangeEndIdx;
            currentIdx++;
        }
        // store the last range of indexes
        rangeArray[rangeCount * 2] = Math.min(nextRangeStartIdx, previousIdx);
        rangeArray[rangeCount * 2 + 1] = Math.max(nextRangeStartIdx, previousIdx);

        int[] returnArray = new int[(rangeCount + 1) * 2];
        System.arraycopy(rangeArray, 0, returnArray, 0, (rangeCount + 1) * 2);
        return returnArray;
    }

    private final static int MAX_RANGES = 256;

    private TextLayout layout;

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(String value) {
        return value;
    }
}
