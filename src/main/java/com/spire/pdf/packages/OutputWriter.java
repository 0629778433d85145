package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes the tables a table extractor finds on the pages of a document as a workbook in the Office
 * Open XML spreadsheet format: one worksheet a page, its rows and cells with the fonts and borders
 * the extractor gives them, cells that span several columns merged, and the pictures of the
 * page anchored to the cells they cover (or placed where they stand). The table writer writes the
 * rows and cells, the cell writer a cell's text, and the metrics keep the workbook's fonts and cell
 * formats; the workbook is written out as one package when the document is finished.
 * Sizes come in pixels at 96 to the inch, picture positions in points.
 */
public class OutputWriter {
    private static final String MAIN_NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
    private static final String REL_NS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private static final String PKG_REL_NS = "http://schemas.openxmlformats.org/package/2006/relationships";
    private static final String DRAWING_NS = "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing";
    private static final String DML_NS = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
    private static final int EMU_PER_POINT = 12700;

    private final TableWriter tableWriter = new TableWriter();
    private final CellWriter cellWriter = new CellWriter();
    private final Metrics metrics = new Metrics();
    private final List<Sheet> sheets = new ArrayList<Sheet>();
    private final List<byte[]> media = new ArrayList<byte[]>();
    private Sheet sheet;

    public TableWriter getTableWriter() {
        return this.tableWriter;
    }

    public CellWriter getCellWriter() {
        return this.cellWriter;
    }

    public Metrics getMetrics() {
        return this.metrics;
    }

    /** Starts a new worksheet: no rows, merged cells or pictures yet. */
    public void resetState() {
        this.sheet = new Sheet();
    }

    /** No row or cell is open. */
    public void resetRowState() {
        this.tableWriter.rowOpen = false;
        this.tableWriter.cell = null;
    }

    /** The worksheet has no column widths yet. */
    public void resetColumnState() {
        this.tableWriter.columnSpans = null;
    }

    /** Ends the worksheet's rows. */
    public void finishBlock() {
        this.tableWriter.closeRow();
        this.sheet.xml.append("</sheetData>");
    }

    /** Ends the worksheet and keeps it for the workbook. */
    public void endTable() {
        if (!this.sheet.images.isEmpty() && !this.sheet.drawingWritten) {
            this.tableWriter.endTableBody();
        }
        this.sheet.xml.append("</worksheet>");
        this.sheets.add(this.sheet);
    }

    /**
     * Places a picture over the cells from (fromColumn, fromRow) to (toColumn, toRow), zero-based,
     * its corners the given distances, in points, into the first and the last cell.
     */
    public void writeImageSpan(int fromColumn, int fromRow, int toColumn, int toRow, float fromX, float fromY,
                               float toX, float toY, ImageState image) {
        StringBuilder anchor = new StringBuilder();
        anchor.append("<xdr:twoCellAnchor editAs=\"oneCell\">");
        appendMarker(anchor, "from", fromColumn, fromX, fromRow, fromY);
        appendMarker(anchor, "to", toColumn, toX, toRow, toY);
        anchor.append(picture(image, 0, 0));
        anchor.append("<xdr:clientData/></xdr:twoCellAnchor>");
        this.sheet.images.add(anchor.toString());
    }

    /**
     * Places a picture at the given position and of the given size, in points, on the worksheet. An
     * image drawn upside down comes with its top at y and a negative height (the extractor moves its
     * origin up and flips its bitmap); its extent is that height's size. One drawn right to left comes
     * with its right edge at x and a negative width.
     */
    public void writeImage(int x, int y, int width, int height, ImageState image) {
        height = Math.abs(height);
        x = Math.min(x, x + width);
        width = Math.abs(width);
        StringBuilder anchor = new StringBuilder();
        anchor.append("<xdr:absoluteAnchor><xdr:pos x=\"").append((long) x * EMU_PER_POINT)
                .append("\" y=\"").append((long) y * EMU_PER_POINT).append("\"/><xdr:ext cx=\"")
                .append((long) width * EMU_PER_POINT).append("\" cy=\"").append((long) height * EMU_PER_POINT)
                .append("\"/>");
        anchor.append(picture(image, (long) width * EMU_PER_POINT, (long) height * EMU_PER_POINT));
        anchor.append("<xdr:clientData/></xdr:absoluteAnchor>");
        this.sheet.images.add(anchor.toString());
    }

