/*
 * Reads and writes a record made of a fixed header followed by four ContainerEntry items. Writing
 * replaces the header with a fresh default before emitting it, so a header set earlier is not
 * written. Reading checks the input against the default header, then fills the header and appends
 * four entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ContainerRecord extends PdfNodeEncoder
{
    private PackedHeader header;
    private ArrayList entries;
    
    public ContainerRecord() {
        this.header = new PackedHeader();
        this.entries = new ArrayList();
    }
    
    /**
     * The default header has version 0, instance 4, record type 61726 and length 16.
     */
    public static Box createDefaultHeader() {
        final Box box = new Box();
        box.setVersion((short)0);
        box.setInstance((short)4);
        box.setRecordType(61726);
        box.setLength(16L);
        return box;
    }
    
    public PackedHeader getHeader() {
        return this.header;
    }
    
    public void setHeader(final PackedHeader header) {
        this.header = header;
    }
    
    @Override
    public void doAccept(final PdfDataWriter pdfDataWriter) {
        this.setHeader(createDefaultHeader().toPackedHeader());
        this.getHeader().accept(pdfDataWriter);
        // The entry list must hold at least four ContainerEntry objects or get fails; any entries
        // past the fourth are not written.
        int i = 0;
        int n = 0;
        // the record always holds exactly four entries
        while (i < 4) {
            ((ContainerEntry)this.getEntries().get(n++)).accept(pdfDataWriter);
            i = n;
        }
    }
    
    public ArrayList getEntries() {
        return this.entries;
    }
    
    public void setEntries(final ArrayList entries) {
        this.entries = entries;
    }
    
    @Override
    public void doEncode(final InputReader inputReader) {
        try {
            // A mismatch is only printed as a stack trace, and decoding continues regardless.
            if (!Box.matches(createDefaultHeader(), inputReader)) {
                throw new Exception(Messages6.decode(""));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.getHeader().encode(inputReader);
        int i = 0;
        int n = 0;
        while (i < 4) {
            final ContainerEntry entry = new ContainerEntry();
            entry.encode(inputReader);
            i = n + 1;
            // Entries are appended to the current list, so reading into a record that already has
            // entries grows it past four.
            msArrayList.add(this.getEntries(), entry);
            n = i;
        }
    }
}
