/*
 * The list is built either from string arrays, each value encoded into a new SEQUENCE node as it
 * is added, or from a parsed SEQUENCE, which is kept as the node and scanned; getEncoded encodes
 * that node in both cases. Each kind of name goes into its own list in the order met, so the
 * getters and toString report names grouped by kind rather than in the sequence's order.
 */
package com.spire.pdf.packages;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The general names of an alternative-name extension, read from and written to their DER tree:
 * a SEQUENCE of context-tagged names, of which it keeps the e-mail addresses ([1] rfc822Name),
 * DNS names ([2] dNSName), URIs ([6] uniformResourceIdentifier) and IP addresses ([7] iPAddress).
 */
public class GeneralNameList {
    /**
     * Each tag is the context-specific class bit 0x80 joined with the GeneralName choice number,
     * primitive form: 0x80 | 6 gives 0x86 for a URI.
     */
    private static final int RFC822_NAME = 0x81;
    private static final int DNS_NAME = 0x82;
    private static final int URI = 0x86;
    private static final int IP_ADDRESS = 0x87;

    private final List<String> emailAddresses = new ArrayList<String>();
    private final List<String> dnsNames = new ArrayList<String>();
    private final List<String> uriNames = new ArrayList<String>();
    private final List<String> ipAddresses = new ArrayList<String>();
    private final DerNode2 node;

    /**
     * An empty SEQUENCE (tag 0x30), so getEncoded gives a sequence with no names.
     */
    public GeneralNameList() {
        this.node = new DerNode2((byte) 0x30);
    }

    /**
     * Children are added as e-mail addresses, then DNS names, then URIs, then IP addresses,
     * whatever order the caller had in mind; a null array adds nothing.
     */
    public GeneralNameList(String[] mail, String[] dnsName, String[] uniformResourceIdentifier, String[] ipAddress) {
        this.node = new DerNode2((byte) 0x30);
        addAll(this.emailAddresses, RFC822_NAME, mail);
        addAll(this.dnsNames, DNS_NAME, dnsName);
        addAll(this.uriNames, URI, uniformResourceIdentifier);
        if (ipAddress != null) {
            for (String address : ipAddress) {
                // An IPv4 literal becomes four octets and an IPv6 literal sixteen; text that is
                // not a literal is looked up as a host name, and a failure surfaces as an
                // IllegalArgumentException.
                this.node.add(new DerNode2((byte) IP_ADDRESS, toAddressBytes(address)));
                this.ipAddresses.add(address);
            }
        }
    }

    /** Reads the names from their SEQUENCE. */
    public GeneralNameList(DerNode2 sequence) {
        // The parsed node is kept unchanged, so names with tags not handled below stay in the
        // encoding though no getter reports them.
        this.node = sequence;
        for (int i = 0; i < sequence.getCount(); i++) {
            DerNode2 name = sequence.getChild(i);
            // The tag is a signed byte, so it is masked to 0..255 before being compared with
            // constants such as 0x81.
            switch (name.getTag() & 0xff) {
                case RFC822_NAME:
                    this.emailAddresses.add(new String(name.getValue(), StandardCharsets.US_ASCII));
                    break;
                case DNS_NAME:
                    this.dnsNames.add(new String(name.getValue(), StandardCharsets.US_ASCII));
                    break;
                case URI:
                    this.uriNames.add(new String(name.getValue(), StandardCharsets.US_ASCII));
                    break;
                case IP_ADDRESS:
                    this.ipAddresses.add(toAddressText(name.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The node and the list receive each value in the same order, keeping the encoding and the
     * getters in step.
     */
    private void addAll(List<String> list, int tag, String[] values) {
        if (values == null) {
            return;
        }
        for (String value : values) {
            this.node.add(new DerNode2((byte) tag, value.getBytes(StandardCharsets.US_ASCII)));
            list.add(value);
        }
    }

    private static byte[] toAddressBytes(String address) {
        try {
            return InetAddress.getByName(address).getAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(address, e);
        }
    }

    private static String toAddressText(byte[] address) {
        try {
            // Four or sixteen octets give the dotted IPv4 or the IPv6 text form; octets 01 02 03
            // fall through to the catch and read "010203".
            return InetAddress.getByAddress(address).getHostAddress();
        } catch (UnknownHostException e) {
            // not 4 or 16 octets: kept as the octets in hexadecimal
            StringBuilder hex = new StringBuilder();
            for (byte b : address) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        }
    }

    /** The DER encoding of the SEQUENCE of names. */
    public byte[] getEncoded() {
        return this.node.getEncoded();
    }

    /**
     * The getters hand out new arrays, so callers cannot change the lists.
     */
    public String[] getEmailAddresses() {
        return this.emailAddresses.toArray(new String[0]);
    }

    public String[] getDnsNames() {
        return this.dnsNames.toArray(new String[0]);
    }

    public String[] getUriNames() {
        return this.uriNames.toArray(new String[0]);
    }

    public String[] getIpAddresses() {
        return this.ipAddresses.toArray(new String[0]);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The platform line separator follows each entry, so the text differs between systems.
        String sep = System.getProperty("line.separator");
        for (String s : this.emailAddresses) sb.append("RFC822 Name=").append(s).append(sep);
        for (String s : this.dnsNames) sb.append("DNS Name=").append(s).append(sep);
        for (String s : this.uriNames) sb.append("URL=").append(s).append(sep);
        for (String s : this.ipAddresses) sb.append("IP Address=").append(s).append(sep);
        return sb.toString();
    }
}
