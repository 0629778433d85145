/*
 * Holds an octet string as one byte array and can also present it as a series of smaller
 * octet-string pieces. When built from a vector of pieces, it joins their octets and keeps the
 * vector, so getObjects returns those same pieces. When built from bytes or an ASN.1 object, it
 * has no pieces, and getObjects splits the bytes into 1000-byte chunks on every call.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class ByteChunkSequence extends ByteSequence
{
    private static final int CHUNK_SIZE = 1000;
    private Vector fragments;
    
    public ByteChunkSequence(final Asn1Encodable asn1Encodable) {
        this(asn1Encodable.toASN1Primitive());
    }
    
    public ByteChunkSequence(final AsnObject ase) {
        super(encodeToBytes(ase));
    }
    
    public ByteChunkSequence(final Vector fragments) {
        super(concatenate(fragments));
        this.fragments = fragments;
    }
    
    public ByteChunkSequence(final byte[] array) {
        super(array);
    }
    
    /**
     * Wraps the checked IOException from encoding in an IllegalArgumentException so the
     * constructor chain can call this method.
     */
    private static byte[] encodeToBytes(final AsnObject asnObject) {
        try {
            return asnObject.getEncoded();
        }
        catch (IOException ex) {
            throw new IllegalArgumentException(GlyphBox.xorDecode(""));
        }
    }
    
    /**
     * Copies each element of the reader's enumeration into a vector, so the result keeps the
     * original pieces rather than rechunking.
     */
    public static ByteSequence fromEnumeration(final SequenceReader sequenceReader) {
        final Vector vector = new Vector();
        final Enumeration objects = sequenceReader.getObjects();
        while (objects.hasMoreElements()) {
            vector.addElement(objects.nextElement());
        }
        return new ByteChunkSequence(vector);
    }
    
    /**
     * Each element must be a ByteStream2; any other type raises IllegalArgumentException naming
     * its class. An empty vector yields an empty array.
     */
    private static byte[] concatenate(final Vector vector) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        int n = 0;
        while (i != vector.size()) {
            try {
                byteArrayOutputStream.write(((ByteStream2)vector.elementAt(n)).getOctets());
                i = n + 1;
                n = i;
            }
            catch (ClassCastException ex) {
                throw new IllegalArgumentException(new StringBuilder().insert(0, vector.elementAt(n).getClass().getName()).append(GlyphBox.xorDecode("")).toString());
            }
            catch (IOException ex2) {
                throw new IllegalArgumentException(new StringBuilder().insert(0, StreamStrings.unscramble("")).append(ex2.toString()).toString());
            }
        }
        return byteArrayOutputStream.toByteArray();
    }
    
    /**
     * For example, 2500 octets give pieces of 1000, 1000 and 500 bytes, and the last piece is cut
     * at the end of the array by the n3 choice. Zero octets give an empty vector.
     */
    private Vector splitIntoChunks() {
        final Vector vector = new Vector<ByteStream2>();
        int i = 0;
        int n = 0;
        while (i < this.octets.length) {
            final int n2 = n + 1000;
            int n3;
            if (n2 > this.octets.length) {
                n3 = this.octets.length;
            }
            else {
                n3 = n2;
            }
            final byte[] array = new byte[n3 - n];
            System.arraycopy(this.octets, n, array, 0, array.length);
            n += 1000;
            vector.addElement(new ByteStream2(array));
            i = n;
        }
        return vector;
    }
    
    @Override
    public Enumeration getObjects() {
        if (this.fragments == null) {
            return this.splitIntoChunks().elements();
        }
        return this.fragments.elements();
    }
    
    @Override
    public byte[] getOctets() {
        return this.octets;
    }
}
