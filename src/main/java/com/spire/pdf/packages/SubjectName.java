package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The moment at which a certificate filter requires an attribute certificate to be valid.
 */
public class SubjectName {
    private final DateTime name;

    public SubjectName(DateTime name) {
        this.name = name;
    }

    public DateTime getName() {
        return name;
    }
}
