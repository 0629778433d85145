package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The structure tree root of a tagged document being written (PDF 14.7.2): the writer makes it
 * when the conformance it is asked for is a tagged one (PDF/A-1a, 2a, 3a). The structure
 * elements at the top of the tree are added to it and take it as their parent; it writes them,
 * and itself with its type and its kids.
 */
public class Forms extends PdfObjectStream {

    private final List<OutlineNode> elements = new ArrayList<OutlineNode>();

    public Forms(ContextAccessor context) {
        super(context);
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        ReferenceArray kids = new ReferenceArray();
        for (OutlineNode element : elements) {
            element.writeChildren(writer);
            kids.add(element.getReference());
            element.writeTo(writer);
        }
        writer.addItem(this);
        writer.beginDictionary();
        writer.writePair("Type", "StructTreeRoot");
        if (!kids.isEmpty()) {
            writer.writeName("K");
            kids.write(writer);
        }
        writer.endDictionary();
        writer.endSection();
    }
}
