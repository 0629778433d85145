/*
 * Holds an object identifier plus a one-byte flag value, and maps them to and from an ASN.1
 * application-specific object with tag 76. That object contains the identifier followed by a
 * second application-specific object carrying the flag bytes. One constructor parses that form and
 * the other builds it from an identifier and an int flag. toAsnObject writes the two elements back
 * in the same order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;

public class AlgorithmParams2
        extends Asn1Base {

    public AlgorithmParams2(ApplicationSpecificObject ena)
            throws IOException {
        // With any other tag nothing is parsed, so oid and valueObject stay null and getOid
        // returns null.
        if (ena.getTagNo() == 76) {
            ParserStream asin = new ParserStream(ena.getOctets());
            parseSequence(asin);
        }
    }

    public AlgorithmParams2(
            ObjectIdentifier2 oidL,
            int piFlag)
            throws IOException {
        super();
        setOid(oidL);
        // Only the low 8 bits of piFlag are kept, so 192 is stored as the byte -64.
        setValue((byte) piFlag);
    }

    public ObjectIdentifier2 getOid() {
        return oid;
    }

    public int getFlags() {
        // Masking with 255 reads the stored byte as unsigned, so a flag built from 192 comes back
        // as 192, not -64.
        return valueObject.getOctets()[0] & 255;
    }

    private void setOid(ObjectIdentifier2 oidP) {
        oid = oidP;
    }

    /**
     * The order is fixed: the first element must be an identifier and the second an
     * application-specific object, or IllegalArgumentException is thrown; elements after the
     * second are not read.
     */
    private void parseSequence(ParserStream asi1)
            throws IOException {
        AsnObject one = asi1.readObject();
        if (one instanceof ObjectIdentifier2) {
            oid = (ObjectIdentifier2) one;
        } else {
            throw new IllegalArgumentException(
                    SignatureRequestBuilder.decodeString(""));
        }
        AsnObject two = asi1.readObject();
        if (two instanceof ApplicationSpecificObject) {
            valueObject = (ApplicationSpecificObject) two;
        } else {
            throw new IllegalArgumentException(
                    CipherHolder.decodeString(""));
        }
    }

    private void setValue(byte pbValueP) {
        byte[] pbValueL = new byte[1];
        pbValueL[0] = pbValueP;
        valueObject = new ApplicationSpecificObject(
                TagNumbers.of(83),
                pbValueL);
    }

    public static String nameOf(int piCode) {
        // codeTable holds the codes 0, 64, 128 and 192; any other code gives null rather than an
        // exception.
        String strName = (String) codeTable.get(
                GeneralNameTypes.valueOf(piCode));
        return strName;
    }

    public static int codeOf(String strName) {
        // Reverse lookup in the same two-way table; an unknown name throws, with the name appended
        // to the message.
        Integer integer = (Integer) codeTable.getKeyByValue(strName);
        if (integer != null) {
            return integer.intValue();
        }
        throw new IllegalArgumentException(
                CipherHolder.decodeString("") + strName);
    }

    @Override
    public AsnObject toAsnObject() {
        ObjectList asC = new ObjectList();
        asC.add(oid);
        asC.add(valueObject);
        return new ApplicationSpecificObject(
                76,
                asC);
    }
    public ApplicationSpecificObject valueObject;
    public ObjectIdentifier2 oid;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_64 = 64;
    public static final int CODE_128 = 128;
    public static final int CODE_192 = 192;
    public static final ObjectIdentifier2 DEFAULT_OID =
            EcdsaOids.baseOid.branch(
                    SignatureRequestBuilder.decodeString(""));

    public static Hashtable nameByCode = new Hashtable();

    public static BidiHashtable codeTable = new BidiHashtable();

    public static Hashtable cache = new Hashtable();

    static {
        nameByCode.put(GeneralNameTypes.valueOf(CODE_2),
                CipherHolder.decodeString(""));
        nameByCode.put(GeneralNameTypes.valueOf(CODE_1),
                SignatureRequestBuilder.decodeString(""));
        codeTable.put(GeneralNameTypes.valueOf(CODE_192),
                CipherHolder.decodeString(""));
        codeTable.put(GeneralNameTypes.valueOf(CODE_128),
                SignatureRequestBuilder.decodeString(""));
        codeTable.put(GeneralNameTypes.valueOf(CODE_64),
                CipherHolder.decodeString(""));
        codeTable.put(GeneralNameTypes.valueOf(CODE_0),
                SignatureRequestBuilder.decodeString(""));
    }
}
