package com.spire.pdf.packages;

public class UriDestination extends Content {

    private DestinationKind type;
    private String uri;

    public UriDestination(Token3 context, DestinationKind type)
    {
        super(context);
        this.type = type;
    }

    public UriDestination(Token3 context, String uri)
    {
        super(context);
        this.type = DestinationKind.Url;
        this.uri = uri;
    }

    public static UriDestination createEmpty()
    {
        return new UriDestination(Token3.empty(), DestinationKind.NONE);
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
                StrBuilder.appendIfNotNull(sb, ServiceLocator.getHandler(TypeUtil.keyOf(DestinationKind.class)).nameOf( getType()));
                break;
        }

        return sb.toString();
    }



    public DestinationKind getType() {
        return type;
    }


}
