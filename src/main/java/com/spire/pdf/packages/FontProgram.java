package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The program of an embedded TrueType or OpenType font, as a PDF font draws its glyphs from it:
 * its tables (head, maxp, cmap, loca, glyf, hhea, hmtx and post) read from the font file, the
 * glyph a character code selects (through the font's ToUnicode map and its cmap subtables), and
 * each glyph's outline, brought to the text size with y growing downwards, and its metrics. An
 * OpenType font whose outlines are CFF data has no glyf table: its glyphs are drawn by the CFF
 * reader instead. A Type 1 font keeps its program here as its reader fills it in: its name, its
 * metrics and font data, its widths, box and encoding, and its charstrings by name.
 */
public class FontProgram {
    private static final int TAG_HEAD = 0x68656164;
    private static final int TAG_MAXP = 0x6D617870;
    private static final int TAG_CMAP = 0x636D6170;
    private static final int TAG_LOCA = 0x6C6F6361;
    private static final int TAG_GLYF = 0x676C7966;
    private static final int TAG_HHEA = 0x68686561;
    private static final int TAG_HMTX = 0x686D7478;
    private static final int TAG_POST = 0x706F7374;
    private static final int TAG_CFF = 0x43464620;

    private boolean openType;
    private String baseName;
    private float scaleFactor = 1.0F;
    private Dictionary<String, String> unicodeMap;

    private byte[] data;
    private final Map<Integer, int[]> tables = new HashMap<Integer, int[]>();
    private int unitsPerEm = 1000;
    private int numGlyphs;
    private int[] glyphOffsets;
    private int[] advances = new int[0];
    private final Map<Integer, Integer> unicodeGlyphs = new HashMap<Integer, Integer>();
    private final Map<Integer, Integer> symbolGlyphs = new HashMap<Integer, Integer>();
    private final Map<Integer, Integer> macGlyphs = new HashMap<Integer, Integer>();
    private final Map<String, Integer> glyphNames = new HashMap<String, Integer>();

    private String name;
    private int flags;
    private int size;
    private int index;
    private int revision;
    private int descender;
    private final Metrics metrics = new Metrics();
    private final FontData fontData = new FontData();
    private final WidthTable widthTable = new WidthTable();
    private final FontBox fontBox = new FontBox();
    private final Encoding encoding = new Encoding();
    private final Tables charStrings = new Tables();

    public void setOpenType(boolean openType) {
        this.openType = openType;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    /** The scale the font's units are brought to the text size by, besides the units per em. */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /** The font's ToUnicode map: the character codes (hexadecimal in either case, four or two digits) and their text. */
    public void setUnicodeMap(Dictionary<String, String> unicodeMap) {
        this.unicodeMap = unicodeMap;
    }

    /** Reads the font file from the stream's bytes. */
    public void setData(ByteArrayStream buffer) {
        this.data = buffer.toArray();
        readTables();
    }

    public byte[] getProgramBytes() {
        return this.data;
    }

    /** Keeps the program's bytes as they are (a Type 1 program, not read as TrueType tables). */
    public void setProgramBytes(byte[] data) {
        this.data = data;
    }

    /** The program's bytes, as {@link #getProgramBytes()} gives them. */
    public byte[] getRawBytes() {
        return this.data;
    }

    /** The program's bytes, as {@link #getProgramBytes()} gives them. */
    public byte[] getData() {
        return this.data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    /** The descender (hhea, below the baseline: negative), in ems. */
    public float getDescender() {
        return (float) this.descender / this.unitsPerEm;
    }

    /** The descent (hhea), the depth below the baseline (positive), in ems. */
    public float getDescent() {
        return (float) -this.descender / this.unitsPerEm;
    }

    public Metrics getMetrics() {
        return this.metrics;
    }

    public FontData getFontData() {
        return this.fontData;
    }

    public WidthTable getWidthTable() {
        return this.widthTable;
    }

    public FontBox getFontBox() {
        return this.fontBox;
    }

    public Encoding getEncoding() {
        return this.encoding;
    }

    /** The Private dictionary of a Type 1 font: its subroutines and how its charstrings are encrypted. */
    public PrivateDict getPrivateDict() {
        return new PrivateDict(this.fontData);
    }

    /** The charstrings, in glyph order, and the index of each by its glyph name. */
    public Tables getTables() {
        return this.charStrings;
    }

    /** The font units a glyph's outline is divided by to bring it to one unit of text size. */
    public float getMatrixScale() {
        return this.unitsPerEm / this.scaleFactor;
    }

    /** Whether the outlines are CFF data (drawn by the CFF reader, not from a glyf table). */
    public boolean hasCidFont() {
        return this.tables.containsKey(TAG_CFF) && !this.tables.containsKey(TAG_GLYF);
    }

    /** Whether an OpenType font file carries TrueType outlines that this program draws itself. */
    public boolean needsCidFallback() {
        return this.openType && this.tables.containsKey(TAG_GLYF);
    }

    /**
     * The glyph the character code selects: through the ToUnicode map and the Unicode cmap, else
     * the symbol cmap (the code as it is or, a single-byte code, in the 0xF000 area), else the
     * Macintosh cmap; 0 (the missing glyph) when none has it.
     */
    public int getGlyphId(char code) {
        return getGlyphId(code, this.unicodeMap);
    }

    /** The glyph of a character that a glyph name gives, as {@link #getGlyphId(char)} finds it but not read through the ToUnicode map, which is keyed by codes. */
    public int getCharacterGlyphId(char character) {
        return getGlyphId(character, null);
    }

    private int getGlyphId(char code, Dictionary<String, String> unicodeMap) {
        Integer glyph = null;
        if (!this.unicodeGlyphs.isEmpty()) {
            int unicode = code;
            if (unicodeMap != null) {
                String key = String.format("%04X", (int) code);
                for (String form : new String[] {"%04x", "%02X", "%02x"}) {
                    if (!unicodeMap.containsKey(key)) {
                        key = String.format(form, (int) code);
                    }
                }
                String text = unicodeMap.containsKey(key) ? unicodeMap.get_Item(key) : null;
                if (text != null && text.length() > 0) {
                    unicode = text.codePointAt(0);
                }
            }
            glyph = this.unicodeGlyphs.get(unicode);
            if (glyph == null && unicode != code) {
                glyph = this.unicodeGlyphs.get((int) code);
            }
        }
        if (glyph == null && !this.symbolGlyphs.isEmpty()) {
            glyph = this.symbolGlyphs.get((int) code);
            if (glyph == null && code < 0x100) {
                glyph = this.symbolGlyphs.get(0xF000 | code);
            }
        }
        if (glyph == null && !this.macGlyphs.isEmpty()) {
            glyph = this.macGlyphs.get((int) code);
        }
        return glyph == null ? 0 : glyph;
    }

    /**
     * The glyph the post table gives the name to, or the one the character of a Windows Latin
     * glyph name or a "uniXXXX" name selects; else 0.
     */
    public int lookupGlyphId(String name) {
        Integer glyph = this.glyphNames.get(name);
        if (glyph != null) {
            return glyph;
        }
        if (name != null) {
            // a name of the Windows Latin character set stands for its character
            int code = new WinAnsiEncodingImpl().getCode(name);
            if (code > 0 && code < 256) {
                char c = new String(new byte[] {(byte) code}, java.nio.charset.Charset.forName("windows-1252")).charAt(0);
                Integer byName = this.unicodeGlyphs.get((int) c);
                if (byName != null) {
                    return byName;
                }
            }
        }
        if (name != null && name.length() == 7 && name.startsWith("uni")) {
            try {
                Integer byUnicode = this.unicodeGlyphs.get(Integer.parseInt(name.substring(3), 16));
                return byUnicode == null ? 0 : byUnicode;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The glyph's outline at the text size (font units / units per em * size, y downwards) with its
     * metrics: its box (left, right, top and bottom margins) and its advance (right padding). Null
     * when the font has no such glyph or no glyf table.
     */
    public StateBundle getGlyphState(int glyphId, float fontSize) {
        if (this.glyphOffsets == null || glyphId < 0 || glyphId >= this.numGlyphs) {
            return null;
        }
        float scale = fontSize * this.scaleFactor / this.unitsPerEm;
        PdfPath2 path = new PdfPath2();
        int start = this.glyphOffsets[glyphId];
        int end = this.glyphOffsets[glyphId + 1];
        BoxSpacing metrics = new BoxSpacing();
        boolean composite = false;
        if (end > start) {
            int at = table(TAG_GLYF)[0] + start;
            composite = readShort(at) < 0;
            metrics.setMarginLeft(readShort(at + 2) * scale);
            metrics.setMarginBottom(-readShort(at + 4) * scale);
            metrics.setMarginRight(readShort(at + 6) * scale);
            metrics.setMarginTop(-readShort(at + 8) * scale);
            appendGlyph(path, glyphId, new double[] {scale, 0, 0, scale, 0, 0}, 0);
        }
        int advance = this.advances.length == 0 ? 0
                : this.advances[Math.min(glyphId, this.advances.length - 1)];
        metrics.setPaddingRight(advance * scale);
        return new StateBundle(path, metrics, composite);
    }

    private void readTables() {
        this.tables.clear();
        this.unicodeGlyphs.clear();
        this.symbolGlyphs.clear();
        this.macGlyphs.clear();
        this.glyphNames.clear();
        this.glyphOffsets = null;
        if (this.data == null || this.data.length < 12) {
            return;
        }
        int count = readUShort(4);
        for (int i = 0; i < count && 12 + 16 * i + 16 <= this.data.length; i++) {
            int entry = 12 + 16 * i;
            this.tables.put(readInt(entry), new int[] {readInt(entry + 8), readInt(entry + 12)});
        }
        boolean longOffsets = false;
        if (this.tables.containsKey(TAG_HEAD)) {
            int head = table(TAG_HEAD)[0];
            this.unitsPerEm = readUShort(head + 18);
            if (this.unitsPerEm == 0) {
                this.unitsPerEm = 1000;
            }
            longOffsets = readShort(head + 50) != 0;
        }
        if (this.tables.containsKey(TAG_MAXP)) {
            this.numGlyphs = readUShort(table(TAG_MAXP)[0] + 4);
        }
        if (this.tables.containsKey(TAG_LOCA) && this.tables.containsKey(TAG_GLYF)) {
            int loca = table(TAG_LOCA)[0];
            this.glyphOffsets = new int[this.numGlyphs + 1];
            for (int i = 0; i <= this.numGlyphs; i++) {
                this.glyphOffsets[i] = longOffsets ? readInt(loca + 4 * i) : readUShort(loca + 2 * i) * 2;
            }
        }
        if (this.tables.containsKey(TAG_HHEA) && this.tables.containsKey(TAG_HMTX)) {
            this.descender = readShort(table(TAG_HHEA)[0] + 6);
            int metricCount = readUShort(table(TAG_HHEA)[0] + 34);
            int hmtx = table(TAG_HMTX)[0];
            this.advances = new int[metricCount];
            for (int i = 0; i < metricCount; i++) {
                this.advances[i] = readUShort(hmtx + 4 * i);
            }
        }
        if (this.tables.containsKey(TAG_CMAP)) {
            readCmap(table(TAG_CMAP)[0]);
        }
        if (this.tables.containsKey(TAG_POST)) {
            readPostNames(table(TAG_POST)[0]);
        }
    }

    private void readCmap(int cmap) {
        int count = readUShort(cmap + 2);
        for (int i = 0; i < count; i++) {
            int platform = readUShort(cmap + 4 + 8 * i);
            int encoding = readUShort(cmap + 6 + 8 * i);
            int subtable = cmap + readInt(cmap + 8 + 8 * i);
            if (platform == 3 && (encoding == 1 || encoding == 10)) {
                readSubtable(subtable, this.unicodeGlyphs);
            } else if (platform == 0) {
                readSubtable(subtable, this.unicodeGlyphs);
            } else if (platform == 3 && encoding == 0) {
                readSubtable(subtable, this.symbolGlyphs);
            } else if (platform == 1 && encoding == 0) {
                readSubtable(subtable, this.macGlyphs);
            }
        }
    }

    private void readSubtable(int at, Map<Integer, Integer> glyphs) {
        switch (readUShort(at)) {
            case 0:
                for (int code = 0; code < 256; code++) {
                    putGlyph(glyphs, code, this.data[at + 6 + code] & 0xFF);
                }
                break;
            case 4: {
                int segments = readUShort(at + 6) / 2;
                int ends = at + 14;
                int starts = ends + 2 * segments + 2;
                int deltas = starts + 2 * segments;
                int rangeOffsets = deltas + 2 * segments;
                for (int s = 0; s < segments; s++) {
                    int end = readUShort(ends + 2 * s);
                    int start = readUShort(starts + 2 * s);
                    int delta = readShort(deltas + 2 * s);
                    int rangeOffset = readUShort(rangeOffsets + 2 * s);
                    for (int code = start; code <= end && code != 0xFFFF; code++) {
                        int glyph;
                        if (rangeOffset == 0) {
                            glyph = (code + delta) & 0xFFFF;
                        } else {
                            int index = rangeOffsets + 2 * s + rangeOffset + 2 * (code - start);
                            glyph = index + 1 < this.data.length ? readUShort(index) : 0;
                            if (glyph != 0) {
                                glyph = (glyph + delta) & 0xFFFF;
                            }
                        }
                        putGlyph(glyphs, code, glyph);
                    }
                }
                break;
            }
            case 6: {
                int first = readUShort(at + 6);
                int count = readUShort(at + 8);
                for (int i = 0; i < count; i++) {
                    putGlyph(glyphs, first + i, readUShort(at + 10 + 2 * i));
                }
                break;
            }
            case 12: {
                int groups = readInt(at + 12);
                for (int g = 0; g < groups; g++) {
                    int group = at + 16 + 12 * g;
                    int start = readInt(group);
                    int end = readInt(group + 4);
                    int glyph = readInt(group + 8);
                    for (int code = start; code <= end && code <= 0x10FFFF; code++) {
                        putGlyph(glyphs, code, glyph + (code - start));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private static void putGlyph(Map<Integer, Integer> glyphs, int code, int glyph) {
        if (glyph != 0 && !glyphs.containsKey(code)) {
            glyphs.put(code, glyph);
        }
    }

    /** The names a version 2 post table gives its glyphs (the standard Macintosh ones aside). */
    private void readPostNames(int post) {
        if (readInt(post) != 0x00020000) {
            return;
        }
        int count = readUShort(post + 32);
        int indexes = post + 34;
        List<String> names = new ArrayList<String>();
        int at = indexes + 2 * count;
        int end = post + table(TAG_POST)[1];
        while (at < end && at < this.data.length) {
            int length = this.data[at] & 0xFF;
            names.add(new String(this.data, at + 1, Math.min(length, this.data.length - at - 1), java.nio.charset.StandardCharsets.ISO_8859_1));
            at += length + 1;
        }
        for (int glyph = 0; glyph < count; glyph++) {
            int index = readUShort(indexes + 2 * glyph);
            if (index >= 258 && index - 258 < names.size() && !this.glyphNames.containsKey(names.get(index - 258))) {
                this.glyphNames.put(names.get(index - 258), glyph);
            }
        }
    }

    /** Adds the glyph's contours (a composite glyph's components in turn) through the matrix. */
    private void appendGlyph(PdfPath2 path, int glyphId, double[] matrix, int depth) {
        if (glyphId < 0 || glyphId >= this.numGlyphs || depth > 8) {
            return;
        }
        int start = this.glyphOffsets[glyphId];
        if (this.glyphOffsets[glyphId + 1] <= start) {
            return;
        }
        int at = table(TAG_GLYF)[0] + start;
        int contours = readShort(at);
        if (contours >= 0) {
            appendSimpleGlyph(path, at, contours, matrix);
            return;
        }
        int p = at + 10;
        int flags;
        do {
            flags = readUShort(p);
            int component = readUShort(p + 2);
            p += 4;
            double e;
            double f;
            if ((flags & 1) != 0) {
                e = readShort(p);
                f = readShort(p + 2);
                p += 4;
            } else {
                e = (byte) this.data[p];
                f = (byte) this.data[p + 1];
                p += 2;
            }
            double a = 1;
            double b = 0;
            double c = 0;
            double d = 1;
            if ((flags & 8) != 0) {
                a = d = readShort(p) / 16384.0;
                p += 2;
            } else if ((flags & 0x40) != 0) {
                a = readShort(p) / 16384.0;
                d = readShort(p + 2) / 16384.0;
                p += 4;
            } else if ((flags & 0x80) != 0) {
                a = readShort(p) / 16384.0;
                b = readShort(p + 2) / 16384.0;
                c = readShort(p + 4) / 16384.0;
                d = readShort(p + 6) / 16384.0;
                p += 8;
            }
            if ((flags & 2) == 0) {
                // point-matched components are placed at their own origin
                e = 0;
                f = 0;
            }
            double[] placed = {
                a * matrix[0] + b * matrix[2], a * matrix[1] + b * matrix[3],
                c * matrix[0] + d * matrix[2], c * matrix[1] + d * matrix[3],
                e * matrix[0] + f * matrix[2] + matrix[4], e * matrix[1] + f * matrix[3] + matrix[5]};
            appendGlyph(path, component, placed, depth + 1);
        } while ((flags & 0x20) != 0);
    }

    private void appendSimpleGlyph(PdfPath2 path, int at, int contours, double[] matrix) {
        int[] ends = new int[contours];
        for (int i = 0; i < contours; i++) {
            ends[i] = readUShort(at + 10 + 2 * i);
        }
        int points = contours == 0 ? 0 : ends[contours - 1] + 1;
        int p = at + 10 + 2 * contours;
        p += 2 + readUShort(p);
        byte[] flags = new byte[points];
        for (int i = 0; i < points; ) {
            byte flag = this.data[p++];
            flags[i++] = flag;
            if ((flag & 8) != 0) {
                int repeat = this.data[p++] & 0xFF;
                while (repeat-- > 0 && i < points) {
                    flags[i++] = flag;
                }
            }
        }
        int[] xs = new int[points];
        int[] ys = new int[points];
        int value = 0;
        for (int i = 0; i < points; i++) {
            if ((flags[i] & 2) != 0) {
                int delta = this.data[p++] & 0xFF;
                value += (flags[i] & 0x10) != 0 ? delta : -delta;
            } else if ((flags[i] & 0x10) == 0) {
                value += readShort(p);
                p += 2;
            }
            xs[i] = value;
        }
        value = 0;
        for (int i = 0; i < points; i++) {
            if ((flags[i] & 4) != 0) {
                int delta = this.data[p++] & 0xFF;
                value += (flags[i] & 0x20) != 0 ? delta : -delta;
            } else if ((flags[i] & 0x20) == 0) {
                value += readShort(p);
                p += 2;
            }
            ys[i] = value;
        }
        int first = 0;
        for (int c = 0; c < contours; c++) {
            appendContour(path, xs, ys, flags, first, ends[c], matrix);
            first = ends[c] + 1;
        }
    }

    /** One contour: straight edges between on-curve points, quadratic curves (as cubics) around off-curve ones. */
    private void appendContour(PdfPath2 path, int[] xs, int[] ys, byte[] flags, int first, int last, double[] matrix) {
        int count = last - first + 1;
        if (count <= 0) {
            return;
        }
        // start at an on-curve point, or between the first two off-curve ones
        int startIndex = -1;
        for (int i = 0; i < count; i++) {
            if ((flags[first + i] & 1) != 0) {
                startIndex = i;
                break;
            }
        }
        double[] current;
        if (startIndex >= 0) {
            current = point(xs[first + startIndex], ys[first + startIndex], matrix);
        } else {
            startIndex = 0;
            current = midpoint(point(xs[first], ys[first], matrix), point(xs[first + (count > 1 ? 1 : 0)], ys[first + (count > 1 ? 1 : 0)], matrix));
        }
        double[] control = null;
        for (int step = 1; step <= count; step++) {
            int i = first + (startIndex + step) % count;
            double[] pt = point(xs[i], ys[i], matrix);
            if ((flags[i] & 1) != 0) {
                if (control == null) {
                    path.addLine((float) current[0], (float) current[1], (float) pt[0], (float) pt[1]);
                } else {
                    addQuadratic(path, current, control, pt);
                    control = null;
                }
                current = pt;
            } else {
                if (control != null) {
                    double[] mid = midpoint(control, pt);
                    addQuadratic(path, current, control, mid);
                    current = mid;
                }
                control = pt;
            }
        }
        if (control != null) {
            int i = first + startIndex;
            double[] close = (flags[i] & 1) != 0 ? point(xs[i], ys[i], matrix)
                    : midpoint(point(xs[first], ys[first], matrix), point(xs[first + (count > 1 ? 1 : 0)], ys[first + (count > 1 ? 1 : 0)], matrix));
            addQuadratic(path, current, control, close);
        }
        path.finishPath();
    }

    private static void addQuadratic(PdfPath2 path, double[] from, double[] control, double[] to) {
        path.addQuad((float) from[0], (float) from[1],
                (float) (from[0] + 2.0 / 3.0 * (control[0] - from[0])), (float) (from[1] + 2.0 / 3.0 * (control[1] - from[1])),
                (float) (to[0] + 2.0 / 3.0 * (control[0] - to[0])), (float) (to[1] + 2.0 / 3.0 * (control[1] - to[1])),
                (float) to[0], (float) to[1]);
    }

    /** The point in text space: through the matrix, with y turned to grow downwards. */
    private static double[] point(int x, int y, double[] matrix) {
        return new double[] {x * matrix[0] + y * matrix[2] + matrix[4], -(x * matrix[1] + y * matrix[3] + matrix[5])};
    }

    private static double[] midpoint(double[] a, double[] b) {
        return new double[] {(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
    }

    private int[] table(int tag) {
        return this.tables.get(tag);
    }

    private int readUShort(int at) {
        return ((this.data[at] & 0xFF) << 8) | (this.data[at + 1] & 0xFF);
    }

    private int readShort(int at) {
        return (short) readUShort(at);
    }

    private int readInt(int at) {
        return ((this.data[at] & 0xFF) << 24) | ((this.data[at + 1] & 0xFF) << 16)
                | ((this.data[at + 2] & 0xFF) << 8) | (this.data[at + 3] & 0xFF);
    }

    /** The names and vertical metrics of a Type 1 font. */
    public static class Metrics {
        private String fullName;
        private String postScriptName;
        private String fontFamily;
        private String weight;
        private String stretch;
        private double ascent;
        private double descent;
        private double capHeight;
        private boolean fixedPitch;

        public String getFullName() {
            return this.fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setPostScriptName(String postScriptName) {
            this.postScriptName = postScriptName;
        }

        public String getFontFamily() {
            return this.fontFamily;
        }

        public void setFontFamily(String fontFamily) {
            this.fontFamily = fontFamily;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setStretch(String stretch) {
            this.stretch = stretch;
        }

        public double getAscent() {
            return this.ascent;
        }

        public void setAscent(double ascent) {
            this.ascent = ascent;
        }

        public double getDescent() {
            return this.descent;
        }

        public void setDescent(double descent) {
            this.descent = descent;
        }

        public void setCapHeight(double capHeight) {
            this.capHeight = capHeight;
        }

        public void setFixedPitch(boolean fixedPitch) {
            this.fixedPitch = fixedPitch;
        }
    }

    /** The font dictionary and private dictionary values of a Type 1 font. */
    public static class FontData {
        private String vendor;
        private String version;
        private String license;
        private String trademark;
        private String notice;
        private String charset;
        private String charsetName;
        private String language;
        private double[] fontMatrix;
        private double[] fontBBox;
        private double[] widths;
        private double[] encodingDiffs;
        private double italicAngle;
        private int stemV;
        private int stemH;
        // lenIV: the random bytes that start each charstring, 4 unless the Private dictionary says
        // otherwise (Adobe Type 1 Font Format, 7.2); -1 for charstrings that are not encrypted
        private int leadingCount = 4;
        private int glyphCount;
        private int unitsPerEm;
        private boolean symbolic;
        private CharStringTable charStringTable;

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public void setTrademark(String trademark) {
            this.trademark = trademark;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setCharsetName(String charsetName) {
            this.charsetName = charsetName;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setFontMatrix(double[] fontMatrix) {
            this.fontMatrix = fontMatrix;
        }

        public void setFontBBox(double[] fontBBox) {
            this.fontBBox = fontBBox;
        }

        public void setWidths(double[] widths) {
            this.widths = widths;
        }

        public void setEncodingDiffs(double[] encodingDiffs) {
            this.encodingDiffs = encodingDiffs;
        }

        public double getItalicAngle() {
            return this.italicAngle;
        }

        public void setItalicAngle(double italicAngle) {
            this.italicAngle = italicAngle;
        }

        public void setStemV(int stemV) {
            this.stemV = stemV;
        }

        public void setStemH(int stemH) {
            this.stemH = stemH;
        }

        public void setLeadingCount(int leadingCount) {
            this.leadingCount = leadingCount;
        }

        public int getLeadingCount() {
            return this.leadingCount;
        }

        public void setGlyphCount(int glyphCount) {
            this.glyphCount = glyphCount;
        }

        public void setUnitsPerEm(int unitsPerEm) {
            this.unitsPerEm = unitsPerEm;
        }

        /** The units per em, as the font's reader passes them on as the rendering quality. */
        public int getLevel() {
            return this.unitsPerEm;
        }

        public void setSymbolic(boolean symbolic) {
            this.symbolic = symbolic;
        }

        public CharStringTable getCharStringTable() {
            return this.charStringTable;
        }

        public void setCharStringTable(CharStringTable charStringTable) {
            this.charStringTable = charStringTable;
        }
    }

    /** The advance widths of a Type 1 font's glyphs. */
    public static class WidthTable {
        private double[] widthValues;

        public double[] getWidthValues() {
            return this.widthValues;
        }

        public void setWidthValues(double[] widthValues) {
            this.widthValues = widthValues;
        }
    }

    /** The box (left, bottom, right, top) of a Type 1 font's glyphs. */
    public static class FontBox {
        private double[] boxValues;

        public double[] getBoxValues() {
            return this.boxValues;
        }

        public void setBoxValues(double[] boxValues) {
            this.boxValues = boxValues;
        }
    }

    /** The name of a Type 1 font's encoding. */
    public static class Encoding {
        private String encodingName;

        public String getEncodingName() {
            return this.encodingName;
        }

        public void setEncodingName(String encodingName) {
            this.encodingName = encodingName;
        }
    }

    /** The charstrings of a Type 1 font in glyph order, and the index of each by its glyph name. */
    public static class Tables {
        public NamedTable[] entries;
        public Hashtable indexMap;
    }

    /**
     * Reads a Type 3 glyph procedure (ISO 32000-1, 9.6.5): the operands of its d0 or d1 operator
     * start with the glyph's advance in glyph space, put in width[0]; d0 marks a glyph that sets
     * its own colours, d1 one painted in the text's colour. A glyph not yet made keeps the
     * procedure's content as its charstring; one given is kept and its advance read again.
     */
    public GlyphData buildGlyph(PdfObject3 glyphProc, PdfDictionary5 fontDict, Matrix5 matrix, GlyphData glyph,
            float[] width) {
        byte[] content = glyphProc instanceof PdfStream ? ((PdfStream) glyphProc).getDecodedBytes() : new byte[0];
        java.util.ArrayList<Float> operands = new java.util.ArrayList<Float>();
        int mode = 1;
        int i = 0;
        while (i < content.length) {
            int c = content[i] & 0xFF;
            if (c == '%') {
                while (i < content.length && content[i] != '\n' && content[i] != '\r') {
                    i++;
                }
                continue;
            }
            if (c <= ' ') {
                i++;
                continue;
            }
            int start = i;
            while (i < content.length && (content[i] & 0xFF) > ' ' && content[i] != '%' && content[i] != '['
                    && content[i] != ']' && content[i] != '/' && content[i] != '(' && content[i] != '<') {
                i++;
            }
            if (i == start) {
                i++;
                operands.clear();
                continue;
            }
            String token = new String(content, start, i - start, java.nio.charset.StandardCharsets.ISO_8859_1);
            if ("d0".equals(token) || "d1".equals(token)) {
                mode = "d0".equals(token) ? 0 : 1;
                if (!operands.isEmpty()) {
                    width[0] = operands.get(0).floatValue();
                }
                break;
            }
            try {
                operands.add(Float.valueOf(token));
            } catch (NumberFormatException e) {
                operands.clear();
            }
        }
        if (glyph == null) {
            glyph = GlyphData.fromBytes(content);
            glyph.setRenderMode(mode);
        }
        return glyph;
    }

    /**
     * The Private dictionary of a Type 1 font (Adobe Type 1 Font Format, 5 and 7): its Subrs and
     * its lenIV, by which its charstrings are decrypted (7.2: key 4330, the first lenIV plain bytes
     * dropped).
     */
    public static class PrivateDict {
        private final FontData fontData;

        PrivateDict(FontData fontData) {
            this.fontData = fontData;
        }

        /** The subroutines, decrypted, as the document the glyph programs run in. */
        public Subroutines getSubrs() {
            CharStringTable table = this.fontData.getCharStringTable();
            int count = table == null || table.entries == null ? 0 : table.entries.length;
            byte[][] subrs = new byte[count][];
            for (int i = 0; i < count; i++) {
                subrs[i] = table.entries[i] == null ? null : decrypt(table.entries[i].getData());
            }
            return new Subroutines(subrs);
        }

        /** The charstring decrypted (Adobe Type 1 Font Format, 7.2). */
        public byte[] decrypt(byte[] charString) {
            int skip = this.fontData.getLeadingCount();
            if (charString == null || skip < 0) {
                return charString;
            }
            int r = 4330;
            byte[] plain = new byte[Math.max(0, charString.length - skip)];
            for (int i = 0; i < charString.length; i++) {
                int cipher = charString[i] & 0xFF;
                if (i >= skip) {
                    plain[i - skip] = (byte) (cipher ^ (r >> 8));
                }
                r = ((cipher + r) * 52845 + 22719) & 0xFFFF;
            }
            return plain;
        }
    }

    /** The subroutines of a Type 1 font's glyph programs, decrypted: the document they run in. */
    public static class Subroutines extends ProcessorDocument {
        private final byte[][] subrs;

        Subroutines(byte[][] subrs) {
            this.subrs = subrs;
        }

        /** The subroutine by its number; null when the font has none such. */
        public byte[] get(int index) {
            return index >= 0 && index < this.subrs.length ? this.subrs[index] : null;
        }
    }
}
