/*
 * An object-stream element that carries two colors and writes itself to an ArrayWriter.
 */
package com.spire.pdf.packages;

public class PairElement extends PdfObjectStream {
    private PdfColor first;
    private PdfColor second;

    public PairElement(ContextAccessor parent, PdfColor f, PdfColor s) {
        super(parent);
        first = f;
        second = s;
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        // Registers this element with the writer, then opens a block. The block holds a header
        // with count 2, a fixed entry, one entry per color formatted through LocaleTextB.toText
        // (first before second) and an entry with an empty value. endBlock is called before
        // endSection.
        writer.addItem(this);
        writer.beginBlock();
        writer.writeHeader(StringDecoderB.decodeText(""), 2);
        writer.writeEntry(StringDecoderA2.decodeText(""), StringDecoderB.decodeText(""));
        writer.writeEntry(StringDecoderA2.decodeText(""), StringUtils2.format(StringDecoderB.decodeText(""),
                new Object[] {
                        LocaleTextB.toText(first)
                }));
        writer.writeEntry(StringDecoderA2.decodeText(""), StringUtils2.format(StringDecoderB.decodeText(""),
                new Object[] {
                        LocaleTextB.toText(second)
                }));
        writer.writeEntry(StringDecoderA2.decodeText(""), "");
        writer.endBlock();
        writer.endSection();
    }
}
