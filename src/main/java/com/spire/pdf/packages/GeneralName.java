/*
 * Builds and reads one tagged name value, where the tag number selects how the value is typed,
 * encoded and printed. Values enter through the constructors or getInstance, which turns an
 * already tagged object or raw encoded bytes into a typed value for that tag. The IP form is built
 * from text by parseAddress, which fills a big-endian byte array through the IPv6 group parser,
 * the dotted writer and the prefix mask helpers. toAsn1Object wraps the value back under its tag,
 * using the same explicit or implicit choice per tag that getInstance uses to read it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * A general name, one of the following forms chosen by tag:
 * <pre>
 *     otherName                       [0]
 *     rfc822Name                      [1]
 *     dNSName                         [2]
 *     x400Address                     [3]
 *     directoryName                   [4]
 *     ediPartyName                    [5]
 *     uniformResourceIdentifier       [6]
 *     iPAddress                       [7]
 *     registeredID                    [8]
 * </pre>
 */
public class GeneralName extends Asn1Base implements Asn1Convertible {
    /**
     * These constants are the context tag numbers that getInstance switches on and that
     * toAsn1Object writes back out.
     */
    public static final int OTHER_NAME = 0;
    public static final int RFC822_NAME = 1;
    public static final int DNS_NAME = 2;
    public static final int X400_ADDRESS = 3;
    public static final int DIRECTORY_NAME = 4;
    public static final int EDI_PARTY_NAME = 5;
    public static final int URI = 6;
    public static final int IP_ADDRESS = 7;
    public static final int REGISTERED_ID = 8;

    /**
     * The concrete type depends on the tag, for example AsciiString for tags 1, 2 and 6,
     * DistinguishedName for 4 and ByteStream2 for 7.
     */
    private Asn1Encodable nameValue;
    private int tag;

    public GeneralName(int tag, Asn1Encodable name) {
        this.nameValue = name;
        this.tag = tag;
    }

    /**
     * Only tags 1, 2, 4, 6, 7 and 8 can be built from text; 0, 3, 5 and any other number throw
     * with the tag appended to the message.
     */
    public GeneralName(int tag, String name) {
        this.tag = tag;
        if (tag == RFC822_NAME || tag == DNS_NAME || tag == URI) {
            this.nameValue = new AsciiString(name);
        } else if (tag == REGISTERED_ID) {
            this.nameValue = new ObjectIdentifier2(name);
        } else if (tag == DIRECTORY_NAME) {
            this.nameValue = new DistinguishedName(name);
        } else if (tag == IP_ADDRESS) {
            byte[] enc = parseAddress(name);

            // parseAddress returns null when the text is neither an IPv4 nor an IPv6 address or
            // range, so bad input fails here rather than storing an empty value.
            if (enc == null) {
                throw new IllegalArgumentException(TextContext.decodeString(""));
            }
            this.nameValue = new ByteStream2(enc);
        } else {
            throw new IllegalArgumentException(StringDecoder.decodeString("") + tag);
        }
    }

    public GeneralName(DistinguishedName dirName) {
        this.nameValue = dirName;
        this.tag = DIRECTORY_NAME;
    }

    /**
     * The holder is converted through DistinguishedName.getInstance, so the stored value always
     * has the directory name type.
     */
    public GeneralName(Asn1Holder2 x509Name) {
        this.nameValue = DistinguishedName.getInstance(x509Name);
        this.tag = DIRECTORY_NAME;
    }

    public static GeneralName getInstanceTagged(TaggedObject obj, boolean explicit) {
        return GeneralName.getInstance(TaggedObject.getTagged(obj, true));
    }

    /**
     * Sets the first N bits of eight 16-bit groups, most significant bit first; a prefix of 20
     * gives 0xFFFF in group 0 and 0xF000 in group 1, with the rest zero.
     */
    private int[] prefixToMask(String cidr) {
        int[] tmp = new int[8];
        int prefixLength = Integer.parseInt(cidr);

        for (int i = 0, j = 0; i != prefixLength; i++) {
            tmp[j / 16] |= 1 << (15 - j % 16);
            j++;
        }

        return tmp;
    }

