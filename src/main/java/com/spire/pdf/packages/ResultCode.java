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
    public static final int FORMAT_ERROR = 1;
    public static final int SERVER_FAILURE = 2;
    public static final int NAME_ERROR = 3;
    public static final int NOT_IMPLEMENTED = 4;
    public static final int REFUSED = 5;
    public static final int BAD_RESPONSE = 6;
    public static final int TIMED_OUT = 8;
    public static final int READ_FAILURE = -1;
}
