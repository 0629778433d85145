package com.spire.pdf.packages;

public class DelegatingWriter2 extends ObservableBinding {
    public final WriteTarget target;

    public DelegatingWriter2(WriteTarget target) {
        this.target = target;
    }

    @Override
    public void apply(Object target, PdfObjectHolder writer) {
        try {
            WriteTarget.invokeWrite(this.target, target, writer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