    private static void appendMarker(StringBuilder anchor, String name, int column, float columnOffset, int row,
                                     float rowOffset) {
        anchor.append("<xdr:").append(name).append("><xdr:col>").append(column).append("</xdr:col><xdr:colOff>")
                .append(Math.round(columnOffset * EMU_PER_POINT)).append("</xdr:colOff><xdr:row>").append(row)
                .append("</xdr:row><xdr:rowOff>").append(Math.round(rowOffset * EMU_PER_POINT))
                .append("</xdr:rowOff></xdr:").append(name).append(">");
    }

    // The picture element of an anchor; its image is written to the package as PNG.
    private String picture(ImageState image, long width, long height) {
        MemoryStream stream = new MemoryStream();
        image.getImage().save(stream, PdfVersionProfile.getPrimaryInstance());
        this.media.add(stream.toByteArray());
        int mediaNumber = this.media.size();
        this.sheet.mediaNumbers.add(mediaNumber);
        int relation = this.sheet.mediaNumbers.size();
        String description = image.getDescription() == null ? "" : image.getDescription();
        return "<xdr:pic><xdr:nvPicPr><xdr:cNvPr id=\"" + (relation + 1) + "\" name=\"Picture " + relation
                + "\" descr=\"" + escape(description) + "\"/><xdr:cNvPicPr/></xdr:nvPicPr><xdr:blipFill><a:blip r:embed=\"rId"
                + relation + "\"/><a:stretch><a:fillRect/></a:stretch></xdr:blipFill><xdr:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/>"
                + "<a:ext cx=\"" + width + "\" cy=\"" + height + "\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom>"
                + "</xdr:spPr></xdr:pic>";
    }

