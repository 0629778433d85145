/*
 * Collects ChoiceEntry items in insertion order from three add methods and, in build, hands them
 * as one AlgorithmSequence to the inherited createReader. setDate stores extensions on the
 * inherited delegate, and the constructor passes a StringDecoderE built with Asn1Integer.THREE.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ObjectArrayBuilder
        extends PdfContentWriter3
{
    private List items = new ArrayList();

    public ObjectArrayBuilder() {
        super(new StringDecoderE(Asn1Integer.THREE));
    }

    public PrivateKeyContainer build()
            throws GeneratorException
    {
        // items is not cleared, so each build call includes everything added so far.
        return createReader(new AlgorithmSequence(
                (ChoiceEntry[]) items.toArray(new ChoiceEntry[items.size()])));
    }

    public void addReference(
            EntryHolder obj)
    {
        items.add(obj.getEntry());
    }

    public void addObject(
            Extension extnObject)
    {
        items.add(new ChoiceEntry(new TaggedChoice2(extnObject)));
    }

    public void addIndirectObject(
            CertificateWrapper4 ref)
    {
        // The certificate is wrapped with the tag value 0, unlike addObject's untagged form.
        items.add(new ChoiceEntry(new TaggedChoice2(0,
                ref.getCertificate())));
    }

    public void setDate(Date date) {
        this.delegate.setExtensions(new
                Extensions(date));
    }

}
