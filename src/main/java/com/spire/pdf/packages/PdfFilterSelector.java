/*
 * Reads the settings of one border side, chosen by the BorderSide given to the constructor, which
 * selects the ListKind keys each method uses. getKind looks up the side's kind entry and maps its
 * value through ShapeKind.fromValue. buildWrapper starts from a zero PaintValue when that kind is
 * None or Undefined and from a default one otherwise, then wraps it under the side's paint key.
 * resolve returns the colour from the side's resource entry and falls back to the context's own
 * resolve.
 */
package com.spire.pdf.packages;

public class PdfFilterSelector extends ObjectResolverBase{
    private BorderSide type;

    public PdfFilterSelector(PropertyNode propertyNode, BorderSide imageDataFilterType) {
        super(propertyNode);
        this.type = imageDataFilterType;
    }

    public PaintValue buildWrapper() {
        PaintValue signature = null;
        // getKind can run twice here, and it repeats its lookup each time.
        if (this.getKind() == ShapeKind.None || this.getKind() == ShapeKind.Undefined) {
            signature = PaintValue.createZero();
        } else {
            signature = PaintValue.createDefault();
        }
        // A side outside these four cases returns the unwrapped zero or default value.
        switch (this.type) {
            case Left:
                signature = new ObjectResolverBase().withEntry(ListKind.LEFT_PAINT, new PaintSequence(signature)).getContent();
                break;
            case Right:
                signature = new ObjectResolverBase().withEntry(ListKind.RIGHT_PAINT, new ObjectParser3(signature)).getContent();
                break;
            case Top:
                signature = new ObjectResolverBase().withEntry(ListKind.TOP_PAINT, new PacketOne(signature)).getContent();
                break;
            case Bottom:
                signature = new ObjectResolverBase().withEntry(ListKind.BOTTOM_PAINT, new PacketTwo(signature)).getContent();
                break;
        }
        return signature;
    }

    public ShapeKind getKind() {
        // For the four sides the entry value is unwrapped through three getValue calls; any other
        // side yields ShapeKind.None without a lookup.
        switch (this.type)
        {
            case Left : {
                return ShapeKind.fromValue(
                        new ObjectResolverBase().withEntry(ListKind.LEFT_KIND, BorderTokenGroup.empty()).getValue().getValue().getValue());
            }
            case Right: {
                return ShapeKind.fromValue(
                        new ObjectResolverBase().withEntry(ListKind.RIGHT_KIND, PolicySequence.empty()).getValue().getValue().getValue());
            }
            case Top: {
                return ShapeKind.fromValue(
                        new ObjectResolverBase().withEntry(ListKind.TOP_KIND, ShapeSequence3.empty()).getValue().getValue().getValue());
            }
            case Bottom: {
                return ShapeKind.fromValue(
                        new ObjectResolverBase().withEntry(ListKind.BOTTOM_KIND, BorderTokenSequence.empty()).getValue().getValue().getValue());
            }
            default:
                return ShapeKind.None;
        }
    }

    public PdfColor resolve() {
        // Each side casts its entry to a different list type, so an entry of another type throws
        // ClassCastException. A missing entry, or a side not listed, breaks out to the context
        // fallback below.
        switch (this.type) {
            case Left:
                SequenceBuilder4 builder = (SequenceBuilder4) new ObjectResolverBase().findEntry(ListKind.LEFT_RESOURCE);
                if (builder != null) {
                    // The entry's content and this selector's context together build the
                    // ResourceHolder2 that supplies the colour.
                    return new ResourceHolder2(builder.getValue().getContent(), this.getContext()).getResource();
                }
                break;
            case Right:
                PathNodeList nodeList = (PathNodeList) new ObjectResolverBase().findEntry(ListKind.RIGHT_RESOURCE);
                if (nodeList != null) {
                    return new ResourceHolder2(nodeList.getValue().getContent(), this.getContext()).getResource();
                }
                break;
            case Top:
                AutoValueList entryList = (AutoValueList) new ObjectResolverBase().findEntry(ListKind.TOP_RESOURCE);
                if (entryList != null) {
                    return new ResourceHolder2(entryList.getValue().getContent(), this.getContext()).getResource();
                }
                break;
            case Bottom:
                ParsedValueList valueList = (ParsedValueList) new ObjectResolverBase().findEntry(ListKind.BOTTOM_RESOURCE);
                if (valueList != null) {
                    return new ResourceHolder2(valueList.getValue().getContent(), this.getContext()).getResource();
                }
                break;
        }
        return this.getContext().resolve();
    }
}
