package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The IETF attribute syntax of an attribute certificate (RFC 5755, 4.4): the authority that
 * issued the values (general names, optional) and the values themselves, all of one kind: octet
 * strings (1), object identifiers (2) or UTF-8 strings (3).
 */
public class NameEntry {
    public static final int VALUE_OCTETS = 1;
    public static final int VALUE_OID = 2;
    public static final int VALUE_UTF8 = 3;

    private GeneralNames policyAuthority;
    private final List<Object> values = new ArrayList<Object>();
    private int valueType = -1;

    private NameEntry(SequenceReader seq) {
        int i = 0;
        if (seq.size() > 0 && seq.getObjectAt(0) instanceof TaggedObject) {
            this.policyAuthority = GeneralNames.fromTagged((TaggedObject) seq.getObjectAt(0), false);
            i++;
        } else if (seq.size() == 2) {
            // the policy authority given untagged
            this.policyAuthority = GeneralNames.getInstance(seq.getObjectAt(0));
            i++;
        }
        if (i >= seq.size() || !(seq.getObjectAt(i) instanceof SequenceReader)) {
            throw new IllegalArgumentException("Non-IetfAttrSyntax encoding");
        }
        SequenceReader list = (SequenceReader) seq.getObjectAt(i);
        for (int j = 0; j != list.size(); j++) {
            Object value = list.getObjectAt(j);
            int type;
            if (value instanceof ObjectIdentifier2) {
                type = VALUE_OID;
            } else if (value instanceof TextString) {
                type = VALUE_UTF8;
            } else if (value instanceof Asn1Octets) {
                type = VALUE_OCTETS;
            } else {
                throw new IllegalArgumentException("Bad value type encoding IetfAttrSyntax");
            }
            if (this.valueType < 0) {
                this.valueType = type;
            }
            if (type != this.valueType) {
                throw new IllegalArgumentException("Mix of value types in IetfAttrSyntax");
            }
            this.values.add(value);
        }
    }

    public static NameEntry fromObject(Object obj) {
        if (obj == null || obj instanceof NameEntry) {
            return (NameEntry) obj;
        }
        return new NameEntry(SequenceReader.getInstance(obj));
    }

    /** The authority that issued the values, or null where none is given. */
    public GeneralNames getRdns() {
        return this.policyAuthority;
    }

    /** The kind of the values (octet strings, object identifiers or UTF-8 strings), -1 where there are none. */
    public int getCount() {
        return this.valueType;
    }

    /** The values, in an array of their kind. */
    public Object[] getValues() {
        if (this.valueType == VALUE_OCTETS) {
            return this.values.toArray(new Asn1Octets[0]);
        }
        if (this.valueType == VALUE_OID) {
            return this.values.toArray(new ObjectIdentifier2[0]);
        }
        return this.values.toArray(new TextString[0]);
    }
}
