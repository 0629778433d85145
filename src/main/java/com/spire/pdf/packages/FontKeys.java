package com.spire.pdf.packages;

/**
 * The tags of the tables of an sfnt (TrueType/OpenType) font, as the int their four characters
 * make read big-endian: the keys a font's tables are kept and looked up under. Several names give
 * one tag, one for each use (the table read, the table a writer leaves out or rewrites, the
 * builder a tag asks for).
 */
public final class FontKeys {
    /** 'head', the font header. */
    public static final int FONT_HEADER_KEY = 0x68656164;
    public static final int HEAD_TABLE = FONT_HEADER_KEY;
    public static final int HEADER_TABLE = FONT_HEADER_KEY;
    public static final int UNITS_KEY = FONT_HEADER_KEY;
    public static final int KIND_SIZE_TABLE = FONT_HEADER_KEY;
    /**
     * The table a compressing WOFF writer stores as it is. The code does not fix which; 'head',
     * the first tag here and the first its writer reads, is taken (at 54 bytes it is stored as it is anyway).
     */
    public static final int RAW_KIND = FONT_HEADER_KEY;
    /** 'bhed', the font header of a bitmap-only font, laid out as 'head'. */
    public static final int KIND_SIZE_TABLE_ALT = 0x62686564;

    /** 'cmap', the character to glyph maps. */
    public static final int ENTRY_TABLE = 0x636D6170;
    public static final int ENCODING_TABLE = ENTRY_TABLE;
    public static final int TABLE_KEY = ENTRY_TABLE;
    public static final int KIND_RECORD_TABLE = ENTRY_TABLE;

    /** 'hhea', the horizontal header. */
    public static final int OFFSET_TABLE = 0x68686561;
    public static final int KIND_TABLE_RECORD_VIEW = OFFSET_TABLE;

    /** 'hmtx', the horizontal metrics. */
    public static final int WIDTH_TABLE = 0x686D7478;
    public static final int KIND_BORDER = WIDTH_TABLE;

    /** 'maxp', the maximum profile (the glyph count). */
    public static final int COVERAGE_KEY = 0x6D617870;
    public static final int KEY_C = COVERAGE_KEY;
    /** Its builder is the sink of a subset's glyph count ({@link MaximumProfileBuilder}). */
    public static final int KIND_RESOURCE_TABLE = COVERAGE_KEY;

    /** 'name', the naming table. */
    public static final int ITEM_SOURCE_KEY = 0x6E616D65;
    public static final int KIND_SEGMENT_TABLE = ITEM_SOURCE_KEY;

    /** 'OS/2', the OS/2 and Windows metrics. */
    public static final int HEADER_KEY = 0x4F532F32;
    public static final int KIND_HEADER = HEADER_KEY;

    /** 'glyf', the glyph outlines. */
    public static final int GLYPH_TABLE = 0x676C7966;
    public static final int CELL_COLLECTION = GLYPH_TABLE;
    public static final int CHAR_STRINGS_KEY = GLYPH_TABLE;
    public static final int KEY_A = GLYPH_TABLE;
    public static final int KIND_GLYPH_TABLE = GLYPH_TABLE;

    /** 'loca', the glyph locations. */
    public static final int LOCATION_TABLE = 0x6C6F6361;
    public static final int RUN_LIST = LOCATION_TABLE;
    public static final int PLACEHOLDER_KEY = LOCATION_TABLE;
    public static final int KEY_B = LOCATION_TABLE;

    /** 'cvt ', the control values. */
    public static final int ENCODING_KEY = 0x63767420;
    public static final int KIND_FLAG_TABLE = ENCODING_KEY;

    /** 'hdmx', the horizontal device metrics. */
    public static final int HINT_KEY = 0x68646D78;
    public static final int GLYPH_TABLE_KEY = HINT_KEY;
    public static final int KIND_INDEXED_FACTORY = HINT_KEY;

    /** 'fpgm', the font program (instruction bytes). */
    public static final int KIND_OBJECT_COLLECTION = 0x6670676D;

    /** 'EBDT' and Apple's 'bdat', the embedded bitmap data. */
    public static final int KIND_LAYER_MAP = 0x45424454;
    public static final int KIND_LAYER_MAP_ALT = 0x62646174;

    /** 'EBLC' and Apple's 'bloc', the embedded bitmap locations. */
    public static final int KIND_HINT_TABLE = 0x45424C43;
    public static final int KIND_HINT_TABLE_ALT = 0x626C6F63;

    /** 'post', the PostScript names, kept as its bytes. */
    public static final int KIND_PAGE_OBJECT = 0x706F7374;

    /** 'loca', as its builder is asked for. */
    public static final int KIND_LAYOUT_TABLE = LOCATION_TABLE;

    /** 'prep', the control value program (instruction bytes). */
    public static final int KIND_COLOR_TABLE = 0x70726570;

    /** 'EBSC', the embedded bitmap scaling table ({@link FixedRecordList}). */
    public static final int KIND_SHAPE_TABLE = 0x45425343;

    /** 'DSIG', the digital signature, which a converted font cannot keep valid and so leaves out. */
    public static final int IGNORED_KEY = 0x44534947;

    private FontKeys() {
    }
}
