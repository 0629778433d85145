package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * An X.509 name: its attributes in order, each an attribute type, its value as text and whether
 * it joins the relative name before it (a multi-valued RDN). It is encoded as a sequence of sets
 * of (type, value) pairs; as text it reads and writes "name=value" pairs split by commas, '+'
 * joining the parts of one relative name. Attribute names are those of the object-name style.
 */
public class Asn1Holder2 extends Asn1Base {
    private static final ObjectNameTable STYLE = new ObjectNameTable();

    /** The attribute types whose values are IA5 strings, and those written as printable strings. */
    public static final ObjectIdentifier2 KEY_ONE = ObjectNameTable.lookupKey04;
    /** Domain component (RFC 4519), an IA5 string. */
    public static final ObjectIdentifier2 KEY_TWO = new ObjectIdentifier2("0.9.2342.19200300.100.1.25");
    /** Date of birth (RFC 3739), a generalized time. */
    public static final ObjectIdentifier2 DATE_KEY = new ObjectIdentifier2("1.3.6.1.5.5.7.9.1");
    public static final ObjectIdentifier2 OCTET_KEY_A = ObjectNameTable.lookupKey02;
    public static final ObjectIdentifier2 OCTET_KEY_B = ObjectNameTable.lookupKey31;
    public static final ObjectIdentifier2 OCTET_KEY_C = ObjectNameTable.lookupKey08;
    public static final ObjectIdentifier2 OCTET_KEY_D = ObjectNameTable.lookupKey35;

    private final Vector ordering = new Vector();
    private final Vector values = new Vector();
    private final Vector added = new Vector();
    private SequenceReader seq;