    private int[] parseIpv6Address(String address) {
        StringTokenizer st = new StringTokenizer(address, "", true);
        int[] val = new int[8];
        int index = 0;
        int skipLocation = -1;

        if (address.charAt(0) == ':' && address.charAt(1) == ':') {
            st.nextToken();    // skip past initial ::
        }

        while (st.hasMoreTokens()) {
            String e = st.nextToken();
            if (e.equals("")) {
                val[index] = 0;
                skipLocation = index++;
                continue;
            }
            // A group without a dot is hex; a dotted tail supplies four decimal numbers packed two
            // per group, so 192 and 168 become 0xC0A8.
            if (e.indexOf('.') < 0) {
                int elt = Integer.parseInt(e, 16);

                val[index++] = elt;

                if (st.hasMoreTokens()) {
                    st.nextToken();
                }
            } else {
                StringTokenizer dotted = new StringTokenizer(e, "");

                int elt = Integer.parseInt(dotted.nextToken()) << 8;

                val[index++] = elt | Integer.parseInt(dotted.nextToken());
                elt = Integer.parseInt(dotted.nextToken()) << 8;
                val[index++] = elt | Integer.parseInt(dotted.nextToken());
            }
        }

        // When fewer than eight groups were read, the groups from the empty-group position onward
        // are moved to the end and the gap is zeroed; with groups a, empty, b this yields
        // a,0,0,0,0,0,0,b.
        if (index != val.length) {
            System.arraycopy(val, skipLocation, val, val.length - (index - skipLocation), index - skipLocation);
            for (int i = skipLocation; i != val.length - (index - skipLocation); i++) {
                val[i] = 0;
            }
        }

        return val;
    }

    public static GeneralName getInstance(
            Object obj) {
        // A null argument returns null, and an existing GeneralName is returned unchanged.
        if (obj == null || obj instanceof GeneralName) {
            return (GeneralName) obj;
        }

        if (obj instanceof TaggedObject) {
            TaggedObject taggedObj = (TaggedObject) obj;
            int tag = taggedObj.getTagNo();

            switch (tag) {
                case OTHER_NAME:
                    return new GeneralName(tag, SequenceReader.getTagged(taggedObj, false));
                case RFC822_NAME:
                    return new GeneralName(tag, AsciiString.getTagged(taggedObj, false));
                case DNS_NAME:
                    return new GeneralName(tag, AsciiString.getTagged(taggedObj, false));
                case X400_ADDRESS:
                    throw new IllegalArgumentException(TextContext.decodeString("") + tag);
                // This tag is read explicitly, matching the explicit wrapping in toAsn1Object;
                // every other tag is read implicitly.
                case DIRECTORY_NAME:
                    // directly tagged
                    return new GeneralName(tag, DistinguishedName.getTagged(taggedObj, true));
                case EDI_PARTY_NAME:
                    return new GeneralName(tag, SequenceReader.getTagged(taggedObj, false));
                case URI:
                    return new GeneralName(tag, AsciiString.getTagged(taggedObj, false));
                case IP_ADDRESS:
                    return new GeneralName(tag, Asn1Octets.fromTagged(taggedObj, false));
                case REGISTERED_ID:
                    return new GeneralName(tag, ObjectIdentifier2.getTagged(taggedObj, false));
            }
        }

        // Raw bytes are parsed into an object and passed through getInstance again, with a read
        // failure reported as IllegalArgumentException.
        if (obj instanceof byte[]) {
            try {
                return GeneralName.getInstance(AsnObject.fromByteArray((byte[])obj));
            } catch (IOException e) {
                throw new IllegalArgumentException(StringDecoder.decodeString(""));
            }
        }

        // Reached for any other type and also for a tagged object whose tag number falls outside
        // the switch cases.
        throw new IllegalArgumentException(TextContext.decodeString("") + obj.getClass().getName());
    }