    /** Writes the workbook, with every worksheet written so far, to the target. */
    public void finishDocument(InputSource target) {
        OutputStream output = target.openOutputStream();
        ZipOutputStream zip = new ZipOutputStream(output);
        try {
            StringBuilder types = new StringBuilder();
            types.append("<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">")
                    .append("<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>")
                    .append("<Default Extension=\"xml\" ContentType=\"application/xml\"/>")
                    .append("<Default Extension=\"png\" ContentType=\"image/png\"/>")
                    .append("<Override PartName=\"/xl/workbook.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml\"/>")
                    .append("<Override PartName=\"/xl/styles.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml\"/>");
            StringBuilder workbook = new StringBuilder();
            workbook.append("<workbook xmlns=\"").append(MAIN_NS).append("\" xmlns:r=\"").append(REL_NS).append("\"><sheets>");
            StringBuilder workbookRels = new StringBuilder();
            workbookRels.append("<Relationships xmlns=\"").append(PKG_REL_NS).append("\">");
            int drawingNumber = 0;
            for (int i = 0; i < this.sheets.size(); i++) {
                Sheet current = this.sheets.get(i);
                int number = i + 1;
                types.append("<Override PartName=\"/xl/worksheets/sheet").append(number)
                        .append(".xml\" ContentType=\"application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml\"/>");
                workbook.append("<sheet name=\"Sheet").append(number).append("\" sheetId=\"").append(number)
                        .append("\" r:id=\"rId").append(number).append("\"/>");
                workbookRels.append("<Relationship Id=\"rId").append(number).append("\" Type=\"").append(REL_TYPE)
                        .append("worksheet\" Target=\"worksheets/sheet").append(number).append(".xml\"/>");
                putPart(zip, "xl/worksheets/sheet" + number + ".xml", current.xml.toString());
                if (!current.images.isEmpty()) {
                    drawingNumber++;
                    types.append("<Override PartName=\"/xl/drawings/drawing").append(drawingNumber)
                            .append(".xml\" ContentType=\"application/vnd.openxmlformats-officedocument.drawing+xml\"/>");
                    putPart(zip, "xl/worksheets/_rels/sheet" + number + ".xml.rels", "<Relationships xmlns=\"" + PKG_REL_NS
                            + "\"><Relationship Id=\"rId1\" Type=\"" + REL_TYPE + "drawing\" Target=\"../drawings/drawing"
                            + drawingNumber + ".xml\"/></Relationships>");
                    StringBuilder drawing = new StringBuilder();
                    drawing.append("<xdr:wsDr xmlns:xdr=\"").append(DRAWING_NS).append("\" xmlns:a=\"").append(DML_NS)
                            .append("\" xmlns:r=\"").append(REL_NS).append("\">");
                    StringBuilder drawingRels = new StringBuilder();
                    drawingRels.append("<Relationships xmlns=\"").append(PKG_REL_NS).append("\">");
                    for (int j = 0; j < current.images.size(); j++) {
                        drawing.append(current.images.get(j));
                        drawingRels.append("<Relationship Id=\"rId").append(j + 1).append("\" Type=\"").append(REL_TYPE)
                                .append("image\" Target=\"../media/image").append(current.mediaNumbers.get(j)).append(".png\"/>");
                    }
                    drawing.append("</xdr:wsDr>");
                    drawingRels.append("</Relationships>");
                    putPart(zip, "xl/drawings/drawing" + drawingNumber + ".xml", drawing.toString());
                    putPart(zip, "xl/drawings/_rels/drawing" + drawingNumber + ".xml.rels", drawingRels.toString());
                }
            }
            workbook.append("</sheets></workbook>");
            workbookRels.append("<Relationship Id=\"rId").append(this.sheets.size() + 1).append("\" Type=\"")
                    .append(REL_TYPE).append("styles\" Target=\"styles.xml\"/></Relationships>");
            types.append("</Types>");
            for (int i = 0; i < this.media.size(); i++) {
                zip.putNextEntry(new ZipEntry("xl/media/image" + (i + 1) + ".png"));
                zip.write(this.media.get(i));
                zip.closeEntry();
            }
            putPart(zip, "[Content_Types].xml", types.toString());
            putPart(zip, "_rels/.rels", "<Relationships xmlns=\"" + PKG_REL_NS + "\"><Relationship Id=\"rId1\" Type=\""
                    + REL_TYPE + "officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>");
            putPart(zip, "xl/workbook.xml", workbook.toString());
            putPart(zip, "xl/_rels/workbook.xml.rels", workbookRels.toString());
            putPart(zip, "xl/styles.xml", this.metrics.toXml());
            zip.finish();
            zip.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putPart(ZipOutputStream zip, String name, String xml) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n" + xml).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String escape(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '_':
                    // an underscore that would read as the start of an _xHHHH_ escape is itself escaped
                    result.append(text.substring(i, Math.min(text.length(), i + 7)).matches("_x\\p{XDigit}{4}_") ? "_x005F_" : "_");
                    break;
                default:
                    if (c < ' ' && c != '\t' && c != '\n' || c > '\uFFFD') {
                        // a character XML can't hold (or keep: a return reads back as a line feed), in the workbook's _xHHHH_ form (ST_Xstring)
                        result.append(String.format("_x%04X_", (int) c));
                    } else {
                        result.append(c);
                    }
            }
        }
        return result.toString();
    }

    private static String number(float value) {
        return Float.toString(Math.round(value * 100.0F) / 100.0F);
    }

    /** One worksheet as it is written: its XML, its picture anchors and the media they show. */
    private static final class Sheet {
        final StringBuilder xml = new StringBuilder();
        final List<String> images = new ArrayList<String>();
        final List<Integer> mediaNumbers = new ArrayList<Integer>();
        final List<String> merges = new ArrayList<String>();
        final Set<String> writtenKeys = new HashSet<String>();
        boolean drawingWritten;
    }

    /** Writes the rows and cells of the worksheet being written. */
    public final class TableWriter {
        private Dictionary<Integer, GridSpan> columnSpans;
        private boolean rowOpen;
        private StringBuilder cell;

        /** The columns of the worksheet, each with its left and right edge. */
        public void setColumnSpans(Dictionary<Integer, GridSpan> columnSpans) {
            this.columnSpans = columnSpans;
        }

