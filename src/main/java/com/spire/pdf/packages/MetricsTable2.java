package com.spire.pdf.packages;

/**
 * The arithmetic (MQ) decoder of a JBIG2 stream, with the contexts its segments decode through:
 * the generic and refinement region contexts, which a segment may take over from an earlier one,
 * and the integer contexts of the symbol dictionary procedures. It reads the stream's bytes from
 * the shared bit reader, from where that reader stands when decoding starts.
 * Each context is kept as its probability state index shifted left once, with its more probable
 * symbol in the low bit.
 */
public class MetricsTable2 {

    /** Probability estimates: Qe value, next index after an MPS, after an LPS, and whether an LPS switches the MPS. */
    private static final int[][] QE_TABLE = {
            {0x5601, 1, 1, 1}, {0x3401, 2, 6, 0}, {0x1801, 3, 9, 0}, {0x0AC1, 4, 12, 0},
            {0x0521, 5, 29, 0}, {0x0221, 38, 33, 0}, {0x5601, 7, 6, 1}, {0x5401, 8, 14, 0},
            {0x4801, 9, 14, 0}, {0x3801, 10, 14, 0}, {0x3001, 11, 17, 0}, {0x2401, 12, 18, 0},
            {0x1C01, 13, 20, 0}, {0x1601, 29, 21, 0}, {0x5601, 15, 14, 1}, {0x5401, 16, 14, 0},
            {0x5101, 17, 15, 0}, {0x4801, 18, 16, 0}, {0x3801, 19, 17, 0}, {0x3401, 20, 18, 0},
            {0x3001, 21, 19, 0}, {0x2801, 22, 19, 0}, {0x2401, 23, 20, 0}, {0x2201, 24, 21, 0},
            {0x1C01, 25, 22, 0}, {0x1801, 26, 23, 0}, {0x1601, 27, 24, 0}, {0x1401, 28, 25, 0},
            {0x1201, 29, 26, 0}, {0x1101, 30, 27, 0}, {0x0AC1, 31, 28, 0}, {0x09C1, 32, 29, 0},
            {0x08A1, 33, 30, 0}, {0x0521, 34, 31, 0}, {0x0441, 35, 32, 0}, {0x02A1, 36, 33, 0},
            {0x0221, 37, 34, 0}, {0x0141, 38, 35, 0}, {0x0111, 39, 36, 0}, {0x0085, 40, 37, 0},
            {0x0049, 41, 38, 0}, {0x0025, 42, 39, 0}, {0x0015, 43, 40, 0}, {0x0009, 44, 41, 0},
            {0x0005, 45, 42, 0}, {0x0001, 45, 43, 0}, {0x5601, 46, 46, 0}
    };

    /** The value bits and offset of each range of the integer decoding procedure. */
    private static final int[] RANGE_BITS = {2, 4, 6, 8, 12, 32};
    private static final int[] RANGE_OFFSETS = {0, 4, 20, 84, 340, 4436};

    /** Contexts of each integer decoding procedure: nine bits of previously decoded bits. */
    private static final int INTEGER_CONTEXT_SIZE = 512;

    private final BitStreamReader reader;

    private int a;
    private long c;
    private int ct;
    private int currentByte;

    private FixedIntArray genericContexts;
    private FixedIntArray refinementContexts;

    private final FixedIntArray deltaHeightContext = new FixedIntArray(INTEGER_CONTEXT_SIZE);
    private final FixedIntArray deltaWidthContext = new FixedIntArray(INTEGER_CONTEXT_SIZE);
    private final FixedIntArray exportFlagContext = new FixedIntArray(INTEGER_CONTEXT_SIZE);
    private final FixedIntArray aggregateInstanceContext = new FixedIntArray(INTEGER_CONTEXT_SIZE);
    private final FixedIntArray refinementDxContext = new FixedIntArray(INTEGER_CONTEXT_SIZE);
    private final FixedIntArray refinementDyContext = new FixedIntArray(INTEGER_CONTEXT_SIZE);
    private FixedIntArray symbolIdContext = new FixedIntArray(1);
    /** Contexts of the text region procedures IADT, IAFS, IADS, IAIT, IARI, IARDW and IARDH. */
    private final FixedIntArray[] textRegionContexts = new FixedIntArray[7];

