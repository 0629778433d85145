/*
 * Holds an object identifier string and an optional parameters node, and converts them to and from
 * a DER SEQUENCE made of DerNode2 nodes. Parsing requires tag 48 with a first child of tag 6,
 * which DumpLabels.decodeOid turns into the string. A second child is accepted only if its low
 * byte is 0xa0. buildAsn1, reached through toAsn1 and getEncoded, builds a fresh sequence on every
 * call, so setter changes always show up.
 */
package com.spire.pdf.packages;

public class AlgorithmIdentifier3
{
    private DerNode2 parameters;
    private String oid;

    public AlgorithmIdentifier3(String oid)
    {
        // this() installs an empty 0xa0 node, which buildAsn1 leaves out until it has children.
        this();
        this.oid = oid;
    }

    public AlgorithmIdentifier3(DerNode2 seq)
    {

        // 48 is the SEQUENCE tag
        if (seq.getTag() != 48
                || (seq.childCount() < 1 && seq.childCount() > 2))
        {
            throw new ArgumentException(ErrorMessages3.decode(""));
        }

        // 6 is the OBJECT IDENTIFIER tag
        if (seq.getChild(0).getTag() != 6)
        {
            throw new ArgumentException(ErrorText2.decode(""));
        }
        oid = DumpLabels.decodeOid(seq.getChild(0));

        if (seq.childCount() > 1)
        {
            // Masking with 0xFF compares only the low 8 bits of the tag.
            if ((seq.getChild(1).getTag() & 0xFF) != 0xa0)
                throw new ArgumentException(ErrorMessages3.decode(""));

            this.parameters = seq.getChild(1);
        }
    }
    public AlgorithmIdentifier3()
    {
        this.parameters = new DerNode2((byte) 0xa0);
    }
    public AlgorithmIdentifier3(byte[] data)
    {
        this(new DerNode2(data));
    }
    public String getOid() {
        return oid;
    }
    public DerNode2 getParameters()
    {
        return this.parameters;
    }

    public byte[] getEncoded()
    {
        return this.toAsn1().getEncoded();
    }
    public void setParameters(DerNode2 parameters) {
        this.parameters = parameters;
    }
    public DerNode2 toAsn1() {
        return buildAsn1();
    }

    public DerNode2 buildAsn1()
    {

        DerNode2 seq = new DerNode2((byte) 48);
        seq.addChild(DumpLabels.encodeOid(this.oid));
        // Null parameters, as left by parsing a one-child sequence, and empty parameters both give
        // a sequence holding only the OID.
        if (this.parameters != null && this.parameters.childCount() > 0)
        {
            seq.addChild(this.parameters);
        }

        return seq;
    }
    public void setOid(String oid) {
        this.oid = oid;
    }
}
