/*
 * Collects optional ASN.1 parts through chained setters and encodes them as one sequence. Each
 * setter stores one field and returns this builder. build() adds each field that is set as a
 * tagged element under a fixed tag from 0 to 9; tags 3 and 5 are explicit and all others implicit.
 * Fields left null are left out; for example, setting only the level and the key gives a sequence
 * holding just tags 0 and 7.
 */
package com.spire.pdf.packages;

public class PageSettingsBuilder
{
    private IntegerValue level;
    private IntegerValue formFields;
    private NameValuePair2 annotations;
    private DistinguishedName metadata;
    private DistinguishedName pageLabels;
    private Asn1Encodable outline;
    private AlgorithmPair2 names;
    private BitString key;
    private BitString password;
    private ContextSource permissions;

    /**
     * A null element is skipped, so that unset fields leave no gap marker in the sequence.
     */
    private void addOption(ObjectList objectList, int tag, boolean isExplicit, Asn1Encodable element)
    {
        if (element != null)
        {
            objectList.add(new Asn1Wrapper(isExplicit, tag, element));
        }
    }

    /**
     * Reads the tagged object as a ContextSource and stores it as the permissions part, which
     * build writes under tag 9.
     */
    public PageSettingsBuilder fromSource(Asn1Tagged taggedObject)
    {
        return setPermissions(ContextSource.getInstance(taggedObject));
    }

    public Asn1Identifier build()
    {
        ObjectList objectList = new ObjectList();

        addOption(objectList, 0, false, level);
        addOption(objectList, 1, false, formFields);
        addOption(objectList, 2, false, annotations);
        addOption(objectList, 3, true, metadata);
        addOption(objectList, 4, false, outline);
        addOption(objectList, 5, true, pageLabels);
        addOption(objectList, 6, false, names);
        addOption(objectList, 7, false, key);
        addOption(objectList, 8, false, password);
        addOption(objectList, 9, false, permissions);

        // The elements appear in tag order no matter which order the setters were called in.
        return Asn1Identifier.fromObject(new CachedSequence(objectList));
    }

    public PageSettingsBuilder setKey(BitString string)
    {
        this.key = string;

        return this;
    }

    /**
     * The int is wrapped in an IntegerValue here, whereas setFormFields takes one that is already
     * built.
     */
    public PageSettingsBuilder setLevel(int i)
    {
        this.level = new IntegerValue(i);

        return this;
    }

    public PageSettingsBuilder setMetadata(DistinguishedName metadata)
    {
        this.metadata = metadata;

        return this;
    }

    public PageSettingsBuilder setOutline(Asn1Encodable outline)
    {
        this.outline = outline;

        return this;
    }

    public PageSettingsBuilder setAnnotations(NameValuePair2 annotations)
    {
        this.annotations = annotations;

        return this;
    }

    public PageSettingsBuilder setPageLabels(DistinguishedName pageLabels)
    {
        this.pageLabels = pageLabels;

        return this;
    }

    public PageSettingsBuilder setFormFields(IntegerValue formFields)
    {
        this.formFields = formFields;

        return this;
    }

    public PageSettingsBuilder setNames(AlgorithmPair2 names)
    {
        this.names = names;

        return this;
    }

    public PageSettingsBuilder setPassword(BitString password)
    {
        this.password = password;

        return this;
    }

    public PageSettingsBuilder setPermissions(ContextSource permissions)
    {
        this.permissions = permissions;

        return this;
    }
}