    /** The name a sequence of sets of (type, value) pairs encodes. */
    public Asn1Holder2(SequenceReader seq) {
        this.seq = seq;
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); ) {
            Asn1Set set = Asn1Set.fromObject(((Asn1Encodable) e.nextElement()).toPrimitive());
            for (int i = 0; i < set.size(); i++) {
                SequenceReader pair = SequenceReader.getInstance(set.getElementAt(i).toPrimitive());
                if (pair.size() != 2) {
                    throw new IllegalArgumentException("badly sized pair");
                }
                ordering.addElement(ObjectIdentifier2.getInstance(pair.getObjectAt(0)));
                values.addElement(valueText(pair.getObjectAt(1)));
                added.addElement(i != 0);
            }
        }
    }

    public Asn1Holder2(String dirName) {
        this(false, dirName);
    }

    /** Parses a name given as text; with {@code reverse} the text lists the relative names last first. */
    public Asn1Holder2(boolean reverse, String dirName) {
        this(reverse, null, dirName);
    }

    /**
     * Parses a name given as text, looking attribute names up in {@code lookUp} (lower-case name to
     * type) where it is given, else in the object-name style.
     */
    public Asn1Holder2(boolean reverse, Hashtable lookUp, String dirName) {
        Vector o = new Vector();
        Vector v = new Vector();
        Vector a = new Vector();
        for (String rdn : split(dirName, ',')) {
            boolean first = true;
            for (String part : split(rdn, '+')) {
                int eq = indexOfUnescaped(part, '=');
                if (eq < 0) {
                    throw new IllegalArgumentException("badly formatted directory string");
                }
                o.addElement(lookup(part.substring(0, eq).trim(), lookUp));
                v.addElement(unescape(part.substring(eq + 1).trim()));
                a.addElement(!first);
                first = false;
            }
        }
        if (reverse) {
            // reverse the order of the relative names, keeping the parts of each together
            int end = o.size();
            while (end > 0) {
                int start = end - 1;
                while (start > 0 && (Boolean) a.elementAt(start)) {
                    start--;
                }
                for (int i = start; i < end; i++) {
                    ordering.addElement(o.elementAt(i));
                    values.addElement(v.elementAt(i));
                    added.addElement(a.elementAt(i));
                }
                end = start;
            }
        } else {
            ordering.addAll(o);
            values.addAll(v);
            added.addAll(a);
        }
    }

    /** A name of the attributes given, type to text value, in the table's order. */
    public Asn1Holder2(Hashtable attributes) {
        this(null, attributes);
    }

    /** A name of the attributes given, in the order given (or the table's where none is). */
    public Asn1Holder2(Vector order, Hashtable attributes) {
        if (order != null) {
            for (int i = 0; i < order.size(); i++) {
                Object oid = order.elementAt(i);
                if (attributes.get(oid) == null) {
                    throw new IllegalArgumentException("No attribute for object id - " + oid);
                }
                ordering.addElement(oid);
                values.addElement(attributes.get(oid));
                added.addElement(Boolean.FALSE);
            }
        } else {
            for (Enumeration e = attributes.keys(); e.hasMoreElements(); ) {
                Object oid = e.nextElement();
                ordering.addElement(oid);
                values.addElement(attributes.get(oid));
                added.addElement(Boolean.FALSE);
            }
        }
    }

    /** A name of the attribute types and text values given, pairwise. */
    public Asn1Holder2(Vector oids, Vector values) {
        if (oids.size() != values.size()) {
            throw new IllegalArgumentException("oids vector must be same length as values.");
        }
        for (int i = 0; i < oids.size(); i++) {
            ordering.addElement(oids.elementAt(i));
            this.values.addElement(values.elementAt(i));
            added.addElement(Boolean.FALSE);
        }
    }

    public static Asn1Holder2 getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Holder2) {
            return (Asn1Holder2) obj;
        }
        if (obj instanceof DistinguishedName) {
            return new Asn1Holder2(SequenceReader.getInstance(((DistinguishedName) obj).toPrimitive()));
        }
        return new Asn1Holder2(SequenceReader.getInstance(obj));
    }

    private static String valueText(Asn1Encodable value) {
        if (value instanceof Asn1Encodable2 && !(value instanceof HexString)) {
            String text = ((Asn1Encodable2) value).getString();
            return text.length() > 0 && text.charAt(0) == '#' ? "\\" + text : text;
        }
        try {
            byte[] encoded = value.toPrimitive().getEncoded("DER");
            StringBuilder sb = new StringBuilder("#");
            for (byte b : encoded) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (IOException e) {
            throw new IllegalArgumentException("other value has no encoded form");
        }
    }

    private static ObjectIdentifier2 lookup(String name, Hashtable lookUp) {
        String upper = name.toUpperCase();
        if (upper.startsWith("OID.")) {
            return new ObjectIdentifier2(name.substring(4));
        }
        if (name.length() > 0 && Character.isDigit(name.charAt(0))) {
            return new ObjectIdentifier2(name);
        }
        if (lookUp != null) {
            ObjectIdentifier2 oid = (ObjectIdentifier2) lookUp.get(name.toLowerCase());
            if (oid == null) {
                throw new IllegalArgumentException("Unknown object id - " + name + " - passed to distinguished name");
            }
            return oid;
        }
        return STYLE.toKey(name);
    }

    private static int indexOfUnescaped(String s, char c) {
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\\') {
                i++;
            } else if (ch == '"') {
                quoted = !quoted;
            } else if (ch == c && !quoted) {
                return i;
            }
        }
        return -1;
    }

    /** The parts of the text between the separators that are neither escaped nor quoted. */
    private static java.util.List<String> split(String s, char separator) {
        java.util.List<String> parts = new java.util.ArrayList<String>();
        if (s.trim().length() == 0) {
            return parts;
        }
        int start = 0;
        int at;
        while ((at = indexOfUnescaped(s.substring(start), separator)) >= 0) {
            parts.add(s.substring(start, start + at));
            start += at + 1;
        }
        parts.add(s.substring(start));
        return parts;
    }

    private static String unescape(String value) {
        if (value.length() > 1 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
            value = value.substring(1, value.length() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '\\' && i + 1 < value.length() && value.charAt(i + 1) != '#') {
                sb.append(value.charAt(++i));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    @Override
    public AsnObject toPrimitive() {
        if (seq == null) {
            ObjectList rdns = new ObjectList();
            ObjectList rdn = new ObjectList();
            ObjectIdentifier2 last = null;
            for (int i = 0; i < ordering.size(); i++) {
                ObjectIdentifier2 oid = (ObjectIdentifier2) ordering.elementAt(i);
                ObjectList pair = new ObjectList();
                pair.add(oid);
                pair.add(STYLE.createValue(oid, (String) values.elementAt(i)));
                if (last == null || (Boolean) added.elementAt(i)) {
                    rdn.add(new CachedSequence(pair));
                } else {
                    rdns.add(new DerSet(rdn));
                    rdn = new ObjectList();
                    rdn.add(new CachedSequence(pair));
                }
                last = oid;
            }
            if (rdn.size() > 0) {
                rdns.add(new DerSet(rdn));
            }
            seq = new CachedSequence(rdns);
        }
        return seq;
    }

    public AsnObject getObject() {
        return toPrimitive();
    }

    public AsnObject getPrimitive() {
        return toPrimitive();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ordering.size(); i++) {
            if (i > 0) {
                sb.append((Boolean) added.elementAt(i) ? '+' : ',');
            }
            ObjectIdentifier2 oid = (ObjectIdentifier2) ordering.elementAt(i);
            String name = STYLE.lookupValue(oid);
            sb.append(name != null && name.length() > 0 ? name : oid.getId());
            sb.append('=');
            String value = (String) values.elementAt(i);
            for (int j = 0; j < value.length(); j++) {
                char ch = value.charAt(j);
                if (",\"\\+=<>;".indexOf(ch) >= 0) {
                    sb.append('\\');
                }
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
