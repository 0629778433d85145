/*
 * Reads a message of type 13: a 6-bit flag count, that many 6-bit flags, and then an optional
 * length-prefixed DER block. Child 1 of each DER entry is decoded as UTF-8 into names. applyTables
 * runs the base step, then stores the flags and names on the connection's handshake hash and
 * enables it.
 */
package com.spire.pdf.packages;

public class SymbolTable extends BaseTable {
    private String[] names;
    private int[] flags;

    public SymbolTable(TlsConnectionState state, byte[] data) {
        super(state, (byte) 13, data);
    }

    @Override
    public void readFields() {
        this.readTables();
    }

    @Override
    public void applyTables() {
        super.applyTables();
        this.getConnectionState().getHandshakeHash().setFlags(this.flags);
        this.getConnectionState().getHandshakeHash().setNames(this.names);
        this.getConnectionState().getHandshakeHash().setEnabled(true);
    }

    @Override
    public void readTables() {
        int flagCount = TypeUtil.readBits(this.getInput(), 6);
        this.flags = new int[flagCount];

        for (int index = 0; index < flagCount; ++index) {
            this.flags[index] = TypeUtil.readBits(this.getInput(), 6);
        }

        // When the length is zero, the block is skipped and names keeps its current value, null if
        // it was never set, which applyTables still passes to setNames.
        if (this.readLength() != 0) {
            DerNode2 reader = new DerNode2(this.readBlock(this.readLength()));
            this.names = new String[reader.getChildCount()];

            for (int index = 0; index < reader.getChildCount(); ++index) {
                DerNode2 child = new DerNode2(reader.getNode(index).getContent());
                this.names[index] = CodePageEncoding.utf8Bom().decodeString(child.getNode(1).getContent());
            }
        }

    }
}
