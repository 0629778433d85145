package com.spire.pdf.packages;

/**
 * A form XObject of the content tree: its content, the name the page's resources give it, and
 * the matrix it is drawn with.
 */
public class FormResourceRef extends ContainerOp {
    public final ContainerOp source;
    public final String name;
    public final AffineMatrix8 matrix;

    public FormResourceRef(ContainerOp source, String name, AffineMatrix8 matrix) {
        this.source = source;
        this.name = name;
        this.matrix = matrix;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitForm(this);
    }
}
