package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A TrueType/OpenType font's "OS/2" table (OpenType 1.9, all versions 0 to 5): the Windows
 * metrics, embedding permissions, style selection and character ranges of the font.
 * <p>
 * The fields its readers use are named as they use them; each notes the OS/2 field it holds.
 */
public class GlyphHeaderTable implements GlyphSource {

    /** fsSelection bit 0: italic. */
    public static final int SELECTION_ITALIC = 0x0001;
    /** fsSelection bit 5: bold. */
    public static final int SELECTION_BOLD = 0x0020;
    /** fsSelection bit 7: use the typographic metrics for line spacing. */
    public static final int SELECTION_USE_TYPO_METRICS = 0x0080;

    /** ulCodePageRange1 bits 17 to 21: Japanese, simplified Chinese, Korean Wansung, traditional Chinese, Korean Johab. */
    private static final long FAR_EAST_CODE_PAGES = 0x003E0000L;
    /** ulCodePageRange1 bit 31: the symbol character set. */
    private static final long SYMBOL_CODE_PAGE = 0x80000000L;

    public int version;
    /** xAvgCharWidth. */
    public int advanceWidth;
    public int weightClass;
    public int widthClass;
    /** fsType: the embedding permissions. */
    public int flags;
    public int subscriptXSize;
    public int subscriptYSize;
    public int subscriptXOffset;
    public int subscriptYOffset;
    public int superscriptXSize;
    public int superscriptYSize;
    public int superscriptXOffset;
    public int superscriptYOffset;
    public int strikeoutSize;
    /** yStrikeoutPosition. */
    public int strikeOffset;
    public int familyClass;
    public byte[] panose = new byte[10];
    public long unicodeRange1;
    public long unicodeRange2;
    public long unicodeRange3;
    public long unicodeRange4;
    public byte[] vendorId = new byte[4];
    /** fsSelection: the style selection bits. */
    public int numberOfContours;
    public int firstCharIndex;
    public int lastCharIndex;
    /** sTypoAscender. */
    public int xMax;
    /** sTypoDescender (negative below the baseline). */
    public int yMax;
    /** sTypoLineGap. */
    public int lineGap;
    /** usWinAscent. */
    public int xMin;
    /** usWinDescent. */
    public int yMin;
    public long codePageRange1;
    public long codePageRange2;
    /** sxHeight (version 2 on). */
    public int outlineWidth;
    /** sCapHeight (version 2 on). */
    public int heightY;
    public int defaultChar;
    /** usBreakChar (version 2 on): the character that breaks words, whose width tabs are set from. */
    public int tabSize;
    public int maxContext;
    public int lowerOpticalPointSize;
    public int upperOpticalPointSize;
    /** The number of characters from usFirstCharIndex to usLastCharIndex. */
    public int charCount;
    /** sTypoLineGap, the leading the typographic metrics give. */
    public int leading;

    /** Reads the table at the stream's position. */
    public GlyphHeaderTable(CmapInput stream) {
        this.version = stream.readUInt16();
        this.advanceWidth = stream.readShort();
        this.weightClass = stream.readUInt16();
        this.widthClass = stream.readUInt16();
        this.flags = stream.readUInt16();
        this.subscriptXSize = stream.readShort();
        this.subscriptYSize = stream.readShort();
        this.subscriptXOffset = stream.readShort();
        this.subscriptYOffset = stream.readShort();
        this.superscriptXSize = stream.readShort();
        this.superscriptYSize = stream.readShort();
        this.superscriptXOffset = stream.readShort();
        this.superscriptYOffset = stream.readShort();
        this.strikeoutSize = stream.readShort();
        this.strikeOffset = stream.readShort();
        this.familyClass = stream.readShort();
        this.panose = stream.readBytes(10);
        this.unicodeRange1 = stream.readUInt32();
        this.unicodeRange2 = stream.readUInt32();
        this.unicodeRange3 = stream.readUInt32();
        this.unicodeRange4 = stream.readUInt32();
        this.vendorId = stream.readBytes(4);
        this.numberOfContours = stream.readUInt16();
        this.firstCharIndex = stream.readUInt16();
        this.lastCharIndex = stream.readUInt16();
        this.xMax = stream.readShort();
        this.yMax = stream.readShort();
        this.lineGap = stream.readShort();
        this.xMin = stream.readUInt16();
        this.yMin = stream.readUInt16();
        if (this.version >= 1) {
            this.codePageRange1 = stream.readUInt32();
            this.codePageRange2 = stream.readUInt32();
        }
        if (this.version >= 2) {
            this.outlineWidth = stream.readShort();
            this.heightY = stream.readShort();
            this.defaultChar = stream.readUInt16();
            this.tabSize = stream.readUInt16();
            this.maxContext = stream.readUInt16();
        }
        if (this.version >= 5) {
            this.lowerOpticalPointSize = stream.readUInt16();
            this.upperOpticalPointSize = stream.readUInt16();
        }
        this.charCount = Math.max(0, this.lastCharIndex - this.firstCharIndex + 1);
        this.leading = this.lineGap;
    }

