/*
 * Visits nodes: each reader goes to both the collector and a tracker, and visiting a writer throws
 * UnsupportedOperationException. The collector can be replaced and read back.
 */
package com.spire.pdf.packages;

public class PathVisitor extends PdfNodeEncoder {

    private FontDescriptorRecord collector = new FontDescriptorRecord();
    private Tracker tracker = new Tracker();



    public void setCollector(FontDescriptorRecord output) {
        this.collector = output;
    }

    @Override
    public void visitWriter(PdfDataWriter edr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void visitReader(InputReader g) {
        collector.collect(g);
        tracker.track(g);
    }

    public FontDescriptorRecord getCollector() {
        return collector;
    }

}
