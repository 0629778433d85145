/*
 * Collects attribute entries keyed by object identifier. writeTo then builds a structure from the
 * two constructor values and those attributes, and writes its encoding to a signer's stream. It
 * packs that structure, the signer's algorithm identifier and the signature into one result.
 * Entries must be added before writeTo, which reads the list once.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectWriter {

    private List entries = new ArrayList();
    /**
     * When no entries were added, chooses between passing null or an empty set as the attribute
     * set.
     */
    private boolean emptyAsNull = false;

    private DistinguishedName primary;
    private AlgorithmPair2 secondary;

    public ObjectWriter(DistinguishedName primary, AlgorithmPair2 secondary) 
    {
        this.primary = primary;
        this.secondary = secondary;
    }

    public ObjectWriter setEmptyAsNull(boolean emptyAsNull) 
    {
        this.emptyAsNull = emptyAsNull;
        return this;
    }

    public ObjectWriter addEntries(ObjectIdentifier2 oid, Asn1Encodable[] values) 
    {
        // Each entry wraps its values in its own set, so adding one identifier twice yields two
        // separate entries.
        entries.add(new AttributeEntry(oid, new DerSet(values)));
        return this;
    }

    public ObjectWriter addEntry(ObjectIdentifier2 oid, Asn1Encodable value) 
    {
        entries.add(new AttributeEntry(oid, new DerSet(value)));
        return this;
    }

    public StructureWrapper writeTo(SignatureTarget signer) 
    {
        KeyInfoStructure attrPkcs;
        if (entries.isEmpty())
        {
            attrPkcs = emptyAsNull
                ? new KeyInfoStructure(primary, secondary, null)
                : new KeyInfoStructure(primary, secondary, new DerSet());
        }
        else   
        {
            ObjectList v = new ObjectList();
            for (Iterator it = entries.iterator(); it.hasNext(); ) 
            {
                Object item = it.next();
                v.add(AttributeEntry.getInstance(item));
            }

            attrPkcs = new KeyInfoStructure(primary, secondary,
                new DerSet(v));
        }

        {
            try{
                OutputStream sigOut = signer.getOutputStream();

                // The stream is written and closed before the signature is read, so all encoded
                // bytes reach the signer first.
                byte[] encoded = attrPkcs.getEncoded("");
                sigOut.write(encoded);
                sigOut.close();

                return new StructureWrapper(new TripleSequence(attrPkcs, signer.getAlgorithmIdentifier(),
                    new BitString(signer.getSignature())));
            }catch (IOException err){
                // Any write failure surfaces as an unchecked IllegalStateException.
                throw new IllegalStateException(ErrorMessages6.decode(""));
            }
        }
    }
}
