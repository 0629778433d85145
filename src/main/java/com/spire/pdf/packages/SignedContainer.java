/*
 * Wraps a parsed signed list of entries together with its optional extension catalog. The stream
 * and byte-array constructors first parse the encoding into an OptionalItem. Construction then
 * reads the catalog and records whether an issuing distribution point marks the list as an
 * indirect CRL. That flag, plus a starting context built from the document's store, controls how
 * entries are created. getEntries and findEntry walk the entries in order, and writeTo checks the
 * signature using a verifier from a supplied factory.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

public class SignedContainer
{
    private OptionalItem document;
    private ContextSource catalog;
    private ObjectSequence2 context;
    /**
     * True only for an indirect list; in that case entries carry a context that later entries may
     * change.
     */
    private boolean strictMode;

    public SignedContainer(OptionalItem document)
    {
        this.document = document;

        PageContent2 content = document.getSignedData();
        this.catalog = content.getExtensions();
        this.strictMode = isFlagged(this.catalog);

        // Starting context handed to the first entry, built from the name in the document's store.
        this.context = new ObjectSequence2(new GeneralName(document.getStore()));
    }

    public SignedContainer(InputStream is)
            throws IOException
    {
        this(readDocument(is));
    }

    public SignedContainer(byte[] encoding)
            throws IOException
    {
        this(readDocument(new ByteArrayInputStream(encoding)));
    }

    private static OptionalItem readDocument(InputStream is) throws IOException
    {
        // Malformed input that shows up as a cast or argument error is rethrown as
        // ExtensionException, with the original cause kept.
        try {
            return OptionalItem.getInstance(new ParserStream(is, true).readObject());
        }
        catch (ClassCastException e) {
            throw new ExtensionException(RandomUtil.decodeString("") + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new ExtensionException(XorStringDecoder5.decodeXor("") + e.getMessage(), e);
        }
    }

    private static boolean isFlagged(ContextSource catalog) {
        boolean isIndirect = false;

        if (catalog != null) {
            Extension ext = catalog.getAttribute(Extension.issuingDistributionPoint);

            // Both the extension and its indirect flag must be present; a missing catalog or
            // extension leaves the result false.
            if ((ext != null) && (IssuingDistributionPoint.getInstance(ext.getParsedValue()).isIndirectCrl())) {
                isIndirect = true;
            }
        }

        return isIndirect;
    }

    public List getFieldNames() {
        return ExtensionWriter.getFieldNames(this.catalog);
    }

    public OptionalItem getDocument() {
        return this.document;
    }

    public byte[] getBytes() throws IOException {
        return this.document.getBytes();
    }

    public Collection getEntries() {
        EntryRecord[] certificates = this.document.getEntryArray();
        // The array is used only to size the list.
        List entries = new ArrayList(certificates.length);
        ObjectSequence2 previousDate = this.context;

        for (Enumeration en = this.document.getEntryEnumeration(); en.hasMoreElements(); ) {
            EntryRecord eNxt = (EntryRecord)en.nextElement();

            SignedEntry next = new SignedEntry(eNxt, this.strictMode, previousDate);

            entries.add(next);

            // Each entry's context becomes the starting context for the next one, so context is
            // inherited in encoding order.
            previousDate = next.getContext();
        }

        return entries;
    }

    public ContextSource getCatalog() {
        return this.catalog;
    }

    public boolean hasCatalog() {
        return this.catalog != null;
    }

    public Set getNames() {
        return ExtensionWriter.getNames(this.catalog);
    }

    @Override
    public boolean equals(Object element)
    {
        boolean result;
        if (element == this)
        {
            result = true;
        }
        else
        {
            if (!(element instanceof SignedContainer))
            {
                result = false;
            }
            else
            {
                SignedContainer parsed = (SignedContainer)element;
                // equals and hashCode both depend only on the wrapped document, so they stay
                // consistent with each other.
                result = this.document.equals(parsed.document); }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.document.hashCode();
    }

    public DistinguishedName getStore() {
        return DistinguishedName.getInstance(this.document.getStore());
    }

    public boolean writeTo(DocumentFactory factory) throws StringResources
    {
        PageContent2 sigData = this.document.getSignedData();

        // The algorithm inside the signed data must match the outer signature algorithm before any
        // verification; a mismatch throws.
        if (!ExtensionWriter.isSameAlgorithm(sigData.getAlgorithm(), this.document.getSignatureAlgorithm()))
        {
            throw new StringResources(RandomUtil.decodeString(""));
        }

        VerifierResult cp;
        try
        {
            cp = factory.createVerifier(sigData.getAlgorithm());
            OutputStream sOut = cp.getOutputStream();

            // The signed data is DER-encoded into the verifier's stream, and the stream is closed
            // before verify checks the signature bytes.
            new DerOutput(sOut).writeObject(sigData);

            sOut.close();
        }
        catch (Exception e)
        {
            // Any failure while creating the verifier or writing the data becomes a
            // StringResources exception with the cause attached.
            throw new StringResources(XorStringDecoder5.decodeXor("") + e.getMessage(), e);
        }

        return cp.verify(this.document.getSignature().getBytes());
    }

    public Set getTypes() {
        return ExtensionWriter.getTypes(this.catalog);
    }

    public Extension getAttribute(ObjectIdentifier2 objectIdentifier) {
        // Returns null when there is no catalog instead of failing.
        return this.catalog != null ? this.catalog.getAttribute(objectIdentifier) : null;
    }

    public SignedEntry findEntry(BigInteger serilaNumber)
    {
        // Linear search in encoding order; returns null when no entry has the given serial number.
        ObjectSequence2 previousDate = this.context;

        for (Enumeration en = this.document.getEntryEnumeration(); en.hasMoreElements(); ) {
            EntryRecord eNxt = (EntryRecord)en.nextElement();

            if (eNxt.getSerialNumber().getValue().equals(serilaNumber)) {
                return new SignedEntry(eNxt, this.strictMode, previousDate);
            }

            // The context changes only in strict mode and only for an entry that has its own
            // entryContext extension. A match therefore gets the context of the latest earlier
            // entry that declared one, or the starting context if none did.
            if ((this.strictMode) && (eNxt.hasCatalog())) {
                Extension ext = eNxt.getCatalog().getAttribute(Extension.entryContext);

                if (ext != null) {
                    previousDate = ObjectSequence2.getInstance(ext.getParsedValue());
                }
            }

        }

        return null;
    }
}
