package com.spire.pdf.packages;

import java.util.ArrayList;

/** The cipher suites that a connection offers for its protocol versions, in order of preference. */
public class TlsCertificate extends ArrayList<CipherSuite> {
    private static final long serialVersionUID = 1L;

    public Object get_Item(int index) {
        return get(index);
    }
}
