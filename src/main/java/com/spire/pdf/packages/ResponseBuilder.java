/*
 * Builds signed responses from a status part and a signature block from the signer, wrapped into a
 * SignedInfoParser. The status part holds a version, optional text strings and optional failure
 * bits. generate tries the signed path and turns any exception into an unsigned error response
 * with status 2. version, attributes and flags are shared state that buildContent reads, so each
 * build path sets them before calling it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ResponseBuilder {
    private SignerBuilder2 generator;
    private Set             certSet;
    private Set             altCertSet;
    private Set             extraSet;
    public ObjectList attributes;
    public int version;
    public int flags;

    public ResponseBuilder(SignerBuilder2 signer, Set certs)
    {
        this(signer, certs, null, null);
    }

    public ResponseBuilder(SignerBuilder2 signer, Set certs, Set certAlts)
    {
        this(signer, certs, certAlts, null);
    }

    public ResponseBuilder(SignerBuilder2 signer, Set certs, Set certAlts, Set extra)
    {
        this.generator = signer;
        // Each set is copied with its strings turned into object identifiers. A null set stays
        // null and is passed to params.validate as null.
        this.certSet = copyWithStrings(certs);
        this.altCertSet = copyWithStrings(certAlts);
        this.extraSet = copyWithStrings(extra);

        attributes = new ObjectList();
    }

    /**
     * Always writes the version. The text list is added only when it is non-empty, and the flag
     * bits only when they are non-zero. So version 2 with one reason and flags 512 yields three
     * elements.
     */
    private RequestStatus buildContent()
    {
        ObjectList seqElements = new ObjectList();

        seqElements.add(new IntegerValue(version));
        if ((attributes.size() > 0)) {
            seqElements.add(StatusText.getInstance(new CachedSequence(attributes)));
        }
        if ((flags != 0)) {
            seqElements.add(new SliceHolder(this, flags));
        }

        return RequestStatus.getInstance(new CachedSequence(seqElements));
    }


    /**
     * Bits are ORed in, so bits set by earlier calls on this builder stay set.
     */
    private void setFlag(int flag) {
        flags |= flag;
    }

    // strings in the set are turned into object identifiers
    private Set copyWithStrings(Set s)
    {
        if (s != null) {
            Set array = new HashSet(s.size());
            for (Object o : s) {
                if (o instanceof String) {
                    array.add(new ObjectIdentifier2((String) o));
                } else {
                    array.add(o);
                }
            }
            s = array;
        }

        return s;
    }

    private void addString(String text) {
        attributes.add(new TextString(text));
    }

    /**
     * Any exception from the signed path, including a missing date, becomes an error response
     * instead of being thrown. Only failures while building that error response escape.
     */
    public SignedInfoParser generate(ValidationParams params, BigInteger invoiceNo, Date invoiceDate) throws ChainedException {
        SignedInfoParser response;

        try {
            response = generateInternal(params, invoiceNo, invoiceDate, GaloisMatrix.decryptString(""));
        } catch (Exception e) {
            response = buildErrorResponse(e);
        }

        return response;
    }

    public SignedInfoParser buildResponse(int message, int flags, String reason) throws ChainedException {
        version = message;
        attributes = new ObjectList();

        setFlag(flags);
        if (reason != null) {
            addString(reason);
        }

        RequestStatus content = buildContent();
        ParsedPdf contentInfo = new ParsedPdf(content, null);

        SignedInfoParser tcs;
        try
        {
            tcs = new SignedInfoParser(contentInfo);
        } catch (IOException e) {
            throw new ChainedException(GaloisMatrix.decryptString(""));
        }

        return tcs;
    }

    public SignedInfoParser buildErrorResponse(Exception e) throws ChainedException {
        SignedInfoParser response;
        if (e instanceof InvalidSignatureException) {
            int failInfo = ((InvalidSignatureException)e).getFailInfo();
            response = this.buildResponse(2, failInfo, e.getMessage());
        } else {
            // Without a specific failure code, bit 30 (1073741824) is set as the failure flag.
            response = this.buildResponse(2, 1073741824, e.getMessage());
        }

        return response;
    }

    public SignedInfoParser generateInternal(ValidationParams params, BigInteger invoiceNo, Date invoiceDate, String passReference) throws ChainedException {
        // A null date is rejected before validation with failure code 512 (bit 9), which generate
        // turns into an error response carrying that bit.
        if (invoiceDate == null) {
            throw new InvalidSignatureException(MessageDecoder.decode(""), 512);
        }
        params.validate(certSet, altCertSet, extraSet);

        version = 0;
        attributes = new ObjectList();
        if (passReference != null) {
            addString(passReference);
        }


        RequestStatus content = buildContent();

        CertBlock signature;
        // A ChainedException from the signer is rethrown unchanged; any other exception is
        // wrapped, so callers see one exception type.
        try
        {
            signature = generator.sign(
                    params, invoiceNo, invoiceDate).getResponse().getCertBlock();
        } catch (ChainedException qj) {
            throw qj;
        } catch (Exception e) {
            throw new ChainedException(GaloisMatrix.decryptString(""), e);
        }

        ParsedPdf contentInfo = new ParsedPdf(content, signature);

        SignedInfoParser tcs;
        try
        {
            tcs = new SignedInfoParser(contentInfo);
        }
        catch (IOException e)
        {
            throw new ChainedException(MessageDecoder.decode(""));
        }

        return tcs;
    }

    public SignedInfoParser generateSimple(ValidationParams params, BigInteger invoiceNo, Date invoiceDate) throws ChainedException {
        return this.generateInternal(params, invoiceNo, invoiceDate, null);
    }

}
