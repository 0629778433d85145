/*
 * Builds four static code-to-glyph tables once, from a classpath resource, when the class is
 * initialized, and hands them out by encoding type. The resource is read two lines at a time: the
 * first line is skipped and the second is parsed by LayoutSpec2 into a glyph name and four integer
 * codes. Each nonzero code adds the glyph to its own table.
 */
package com.spire.pdf.packages;

/**
 * 按编码类型提供编码映射表
 */
public class CodeTableRegistry extends EncodingMap4 {
    private static CffFontMarker lowTable;
    private static MidEncodingTable midTable;
    private static GlyphEncodingTable highTable;
    private static TopEncodingTable topTable;

    static {
        try {
            String resourceName = ResourceNameDecoder.decode("");

            lowTable = new CffFontMarker();
            midTable = new MidEncodingTable();
            highTable = new GlyphEncodingTable();
            topTable = new TopEncodingTable();

            InputSource stream = ClassPathResources.getInstance().loadContextResourceStream(resourceName);
            try {
                DecodingLineReader reader = new DecodingLineReader(stream);
                try {
                    // Each pass reads two lines but parses only the second.
                    while (!reader.atEnd()) {
                        //跳过一行
                        reader.readLine();

                        String line = reader.readLine();
                        LayoutSpec2 parser = new LayoutSpec2(line);
                        String glyphStr = parser.getKey();
                        // Zero means the glyph has no code in that table, so code 0 is never
                        // stored. The fields cross over: top fills midTable, left fills highTable,
                        // right fills lowTable and bottom fills topTable.
                        if (parser.getTop() != 0) {
                            midTable.addGlyph(parseCode(Integer.toString(parser.getTop())), glyphStr);
                        }
                        if (parser.getLeft() != 0) {
                            highTable.addGlyph(parseCode(Integer.toString(parser.getLeft())), glyphStr);
                        }
                        if (parser.getRight() != 0) {
                            lowTable.addGlyph(parseCode(Integer.toString(parser.getRight())), glyphStr);
                        }
                        if (parser.getBottom() != 0) {
                            topTable.addGlyph(parseCode(Integer.toString(parser.getBottom())), glyphStr);
                        }
                    }
                } finally {
                    if (reader != null) {
                        reader.closeReader();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (Exception e) {
            // Any failure here ends class initialization with an ExceptionInInitializerError.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取指定编码类型的映射表
     *
     * @param type 编码类型
     * @return 编码映射表
     */
    public static EncodingMap4 getTable(EncodingType type) {
        // A null type throws NullPointerException from the switch, and an unlisted constant throws
        // UnsupportedOperationException.
        switch (type) {
            case SYMBOL_A:
                return lowTable;
            case SYMBOL_B:
                return midTable;
            case SYMBOL_C:
                return highTable;
            case SYMBOL_D:
                return topTable;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
