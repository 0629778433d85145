package com.spire.pdf.packages;

public final class SetShortOperator extends OperatorBase {
    public SetShortOperator() {}

    public SetShortOperator(short x) {
        this.resourceIndex = x;
    }

    @Override
    public int getType() {
        return 260;
    }

    @Override
    public void render(PdfContentProcessor proc, ContentContext ctx, int depth) throws PackageException9 {
        proc.setFontIndex(resourceIndex);
        super.render(proc, ctx, depth);
    }
}
