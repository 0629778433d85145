/*
 * Wraps an ASN.1 sequence of attributes and returns it either as its primitive form or as a list
 * of entries. getInstance turns a null, an existing table, a bare sequence or a pair structure
 * into a table. getAttributesOfType then walks the stored sequence, converts each element with
 * AlgorithmIdentifier2.getInstance and compares it by its getAlgorithm() identifier.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class AttributeTable extends Asn1Base {

    private SequenceReader attributes;

    public static final ObjectIdentifier2
            ATTR_ID_A = PdfNameTable2.ATTR_ID_A,
            ATTR_ID_B = PdfNameTable2.ATTR_ID_B,
            ATTR_ID_C = PdfNameTable2.ATTR_ID_C,
            ATTR_ID_D = new ObjectIdentifier2(""),
            ATTR_ID_E = PdfNameTable2.ATTR_ID_E,
            ATTR_ID_F = PdfNameTable2.ATTR_ID_F;

    /**
     * Null and existing tables are returned as given, so getInstance(null) yields null. Any other
     * unsupported type raises IllegalArgumentException with the class name appended.
     */
    public static AttributeTable getInstance(Object obj) {
        AttributeTable value;
        if (obj == null || obj instanceof AttributeTable) {
            value = (AttributeTable) obj;
        } else if (obj instanceof SequenceReader) {
            value = new AttributeTable((SequenceReader) obj);
        } else if (obj instanceof PairSequence3) {
            // For a pair, the attributes come from element 0 of its second component, and that
            // element must be a SequenceReader or the cast fails.
            SequenceReader seq = (SequenceReader) ((PairSequence3) obj).getSecond().getElementAt(0);
            value = new AttributeTable(seq);
        } else {
            throw new IllegalArgumentException(new StringBuilder().insert(0, StringLookupB.decode(""))
                    .append(obj.getClass().getName()).toString());
        }
        return value;
    }

    public AttributeTable(SequenceReader seq) {
        this.attributes = seq;
    }

    @Override
    public AsnObject toASN1Primitive() {
        return attributes;
    }

    public Vector getAttributesOfType(ObjectIdentifier2 objectIdentifier) {
        Enumeration e = attributes.getObjects();
        Vector v_ = new Vector();

        // A null identifier returns every entry; otherwise only entries whose identifier equals
        // the argument are kept. No match gives an empty Vector.
        if (objectIdentifier == null) {
            while (e.hasMoreElements()) {
                AlgorithmIdentifier2 attr = AlgorithmIdentifier2
                        .getInstance(e.nextElement());
                v_.addElement(attr);
            }
        } else {
            while (e.hasMoreElements()) {
                AlgorithmIdentifier2 v = AlgorithmIdentifier2
                        .getInstance(e.nextElement());
                if (objectIdentifier.equals(v.getAlgorithm())) {
                    v_.addElement(v);
                }
            }
        }

        return v_;
    }
}
