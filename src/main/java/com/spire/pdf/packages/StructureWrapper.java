package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class StructureWrapper
{
    private TripleSequence structure;

    public StructureWrapper(TripleSequence structure)
    {
        this.structure = structure;
    }

    public StructureWrapper(byte[] encoding)
        throws IOException
    {
        this(parse(encoding));
    }

    private static TripleSequence parse(byte[] encoding)
        throws IOException
    {
        try
        {
            return TripleSequence.getInstance(AsnObject.fromByteArray(encoding));
        }
        catch (ClassCastException ignore)
        {
            throw new StructureException(WrappedException2.decodeString("") + ignore.getMessage(), ignore);
        }
        catch (IllegalArgumentException ignore)
        {
            throw new StructureException(Point3D.decodeString("") + ignore.getMessage(), ignore);
        }
    }
    
    private static StructureItem[] EMPTY_ARRAY = new StructureItem[0];

    /**
     * Return the items associated with this structure with the indicated Object ID (OID)
     *
     * @param oid the Object ID of interest
     * @return an StructureItem array of items (possibly empty)
     */
    public StructureItem[] findItemsByType(ObjectIdentifier oid)
    {
        Asn1Set    items = structure.getAlgorithm().getExtension();
        if (items == null)
        {
            return EMPTY_ARRAY;
        }
        else
        {
            List   list = new ArrayList();
            for (int i = 0; i != items.size(); i++)
            {
                StructureItem item = StructureItem.getInstance(items.getElementAt(i));
                if (item.getType().equals(oid))
                {
                    list.add(item);
                }
            }

            if (list.size() == 0)
            {
                return EMPTY_ARRAY;
            }
            else
            {
                return (StructureItem[])list.toArray(new StructureItem[list.size()]);
            }
        }
    }

    /**
     * Return the underlying structure.
     *
     * @return the underlying representation for this structure object.
     */
    public TripleSequence getStructure()
    {
        return structure;
    }

    /**
     * Return the bytes that {@link #sign} checks the verifier against.
     *
     * @return a byte encoding.
     */
    public byte[] getEncoded()
    {
        return structure.getExtra().getBytes();
    }

    /**
     * Return the data of the underlying structure.
     *
     * @return the data.
     * @throws IOException if reading fails.
     */
    public byte[] getData()
        throws IOException
    {
        return structure.getEncoded();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof StructureWrapper))
        {
            return false;
        }

        StructureWrapper o1 = (StructureWrapper)o;

        return getStructure().equals(o1.getStructure());
    }

    @Override
    public int hashCode()
    {
        return getStructure().hashCode();
    }

    /**
     * Return whether or not the structure is verified by the verifier the provided factory creates.
     *
     * @param factory provider for an appropriate verifier
     * @return true if the structure is verified, false otherwise.
     * @throws VerificationException if an exception occurs trying to verify the structure.
     */
    public boolean sign(DocumentFactory factory)
        throws VerificationException
    {
        VerifierResult v;
        KeyInfoStructure ip = structure.getAlgorithm();

        try
        {
            v = factory.createOutput(structure.getParameters());

            OutputStream vOut = v.getOutputStream();
        
            vOut.write(ip.getEncoded(""));

            vOut.close();
        }
        catch (Exception e)
        {
            throw new VerificationException(WrappedException2.decodeString("") + e.getMessage(), e);
        }

        return v.verify(structure.getExtra().getBytes());
    }

    /**
     * Return the key info of the structure's algorithm element.
     *
     * @return the key info.
     */
    public AlgorithmPair2 getMetadata()
    {
        return structure.getAlgorithm().getKeyInfo();
    }

    /**
     * Return the items in the structure, if present.
     *
     * @return an array of StructureItem objects the structure has in it, if any.
     */
    public StructureItem[] getItems()
    {
        Asn1Set    items = structure.getAlgorithm().getExtension();

        if (items == null)
        {
            return EMPTY_ARRAY;
        }
        else
        {
            StructureItem[] values = new StructureItem[items.size()];

            for (int i = 0; i != items.size(); i++)
            {
                StructureItem att = StructureItem.getInstance(items.getElementAt(i));

                values[i] = att;
            }

            return values;
        }
    }

    /**
     * Return the name built from the structure's algorithm element.
     *
     * @return catalog name
     */
    public DistinguishedName getCatalog()
    {
        return DistinguishedName.getInstance(structure.getAlgorithm().getAlgorithm());
    }

    /**
     * Return the parameters handed to the verifier factory in {@link #sign}.
     *
     * @return document source
     */
    public NameValuePair2 getSource()
    {
        return structure.getParameters();
    }
}
