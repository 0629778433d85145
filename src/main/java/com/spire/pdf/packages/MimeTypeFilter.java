package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Filter that accepts objects that declare support for a configured MIME type.
 */
public class MimeTypeFilter implements FormatPredicate {
    /** The MIME type this filter matches. */
    private final String mimeType;

    /**
     * Creates a filter for the given MIME type string.
     *
     * @param contentType MIME type to match against {@code getMIMETypes()}
     * @throws NullPointerException if {@code contentType} is {@code null}
     */
    public MimeTypeFilter(String contentType)
    {
        if (contentType == null)
        {
            throw new NullPointerException(Messages7.getMessage(StringDecoder.decode("")));
        }

        this.mimeType = contentType;
    }

    /**
     * Returns {@code true} when {@code item} lists this filter's MIME type
     * in its MIME type array, compared with {@link String#equals}.
     */
    @Override
    public boolean matches(Object item)
    {
        String[] mimeTypes = ((FormatProvider) item).getMIMETypes();

        return (mimeTypes != null) && Arrays.asList(mimeTypes)
                .contains(mimeType);
    }
}
