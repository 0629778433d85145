/*
 * Collects the parts of one sequence structure through setters and append calls, then build
 * assembles them in a fixed order. That order is version, resource reference, page info, media
 * box, optional crop box, the pending entries as one nested sequence, and an optional rotation
 * wrapped under tag 0. build requires the resource reference, page info and media box to be set
 * first. Entries appended by index carry a prefix sub-entry, and entries for indexes 0 to 10 share
 * sequences built once in the static initializer.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContentComposer {

    private Asn1Time mediaBox;
    private Asn1Time cropBox;
    private DistinguishedName pageInfo;
    private NameValuePair2 resourceRef;
    private ContextSource rotation;
    private IntegerValue version;
    private ObjectList pendingEntries;
    /**
     * Shared by all instances; an encoding failure while the static block fills it surfaces as a
     * class initialization error.
     */
    private static final SequenceReader[] prebuiltEntries = new SequenceReader[11];

    static {
        prebuiltEntries[0] = buildPrefixEntry(0);
        prebuiltEntries[1] = buildPrefixEntry(1);
        prebuiltEntries[2] = buildPrefixEntry(2);
        prebuiltEntries[3] = buildPrefixEntry(3);
        prebuiltEntries[4] = buildPrefixEntry(4);
        prebuiltEntries[5] = buildPrefixEntry(5);
        prebuiltEntries[6] = buildPrefixEntry(6);
        prebuiltEntries[7] = buildPrefixEntry(7);
        prebuiltEntries[8] = buildPrefixEntry(8);
        prebuiltEntries[9] = buildPrefixEntry(9);
        prebuiltEntries[10] = buildPrefixEntry(10);
    }

    public ContentComposer() {
        // The version element starts at 1, and no setter changes it.
        version = new IntegerValue(1L);
        cropBox = null;
        rotation = null;
        pendingEntries = new ObjectList();
    }

    private static SequenceReader buildPrefixEntry(int index) {
        ObjectList entries = new ObjectList();
        PrefixType pt = PrefixType.valueOf(index);
        try {
            // Each prefix entry is the PREFIX_ENTRY identifier followed by the encoded PrefixType
            // for the index, held as a byte stream.
            entries.add(Extension.PREFIX_ENTRY);
            entries.add(new ByteStream2(pt.getEncoded()));
        } catch (IOException e) {
            throw new IllegalArgumentException(EncodedStrings.decode("") +
                    e);
        }
        return new CachedSequence(entries);
    }

    private void appendPageEntry(IntegerValue entryId, Asn1Time pageRef, SequenceReader prefixField) {
        ObjectList entries = new ObjectList();
        entries.add(entryId);
        entries.add(pageRef);
        // A null prefix leaves a two-element entry of id and page reference.
        if (prefixField != null) entries.add(prefixField);
        addPendingEntry(new CachedSequence(entries));
    }

    private static SequenceReader buildFooterEntry(DateValue footer) {
        ObjectList entries = new ObjectList();
        try {
            entries.add(Extension.FOOTER_ENTRY);
            entries.add(new ByteStream2(footer.getEncoded()));
        } catch (IOException e) {
            throw new IllegalArgumentException(BitmapWriter2.unscramble("") + e);
        }
        return new CachedSequence(entries);
    }

    public void setCropBox(MediaBoxSource cropBox) {
        // Both this method and setCropBoxRef write the same field, so the last call wins.
        this.cropBox = new Asn1Time(cropBox);
    }

    public void appendEntry(IntegerValue entryId, Asn1Time pageRef, ContextSource prefixData) {
        ObjectList entries = new ObjectList();
        entries.add(entryId);
        entries.add(pageRef);
        if (prefixData != null) entries.add(prefixData);
        addPendingEntry(new CachedSequence(entries));
    }

    public void setRotationValue(Asn1Base rotationValue) {
        setRotation(ContextSource.getInstance(rotationValue));
    }

    public void setPageInfo(DistinguishedName pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setCropBoxRef(Asn1Time cropBoxRef) {
        this.cropBox = cropBoxRef;
    }

    public void setMediaBox(MediaBoxSource mediaBox) {
        this.mediaBox = new Asn1Time(mediaBox);
    }

    public void setMediaBoxRef(Asn1Time mediaBoxRef) {
        this.mediaBox = mediaBoxRef;
    }

    public void setResourceRef(NameValuePair2 resourceRef) {
        this.resourceRef = resourceRef;
    }

    public PageContent2 build() {
        // All three are mandatory; the optional parts below are simply left out when null or
        // empty.
        if (resourceRef == null || pageInfo == null || mediaBox == null) {
            throw new IllegalStateException(BitmapWriter2.unscramble(""));
        }
        ObjectList entries = new ObjectList();
        entries.add(version);
        entries.add(resourceRef);
        entries.add(pageInfo);
        entries.add(mediaBox);
        if (cropBox != null) {
            entries.add(cropBox);
        }
        if (pendingEntries.size() != 0) {
            entries.add(new CachedSequence(pendingEntries));
        }
        if (rotation != null) {
            entries.add(new Asn1Wrapper(0, rotation));
        }
        return new PageContent2(new CachedSequence(entries));
    }

    public void addPendingEntry(SequenceReader ref) {
        pendingEntries.add(ref);
    }

    public void setPageInfoFrom(Asn1Holder2 ref) {
        pageInfo = DistinguishedName.getInstance(ref.getObject());
    }

    public void appendIndexedEntry(IntegerValue entryId, Asn1Time pageRef, int pageIndex) {
        appendIndexedEntryWithFooter(entryId, pageRef, pageIndex, null);
    }

    public void appendIndexedEntryWithFooter(IntegerValue entryId, Asn1Time pageRef, int pageIndex, DateValue footer) {
        // Index 0 carries no prefix. With no footer the entry is just id and page reference; with
        // a footer the third element is a sequence holding only the footer entry.
        if (pageIndex == 0) {
            if (footer != null) {
                ObjectList entries = new ObjectList();
                entries.add(buildFooterEntry(footer));
                appendPageEntry(entryId, pageRef, new CachedSequence(entries));
            } else {
                appendEntry(entryId, pageRef, null);
            }
            return;
        }
        ObjectList entries = new ObjectList();
        // Indexes 1 to 10 reuse the cached sequences and larger ones are built on each call. A
        // negative index is below the array length, so it is caught inside this branch. Example:
        // index 3 with a footer gives [id, pageRef, [prefix3, footer]].
        if (pageIndex < prebuiltEntries.length) {
            if (pageIndex < 0) {
                throw new IllegalArgumentException(EncodedStrings.decode("") +
                        pageIndex);
            }
            entries.add(prebuiltEntries[pageIndex]);
        } else {
            entries.add(buildPrefixEntry(pageIndex));
        }
        if (footer != null) {
            entries.add(buildFooterEntry(footer));
        }
        appendPageEntry(entryId, pageRef, new CachedSequence(entries));
    }

    public void appendIndexedMediaEntry(IntegerValue entryId, MediaBoxSource mediaBox, int pageIndex) {
        // Wraps the media box source in an Asn1Time before delegating.
        appendIndexedEntry(entryId, new Asn1Time(mediaBox), pageIndex);
    }

    public void setRotation(ContextSource rotation) {
        this.rotation = rotation;
    }
}
