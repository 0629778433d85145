/*
 * Reads objects in order from a StreamSequenceParser. create accepts either a SequenceReader,
 * converted through toParser, or a parser itself. The private constructor reads the first object
 * as the trailer. readFirstObject, readSecondObject and readPendingObject must be called in that
 * order, which the headerRead and bodyRead flags enforce. They share pendingObject as a one-object
 * lookahead, so an object that does not match one step is kept for the next; readObject and
 * readObjectStream read straight from the source.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfObjectReader3 {
    private StreamSequenceParser source;
    private boolean bodyRead;
    private boolean headerRead;
    private Object pendingObject;
    private IntegerValue trailer;

    /**
     * The read happens eagerly, so building a reader consumes an object; anything other than an
     * IntegerValue throws ClassCastException.
     */
    private PdfObjectReader3(StreamSequenceParser sequenceParser) throws IOException {
        this.source = sequenceParser;
        this.trailer = (IntegerValue) sequenceParser.readObject();
    }

    // Undoes the alternating XOR applied to the characters, walking from the end
    public static String decodeString(Object obj) {
        String str = (String)obj;
        int length = str.length();
        char[] cArr = new char[length];
        length--;
        while (length >= 0) {
            // Counting from the end, characters alternate between 'P' and 7, and the last
            // character takes 'P'.
            char charAt = str.charAt(length);
            int i = length - 1;
            cArr[length] = (char) (charAt ^ 'P');
            if (i >= 0) {
                length = i - 1;
                cArr[i] = (char) (str.charAt(i) ^ 7);
            } else {
                return new String(cArr);
            }
        }

        return new String(cArr);
    }

    public static PdfObjectReader3 create(Object input) throws IOException {
        PdfObjectReader3 reader;
        if (input instanceof SequenceReader) {
            reader = new PdfObjectReader3(((SequenceReader) input).toParser());

        } else if (input instanceof StreamSequenceParser)
        {
            reader = new PdfObjectReader3((StreamSequenceParser) input);
        }
        else {
            // A null input fails both instanceof tests and then throws NullPointerException on
            // getClass.
            throw new IOException(Block2.decodeString("") + input.getClass().getName());
        }
        return reader;
    }

    public Asn1Convertible2 readFirstObject() throws IOException {
        Asn1Convertible2 asn1Object = null;
        headerRead = true;
        // The read is unconditional, so any earlier pending object is replaced.
        pendingObject = this.source.readObject();
        // Only a container whose getCount is 0 is consumed, by taking its child 17; any other
        // object stays pending and null is returned.
        if(pendingObject instanceof NodeContainer && ((NodeContainer) pendingObject).getCount() == 0)
        {
            NodeContainer sequence = (NodeContainer) pendingObject;
            asn1Object = (Asn1Convertible2) sequence.getChild(17, false);
            pendingObject = null;
        }
        return asn1Object;
    }

    public Asn1Convertible2 readSecondObject() throws IOException {
        Asn1Convertible2 asn1Object = null;
        if (!headerRead)
        {
            throw new IOException(ReaderMessages.reverseXor(""));
        }
        bodyRead = true;
        // Reuses the object readFirstObject left unmatched instead of reading past it.
        if (pendingObject == null)
        {
            pendingObject =source.readObject();
        }

        // This step requires a getCount of 1.
        if (pendingObject instanceof NodeContainer && ((NodeContainer) pendingObject).getCount() == 1)
        {
            NodeContainer sequence = (NodeContainer) pendingObject;
            asn1Object = (Asn1Convertible2) sequence.getChild(17, false);
            pendingObject = null;
        }
        return asn1Object;
    }

    public ResourceHolder3 readObjectStream() throws IOException {
        return new ResourceHolder3((StreamSequenceParser) this.source.readObject());
    }

    public Asn1Convertible2 readObject() throws IOException {
        Asn1Encodable localObject = this.source.readObject();
        // A set is replaced by its parser before the cast.
        if ((localObject instanceof Asn1Set)) {
            localObject = ((Asn1Set) localObject).getParser();
        }
        return (Asn1Convertible2) localObject;
    }

    public IntegerValue getTrailer()
    {
        return this.trailer;
    }

    public Asn1Convertible2 readPendingObject() throws IOException {
        if ((!this.headerRead) || (!this.bodyRead)) {
            throw new IOException(Block2.decodeString(""));
        }
        if (pendingObject == null) {
            pendingObject =source.readObject();
        }
        return (Asn1Convertible2) pendingObject;
    }
}
