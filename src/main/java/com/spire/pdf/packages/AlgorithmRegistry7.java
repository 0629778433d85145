/*
 * Builds a Document4 from an ASN.1 set by turning each element into zero or more entry objects,
 * and answers key-size lookups from a static table. createWithContext walks the set in order and
 * wraps each element with TaggedObject3.getInstance. addEntries then picks an entry class by the
 * element's choice type, and all entries share one cipher key, stream source and optional context.
 * getKeySize reads the keySizes map, which the static initializer fills with four keys before any
 * lookup can run.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorithmRegistry7
{

    /**
     * Maps each of the four PageContentContext keys to a size; getKeySize casts the stored value
     * to Integer, so each value put here must be one.
     */
    private static final Map keySizes = new HashMap();
    private static final Map algorithmNames = new HashMap();
    private static final Map providerNames = new HashMap();
    private static final Map modeNames = new HashMap();


    public static final AlgorithmRegistry7 INSTANCE = new AlgorithmRegistry7();
    
       
    public static Document4 create(Asn1Set set,NameValuePair2 cipherKey,StreamSource entryStore)
    {
        // Delegates with a null context, so each entry is built without a ContentAnalyser.
        return createWithContext(set,cipherKey,entryStore,null);
    }
    
    public static Document4 createWithContext(Asn1Set set,NameValuePair2 cipherKey,StreamSource entryStore,ContentAnalyser converterContext)
    {
        List certEntries = new ArrayList();        
        int count=0;
        int i=0;
        
        // Runs exactly set.size() times, with i and count advancing together; an empty set yields
        // a Document4 over an empty list.
        while(count!=set.size())
        {            
            TaggedObject3 taggedObject=TaggedObject3.getInstance(set.getElementAt(i++));            
            addEntries(certEntries,taggedObject,cipherKey,entryStore,converterContext);
            count++;                       
        }
        
        return new Document4(certEntries);
    }
    
    private static void addEntries(List certEntries, TaggedObject3 taggedObject, NameValuePair2 cipherKey, StreamSource entryStore,ContentAnalyser converterContext)
    {
        Asn1Encodable taggedObecjectPrimitive=taggedObject.getChoice();
        
        // The checks run in this order and only one branch applies. A SequenceBlock is handed to
        // SequenceExpander.expand with the same list instead of adding one entry here, and a
        // choice of any other type adds nothing.
        if(taggedObecjectPrimitive instanceof SignatureInfo)
            certEntries.add(new SignatureEntry((SignatureInfo)taggedObecjectPrimitive, cipherKey, entryStore, converterContext));
        else if(taggedObecjectPrimitive instanceof CertificateInfo)
            certEntries.add(new KekRecipientEntry((CertificateInfo)taggedObecjectPrimitive, cipherKey, entryStore, converterContext));   
        else if(taggedObecjectPrimitive instanceof SequenceBlock)
            SequenceExpander.expand(certEntries, (SequenceBlock)taggedObecjectPrimitive, cipherKey, entryStore, converterContext);       
        else if(taggedObecjectPrimitive instanceof FieldItem)
            certEntries.add(new CryptFilter((FieldItem)taggedObecjectPrimitive, cipherKey, entryStore, converterContext));        
    }

    public int getKeySize(String keyAlgorithm)
    {
        
        Integer keySize = (Integer) keySizes.get(keyAlgorithm);

        if (keySize != null)
        {
            return keySize;
        }

        // Only keys put in the static initializer succeed; any other name, including null, ends
        // here. Example: a colorSpaceKey lookup returns 128.
        throw new IllegalArgumentException(KeyErrorMessages.decodeString("") + keyAlgorithm);
    }

    

    static
    {
        keySizes.put(PageContentContext.annotationKey, GeneralNameTypes.forSize(192));
        keySizes.put(PageContentContext.colorSpaceKey, GeneralNameTypes.forSize(128));
        keySizes.put(PageContentContext.shadingKey, GeneralNameTypes.forSize(192));
        keySizes.put(PageContentContext.patternKey, GeneralNameTypes.forSize(256));

        algorithmNames.put(PageContentContext.annotationKey, AlgorithmMessages.decodeString(""));
        algorithmNames.put(PageContentContext.colorSpaceKey, KeyErrorMessages.decodeString(""));
        algorithmNames.put(PageContentContext.shadingKey, AlgorithmMessages.decodeString(""));
        algorithmNames.put(PageContentContext.patternKey, KeyErrorMessages.decodeString(""));

        providerNames.put(PageContentContext.annotationKey, AlgorithmMessages.decodeString(""));
        providerNames.put(PageContentContext.colorSpaceKey, KeyErrorMessages.decodeString(""));
        providerNames.put(PageContentContext.shadingKey, AlgorithmMessages.decodeString(""));
        providerNames.put(PageContentContext.patternKey, KeyErrorMessages.decodeString(""));

        modeNames.put(PageContentContext.annotationKey, AlgorithmMessages.decodeString(""));
        modeNames.put(PageContentContext.colorSpaceKey, KeyErrorMessages.decodeString(""));
        modeNames.put(PageContentContext.shadingKey, AlgorithmMessages.decodeString(""));
        modeNames.put(PageContentContext.patternKey, KeyErrorMessages.decodeString(""));

    }
}
