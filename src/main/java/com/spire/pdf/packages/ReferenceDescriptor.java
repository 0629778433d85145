/*
 * Describes content either by a SizedFont source or by a PriorityValue kind, and each constructor
 * sets only one of them. describe uses the source's text when one is set, and otherwise the name
 * that the handler looked up for PriorityValue gives the kind.
 */
package com.spire.pdf.packages;

public class ReferenceDescriptor extends Content {
    private SizedFont source;
    private PriorityValue kind;
    public ReferenceDescriptor(Token3  transclusion, SizedFont source) {
        super(transclusion);
        this.source = source;
    }

    public ReferenceDescriptor(Token3  transclusion, PriorityValue type) {
        super(transclusion);
        this.kind = type;
    }

    /**
     * Makes the kind-only form, so describe gives the handler's name for PriorityValue.DEFAULT.
     */
    public static ReferenceDescriptor createDefault() {
        return new ReferenceDescriptor(Token3 .create(), PriorityValue.DEFAULT);
    }

    public SizedFont getSource() {
        return this.source;
    }


    public boolean hasNoSource() {
        return this.source == null;
    }

    @Override
    public String describe() {
        return hasNoSource()
                ? ServiceLocator.getHandler(TypeUtil.typeOf(PriorityValue.class)).nameOf(this.kind)
                : source.toString();
    }

    public PriorityValue getKind() {
        return this.kind;
    }


}
