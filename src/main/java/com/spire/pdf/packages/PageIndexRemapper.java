/*
 * For a context node that lists page indices, rebuilds one wrapped entry per index from a
 * document's cell collection and run list and stores them in the output context. Returns false
 * without touching anything when the node has no index list, and throws when either source or
 * either target object is absent.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class PageIndexRemapper extends CodeSet {
    private static final boolean traceEnabled = false;

    public PageIndexRemapper() {
        super(FontKeys.KEY_A, FontKeys.KEY_B, FontKeys.KEY_C);
    }

    @Override
    public boolean remapPageIndices(ContextNode2 contextNode, Document2 document, TableOutputContext context) throws IOException {
        boolean result;
        List<Integer> pageIndices = contextNode.getIndices();
        if (pageIndices == null) {
            result = false;
        } else {
            CellCollection cellCollection = (CellCollection)document.getEntry(FontKeys.KEY_A);
            RunList runList = (RunList)document.getEntry(FontKeys.KEY_B);
            if (cellCollection == null || runList == null)
                throw new RuntimeException(SubsetMessages.decodeString(""));
            RunTarget runTarget = (RunTarget)context.getObj(FontKeys.KEY_A);
            CellTarget cellTarget = (CellTarget)context.getObj(FontKeys.KEY_B);
            if (runTarget == null || cellTarget == null)
                throw new RuntimeException(ErrorMessages.decodeString(""));
            Map<Integer, Integer> indexMap = contextNode.getIndexMap();
            List objectList = runTarget.getList();
            for (int pageIndex : pageIndices) {
                // Per index, the run list gives a segment start and length, the cell built from
                // them supplies the raw data, and glyph indices are remapped through the node's
                // index map when the data is composite; entries follow the order of pageIndices.
                objectList.add(runTarget.wrap(CompositeGlyphRemapper.remapIfComposite(cellCollection.createCell(runList.getSegmentStart(pageIndex), runList.getSegmentLength(pageIndex)).getData(), indexMap)));
            }
            // The targets are written only after every index has been processed; the KEY_C sink
            // then receives the cell target's size.
            cellTarget.store(runTarget.toArray());
            ((ContentSink)context.getRef(FontKeys.KEY_C)).write(cellTarget.getSize());
            result = true;
        }
        return result;
    }
}
