/*
 * Keeps attributes grouped by identifier in a Hashtable, where each key maps either to a single
 * PairSequence3 or, once a second attribute with that identifier arrives, to a Vector of them. The
 * constructors feed each element of a list, set or sequence through addValue, and the readers
 * (getFirst, getValues, getAllValues, size) unwrap both shapes. without and withValue build a new
 * table from a copy of the map and put into or remove from the copy's map, not this one's.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MultiValueTable
{
    /**
     * Each value is either a PairSequence3 or a Vector of PairSequence3, so every reader must
     * handle both.
     */
    private Hashtable table = new Hashtable();

    public MultiValueTable(
            ObjectList levelIds)
    {
        for (int i = 0; i != levelIds.size(); i++)
        {
            PairSequence3 id = PairSequence3.getInstance(levelIds.get(i));

            // The identifier taken from the attribute itself is the key, so attributes repeating
            // an identifier gather under one entry in arrival order.
            addValue(id.getFirst(), id);
        }
    }

    public MultiValueTable(PairSequence3 attr)
    {
        addValue(attr.getFirst(), attr);
    }

    public MultiValueTable(
            Asn1Set   attrSet)
    {
        for (int i = 0; i != attrSet.size(); i++)
        {
            PairSequence3 id = PairSequence3.getInstance(attrSet.getElementAt(i));

            addValue(id.getFirst(), id);
        }
    }

    public MultiValueTable(CertificateInfo4  seq)
    {
        this(Asn1Set.fromObject(seq.toPrimitive()));
    }

    public MultiValueTable(Hashtable attrs)
    {
        // The given map is copied entry by entry, so later puts and removes here do not reach the
        // caller's Hashtable.
        this.table = copyTable(attrs);
    }

    private void addValue(
            ObjectIdentifier2  oid,
            PairSequence3   attr)
    {
        // For attributes a, b, c sharing one identifier: a is stored alone, b turns the entry into
        // the Vector [a, b], and c is appended to give [a, b, c]. A null identifier makes
        // Hashtable.get throw NullPointerException.
        Object  value = this.table.get(oid);

        if (value == null)
        {
            this.table.put(oid, attr);
        }
        else
        {
            Vector  v;

            if (value instanceof PairSequence3)
            {
                v = new Vector();

                v.addElement(value);
                v.addElement(attr);
            }
            else
            {
                v = (Vector)value;

                v.addElement(attr);
            }

            this.table.put(oid, v);
        }
    }

    private Hashtable copyTable(
            Hashtable in)
    {
        // Keys and values go into the new Hashtable as they are; a Vector value is the same object
        // in both tables.
        Hashtable out = new Hashtable();
        Enumeration e = in.keys();
        while (e.hasMoreElements())
        {
            Object key = e.nextElement();
            out.put(key, in.get(key));
        }
        return out;
    }

    /**
     * Return all the Attribute values as a sequence.
     */
    public CertificateInfo4 toSequence()
    {
        return new CertificateInfo4(getAllValues());
    }

    public Hashtable getTable()
    {
        return copyTable(table);
    }

    /**
     * Return the first Attribute matching the OID.
     */
    public PairSequence3 getFirst(
            ObjectIdentifier2 oid)
    {
        Object value = table.get(oid);

        if (value instanceof Vector)
        {
            // A grouped entry returns its earliest-added attribute; a missing identifier returns
            // null.
            return (PairSequence3)((Vector)value).elementAt(0);
        }

        return (PairSequence3)value;
    }

    /**
     * Return the first Attribute matching the OID, the same as getFirst.
     */
    public PairSequence3 getAttribute(ObjectIdentifier2 oid)
    {
        return getFirst(oid);
    }

    /**
     * Return all the Attribute values in the table.
     */
    public ObjectList getAllValues()
    {
        ObjectList v = new ObjectList();
        // Order follows the Hashtable's enumeration, not insertion order; attributes within one
        // Vector keep the order they were added.
        Enumeration e = table.elements();

        while (e.hasMoreElements())
        {
            Object value = e.nextElement();
            if (value instanceof Vector)
            {
                Enumeration en = ((Vector)value).elements();
                while (en.hasMoreElements())
                {
                    v.add(PairSequence3.getInstance(en.nextElement()));
                }
            }
            else
            {
                v.add(PairSequence3.getInstance(value));
            }
        }

        return v;
    }

    /**
     * Return all the Attribute values for a particular OID... if the OID is missing an
     * empty list is returned.
     */
    public ObjectList getValues(
            ObjectIdentifier2 oid)
    {
        ObjectList v = new ObjectList();
        Object value = table.get(oid);

        if (value instanceof Vector)
        {
            Enumeration en = ((Vector)value).elements();
            while (en.hasMoreElements())
            {
                v.add((PairSequence3)en.nextElement());
            }
        }
        else if (value != null)
        {
            v.add((PairSequence3)value);
        }

        return v;
    }

    /**
     * Return a new table with the Attributes of the passed in type removed.
     *
     * @param attrType the type of the Attributes to be removed.
     */
    public MultiValueTable without(ObjectIdentifier2 attrType)
    {
        MultiValueTable result = new MultiValueTable(table);

        result.table.remove(attrType);

        return result;
    }

    public int size()
    {
        int count = 0;
        Enumeration e = table.elements();
        while (e.hasMoreElements())
        {
            Object value = e.nextElement();
            if (value instanceof Vector)
            {
                // Counts attributes, not keys: an identifier holding [a, b, c] adds 3.
                count += ((Vector)value).size();
            }
            else
            {
                count++;
            }
        }
        return count;
    }

    /**
     * Return a new table with the passed in attribute represented by oid and value added.
     */
    public MultiValueTable withValue(ObjectIdentifier2 oid, Asn1Encodable value)
    {
        MultiValueTable result = new MultiValueTable(table);

        // The value is wrapped in a one-element DerSet and paired with the identifier, then
        // grouped like any other attribute.
        result.addValue(oid, new PairSequence3(oid, new DerSet(value)));

        return result;
    }
}
