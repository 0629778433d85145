/*
 * Writes table groups into the visitor's paragraph context, one row at a time. writeGroup walks a
 * group's rows and builds a CompositeGlyph2 list of opcode entries for each row. In the middle of
 * that list it calls writeTable, which visits every cell's items through the visitor and builds a
 * CollectionRecord of cell settings and boundaries. That record is serialized into a
 * TABLE_DEFINITION entry. Only then is the row-end paragraph appended, so the cell text always
 * precedes its row mark. The nestingLevel field is state shared by both methods.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class RtfTableWriter
{
    /**
     * Current table depth, 1 for a top-level table. It is raised only while a nested group is
     * being written, and its value goes into every TABLE_DEPTH entry.
     */
    private int nestingLevel = 1;

    private CollectionRecord writeTable(PathState2 pathState, PdfVisitor visitor)
    {
        CollectionRecord t12 = new CollectionRecord();
        t12.setCellCount((short) pathState.getCells().size());
        // The separator is saved so a nested row can restore it at the end. A top-level row leaves
        // the separator as the per-item reset below sets it.
        String rn = visitor.getLineSeparator();

        if (nestingLevel > 1) visitor.setLineSeparator("\r");

        for (int i = 0; i < pathState.getCells().size(); i++)
        {
            ProtectedRecord t_cellSettings = createCell((TextLine) pathState.getCells().get(i));

            msArrayList.add(t12.getCellSettings(), t_cellSettings);

            // cell boundaries start at a fixed left offset and accumulate the cell widths
            if (i == 0)
            {
                msArrayList.add(t12.getCellBoundaries(), Short.valueOf((short) -600));
            }
            // get(i) is the boundary added just before, so cell widths of 1000 and 1500 twips give
            // boundaries -600, 400 and 1900. The list holds one more entry than there are cells,
            // and the short cast wraps if a sum passes 32767.
            msArrayList.add(t12.getCellBoundaries(), Short.valueOf((short) (((Short) t12.getCellBoundaries().get(i)).shortValue() + t_cellSettings.getVersion())));

            // An empty cell gets one blank Paragraph, so the loop below visits at least one item
            // for it and writes one cell mark.
            if (((TextLine) pathState.getCells().get(i)).getItems().size() == 0) msArrayList.add(((TextLine) pathState.getCells().get(i)).getItems(), new Paragraph());

            for (int p2 = 0; p2 < ((TextLine) pathState.getCells().get(i)).getItems().size(); p2++)
            {
                // Only the last item of a top-level cell uses the NameLookup separator. Every
                // other item, and every item of a nested cell, is ended with "\r".
                if (p2 == (((TextLine) pathState.getCells().get(i)).getItems().size() -1) && nestingLevel == 1)visitor.setLineSeparator(NameLookup.decode(""));

                ((Visitable) ((TextLine) pathState.getCells().get(i)).getItems().get(p2)).accept(visitor);
                if (((TextLine) pathState.getCells().get(i)).getItems().get(p2) instanceof GroupState) new Paragraph().accept(visitor);
                visitor.setLineSeparator("\r");

                // Each visited item is followed by its own property set at position 0, marking it
                // as in-table at the current depth and as a cell end.
                CompositeGlyph2 redCell = new CompositeGlyph2();
                redCell.setPosition(0);
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromBytes(OpcodeKind.IN_TABLE, new byte[] { }));
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromInt(OpcodeKind.TABLE_DEPTH, nestingLevel));
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromBytes(OpcodeKind.CELL_MARK, new byte[] { }));

                visitor.getContext().getParagraphProperties().add(redCell);
            }
            // Nested cells also get an inner-table mark after all their items.
            if (nestingLevel > 1) {
                CompositeGlyph2 redCell = new CompositeGlyph2();
                redCell.setPosition(0);
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromBytes(OpcodeKind.INNER_TABLE_MARK, new byte[] { }));
                visitor.getContext().getParagraphProperties().add(redCell);
            }
            
            if (((TextLine) pathState.getCells().get(i)).getItems().size() == 0) {
                visitor.getContext().getText().append(nestingLevel > 1 ? "\r" : LayoutState.decode(""));
                visitor.getContext().getParagraphEnds().add(visitor.getContext().getText().getLength());
                CompositeGlyph2 redCell = new CompositeGlyph2();
                redCell.setPosition(0);
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromBytes(OpcodeKind.IN_TABLE, new byte[] { }));
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromInt(OpcodeKind.TABLE_DEPTH, nestingLevel));
                msArrayList.add(redCell.getProperties(), ObjectHeader.fromBytes(OpcodeKind.CELL_MARK, new byte[] { }));
                visitor.getContext().getParagraphProperties().addAt(redCell, visitor.getContext().getText().getLength());
            }
        }
        if (nestingLevel > 1) visitor.setLineSeparator(rn);
        return t12;
    }

    /**
     * All four borders and the trailer get zero or default values. Only the width varies per cell:
     * it is converted to twips, truncated to short, and stored with setVersion, where writeTable
     * reads it back to place the cell boundary.
     */
    public ProtectedRecord createCell(TextLine rowSettings)
    {
        ProtectedRecord t_cellSettings = new ProtectedRecord();
        t_cellSettings.setNameTable(new BorderSpec((short) 0,  (short) 0, (short) 0, (byte)0, false, false));
        t_cellSettings.setCmapTable(new BorderSpec((short) 0,  (short) 0, (short) 0, (byte)0, false, false));
        t_cellSettings.setGlyfTable(new BorderSpec((short) 0, (short) 0, (short) 0, (byte)0, false, false));
        t_cellSettings.setDataTable(new BorderSpec((short) 0,  (short) 0, (short) 0, (byte)0, false, false));
        t_cellSettings.setTrailer(new HeaderSegment((byte)0, Version.DEFAULT, Format.DEFAULT, Compression.NONE, HeaderColorSpace.DEFAULT, false, false, false));
        t_cellSettings.setVersion((short) MathUtil2.toTwips( rowSettings.getWidth()));
        return t_cellSettings;
    }

    /**
     * A null group writes nothing. The finally block undoes the nesting increment even when a row
     * throws, so tables written later still get the right depth.
     */
    public void writeGroup(GroupState cellSettings, PdfVisitor visitor) throws Exception
    {
        if (cellSettings != null)
        {
            try
            {
                if (cellSettings.isNested())
                {
                    nestingLevel++;
                }

                Iterator iterator = cellSettings.getRows().iterator();
                while (iterator.hasNext())
                {
                    PathState2 pathState = (PathState2) iterator.next();
                    CompositeGlyph2 e = new CompositeGlyph2();

                    // A nested row's property list starts with an inner-table mark, ahead of the
                    // entries every row gets.
                    if (cellSettings.isNested())
                    {
                        msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.INNER_TABLE_MARK, new byte[] { }));
                    }

                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.IN_TABLE, new byte[] { }));

                    msArrayList.add(e.getProperties(), ObjectHeader.fromShort(OpcodeKind.ROW_ALIGNMENT, cellSettings.getAlignment()));

                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ROW_MARK, new byte[] { }));

                    msArrayList.add(e.getProperties(), ObjectHeader.fromInt(OpcodeKind.TABLE_DEPTH, nestingLevel));

                    // writeTable runs here, while the list is still being built, so its cell text
                    // and cell marks reach the context before this row's own paragraph end is
                    // appended below.
                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.TABLE_DEFINITION, serializeToBytes(writeTable(pathState, visitor))));

                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ROW_CANT_SPLIT, new byte[] { }));
                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.ROW_CANT_SPLIT_ALT, new byte[] { }));
                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.HEADER_ROW, new byte[] { }));

                    msArrayList.add(e.getProperties(), ObjectHeader.fromShort(OpcodeKind.ROW_HEIGHT, (short) MathUtil2.toTwips(pathState.getHeight())));
                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.AUTO_FIT, new byte[] { }));
                    msArrayList.add(e.getProperties(), ObjectHeader.fromBytes(OpcodeKind.RIGHT_TO_LEFT, new byte[] { }));

                    msArrayList.add(e.getProperties(), ObjectHeader.fromShort(OpcodeKind.ROW_ALIGNMENT_ALT, cellSettings.getAlignment()));

                    // The row's paragraph end is the text length after the append, and the row's
                    // properties are attached at that same offset.
                    visitor.getContext().getText().append(cellSettings.isNested() ? "\r" : NameLookup.decode(""));
                    visitor.getContext().getParagraphEnds().add(visitor.getContext().getText().getLength());
                    e.finish();

                    visitor.getContext().getParagraphProperties().addAt(e, visitor.getContext().getText().getLength());

                }
            }
            finally
            {
                if (cellSettings.isNested())
                {
                    nestingLevel--;
                }
            }
        }
    }

    /**
     * Writes the node into an in-memory stream through PdfDataWriter and returns the bytes.
     * writeGroup uses these bytes as the TABLE_DEFINITION payload.
     */
    public byte[] serializeToBytes(PdfNodeEncoder node) throws Exception {
        ByteArrayStream memGlyph = new ByteArrayStream();
        node.writeTo(new PdfDataWriter(memGlyph));
        memGlyph.close();
        return memGlyph.toArray();
    }
}
