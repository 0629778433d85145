/*
 * Keyed node that reads a type code and a target child index from its source data and builds the
 * matching node for that child on demand. The constructor accepts only nodes whose inherited index
 * is 1. createTarget looks up the child at targetIndex and picks one of seven node classes by
 * type, each built at offset 0 with this node's nesting depth.
 */
package com.spire.pdf.packages;

public class TypedElement extends AbstractKeyedNode {
    public final AppearanceStream type;
    public final int targetIndex;

    public TypedElement(final AnnotationSettings arr, final int i, final boolean global) {
        super(arr, i, global);
        // Any other index fails, with a message that ends in the actual index.
        if (this.index != 1) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, CertificateSigner.decodeXor("")).append(this.index).toString());
        }
        // The type code sits at headerOffset + i, and the target index two positions after it.
        this.type = AppearanceStream.fromCode(arr.readCode(this.getHeaderOffset() + i + 0));
        this.targetIndex = arr.readIndex(this.getHeaderOffset() + i + 2);
    }

    public AbstractKeyedNode createTarget() {
        final AnnotationSettings arr = this.source.getChild(this.targetIndex);
        switch (this.type) {
            case KIND_TABLE: {
                return new PdfRecordCollection(arr, 0, this.nestingDepth);
            }
            case KIND_PAIR: {
                return new GroupedNode(arr, 0, this.nestingDepth);
            }
            case KIND_LIST: {
                return new XtcList(arr, 0, this.nestingDepth);
            }
            case KIND_BLOCK: {
                return new DualModeContainer(arr, 0, this.nestingDepth);
            }
            case KIND_SWITCH: {
                return new DoubleBufferedStage(arr, 0, this.nestingDepth);
            }
            case KIND_CHOICE: {
                return new TypedNode(arr, 0, this.nestingDepth);
            }
            case KIND_FILTER: {
                return new DualCmsHolder(arr, 0, this.nestingDepth);
            }
            // Any other type value throws, with the type appended to the message, so createTarget
            // never returns null.
            default: {
                throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorTextDecoder.decodeString("")).append(this.type).toString());
            }
        }
    }

    public AppearanceStream getType() {
        return this.type;
    }
}
