package com.spire.pdf.packages;

/**
 * The DNS query types the resolver asks for (RFC 1035 3.2.2, RFC 3596): a host's IPv4
 * address, its IPv6 address, and the name of an address (reverse lookup).
 */
public final class QueryType extends TypeRegistry4 {
    /** A: a host address. */
    public static final int ____7 = 1;
    /** PTR: a domain name pointer, the answer to a reverse lookup. */
    public static final int ____14 = 12;
    /** AAAA: an IPv6 host address. */
    public static final int ___26 = 28;

    static {
        TypeRegistry4.register(new TypeRegistration(QueryType.class, Integer.class));
    }

    private QueryType() {
    }
}