    /** Whether line spacing follows the typographic ascender, descender and line gap (USE_TYPO_METRICS). */
    public boolean hasVerticalMetrics() {
        return (this.numberOfContours & SELECTION_USE_TYPO_METRICS) != 0;
    }

    /** Whether the font covers a Far East code page (Japanese, Chinese or Korean), whose line spacing Word widens. */
    public boolean isJustified() {
        return (this.codePageRange1 & FAR_EAST_CODE_PAGES) != 0;
    }

    /** Whether the font covers the symbol character set. */
    public boolean hasClosedFlag() {
        return (this.codePageRange1 & SYMBOL_CODE_PAGE) != 0;
    }

    /** The style bits fsSelection gives: bold (1) and italic (2). */
    @Override
    public int getFlags() {
        int style = 0;
        if ((this.numberOfContours & SELECTION_BOLD) != 0) {
            style |= 1;
        }
        if ((this.numberOfContours & SELECTION_ITALIC) != 0) {
            style |= 2;
        }
        return style;
    }

    /** Marks the copy of the table that goes in an embedded font installable: no embedding restrictions. */
    public void prepareForEmbedding() {
        this.flags = 0;
    }

    /** The table as it is stored, in the layout of its version. */
    @Override
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(100);
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(this.version);
            out.writeShort(this.advanceWidth);
            out.writeShort(this.weightClass);
            out.writeShort(this.widthClass);
            out.writeShort(this.flags);
            out.writeShort(this.subscriptXSize);
            out.writeShort(this.subscriptYSize);
            out.writeShort(this.subscriptXOffset);
            out.writeShort(this.subscriptYOffset);
            out.writeShort(this.superscriptXSize);
            out.writeShort(this.superscriptYSize);
            out.writeShort(this.superscriptXOffset);
            out.writeShort(this.superscriptYOffset);
            out.writeShort(this.strikeoutSize);
            out.writeShort(this.strikeOffset);
            out.writeShort(this.familyClass);
            out.write(this.panose, 0, 10);
            out.writeInt((int) this.unicodeRange1);
            out.writeInt((int) this.unicodeRange2);
            out.writeInt((int) this.unicodeRange3);
            out.writeInt((int) this.unicodeRange4);
            out.write(this.vendorId, 0, 4);
            out.writeShort(this.numberOfContours);
            out.writeShort(this.firstCharIndex);
            out.writeShort(this.lastCharIndex);
            out.writeShort(this.xMax);
            out.writeShort(this.yMax);
            out.writeShort(this.lineGap);
            out.writeShort(this.xMin);
            out.writeShort(this.yMin);
            if (this.version >= 1) {
                out.writeInt((int) this.codePageRange1);
                out.writeInt((int) this.codePageRange2);
            }
            if (this.version >= 2) {
                out.writeShort(this.outlineWidth);
                out.writeShort(this.heightY);
                out.writeShort(this.defaultChar);
                out.writeShort(this.tabSize);
                out.writeShort(this.maxContext);
            }
            if (this.version >= 5) {
                out.writeShort(this.lowerOpticalPointSize);
                out.writeShort(this.upperOpticalPointSize);
            }
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
