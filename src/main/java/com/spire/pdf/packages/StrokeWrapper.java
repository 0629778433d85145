package com.spire.pdf.packages;

/**
 * A form XObject as the page renderer draws it: the content tree the form holds, drawn onto a
 * canvas with the form's matrix ({@link PdfCanvas2#drawFormXObject}); disposing of it lets the
 * content go.
 */
public class StrokeWrapper implements Disposable2 {
    private ContainerOp content;

    public StrokeWrapper(ContainerOp content) {
        this.content = content;
    }

    /** The content the form draws; null once the form is disposed of. */
    public ContainerOp getContent() {
        return content;
    }

    @Override
    public void dispose() {
        content = null;
    }
}