    /**
     * Result length shows the form: 4 or 16 bytes for a single IPv4 or IPv6 address, 8 or 32 bytes
     * when a mask follows the address.
     */
    private byte[] parseAddress(String ip) {
        byte[] addr;
        if (IpAddressValidator.isIpv6Cidr(ip) || IpAddressValidator.isIpv6Address(ip)) {
            int slashIndex = ip.indexOf('/');

            if (slashIndex < 0) {
                addr = new byte[16];

                copyShorts(parseIpv6Address(ip), addr, 0);
            } else {
                addr = new byte[32];

                copyShorts(parseIpv6Address(ip.substring(0, slashIndex)), addr, 0);

                String cidr = ip.substring(slashIndex + 1);

                // The part after the slash is either a full mask in address form or a prefix
                // length, which is expanded into mask bits.
                if (cidr.indexOf(':') > 0) {
                    copyShorts(parseIpv6Address(cidr), addr, 16);
                } else {
                    copyShorts(prefixToMask(cidr), addr, 16);
                }
            }
        } else if (IpAddressValidator.isIpv4Cidr(ip) || IpAddressValidator.isIpv4Address(ip)) {
            int slashIndex = ip.indexOf('/');

            if (slashIndex < 0) {
                addr = new byte[4];

                writeDottedAddress(ip, addr, 0);
            } else {
                addr = new byte[8];

                writeDottedAddress(ip.substring(0, slashIndex), addr, 0);

                String cidr = ip.substring(slashIndex + 1);

                if (cidr.indexOf('.') > 0) {
                    writeDottedAddress(cidr, addr, 4);
                } else {
                    writePrefixBits(cidr, addr, 4);
                }
            }
        } else {
            return null;
        }

        return addr;
    }

    /**
     * Writes each 16-bit group high byte first, so 0x2001 becomes bytes 0x20 and 0x01 starting at
     * off.
     */
    private void copyShorts(int[] shorts, byte[] bytes, int off) {
        for (int i = 0; i != shorts.length; i++) {
            bytes[off + i * 2] = (byte) (shorts[i] >> 8);
            bytes[off + i * 2 + 1] = (byte) (shorts[i]);
        }
    }

    /**
     * Each token is parsed as decimal and stored as one byte, so 255 keeps the bit pattern 0xFF.
     */
    private void writeDottedAddress(String ip, byte[] bytes, int start) {
        StringTokenizer sTok = new StringTokenizer(ip, TextContext.decodeString(""));

        int index = 0;
        while (sTok.hasMoreTokens()) {
            String dig = sTok.nextToken();

            bytes[start + index++] = (byte) Integer.parseInt(dig);
        }
    }

    /**
     * Byte version of prefixToMask: a length of 20 written at offset 4 sets bytes 255, 255, 240
     * and 0 there.
     */
    private void writePrefixBits(String cidr, byte[] addr, int start) {
        int len = Integer.parseInt(cidr);

        for (int i = 0, j = 0; i != len; i++) {
            addr[start + j / 8] |= 1 << (7 - j % 8);
            j++;
        }
    }

    @Override
    public AsnObject toAsn1Object() {
        // Directory names are wrapped explicitly because their value is itself a structured name;
        // all other tags use implicit wrapping.
        if (tag == DIRECTORY_NAME) { // directly tagged
            return new Asn1Wrapper(true, tag, nameValue);
        }

        return new Asn1Wrapper(false, tag, nameValue);
    }

    public Asn1Encodable getNameValue() {
        return nameValue;
    }

    public Asn1Encodable getValue() {
        return getNameValue();
    }

    public int getTag() {
        return tag;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(tag);
        buf.append(StringDecoder.decodeString(""));

        // Tags 1, 2 and 6 fall through to one case and print their ASCII text; directory names
        // print through DistinguishedName, and other tags use the value's own toString.
        switch (tag) {
            case RFC822_NAME: {}
            case DNS_NAME: {}
            case URI: {
                buf.append(AsciiString.getInstance(nameValue).getString());
                break;
            }
            case DIRECTORY_NAME:
                buf.append(DistinguishedName.getInstance(nameValue).toString());
                break;
            default:
                buf.append(nameValue.toString());
        }

        return buf.toString();
    }

}  // end public class GeneralName
