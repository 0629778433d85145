package com.spire.pdf.packages;

import java.util.Map;
import java.util.TreeMap;

/**
 * The descendant font of a written Type 0 font (PDF 9.7.4): a CIDFontType2 dictionary whose CIDs
 * are the codes the Type 0 font's text is encoded in, with the widths of the CIDs the text used,
 * its font descriptor (PDF 9.8) and, where the font hands its program on, the program as a
 * FontFile2 stream. The metrics come from the font's program, in its units per em, and are
 * written in thousandths of an em.
 */
public class CidDescriptor extends PdfObjectStream {
    /** The Type 0 font this is the descendant of. */
    private final FontCMap font;
    /** The font descriptor. */
    private final DescriptorObject descriptor;
    /** The font program. */
    private final PdfContentWriter2 fontFile;

    public CidDescriptor(ContextAccessor context, FontCMap font) {
        super(context);
        this.font = font;
        this.descriptor = new DescriptorObject(context);
        this.fontFile = new PdfContentWriter2(context, true);
    }

    /** Writes the CIDFont dictionary, its font descriptor and its font program. */
    @Override
    public void writeTo(ArrayWriter writer) {
        this.font.dispatch(this.fontFile.getBuffer());
        boolean embedded = this.fontFile.getBuffer().getSize() > 0;
        writer.addItem(this);
        writer.beginSection();
        writer.writePair("Type", "Font");
        writer.writePair("Subtype", "CIDFontType2");
        writer.writePair("BaseFont", this.font.content);
        writer.writeEntry("CIDSystemInfo", "<< /Registry (Adobe) /Ordering (Identity) /Supplement 0 >>");
        writer.writeReference("FontDescriptor", this.descriptor.getReference());
        // CIDs not listed are combining marks, which take no room of their own.
        writer.writeIntEntry("", 0);
        writer.writeEntry("", buildWidths());
        writer.writePair("", "Identity");
        writer.closeEntries();
        writer.endSection();
        this.descriptor.write(writer, embedded ? this.fontFile.getReference() : null);
        if (embedded) {
            this.fontFile.writeTo(writer);
        }
    }

    /** The W array: for each run of consecutive CIDs, its first CID and the widths of the run. */
    private String buildWidths() {
        TreeMap<Integer, Integer> widths = new TreeMap<Integer, Integer>();
        CmapRangeMap codes = this.font.getCodeMap();
        for (int i = 0; i < codes.size(); i++) {
            int codePoint = codes.keyAt(i);
            int cid = (Integer) codes.valueAt(i);
            widths.put(cid, Math.round(this.font.fontSource.scaledWidth(codePoint, 1000.0f)));
        }
        StringBuilder sb = new StringBuilder("[");
        int previous = -2;
        for (Map.Entry<Integer, Integer> entry : widths.entrySet()) {
            int cid = entry.getKey();
            if (cid != previous + 1) {
                if (previous >= 0) {
                    sb.append("] ");
                }
                sb.append(cid).append(" [");
            } else {
                sb.append(' ');
            }
            sb.append(entry.getValue());
            previous = cid;
        }
        if (previous >= 0) {
            sb.append(']');
        }
        return sb.append(']').toString();
    }

    /** A metric of the font program in thousandths of an em. */
    private String metric(int value) {
        return LocaleTextB.formatNumber(this.font.fontSource.scaleToSize(value, 1000.0f));
    }

    /** The font descriptor object, numbered when the descendant font is made. */
    private final class DescriptorObject extends PdfObjectStream {
        DescriptorObject(ContextAccessor context) {
            super(context);
        }

        @Override
        public void writeTo(ArrayWriter writer) {
            write(writer, null);
        }

        void write(ArrayWriter writer, String fontFileReference) {
            TextLayoutContext source = font.fontSource;
            // Flags (PDF 9.8.2): fixed pitch 1, nonsymbolic 32, italic 64.
            int flags = 32;
            if (source.getFixedPitch()) {
                flags |= 1;
            }
            if (font.isNarrow() || source.isItalic()) {
                flags |= 64;
            }
            writer.addItem(this);
            writer.beginSection();
            writer.writePair("Type", "FontDescriptor");
            writer.writePair("FontName", font.content);
            writer.writeIntEntry("Flags", flags);
            // The program's bounding box: xMin, yMin, xMax, yMax, as the font program keeps them.
            writer.writeEntry("FontBBox", "[" + metric(source.getSpaceWidth()) + " " + metric(source.getWordSpacing())
                    + " " + metric(source.getUnderline()) + " " + metric(source.getLineGap()) + "]");
            writer.writeIntEntry("ItalicAngle", 0);
            writer.writeEntry("Ascent", metric(source.getCharSpacing()));
            writer.writeEntry("Descent", metric(source.getBaseline()));
            writer.writeEntry("CapHeight", metric(source.getLineIndex()));
            writer.writeEntry("XHeight", metric(source.getOutlineWidth()));
            writer.writeIntEntry("StemV", font.isWide() || source.isBold() ? 120 : 80);
            if (fontFileReference != null) {
                writer.writeReference("FontFile2", fontFileReference);
            }
            writer.closeEntries();
            writer.endSection();
        }
    }
}
