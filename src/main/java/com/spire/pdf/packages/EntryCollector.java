/*
 * A SecurityHandler that records what it is given rather than acting on it. setKey appends a
 * JpegScanData to entries. decryptObject appends one JpegAppSegment to both entries and pairs.
 * isReady and decryptObject always return true.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EntryCollector implements SecurityHandler {
    public final ContentFilterList context;

    public final ArrayList entries;
    public final List pairs;

    public EntryCollector(ContentFilterList context, ArrayList entries, List pairs) {
        this.context = context;
        this.entries = entries;
        this.pairs = pairs;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setKey(int id, byte[] first, byte[] second) {
        entries.add(new JpegScanData(first, second));
    }

    @Override
    public boolean decryptObject(int id, byte[] first, int i2, byte[] second, byte[] third) throws CodecException, IOException {
        // i2 is not used. The same segment object goes into both lists, so entries keeps the
        // arrival order of both kinds.
        JpegAppSegment pir = new JpegAppSegment(id, first, second, third);
        entries.add(pir);
        pairs.add(pir);

        return true;
    }
}
