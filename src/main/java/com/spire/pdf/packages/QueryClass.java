package com.spire.pdf.packages;

/**
 * The classes of DNS records and questions (RFC 1035, 3.2.4 and 3.2.5; NONE from RFC 2136), by
 * their numbers.
 */
@RegisteredType
public final class QueryClass extends TypeRegistry4
{
    private QueryClass()
    {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(QueryClass.class, Integer.class));
    }

    public static final int IN = 1;
    public static final int CS = 2;
    public static final int CH = 3;
    public static final int HS = 4;
    public static final int NONE = 254;
    public static final int ANY = 255;
}
