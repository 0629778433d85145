package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class RecordTable6 extends PdfNodeEncoder {
    /** The drawing property whose complex data is the path's segment information (pSegmentInfo, MS-ODRAW). */
    private static final int KIND_1 = 0x0146;
    /**
     * The property whose complex data is the connection sites (pConnectionSites, MS-ODRAW), which RnaEngineFactory reads as
     * POINTs. The cases run in code order; of pConnectionSites, pConnectionSitesDir and pAdjustHandles the code does not fix which, and the first is taken.
     */
    private static final int KIND_2 = 0x0151;
    /** The drawing property whose complex data is the guide formulas (pGuides, MS-ODRAW), which ImageParserFactory reads as SG records. */
    private static final int KIND_3 = 0x0156;
    /** The drawing property whose complex data is the text rectangles (pInscribe, MS-ODRAW), which StreamParserFactory reads as RECTs. */
    private static final int KIND_4 = 0x0157;
    private ArrayList kids = new ArrayList();
    private int count;

    public void setData(byte[] data) {
        this.data = data;
    }

    private byte[] data;

    public RecordTable6() {}

    public RecordTable6(int type, int count) {
        this.count = count;
    }

    @Override
    public void doAccept(PdfDataWriter dw) {
        for (EncodedRecord erd : (Iterable<EncodedRecord>) this.getKids()) {
            erd.accept(dw);
        }
        for (EncodedRecord erd2 : (Iterable<EncodedRecord>) this.getKids()) {
            if (erd2.getHandler().isComplex() && erd2.getHandler().getData() != null) {
                erd2.getHandler().getData().accept(dw);
            }
        }
    }

    public ArrayList getKids() { return this.kids; }

    // Reads all records first, then the payload of every record that has one.
    @Override
    public void doEncode(InputReader din) {
        din.getBuffer().reset();
        int i = 0;
        while (i < this.count) {
            EncodedRecord erd = new EncodedRecord();
            erd.encode(din);
            i++;
            msArrayList.add(this.getKids(), erd);
        }
        for (EncodedRecord er : (Iterable<EncodedRecord>) this.getKids()) {
            if (!er.getHandler().isComplex() || er.getValue() <= 0x0L) {
                continue;
            }
            switch (er.getHandler().getCode()) {
                case KIND_1: {
                    er.getHandler().setParser(new PdfParserFactory());
                    break;
                }
                case KIND_2: {
                    er.getHandler().setParser(new RnaEngineFactory());
                    break;
                }
                case KIND_3: {
                    er.getHandler().setParser(new ImageParserFactory());
                    break;
                }
                case KIND_4: {
                    er.getHandler().setParser(new StreamParserFactory());
                    break;
                }
                default: {
                    er.getHandler().setParser(new RawDataSegment((int)er.getValue()));
                    break;
                }
            }
            er.getHandler().getData().encode(din);
        }
    }


    public byte[] getData() { return this.data; }

}
