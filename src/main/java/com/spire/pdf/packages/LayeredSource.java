/*
 * Combines a primary sorted entry list and a secondary metadata set into one entry source.
 * getEntries lists the secondary entries first and then the primary ones, and the lookups by tag
 * search that combined list. The findFirst methods scan the secondary's object directories for the
 * first stream, trailer or content. lookup builds a two-part text dump, with each part headed by a
 * fixed text and indented by a tab.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;

public class LayeredSource implements EntryProvider{
    private final SortedEntryList primary;
    private final TiffMetadata secondary;
    /**
     * Read from the system property named by the decoded key, and placed between the sections of
     * the dump.
     */
    private static final String lineSeparator = System.getProperty(KeyConverter.decodeText(""));

    public LayeredSource(SortedEntryList primary, TiffMetadata secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // Finds an entry with the same tag number; with exactMatch it must stand under this very tag.
    private CodecState findMatchingEntry(CodecBase nb, boolean exactMatch) {
        // Builds a fresh combined list on each call, so a match among the secondary entries is
        // found before one among the primary entries.
        ArrayList os = getEntries();
        for (int i = 0; i < os.size(); i++) {
            Object o = os.get(i);
            // Entries of other types are skipped.
            if (o instanceof SubsetFont) {
                CodecState nodeNb = ((SubsetFont) o).getParent();
                // Without exactMatch only the code has to equal nb.id, whatever tag the entry
                // stands under.
                if ((!exactMatch || nodeNb.tag == nb) && nodeNb.code == nb.id) {
                    return nodeNb;
                }
            }
        }
        return null;
    }

    public IntPoint parseObject() throws CodecException, IOException {

        // Null when no directory carries content; otherwise the first content bytes found are
        // parsed.
        byte[] data = findFirstBytes();
        return data != null ? PdfParser2.fromBytes(data) : null;
    }

    /**
     * Writes the toString dump to DebugLog.
     */
    public void logSelf() {

        DebugLog.write(this.toString());
    }

    public CodecState findEntry(CodecBase nb) {

        // Tries an entry under this very tag first, and falls back to any entry with a matching
        // code only when none is found.
        CodecState entry = findMatchingEntry(nb, true);
        if (entry == null) {
            entry = findMatchingEntry(nb, false);
        }
        return entry;
    }

    public AbstractNode findFirstStream() {


        // Needs a non-null secondary; findFirstTrailer checks for null and this method does not.
        ArrayList allEntries = secondary.getObjectEntries();
        AbstractNode dictionary = null;
        for (int i = 0; i < allEntries.size(); i++) {
            TiffMetadataDirectory entry = (TiffMetadataDirectory) allEntries.get(i);
            dictionary = entry.getStream();
            if (dictionary != null) {
                break;
            }
        }
        return dictionary;
    }

    public SortedEntryList getPrimary() {
        return primary;
    }

    @Override
    public ArrayList getEntries() {

        ArrayList entries = new ArrayList();
        // Either part may be null and is then left out.
        if (secondary != null) entries.addAll(secondary.getEntries());
        if (primary != null) entries.addAll(primary.getEntries());
        return entries;
    }

    public CodecState findExactEntry(CodecBase nb) {

        return findMatchingEntry(nb, true);
    }

    public Image findFirstTrailer() throws CodecException, IOException {

        // With no secondary the result is null.
        if (secondary != null) {
            ArrayList allEntries = secondary.getObjectEntries();
            Image dictionary = null;
            for (int i = 0; i < allEntries.size(); i++) {
                TiffMetadataDirectory entry = (TiffMetadataDirectory) allEntries.get(i);
                dictionary = entry.getTrailer();
                if (dictionary != null) {
                    break;
                }
            }
            return dictionary;
        }
        return null;
    }

    @Override
    public String toString() {
        // Gives the same text as lookup with an empty prefix.
        return lookup(null);
    }

    @Override
    public String lookup(String prefix) {

        // The prefix starts each of the two sections, and each part's own dump is indented with a
        // tab.
        if (prefix == null) prefix = "";
        StringBuffer sb = new StringBuffer();
        sb.append(prefix);
        // A missing part is written as a fixed decoded text instead of its dump.
        if (secondary == null) {
            sb.append(KeyConverter.decodeText(""));
        }
        else
        {
            sb.append(AbstractChunkEncoder.decodeXorString(""));
            sb.append(lineSeparator);
            sb.append(secondary.lookup("\t"));
        }
        sb.append(lineSeparator);
        sb.append(prefix);
        if (primary == null) {
            sb.append(KeyConverter.decodeText(""));
        }
        else
        {
            sb.append(AbstractChunkEncoder.decodeXorString(""));
            sb.append(lineSeparator);
            sb.append(primary.lookup("\t"));
        }
        return sb.toString();
    }

    public TiffMetadata getSecondary() {
        return secondary;
    }

    public byte[] findFirstBytes() throws CodecException, IOException {

        ArrayList allEntries = secondary.getObjectEntries();
        byte[] bytes = null;
        for (int i = 0; i < allEntries.size(); i++) {
            TiffMetadataDirectory entry = (TiffMetadataDirectory) allEntries.get(i);
            // A directory without content, or whose content holds null data, is passed over.
            bytes = (entry.getContent() != null) ? entry.getContent().data : null;
            if (bytes != null) {
                break;
            }
        }
        return bytes;
    }


}
