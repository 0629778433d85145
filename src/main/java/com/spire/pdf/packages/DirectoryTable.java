package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The directory of a compound file: its entries in the order of their ids, the links between
 * them given as ids (NO_ENTRY for none), and their written form.
 */
public class DirectoryTable {

    /** The id that links to no entry. */
    private static final long NO_ENTRY = 0xFFFFFFFFL;

    private final List<EncryptionHeader> nodes = new ArrayList<EncryptionHeader>();

    /** Adds an entry; its id is the number of entries before it. */
    public void addNode(EncryptionHeader entry) {
        nodes.add(entry);
    }

    public EncryptionHeader getNode(int id) {
        return nodes.get(id);
    }

    public int getCount() {
        return nodes.size();
    }

    /** The entry of the given name, or null. */
    public EncryptionHeader findByName(String name) {
        for (EncryptionHeader entry : nodes) {
            if (name.equals(entry.userName)) {
                return entry;
            }
        }
        return null;
    }

    /** The entry that the link of an entry names by its id, or null when the link names none. */
    public EncryptionHeader getSibling(EncryptionHeader entry, long id) {
        return id == NO_ENTRY || id < 0 || id >= nodes.size() ? null : nodes.get((int) id);
    }

    /**
     * The entries written one after another, the last sector's four filled with free entries (all
     * zero but for their links, which link to no entry), in a stream standing at its start.
     */
    public InputSource buildOutput() {
        ByteArrayStream stream = new ByteArrayStream();
        PdfDataWriter writer = new PdfDataWriter(stream);
        for (EncryptionHeader entry : nodes) {
            entry.writeTo(writer);
        }
        for (int i = nodes.size(); i % 4 != 0; i++) {
            EncryptionHeader free = new EncryptionHeader();
            free.revision = CryptRevision.RED;
            free.writeTo(writer);
        }
        writer.flush();
        stream.setPosition(0);
        return stream;
    }
}
