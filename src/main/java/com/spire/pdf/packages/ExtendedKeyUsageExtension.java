package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The X.509 extended key usage extension: the purposes, as dotted object identifiers, that the
 * certified key may be used for.
 * <pre>
 * ExtKeyUsageSyntax ::= SEQUENCE SIZE (1..MAX) OF KeyPurposeId
 * KeyPurposeId ::= OBJECT IDENTIFIER
 * </pre>
 */
public class ExtendedKeyUsageExtension extends Extension {
    private List<String> keyPurposes;

    public ExtendedKeyUsageExtension(Extension extension) {
        super(extension);
    }

    /** Reads the purposes from the extension's value. */
    @Override
    public void decode() {
        keyPurposes = new ArrayList<String>();
        if (_raw == null) {
            return;
        }
        DerNode2 sequence = new DerNode2(_raw);
        if (sequence.getTag() != 0x30) {
            throw new ArgumentException("Invalid extended key usage extension.");
        }
        for (int i = 0; i < sequence.getChildCount(); i++) {
            keyPurposes.add(oidToString(sequence.getChild(i).getValue()));
        }
    }

    /** The purposes, as dotted object identifiers. */
    public List<String> getKeyPurposes() {
        return keyPurposes;
    }
}
