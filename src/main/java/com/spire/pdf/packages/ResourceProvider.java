package com.spire.pdf.packages;

/**
 * ResourceProvider holds a source and a fixed result that is returned
 * for every lookup; for a content session it holds the resolvers of the
 * colours and font metrics of its content.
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

    private ColorResolver colorResolver;
    private MetricsResolver metricsResolver;

    public ResourceProvider(ColorResolver colorResolver, MetricsResolver metricsResolver)
    {
        this((StreamEncoder2) null, null);
        this.colorResolver = colorResolver;
        this.metricsResolver = metricsResolver;
    }

    public ColorResolver getColorResolver()
    {
        return colorResolver;
    }

    public MetricsResolver getMetricsResolver()
    {
        return metricsResolver;
    }

    @Override
    public AttachmentContext resolve(NameValuePair2 refObj) throws EncryptionException {
        return result;
    }
}
