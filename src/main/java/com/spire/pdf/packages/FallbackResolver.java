/*
 * Wraps the signed attributes produced by a signature generator's content signer and makes sure
 * they contain a signing-certificate entry.
 */
package com.spire.pdf.packages;

import java.util.Map;

public class FallbackResolver implements SignatureOptions
{
    public final SignerBuilder2 primaryKey;

    public final SignatureGenerator provider;

    public final TaggedBytes fallback;

    public FallbackResolver(SignerBuilder2 key, SignatureGenerator signatureGenerator, TaggedBytes value)
    {
        this.primaryKey = key;
        this.provider = signatureGenerator;
        this.fallback = value;
    }

    @Override
    public MultiValueTable resolve(Map map)
            throws WrappedException4
    {
        // If the table already has a SIGNING_CERT value, it is returned unchanged. Otherwise
        // withValue adds one built from the fallback bytes wrapped in an ExtensionSequence3.
        MultiValueTable values = this.provider.getContentSigner().resolve(map);

        if (!(values.getFirst(PdfNameTable2.SIGNING_CERT) == null))
        {
            return values;
        }

        return values.withValue(PdfNameTable2.SIGNING_CERT, new ExtensionSequence3(this.fallback));
    }
}
