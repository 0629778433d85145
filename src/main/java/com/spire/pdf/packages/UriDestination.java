/*
 * A link destination that holds a kind and, for Url, the target string; toPdfString writes the
 * formatted URI for Url and the kind's name for any other kind.
 */
package com.spire.pdf.packages;

public class UriDestination extends Content {

    private UriKind type;
    private String uri;

    public UriDestination(Token3 context, UriKind type)
    {
        super(context);
        this.type = type;
    }

    public UriDestination(Token3 context, String uri)
    {
        super(context);
        this.type = UriKind.Url;
        this.uri = uri;
    }

    public static UriDestination createEmpty()
    {
        // The empty destination has an empty token, kind NONE and no URI.
        return new UriDestination(Token3.empty(), UriKind.NONE);
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toPdfString() {
        StringBuilder sb = new StringBuilder();

        switch (getType())
        {
            case Url:
                StrBuilder.appendFormatTo(sb, StringTable.decodeString(""), getUri());
                break;
            default:
                // For a non-Url kind, the name comes from the handler registered for the UriKind
                // type and is appended only when it is not null.
                StrBuilder.appendIfNotNull(sb, ServiceLocator.getHandler(TypeUtil.keyOf(UriKind.class)).nameOf( getType()));
                break;
        }

        return sb.toString();
    }



    public UriKind getType() {
        return type;
    }


}
