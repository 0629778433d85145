package com.spire.pdf.packages;

/**
 * ResourceProvider holds a source and a fixed result that is returned
 * for every lookup.
 *
 */
public class ResourceProvider implements PdfContext2
{
    public final StreamEncoder2 source;
    public final AttachmentContext result;

    public ResourceProvider(StreamEncoder2 source, AttachmentContext result)
    {
        this.source = source;
        this.result = result;
    }

    @Override
    public AttachmentContext resolve(NameValuePair2 refObj) throws EncryptionException {
        return result;
    }
}
