/*
 * Holds one directory of coded entries and reports which keyed entries locate its data. getPairs
 * and usesIndexPair choose between a primary and an alternate offset/length key pair, zipRanges
 * turns the chosen arrays into TextRangeSpan objects, and getRange reads a separate start/end
 * pair. Every lookup goes through findEntry, a linear scan of the shared entries list by code. The
 * same list is written, reset and formatted in list order, and an optional table and byte cache
 * are carried along for serialization.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class CrossReferenceSection extends SortableDescriptor implements Writable {

    /* The fields that locate the directory's image data: strips, tiles, or a JPEG stream. */
    private static final CodecBase KEY_START = EntryTable6.record273;
    private static final CodecBase KEY_END = EntryTable6.record279;
    private static final CodecBase KEY_ALT_START = EntryTable6.record324;
    private static final CodecBase KEY_ALT_END = EntryTable6.record325;
    private static final CodecBase KEY_RANGE_START = EntryTable6.record513;
    private static final CodecBase KEY_RANGE_END = EntryTable6.record514;

    public final int type;
    /**
     * The list is stored as given, not copied, so later changes by the caller show up in every
     * lookup, write and format here.
     */
    public final ArrayList entries;
    public final int sizeLimit;
    /**
     * While table stays null, serializeWith returns null instead of building an image.
     */
    private AbstractNode table = null;
    private SizedByteBlock cache = null;

    public CrossReferenceSection(int type, ArrayList entries, int id, int sizeLimit) {
        // The size passed up is 2 + 12 per entry + 4; with 3 entries that is 2 + 36 + 4 = 42.
        super(id, 2 + (entries.size()*12) + 4); 
        this.type = type;
        this.entries = entries;
        this.sizeLimit = sizeLimit;
    }

    /**
     * The primary pair wins when both of its entries exist; otherwise both alternate entries are
     * needed, and if neither pair is complete a CodecException is thrown. A lone primary entry
     * does not prevent falling back to the alternate pair.
     */
    public ArrayList getPairs() throws CodecException {
        CodecState offsets = getEntry(KEY_START);
        CodecState lengths = getEntry(KEY_END);

        CodecState offsetsInObjStm = getEntry(KEY_ALT_START);
        CodecState cardinalities = getEntry(KEY_ALT_END);

        ArrayList result;
        if ((offsets != null) && (lengths != null)) {
            result = zipRanges(offsets, lengths);
        } else if ((offsetsInObjStm != null) && (cardinalities != null)) {
            result = zipRanges(offsetsInObjStm, cardinalities);
        } else {
            throw new CodecException(PkixChainBuilder.decodeXor(""));
        }

        return result;
    }

    /**
     * Pairs the arrays index by index, so offsets {100, 200} with lengths {10, 20} give spans
     * (100, 10) and (200, 20); arrays of different length raise a CodecException whose message
     * holds both counts, before any span is built.
     */
    private ArrayList zipRanges(CodecState offsets, CodecState lengths)
            throws CodecException {
        int[] offs = offsets.getValues();
        int[] lens = lengths.getValues();

        if (offs.length != lens.length) {
            throw new CodecException(StandardSpecHolder.decodeReversedXor("") + 
                        offs.length + PkixChainBuilder.decodeXor("") +
                        lens.length + StandardSpecHolder.decodeReversedXor(""));
        }

        ArrayList result = new ArrayList();

        int i = 0;
        while (i < offs.length) {
            result.add(new TextRangeSpan(this, offs[i], lens[i])); 
            i++;
        }

        return result;
    }

    /**
     * Follows the same choice as getPairs: false when the primary pair is complete, true when only
     * the alternate pair is, and an exception when neither is.
     */
    public boolean usesIndexPair() throws CodecException {
        boolean result = true;

        CodecState offsets = getEntry(KEY_START);
        CodecState countsInSection = getEntry(KEY_END);

        CodecState offsetsInObjStm = getEntry(KEY_ALT_START);
        CodecState cardinalities = getEntry(KEY_ALT_END);

        if ((offsets != null) && (countsInSection != null)) {
            result = false;
        } else if ((offsetsInObjStm == null) || (cardinalities == null)) {
            throw new CodecException(StandardSpecHolder.decodeReversedXor(""));
        } 

        return result;
    }

    public void setCache(SizedByteBlock cache) {
        this.cache = cache;
    }

    public SizedByteBlock getCache() {
        return cache;
    }

    /**
     * Shallow copy: the new list holds the same CodecState objects, so resetting or editing an
     * entry through it affects this section too.
     */
    public ArrayList copyEntries() {
        return new ArrayList(entries);
    }

    /**
     * Writes each entry in list order; an element that is not a CodecState fails with
     * ClassCastException.
     */
    public void writeEntries(AbstractNamedStream w) throws CodecException, IOException {
        int _i = 0;
        while (_i < entries.size()) {
            ((CodecState) entries.get(_i++)).writeTo(w);
        }
    }

    public void resetEntries() {
        int _i = 0;
        while (_i < entries.size()) {
            ((CodecState) entries.get(_i++)).reset();
        }
    }

    /**
     * Returns the first entry whose code equals key.id, so when codes repeat the later entries are
     * never found. A missing entry throws only when required is true, and a null entries list
     * yields null even when required is true.
     */
    public CodecState findEntry(CodecBase key,
                                    boolean required)
            throws CodecException {
        CodecState result;

        if (entries != null) {
            result = null;
            int _i = 0;
            while (_i < entries.size()) {
                CodecState entry = (CodecState) entries.get(_i++);
                if (entry.code == key.id) {
                    result = entry;
                    break;
                }
            }

            if ((result == null) && required) {
                throw new CodecException(PkixChainBuilder.decodeXor("") + key.getDescription());
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Optional lookup: absence gives null rather than an exception, which the presence checks
     * below rely on.
     */
    public CodecState getEntry(CodecBase key)
            throws CodecException {
        return findEntry(key, false);
    }

    public String getTypeName() {
        return describeType(type);
    }

    public boolean hasIndexEntry() throws CodecException {
        return (getEntry(KEY_START) != null) || (getEntry(KEY_ALT_START) != null);
    }

    /**
     * Only the start key is checked, so this can return true while getRange still throws for a
     * missing end entry.
     */
    public boolean hasTrailerEntry() throws CodecException {
        return getEntry(KEY_RANGE_START) != null;
    }

    /**
     * Uses only the first value of each of the two entries; both entries must exist or a
     * CodecException is thrown.
     */
    public TextRangeSpan getRange() throws CodecException {
        CodecState minovent = getEntry(KEY_RANGE_START);
        CodecState maxovent = getEntry(KEY_RANGE_END);

        if ((minovent == null) || (maxovent == null)) {
            throw new CodecException(PkixChainBuilder.decodeXor(""));
        }

        int lowOvent = minovent.getValues()[0];
        int highOvent = maxovent.getValues()[0];

        return new TextRangeSpan(this, lowOvent, highOvent);
    }

    public Image serialize() throws CodecException, IOException {
        return serializeWith(null);
    }

    /**
     * options reaches Serializer unchanged; serialize passes null for it.
     */
    public Image serializeWith(Map options)
            throws CodecException, IOException {
        Image result;

        if (table == null) {
            result = null;
        } else {
            result = new Serializer().build(this,
                    options);
        }

        return result;
    }

    @Override
    public String format(boolean verbose) {
        String result;

        // The short form is only the type name between two fixed strings; the verbose form writes
        // one tab-indented line per entry.
        if (!verbose) {
            result = StandardSpecHolder.decodeReversedXor("") + getTypeName() + PkixChainBuilder.decodeXor("");
        } else {
            StringBuffer buf = new StringBuffer();
            // _ts is the running byte position of each entry, starting two past major and rising
            // by 12 per entry, so with major 8 the entries show 10, 22 and 34.
            int _ts = major+2; 

            int _i = 0;
            while (_i < entries.size()) {
                CodecState entry = (CodecState) entries.get(_i++);
                buf.append("\t");
                buf.append(""+(_ts)+StandardSpecHolder.decodeReversedXor(""));
                buf.append(entry.owner.name);
                buf.append(PkixChainBuilder.decodeXor("")+entry.code+StandardSpecHolder.decodeReversedXor("")+Integer.toHexString(entry.code)+PkixChainBuilder.decodeXor(""));
                buf.append(StandardSpecHolder.decodeReversedXor("")+entry.codec.label);
                // The byte count comes from running the entry through its codec, so building the
                // verbose text does that work for every entry.
                buf.append(PkixChainBuilder.decodeXor("")+entry.codec.extractBytes(entry).length);
                buf.append(StandardSpecHolder.decodeReversedXor("")+entry.describeValue());
                // each entry takes 12 bytes
                _ts += 12; 
                buf.append("\n");
            }

            result = buf.toString();
        }

        return result;
    }

    public AbstractNode getTable() {
        return table;
    }

    public void setTable(AbstractNode table) {
        this.table = table;
    }

    /**
     * Maps the codes -4 through 2 to fixed labels; every other code shares the default label.
     */
    public static final String describeType(int type) {
        String result;

        switch (type) {
            case -4:
                result = PkixChainBuilder.decodeXor("");
                break;

            case -3:
                result = StandardSpecHolder.decodeReversedXor("");
                break;

            case -2:
                result = PkixChainBuilder.decodeXor("");
                break;

            case -1:
                result = "";
                break;

            case 0:
                result = "";
                break;

            case 1:
                result = PkixChainBuilder.decodeXor("");
                break;

            case 2:
                result = StandardSpecHolder.decodeReversedXor("");
                break;

            default:
                result = StandardSpecHolder.decodeReversedXor("");
                break;
        }

        return result;
    }
}
