/*
 * Writes a message body into the BaseTable output with the field order of a TLS ClientHello. The
 * fields are a two-byte value from the context, 32 bytes of time plus randomness, a
 * length-prefixed byte string cached for the host name, the list of cipher-suite codes and a
 * one-entry trailing list. writeEncoded appends a server_name extension block when the host is not
 * an IP address. finish hands the random block and the context's mac length to the Session, so
 * writeBody must run before finish, because buffer carries the random bytes between the two calls.
 */
package com.spire.pdf.packages;

public class ContentStreamWriter2 extends BaseTable {
    private byte[] buffer;

    public ContentStreamWriter2(TlsConnectionState session) {
        super(session, (byte) 1);
    }

    @Override
    public void writeBody() {
        writeShort(getContext().getMacLength());
        // The random block is 4 bytes of Unix time followed by 28 random bytes, 32 in all; it is
        // kept in buffer so finish gives the session the same bytes that were written.
        RecordReader writer = new RecordReader();
        writer.writeInt(getContext().currentUnixTime());
        writer.writeBytes(getContext().createRandomBytes(28));
        buffer = writer.toArray();
        writer.dispose();
        writeBytes(buffer);
        // Bytes cached under the host name are stored as the context's pre-master secret and
        // written with a one-byte length; a null result writes length 0 with nothing after it.
        getContext().setPreMasterSecret(ByteCache.findBytesByName(getContext().getCompressionState().getHostName()));
        if (getContext().getPreMasterSecret() != null) {
            writeByte(BitOps.toByte(getContext().getPreMasterSecret().length, 9));
            if (getContext().getPreMasterSecret().length > 0) {
                writeBytes(getContext().getPreMasterSecret());
            }
        } else {
            writeByte(BitOps.toByte(0, 9));
        }
        // The list length counts bytes, two per suite code, so 3 suites write 6 followed by three
        // shorts.
        writeShort(BitOps.toShort(getContext().getCertificate().size() * 2, 9));
        for (int i = 0; i < getContext().getCertificate().size(); i++) {
            writeShort(((CipherSuite)getContext().getCertificate().get_Item(i)).getCode());
        }
        // A one-entry list: count 1, then the context's cipher suite index as a single byte.
        writeByte(BitOps.toByte(1, 9));
        writeByte((byte) getContext().getCipherSuiteIndex());
    }

    @Override
    public void finish() {
        // The session reference is taken before super.finish() runs. buffer is null here if
        // writeBody has not run, and it is cleared afterwards.
        Session session1 = (Session) getContext();
        super.finish();
        session1.setClientRandomBytes(buffer);
        session1.setMacLength(getContext().getMacLength());
        buffer = null;
    }

    @Override
    public void writeEncoded() {
        this.writeBody();
        String name = getContext().getCompressionState().getHostName();
        IpAddress2[] entry = new IpAddress2[]{null};
        boolean result = IpAddress2.tryParse(name, entry);
        IpAddress2 entryValue = entry[0];
        // Only a host that does not parse as an IP address is sent. For a 5-byte name the block
        // holds type 0, length 10, list length 8, name type 0, name length 5 and the name, 14
        // bytes in all, and that total is written first as the block's length prefix.
        if (!result) {
            byte[] bytes = TextEncoding.utf8Bom().encodeString(name);
            RecordReader writer = new RecordReader();
            writer.writeShort(BitOps.toShort(0, 9));
            writer.writeShort(BitOps.toShort(bytes.length + 5, 9));
            writer.writeShort(BitOps.toShort(bytes.length + 3, 9));
            writer.writeByte(BitOps.toByte(0, 9));
            writer.writeShort(BitOps.toShort(bytes.length, 9));
            writer.writeBytes(bytes);
            writeShort(BitOps.toShort(writer.getLength(), 11));
            writeBytes(writer.toArray());
        }
    }
}
