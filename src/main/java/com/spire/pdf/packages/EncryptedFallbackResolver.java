package com.spire.pdf.packages;

import java.util.Map;

/**
 * The signed attributes of a signer whose certificate is identified by a digest other than
 * SHA-1: those the content signer gives, with a signing-certificate-v2 attribute (RFC 5035)
 * naming the certificate by its digest where they hold none.
 */
public class EncryptedFallbackResolver implements SignatureOptions
{
    public final SignerBuilder2 primaryKey;

    public final SignatureGenerator provider;

    public final EncryptedDataInfo fallback;

    public EncryptedFallbackResolver(SignerBuilder2 key, SignatureGenerator signatureGenerator, EncryptedDataInfo value)
    {
        this.primaryKey = key;
        this.provider = signatureGenerator;
        this.fallback = value;
    }

    @Override
    public MultiValueTable resolve(Map map)
            throws WrappedException4
    {
        MultiValueTable values = this.provider.getContentSigner().resolve(map);

        if (values.getFirst(PdfNameTable2.SIGNING_CERT_V2) != null)
        {
            return values;
        }

        return values.withValue(PdfNameTable2.SIGNING_CERT_V2, new SequencePair(this.fallback));
    }
}