        /** Starts the worksheet: its column widths, then its rows. */
        public void beginTable() {
            StringBuilder xml = sheet.xml;
            xml.append("<worksheet xmlns=\"").append(MAIN_NS).append("\" xmlns:r=\"").append(REL_NS).append("\">");
            if (this.columnSpans != null && this.columnSpans.size() > 0) {
                xml.append("<cols>");
                for (KeyValuePair<Integer, GridSpan> column : this.columnSpans) {
                    int index = column.getKey() + 1;
                    float pixels = column.getValue().getEnd() - column.getValue().getStart();
                    // a column's width is counted in widths of the default font's digit, 7 pixels
                    xml.append("<col min=\"").append(index).append("\" max=\"").append(index).append("\" width=\"")
                            .append(number(Math.max(pixels, 0.0F) / 7.0F)).append("\" customWidth=\"1\"/>");
                }
                xml.append("</cols>");
            }
            xml.append("<sheetData>");
        }

        /** Starts the row of the given number, of the given height in pixels. */
        public void setRowHeight(int row, float height) {
            closeRow();
            sheet.xml.append("<row r=\"").append(row).append("\" ht=\"").append(number(height * 72.0F / 96.0F))
                    .append("\" customHeight=\"1\">");
            this.rowOpen = true;
        }

        /**
         * Starts the cell of the given row's cells that holds text; where it spans several columns or
         * rows, the range up to the next cell of the row that holds text is merged and its other
         * cells count as written. The order of the next cell written goes up by one.
         */
        public void writeCell(Dictionary<Integer, TableCell> rowCells, TableCell current, TableCell next,
                              int textIndex, int[] order) {
            sheet.writtenKeys.add(current.getKey());
            int end = next == null ? current.getEndRow() : Math.min(current.getEndRow(), next.getStartRow() - 1);
            if (current.isMerged() && end > current.getStartRow()) {
                // the columns the cell spans in its row are merged into it
                int row = rowOf(current.getKey());
                sheet.merges.add(current.getKey() + ":" + TableConstants.indexToLetters(end) + row);
                for (int column = current.getStartRow(); column <= end; column++) {
                    sheet.writtenKeys.add(TableConstants.indexToLetters(column) + row);
                }
            }
            this.cell = new StringBuilder();
            this.cell.append("<c r=\"").append(current.getKey()).append("\"");
            order[0]++;
        }

        /** Adds an attribute to the cell being started. */
        public void addAttribute(String name, String value) {
            if (this.cell != null) {
                this.cell.append(' ').append(name).append("=\"").append(escape(value)).append("\"");
            }
        }

        /** Writes an empty cell of the given format. */
        public void addCellRef(String key, int format) {
            sheet.writtenKeys.add(key);
            sheet.xml.append("<c r=\"").append(key).append("\" s=\"").append(format).append("\"/>");
        }

        /** The cells written so far, by reference, with those merged into others. */
        public Set<String> getWrittenKeys() {
            return sheet.writtenKeys;
        }

        public void endRow() {
            closeRow();
        }

        /** Writes the merged ranges of the worksheet. */
        public void endRows() {
            if (!sheet.merges.isEmpty()) {
                sheet.xml.append("<mergeCells count=\"").append(sheet.merges.size()).append("\">");
                for (String range : sheet.merges) {
                    sheet.xml.append("<mergeCell ref=\"").append(range).append("\"/>");
                }
                sheet.xml.append("</mergeCells>");
            }
        }

        /** Refers the worksheet to the drawing that holds its pictures. */
        public void endTableBody() {
            if (!sheet.images.isEmpty() && !sheet.drawingWritten) {
                sheet.xml.append("<drawing r:id=\"rId1\"/>");
                sheet.drawingWritten = true;
            }
        }

        void closeRow() {
            if (this.rowOpen) {
                sheet.xml.append("</row>");
                this.rowOpen = false;
            }
        }

        // The row of a cell's key: the number after its column letters.
        private int rowOf(String key) {
            int i = 0;
            while (i < key.length() && !Character.isDigit(key.charAt(i))) {
                i++;
            }
            return Integer.parseInt(key.substring(i));
        }
    }

    /** Writes the text of the cell the table writer started, and ends the cell. */
    public final class CellWriter {
        /** Plain text is escaped; formatted text is written as the run markup it is. */
        public void writeText(String text, boolean formatted) {
            StringBuilder cell = tableWriter.cell;
            if (cell == null) {
                return;
            }
            cell.append(" t=\"inlineStr\"><is>");
            if (formatted) {
                cell.append(text);
            } else {
                cell.append("<t xml:space=\"preserve\">").append(escape(text)).append("</t>");
            }
            cell.append("</is></c>");
            sheet.xml.append(cell);
            tableWriter.cell = null;
        }
    }

