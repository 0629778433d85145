/*
 * Holds a certificate extension's list of general names and exposes its email, DNS, URI and IP
 * entries. Building it from name arrays also encodes the names into the extension value. Building
 * it from an existing extension or an encoded node leaves the list unset, so decode must run
 * before any getter or toString.
 */
package com.spire.pdf.packages;

public class SubjectAltNameExtension extends Extension {
    private GeneralNameList generalNames;

    public SubjectAltNameExtension() {
        name = "";
        generalNames = new GeneralNameList();
    }

    public SubjectAltNameExtension(Extension baseExtension) {
        super(baseExtension);
    }

    public SubjectAltNameExtension(DerNode2 encodedExtension) {
        super(encodedExtension);
    }

    public SubjectAltNameExtension(String[] mail, String[] dnsName,
                                   String[] uniformResourceIdentifier, String[] iPAddress) {
        generalNames = new GeneralNameList(mail, dnsName, uniformResourceIdentifier, iPAddress);
        // Wraps the encoded list in a node with tag 4, the DER OCTET STRING, as the extension
        // value.
        value = new DerNode2((byte) 4, generalNames.getEncoded());
        name = "";
    }

    public String[] getDnsNames() {
        return generalNames.getDnsNames();
    }

    public String[] getIpAddresses() {
        return generalNames.getIpAddresses();
    }

    @Override
    public String getName() {
        return "Subject Alternative Name";
    }

    @Override
    public void decode() {
        // Reparses the stored value's encoding, replacing any list set by a constructor.
        DerNode2 encodedNode = new DerNode2(value.getEncoded());
        // the extension value must be a SEQUENCE (tag 0x30)
        if (TypeUtil.toInt32(encodedNode.getTag(), 6) != 0x30) {
            throw new ArgumentException(StringTable2.getMessage(""));
        }
        generalNames = new GeneralNameList(encodedNode);
    }

    public String[] getUriNames() {
        return generalNames.getUriNames();
    }

    @Override
    public String toString() {
        return generalNames.toString();
    }

    public String[] getEmailAddresses() {
        return generalNames.getEmailAddresses();
    }
}
