package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The enhanced (extended) key usage extension of a certificate (RFC 5280, 4.2.1.12): a
 * SEQUENCE OF the OBJECT IDENTIFIERs of the purposes the key may be used for (its
 * criticality is the raw extension's own). It reads them
 * from the raw extension's DER value and writes them out one after another.
 */
public class EnhancedKeyUsageExtension {
    private static final byte OID_TAG = 6;

    private final List<String> usages = new ArrayList<String>();

    public EnhancedKeyUsageExtension(RawExtension encoded, boolean critical) {
        DerNode2 sequence = new DerNode2(encoded.getRawData());
        if (sequence.getTag() != 0x30) {
            throw new IllegalArgumentException("Enhanced key usage: SEQUENCE expected");
        }
        for (int i = 0; i < sequence.getChildCount(); i++) {
            DerNode2 usage = sequence.getChild(i);
            if (usage.getTag() != OID_TAG) {
                throw new IllegalArgumentException("Enhanced key usage: OBJECT IDENTIFIER expected");
            }
            this.usages.add(Extension.oidToString(usage.getValue()));
        }
    }

    /** The usages' identifiers, each on its own line, or on one line between commas. */
    public String toString(boolean multiLine) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < this.usages.size(); i++) {
            buffer.append(this.usages.get(i));
            if (multiLine) {
                buffer.append(SystemEnvironment.getLineSeparator());
            } else if (i < this.usages.size() - 1) {
                buffer.append(", ");
            }
        }
        return buffer.toString();
    }
}
