/*
 * Reads typed entries from a property node built over an ElementCollection, and creates link
 * actions to the previous, next and first nodes relative to that collection. Each getter passes
 * getEntryOrDefault one ListKind together with a freshly created default entry, then unwraps the
 * result. The three create methods differ only in the NodeValueType they wrap in a ChainNode.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class DestinationNode extends PropertyNode {

    private ElementCollection rootItem;
    private ElementCollectionTable lookupTable;

    public DestinationNode(ElementCollection sourceNode, Hashtable<NodeValueType, ElementCollection> cache) {
        super(sourceNode);
        this.rootItem = sourceNode;
        // The cache goes into ElementCollectionTable once, at construction; getLookupTable returns
        // that same table on every call.
        this.lookupTable = new ElementCollectionTable(cache);
    }

    public ElementCollectionTable getLookupTable() {
        return lookupTable;
    }

    public DefaultActionSet createPreviousLink() {
        PropertyNode link = new PropertyNode(rootItem, new ChainNode(NodeValueType.PREVIOUS));
        return new LinkAction(link);
    }

    public RectangleValue getRectangleValue() {
        // The chain of three getValue calls unwraps nested holders from the entry before
        // RectangleValue.fromValue converts the innermost value.
        return RectangleValue.fromValue(getEntryOrDefault(ListKind.RECTANGLE, LevelNode.createDefault()).getValue().getValue().getValue());
    }

    public CssLength getProcessEntry() {
        return getEntryOrDefault(ListKind.PROCESS_KIND, HeaderNode.createDefault()).getFirst().getFirst();
    }

    public DefaultActionSet createNextLink() {
        PropertyNode link = new PropertyNode(rootItem, new ChainNode(NodeValueType.NEXT));
        return new LinkAction(link);
    }

    public LayoutSpec getSize3() {
        return getEntryOrDefault(ListKind.Size, ShbCollection.createDefault()).getFirst();
    }

    public DefaultActionSet createFirstLink() {
        PropertyNode link = new PropertyNode(rootItem, new ChainNode(NodeValueType.First));
        return new LinkAction(link);
    }

    public FieldValue getFieldValue() {
        return getEntryOrDefault(ListKind.FIELD_KIND, PdfArrayCollection.createDefault()).getFirst();
    }

    public AspectRatioMode getFitDestination() {
        // The fit entry is converted through its enum ordinal, so the result depends on the order
        // of the constants, and reordering that enum changes what fromValue receives.
        return AspectRatioMode.fromValue(getEntryOrDefault(ListKind.Fit, FitValue.createDefault()).getValue().getValue().ordinal());
    }

}
