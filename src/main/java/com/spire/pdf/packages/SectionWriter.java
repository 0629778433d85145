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

    private void recordSection(SerialRecord record, PdfNodeEncoder node, long offset, long size) {
        if (node instanceof GlyphOffsetSection) {
            record.glyphOffset = offset;
            record.glyphLength = size;
        } else if (node instanceof LocaOffsetSection) {
            record.locaOffset = offset;
            record.locaLength = size;
        } else if (node instanceof HeadSection) {
            record.headOffset = offset;
        } else if (node instanceof HmtxSection) {
            record.hmtxOffset = offset;
            record.hmtxLength = size;
        } else if (node instanceof CmapSection) {
            record.cmapOffset = offset;
            record.cmapLength = size;
        }
    }

    public PdfNodeEncoder findByType(Class objectType) {
        return (PdfNodeEncoder) sections.get(objectType);
    }

    public void writeSections(SerialRecord record, InputSource inputSource) throws Exception {
        PdfDataWriter dataWriter = new PdfDataWriter(inputSource);
        getSource().setPosition(0);
        dataWriter.writeBytes(readBytes((int) getSource().getSize()));
        Iterator<PdfNodeEncoder> nodeEnumerator = ((Collection<PdfNodeEncoder>) sections.values()).iterator();
        while (nodeEnumerator.hasNext()) {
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
