/*
 * Copies the reader's whole source into a new output and appends each registered section encoder
 * after it. register keys encoders by their exact class, so a second encoder of one class replaces
 * the first. Each section's offset and size come from the output length before and after it is
 * written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Collection;
import java.util.Iterator;

public class SectionWriter extends InputReader {
    private Hashtable sections;

    public SectionWriter(InputSource inputSource) {
        super(inputSource);
        sections = new Hashtable();
    }

    /**
     * Other section types are written but not recorded, and a head section records only its
     * offset.
     */
    private void recordSection(SerialRecord record, PdfNodeEncoder node, long offset, long size) {
        if (node instanceof GlyphOffsetSection) {
            record.baseEntry26 = offset;
            record.baseEntry27 = size;
        } else if (node instanceof LocaOffsetSection) {
            record.baseEntry24 = offset;
            record.baseEntry25 = size;
        } else if (node instanceof HeadSection) {
            record.baseEntry66 = offset;
        } else if (node instanceof HmtxSection) {
            record.baseEntry12 = offset;
            record.baseEntry13 = size;
        } else if (node instanceof CmapSection) {
            record.baseEntry30 = offset;
            record.baseEntry31 = size;
        }
    }

    public PdfNodeEncoder findByType(Class objectType) {
        return (PdfNodeEncoder) sections.get(objectType);
    }

    public void writeSections(SerialRecord record, InputSource inputSource) throws Exception {
        PdfDataWriter dataWriter = new PdfDataWriter(inputSource);
        // Rewinds the source so the copy starts at byte 0.
        getSource().setPosition(0);
        dataWriter.writeBytes(readBytes((int) getSource().getSize()));
        Iterator<PdfNodeEncoder> nodeEnumerator = ((Collection<PdfNodeEncoder>) sections.values()).iterator();
        while (nodeEnumerator.hasNext()) {
            // Offsets include the copied bytes: a 1000-byte source followed by a 200-byte section
            // records offset 1000 and size 200.
            long sectionStart = dataWriter.getOutput().getLength();
            PdfNodeEncoder node = nodeEnumerator.next();
            node.accept(dataWriter);
            long sectionEnd = dataWriter.getOutput().getLength();
            recordSection(record, node, sectionStart, sectionEnd - sectionStart);
        }
    }

    public void register(PdfNodeEncoder node) {
        sections.put(node.getClass(), node);
    }
}
