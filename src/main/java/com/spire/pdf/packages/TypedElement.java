package com.spire.pdf.packages;

public class TypedElement extends AbstractKeyedNode {
    private static final int KIND_ZERO2 = 0;
    private static final int KIND_TWO = 2;
    public final AppearanceStream type;
    public final int targetIndex;

    public TypedElement(final AnnotationSettings arr, final int i, final boolean global) {
        super(arr, i, global);
        if (this.index != 1) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, CertificateSigner.decodeXor("")).append(this.index).toString());
        }
        this.type = AppearanceStream.fromCode(arr.readCode(this.getHeaderOffset() + i + 0));
        this.targetIndex = arr.readIndex(this.getHeaderOffset() + i + 2);
    }

    public AbstractKeyedNode createTarget() {
        final AnnotationSettings arr = this.source.getChild(this.targetIndex);
        switch (this.type) {
            case KIND_CHAINED: {
                return new ChainedNode(arr, 0, this.nestingDepth);
            }
            case KIND_GROUPED: {
                return new GroupedNode(arr, 0, this.nestingDepth);
            }
            case KIND_ZERO2: {
                return new XtcList(arr, 0, this.nestingDepth);
            }
            case KIND_TWO: {
                return new DualModeContainer(arr, 0, this.nestingDepth);
            }
            case KIND_DOUBLE_BUFFERED: {
                return new DoubleBufferedStage(arr, 0, this.nestingDepth);
            }
            case KIND_TYPED: {
                return new TypedNode(arr, 0, this.nestingDepth);
            }
            case KIND_DUAL_CMS: {
                return new DualCmsHolder(arr, 0, this.nestingDepth);
            }
            default: {
                throw new IllegalArgumentException(new StringBuilder().insert(0, ErrorTextDecoder.decodeString("")).append(this.type).toString());
            }
        }
    }

    public AppearanceStream getType() {
        return this.type;
    }
}
