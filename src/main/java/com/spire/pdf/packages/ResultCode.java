package com.spire.pdf.packages;

/**
 * The result codes of a name resolution, as the packet router sets them: the response codes a
 * name server answers with (RFC 1035), and the router's own codes for a response it cannot use,
 * a query that went unanswered through its retries, and a failure while reading the answer.
 */
@RegisteredType
public final class ResultCode extends TypeRegistry4
{
    private ResultCode()
    {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(ResultCode.class, Integer.class));
    }

    public static final int NO_ERROR = 0;
}