    /** The fonts and cell formats of the workbook, each found again by what it is made of. */
    public static final class Metrics {
        private final Map<String, Integer> fonts = new LinkedHashMap<String, Integer>();
        private final Map<String, Integer> formats = new LinkedHashMap<String, Integer>();
        private final StringBuilder borders = new StringBuilder();
        private int borderCount = 2;

        public Metrics() {
            this.fonts.put("<font><sz val=\"11\"/><name val=\"Calibri\"/></font>", 0);
            this.formats.put("<xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\" xfId=\"0\"/>", 0);
        }

        /**
         * The font of the given name, style bits (1 bold, 2 italic, 4 underline), size in points
         * and colour, added to the workbook the first time it is asked for.
         */
        public int getStyleIndex(String fontName, int style, float fontSize, Color3 color) {
            StringBuilder font = new StringBuilder("<font>");
            if ((style & 1) != 0) {
                font.append("<b/>");
            }
            if ((style & 2) != 0) {
                font.append("<i/>");
            }
            if ((style & 4) != 0) {
                font.append("<u/>");
            }
            font.append("<sz val=\"").append(number(fontSize > 0 ? fontSize : 11.0F)).append("\"/>");
            if (color != null) {
                font.append("<color rgb=\"").append(String.format("%08X", color.getArgb())).append("\"/>");
            }
            font.append("<name val=\"").append(escape(fontName == null ? "Calibri" : fontName)).append("\"/></font>");
            return indexOf(this.fonts, font.toString());
        }

        /** The number of columns the cell spans. */
        public int getSpanCount(TableCell cell) {
            return cell.getEndRow() - cell.getStartRow() + 1;
        }

        /**
         * The cell format of the given font and the border of the given box style, wrapping its text
         * where it spans several columns; the order of the rules drawn around the cell (the last
         * argument) numbers no border entry of the workbook.
         */
        public int computeIndex(int font, int border, int spanCount, int verticalBorder) {
            int borderId = border;
            String format = "<xf numFmtId=\"0\" fontId=\"" + font + "\" fillId=\"0\" borderId=\"" + borderId
                    + "\" xfId=\"0\"" + (font != 0 ? " applyFont=\"1\"" : "") + (borderId != 0 ? " applyBorder=\"1\"" : "")
                    + (spanCount > 1 ? " applyAlignment=\"1\"><alignment wrapText=\"1\"/></xf>" : "/>");
            return indexOf(this.formats, format);
        }

        /** Adds the border styles the extractor wrote, up to the given style number. */
        public void writeStyles(String styles, int count) {
            if (styles != null) {
                this.borders.append(styles);
            }
            this.borderCount = Math.max(this.borderCount, count);
        }

        private static int indexOf(Map<String, Integer> table, String entry) {
            Integer index = table.get(entry);
            if (index == null) {
                index = table.size();
                table.put(entry, index);
            }
            return index;
        }

        String toXml() {
            StringBuilder xml = new StringBuilder();
            xml.append("<styleSheet xmlns=\"").append(MAIN_NS).append("\"><fonts count=\"").append(this.fonts.size()).append("\">");
            for (String font : this.fonts.keySet()) {
                xml.append(font);
            }
            xml.append("</fonts><fills count=\"2\"><fill><patternFill patternType=\"none\"/></fill>")
                    .append("<fill><patternFill patternType=\"gray125\"/></fill></fills>")
                    .append("<borders count=\"").append(this.borderCount).append("\"><border/><border/>")
                    .append(this.borders).append("</borders>")
                    .append("<cellStyleXfs count=\"1\"><xf numFmtId=\"0\" fontId=\"0\" fillId=\"0\" borderId=\"0\"/></cellStyleXfs>")
                    .append("<cellXfs count=\"").append(this.formats.size()).append("\">");
            for (String format : this.formats.keySet()) {
                xml.append(format);
            }
            xml.append("</cellXfs></styleSheet>");
            return xml.toString();
        }
    }
}