    public MetricsTable2(BitStreamReader reader) {
        this.reader = reader;
        for (int i = 0; i < this.textRegionContexts.length; i++) {
            this.textRegionContexts[i] = new FixedIntArray(INTEGER_CONTEXT_SIZE);
        }
    }

    /** The bit reader the stream is read from. */
    public BitStreamReader getReader() {
        return this.reader;
    }

    /** Sets up the generic region contexts for a template; saved contexts of an earlier segment are taken over. */
    public void resetGenericContext(int template, FixedIntArray saved) {
        this.genericContexts = takeOver(saved, 1 << (template == 0 ? 16 : template == 1 ? 13 : 10));
    }

    /** The same as {@link #resetGenericContext}, as a pattern or halftone segment calls it. */
    public void configure(int template, FixedIntArray saved) {
        resetGenericContext(template, saved);
    }

    /** Sets up the refinement region contexts for a template; saved contexts are taken over. */
    public void resetRefinementContext(int template, FixedIntArray saved) {
        this.refinementContexts = takeOver(saved, 1 << (template == 0 ? 13 : 10));
    }

    private static FixedIntArray takeOver(FixedIntArray saved, int size) {
        FixedIntArray contexts = new FixedIntArray(size);
        if (saved != null && saved.size() == size) {
            contexts.copyFrom(saved);
        }
        return contexts;
    }

    /** Sets the length in bits of a symbol ID, which sizes the symbol ID contexts. */
    public void setSymbolCodeLength(int length) {
        this.symbolIdContext = new FixedIntArray(1 << length);
    }

    /** Starts decoding at the reader's position, with fresh integer contexts (INITDEC). */
    public void start() {
        this.deltaHeightContext.clear();
        this.deltaWidthContext.clear();
        this.exportFlagContext.clear();
        this.aggregateInstanceContext.clear();
        this.refinementDxContext.clear();
        this.refinementDyContext.clear();
        this.symbolIdContext.clear();
        for (int i = 0; i < this.textRegionContexts.length; i++) {
            this.textRegionContexts[i].clear();
        }
        this.currentByte = this.reader.readByte();
        this.c = ((long) this.currentByte) << 16;
        byteIn();
        this.c <<= 7;
        this.ct -= 7;
        this.a = 0x8000;
    }

    /** The same as {@link #start()}. */
    public void reset() {
        start();
    }

    private void byteIn() {
        if (this.currentByte == 0xFF) {
            int saved = this.reader.position;
            int next = this.reader.readByte();
            this.reader.position = saved;
            if (next > 0x8F) {
                // a marker: feed ones and stay on it
                this.c += 0xFF00;
                this.ct = 8;
            } else {
                this.currentByte = this.reader.readByte();
                this.c += ((long) this.currentByte) << 9;
                this.ct = 7;
            }
        } else {
            this.currentByte = this.reader.readByte();
            this.c += ((long) this.currentByte) << 8;
            this.ct = 8;
        }
        this.c &= 0xFFFFFFFFL;
    }

