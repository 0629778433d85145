package com.spire.pdf.packages;

import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The engine under a laid-out line of styled text: it resolves the embedding levels of the
 * characters (the Unicode bidirectional algorithm), orders them visually, cuts the text into
 * runs of one level and one style (a character replaced by a graphic is a run of its own), places
 * the runs along the baseline in visual order, and answers for the line as a whole: its bounds,
 * outline, hit-testing, drawing and justification. A sub-range of the text can be laid out in
 * its place for a while.
 */
public class TextLayout implements Cloneable {
    /** The runs, in logical order. */
    public List<LineRun> runs = new ArrayList<LineRun>();
    /** For each character of the range, the index of its run. */
    public int[] runIds = new int[0];

    private final AttributedCharacterIterator text;
    private final TextContext context;
    private int begin;
    private int limit;
    private int savedBegin = -1;
    private int savedLimit = -1;
    private byte[] levels;
    private int baseLevel;
    private int[] visualToLogical;
    private int[] logicalToVisual;
    private boolean prepared;

    public TextLayout(AttributedCharacterIterator text, TextContext context) {
        this.text = text;
        this.context = context;
        this.begin = text.getBeginIndex();
        this.limit = text.getEndIndex();
        resolveLevels();
    }

    private void resolveLevels() {
        int count = this.limit - this.begin;
        this.levels = new byte[count];
        this.visualToLogical = new int[count];
        this.logicalToVisual = new int[count];
        Bidi bidi = count == 0 ? null : new Bidi(new AttributedString(this.text, this.begin, this.limit).getIterator());
        this.baseLevel = bidi == null ? 0 : bidi.getBaseLevel();
        Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            this.levels[i] = (byte) bidi.getLevelAt(i);
            order[i] = Integer.valueOf(i);
        }
        if (count > 0) {
            Bidi.reorderVisually(this.levels, 0, order, 0, count);
        }
        for (int visual = 0; visual < count; visual++) {
            this.visualToLogical[visual] = order[visual].intValue();
            this.logicalToVisual[order[visual].intValue()] = visual;
        }
        this.prepared = false;
    }

    /** Cuts the range into runs and places them along the baseline, once. */
    public void prepareLayout() {
        if (this.prepared) {
            return;
        }
        this.runs = new ArrayList<LineRun>();
        this.runIds = new int[getCount()];
        int start = this.begin;
        while (start < this.limit) {
            this.text.setIndex(start);
            int end = Math.min(this.text.getRunLimit(), this.limit);
            int level = this.levels[start - this.begin];
            int runEnd = start + 1;
            while (runEnd < end && this.levels[runEnd - this.begin] == level) {
                runEnd++;
            }
            Map<AttributedCharacterIterator.Attribute, Object> attributes = this.text.getAttributes();
            Object replacement = attributes.get(TextAttribute.CHAR_REPLACEMENT);
            LineRun run;
            if (replacement instanceof PathElement) {
                run = new TextRun2((PathElement) replacement, runEnd - start, start - this.begin);
            } else {
                Object font = attributes.get(TextAttribute.FONT);
                FontFace2 face = font instanceof FontFace2 ? (FontFace2) font : new FontFace2(attributes);
                char[] chars = new char[runEnd - start];
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = this.text.setIndex(start + i);
                }
                run = new GlyphTextRun(face, chars, start - this.begin, level, this.context);
            }
            for (int i = start; i < runEnd; i++) {
                this.runIds[i - this.begin] = this.runs.size();
            }
            this.runs.add(run);
            start = runEnd;
        }
        placeRuns();
        this.prepared = true;
    }

    /** Places the runs one after another along the baseline, in visual order. */
    private void placeRuns() {
        float x = 0.0F;
        int lastRun = -1;
        for (int visual = 0; visual < getCount(); visual++) {
            int run = this.runIds[this.visualToLogical[visual]];
            if (run != lastRun) {
                LineRun segment = this.runs.get(run);
                segment.baseX = x;
                segment.baseY = 0.0F;
                segment.cachedBounds = null;
                segment.cachedOuter = null;
                x += segment.getAdvance();
                lastRun = run;
            }
        }
    }

    public int getCount() {
        return this.limit - this.begin;
    }

    public int getCharCount() {
        return getCount();
    }

    /** True for a left-to-right base, as its callers CaretNavigator and TextLayout2 read it. */
    public boolean isRtl() {
        return (this.baseLevel & 1) == 0;
    }

    public boolean isRightToLeft() {
        return isRtl();
    }

    /** The logical index of the character at the given visual position. */
    public int getRunIndex(int visualIndex) {
        return this.visualToLogical[visualIndex];
    }

    /** The visual position of the character at the given logical index. */
    public int getStart(int logicalIndex) {
        return this.logicalToVisual[logicalIndex];
    }

    /** The embedding level of the character at the given logical index. */
    public int getFlags(int logicalIndex) {
        return this.levels[logicalIndex];
    }

    public byte getLevelAt(int logicalIndex) {
        return this.levels[logicalIndex];
    }

    public int getBaseFlags() {
        return this.baseLevel;
    }

    public int getBaseLevel() {
        return this.baseLevel;
    }

    /** The end of the run holding the character at start, at most limit. */
    public int findRunEnd(int start, int limit) {
        prepareLayout();
        int end = start + 1;
        while (end < limit && end < getCount() && this.runIds[end] == this.runIds[start]) {
            end++;
        }
        return Math.min(end, limit);
    }

    public AttributedCharacterIterator getIterator() {
        return this.text;
    }

    /** Lays out only the characters from begin to limit until {@link #restoreRange}. */
    public void setRange(int begin, int limit) {
        if (this.savedBegin < 0) {
            this.savedBegin = this.begin;
            this.savedLimit = this.limit;
        }
        this.begin = begin;
        this.limit = limit;
        resolveLevels();
    }

    public void restoreRange() {
        if (this.savedBegin >= 0) {
            this.begin = this.savedBegin;
            this.limit = this.savedLimit;
            this.savedBegin = -1;
            this.savedLimit = -1;
            resolveLevels();
        }
    }

    /** The index of the last character that is not white space, or -1 where there is none. */
    public int getLastVisibleIndex() {
        for (int i = this.limit - 1; i >= this.begin; i--) {
            if (!Character.isWhitespace(this.text.setIndex(i))) {
                return i - this.begin;
            }
        }
        return -1;
    }

    /** The outline of the whole line. */
    public GeneralPath getOutline() {
        prepareLayout();
        GeneralPath path = new GeneralPath();
        for (LineRun run : this.runs) {
            path.appendPathWith(run.getOutline(), false);
        }
        return path;
    }

    /** The bounds of the ink of the line. */
    public ClipBounds getFrame() {
        prepareLayout();
        ClipBounds frame = null;
        for (LineRun run : this.runs) {
            frame = frame == null ? run.getVisualBounds() : frame.unionWith(run.getVisualBounds());
        }
        return frame == null ? new FloatRectangle() : frame;
    }

    /** The logical bounds of the line: its advance, and its ascent to its descent and leading. */
    public ClipBounds getNaturalFrame() {
        prepareLayout();
        ClipBounds frame = null;
        for (LineRun run : this.runs) {
            frame = frame == null ? run.getLogicalBounds() : frame.unionWith(run.getLogicalBounds());
        }
        return frame == null ? new FloatRectangle() : frame;
    }

    /** The area the characters from start to limit take on the line. */
    public GraphicsCanvas getRangeShape(int start, int limit) {
        prepareLayout();
        GeneralPath path = new GeneralPath();
        for (LineRun run : this.runs) {
            int from = Math.max(start, run.getStart());
            int to = Math.min(limit, run.getEnd());
            if (from < to) {
                path.appendPathWith(run.getCharRangeBounds(from, to), false);
            }
        }
        return path;
    }

    /** The caret position nearest the point: the run under it answers, else the line's nearer edge. */
    public CaretPosition hitTest(float x, float y) {
        prepareLayout();
        LineRun last = null;
        for (LineRun run : this.runs) {
            if (x >= run.baseX && x < run.baseX + run.getAdvance()) {
                return run.hitTest(x, y);
            }
            if (last == null || run.baseX > last.baseX) {
                last = run;
            }
        }
        if (last == null || x < 0.0F) {
            return isRtl() ? CaretPosition.leading(0) : CaretPosition.trailing(getCount() - 1);
        }
        return last.hitTest(last.baseX + last.getAdvance() - 0.001F, y);
    }

    public void draw(FontMetrics graphics, float x, float y) {
        prepareLayout();
        for (LineRun run : this.runs) {
            run.draw(graphics, x, y);
        }
    }

    /** How far the line may be justified: the text's justification attribute, 1 where it has none. */
    public float getJustificationRatio() {
        this.text.setIndex(this.begin);
        Object ratio = this.text.getAttribute(TextAttribute.JUSTIFICATION);
        return ratio instanceof Number ? ((Number) ratio).floatValue() : 1.0F;
    }

    /** Widens the line by delta, shared among its white space, and places its runs again. */
    public void applyJustification(float delta) {
        prepareLayout();
        ImageEncodeState state = new ImageEncodeState(this);
        for (LineRun run : this.runs) {
            run.collectJustificationInfo(state);
        }
        if (state.pass == 0) {
            return;
        }
        state.scale = delta / state.pass;
        ImageEncodeState[] states = new ImageEncodeState[] { state };
        for (LineRun run : this.runs) {
            run.applyJustification(states);
        }
        placeRuns();
    }

    @Override
    public Object clone() {
        TextLayout copy = new TextLayout(this.text, this.context);
        if (this.begin != copy.begin || this.limit != copy.limit) {
            copy.setRange(this.begin, this.limit);
        }
        return copy;
    }
}