    /** Decodes one bit in the given context (DECODE), updating the context's state. */
    private int decodeBit(FixedIntArray contexts, int index) {
        int state = contexts.get(index);
        int stateIndex = state >> 1;
        int mps = state & 1;
        int[] entry = QE_TABLE[stateIndex];
        int qe = entry[0];
        int bit;
        this.a -= qe;
        long chigh = this.c >>> 16;
        if (chigh < qe) {
            // LPS_EXCHANGE
            if (this.a < qe) {
                bit = mps;
                stateIndex = entry[1];
            } else {
                bit = 1 - mps;
                if (entry[3] == 1) {
                    mps = 1 - mps;
                }
                stateIndex = entry[2];
            }
            this.a = qe;
        } else {
            this.c -= ((long) qe) << 16;
            if ((this.a & 0x8000) != 0) {
                return mps;
            }
            // MPS_EXCHANGE
            if (this.a < qe) {
                bit = 1 - mps;
                if (entry[3] == 1) {
                    mps = 1 - mps;
                }
                stateIndex = entry[2];
            } else {
                bit = mps;
                stateIndex = entry[1];
            }
        }
        contexts.setAt(index, (stateIndex << 1) | mps);
        // RENORMD
        do {
            if (this.ct == 0) {
                byteIn();
            }
            this.a <<= 1;
            this.c = (this.c << 1) & 0xFFFFFFFFL;
            this.ct--;
        } while ((this.a & 0x8000) == 0);
        return bit;
    }

    public FixedIntArray getGenericContexts() {
        return this.genericContexts;
    }

    public FixedIntArray getRefinementContexts() {
        return this.refinementContexts;
    }

    /** Decodes a pixel of a generic region in the given context of the region's template. */
    public int decodeGenericBit(int context) {
        return decodeBit(this.genericContexts, context);
    }

    /** Decodes a pixel of a refinement region in the given context of the region's template. */
    public int decodeRefinementBit(int context) {
        return decodeBit(this.refinementContexts, context);
    }

    /** Decodes a signed integer with the integer arithmetic decoding procedure; the out-of-band value is not valid. */
    public DecodedBit decodeInt(FixedIntArray contexts) {
        int prev = 1;
        int sign = decodeBit(contexts, prev);
        prev = nextContext(prev, sign);
        // The prefix of 1 bits tells the range: 2, 4, 6, 8, 12 or 32 bits of value above its offset.
        int range = 0;
        while (range < 5) {
            int bit = decodeBit(contexts, prev);
            prev = nextContext(prev, bit);
            if (bit == 0) {
                break;
            }
            range++;
        }
        int bits = RANGE_BITS[range];
        int offset = RANGE_OFFSETS[range];
        long value = 0;
        for (int i = 0; i < bits; i++) {
            int bit = decodeBit(contexts, prev);
            prev = nextContext(prev, bit);
            value = (value << 1) | bit;
        }
        value += offset;
        if (sign == 1 && value == 0) {
            return new DecodedBit(0, false);
        }
        return new DecodedBit((int) (sign == 1 ? -value : value), true);
    }

    private static int nextContext(int prev, int bit) {
        return prev < 256 ? (prev << 1) | bit : ((((prev << 1) | bit) & 511) | 256);
    }

    /** Decodes a symbol ID of the given length in bits (the IAID procedure). */
    public long decodeSymbolId(int codeLength, FixedIntArray contexts) {
        long prev = 1;
        for (int i = 0; i < codeLength; i++) {
            prev = (prev << 1) | decodeBit(contexts, (int) prev);
        }
        return prev - (1L << codeLength);
    }

    public FixedIntArray getDeltaHeightContext() {
        return this.deltaHeightContext;
    }

    public FixedIntArray getDeltaWidthContext() {
        return this.deltaWidthContext;
    }

    public FixedIntArray getExportFlagContext() {
        return this.exportFlagContext;
    }

    public FixedIntArray getAggregateInstanceContext() {
        return this.aggregateInstanceContext;
    }

    public FixedIntArray getRefinementDxContext() {
        return this.refinementDxContext;
    }

    public FixedIntArray getRefinementDyContext() {
        return this.refinementDyContext;
    }

    /** The contexts of a text region procedure: 0 IADT, 1 IAFS, 2 IADS, 3 IAIT, 4 IARI, 5 IARDW, 6 IARDH. */
    public FixedIntArray getTextRegionContext(int procedure) {
        return this.textRegionContexts[procedure];
    }

    public FixedIntArray getSymbolIdContext() {
        return this.symbolIdContext;
    }
}
