package com.spire.pdf.packages;

/**
 * One extension of an X.509 certificate: its object identifier, whether it is critical,
 * and its value, read from the encoded SEQUENCE { extnID, critical BOOLEAN OPTIONAL,
 * extnValue OCTET STRING }. Each known kind subclasses it and reads its value in decode().
 * It also hands back the library's hidden strings as they are.
 */
public class Extension {
    public static final ObjectIdentifier2 KEY_USAGE = new ObjectIdentifier2("2.5.29.15");
    public static final ObjectIdentifier2 SUBJECT_ALTERNATIVE_NAME = new ObjectIdentifier2("2.5.29.17");
    public static final ObjectIdentifier2 ISSUER_ALTERNATIVE_NAME = new ObjectIdentifier2("2.5.29.18");
    public static final ObjectIdentifier2 BASIC_CONSTRAINTS = new ObjectIdentifier2("2.5.29.19");
    public static final ObjectIdentifier2 issuingDistributionPoint = new ObjectIdentifier2("2.5.29.28");
    public static final ObjectIdentifier2 keyIdentifier = new ObjectIdentifier2("2.5.29.14");

    public static final ObjectIdentifier2 CRL_NUMBER = new ObjectIdentifier2("2.5.29.20");
    public static final ObjectIdentifier2 REASON_CODE = new ObjectIdentifier2("2.5.29.21");
    public static final ObjectIdentifier2 INVALIDITY_DATE = new ObjectIdentifier2("2.5.29.24");
    public static final ObjectIdentifier2 CERTIFICATE_ISSUER = new ObjectIdentifier2("2.5.29.29");
    public static final ObjectIdentifier2 CERTIFICATE_POLICIES = new ObjectIdentifier2("2.5.29.32");
    public static final ObjectIdentifier2 AUTHORITY_KEY_IDENTIFIER = new ObjectIdentifier2("2.5.29.35");
    public static final ObjectIdentifier2 POLICY_CONSTRAINTS = new ObjectIdentifier2("2.5.29.36");
    public static final ObjectIdentifier2 EXTENDED_KEY_USAGE = new ObjectIdentifier2("2.5.29.37");

    /* The same identifiers under the names their users give them. */
    /** The time-stamp signer's extended key usage, which must be critical. */
    public static final ObjectIdentifier2 SIGNING_EXTENSION_ID = EXTENDED_KEY_USAGE;
    /** The certificate policies a path check reads. */
    public static final ObjectIdentifier2 OID = CERTIFICATE_POLICIES;
    /** The certificate issuer of an entry of an indirect CRL. */
    public static final ObjectIdentifier2 entryContext = CERTIFICATE_ISSUER;
    /** The policy constraints ([0] requireExplicitPolicy, [1] inhibitPolicyMapping). */
    public static final ObjectIdentifier2 VALUE_ID = POLICY_CONSTRAINTS;
    public static final ObjectIdentifier2 SIGNATURE_EXTENSION = AUTHORITY_KEY_IDENTIFIER;
    public static final ObjectIdentifier2 SAN_EXTENSION = ISSUER_ALTERNATIVE_NAME;
    public static final ObjectIdentifier2 KEY_USAGE_EXTENSION = CRL_NUMBER;
    public static final ObjectIdentifier2 ISSUING_DIST_EXTENSION = issuingDistributionPoint;
    public static final ObjectIdentifier2 ROTATION_EXTENSION = REASON_CODE;
    public static final ObjectIdentifier2 DATE_EXTENSION = INVALIDITY_DATE;
    /** The certificate policies, as a policy list reads them from a set of extensions. */
    public static final ObjectIdentifier2 EXTENSION_TAG = CERTIFICATE_POLICIES;
    /** The basic constraints (cA flag and path length). */
    public static final ObjectIdentifier2 FLAGGED_NUMBER = BASIC_CONSTRAINTS;
    /** The extended key usage, a set of key purpose identifiers. */
    public static final ObjectIdentifier2 EXTENSIONS_TAG = EXTENDED_KEY_USAGE;
    /** The subject key identifier, an OCTET STRING. */
    public static final ObjectIdentifier2 OCTET_STRING_TAG = keyIdentifier;
    /** The reason code and the invalidity date that a CRL entry's extensions carry. */
    public static final ObjectIdentifier2 PREFIX_ENTRY = REASON_CODE;
    public static final ObjectIdentifier2 FOOTER_ENTRY = INVALIDITY_DATE;
    /** The subject alternative name, which stands for an empty subject when it is critical. */
    public static final ObjectIdentifier2 IDENTIFIER = SUBJECT_ALTERNATIVE_NAME;

    /** The name the extension is shown by; set by each kind. */
    public String name;
    /** The extension's object identifier in dotted form. */
    public String _oid;
    public boolean critical;
    /** The extension's value: the contents of its OCTET STRING. */
    public DerNode2 value;
    /** The value's encoded bytes. */
    public byte[] _raw;

    public Extension() {
    }

    public Extension(DerNode2 asn1) {
        if (asn1.getTag() != 0x30 || asn1.getChildCount() < 2) {
            throw new ArgumentException("Invalid X.509 extension.");
        }
        this._oid = oidToString(asn1.getChild(0).getValue());
        DerNode2 flag = asn1.getChild(1);
        this.critical = flag.getTag() == 0x01 && flag.getValue().length > 0 && flag.getValue()[0] != 0;
        this.value = asn1.getChild(asn1.getChildCount() - 1);
        this._raw = this.value.getValue();
        decode();
    }

    /** The extension of the identifier and criticality whose value (its OCTET STRING's contents) is the bytes. */
    public Extension(ObjectIdentifier2 oid, boolean critical, byte[] value) {
        this._oid = oid.getId();
        this.critical = critical;
        this._raw = value;
        this.value = new DerNode2((byte) 0x04, value);
        decode();
    }

    /**
     * The extension of the encoded data's identifier (none where the data names none) and the given
     * criticality, its value the data's bytes.
     */
    public Extension(RawExtension extension, boolean critical) {
        this._oid = extension.getOid() == null ? null : extension.getOid().getValue();
        this.critical = critical;
        this._raw = extension.getRawData();
        this.value = new DerNode2((byte) 0x04, this._raw);
        decode();
    }

    /** The extension whose value is the contents of the OCTET STRING. */
    public Extension(ObjectIdentifier2 oid, boolean critical, Asn1Octets value) {
        this(oid, critical, value.getOctets());
    }

    public Extension(Extension extension) {
        if (extension == null) {
            throw new NullValueException("extension");
        }
        this.name = extension.name;
        this._oid = extension._oid;
        this.critical = extension.critical;
        this.value = extension.value;
        this._raw = extension._raw;
        decode();
    }

    /**
     * The extension that the object stands for: itself, or the one read from its ASN.1 form,
     * SEQUENCE { extnID OBJECT IDENTIFIER, critical BOOLEAN DEFAULT FALSE, extnValue OCTET STRING }.
     */
    public static Extension getInstance(Object obj) {
        if (obj == null || obj instanceof Extension) {
            return (Extension) obj;
        }
        SequenceReader seq = SequenceReader.getInstance(obj);
        ObjectIdentifier2 oid = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
        boolean critical = seq.size() == 3 && DerBoolean.getInstance(seq.getObjectAt(1)).isTrue();
        Asn1Octets value = Asn1Octets.getInstance(seq.getObjectAt(seq.size() - 1));
        return new Extension(oid, critical, value);
    }

    /** The extension in its ASN.1 form; the criticality is written only when true. */
    public AsnObject toPrimitive() {
        ObjectList fields = new ObjectList();
        fields.add(new ObjectIdentifier2(_oid));
        if (critical) {
            fields.add(DerBoolean.TRUE);
        }
        fields.add(new ByteStream2(_raw != null ? _raw : new byte[0]));
        return new CachedSequence(fields);
    }

    /** Reads the kind's own fields from the value; the plain extension has none. */
    public void decode() {
    }

    public String getOid() {
        return _oid;
    }

    public boolean isCritical() {
        return critical;
    }

    public DerNode2 getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * The extension as the DER node it is written as: SEQUENCE { extnID, critical (only when
     * true), extnValue OCTET STRING }.
     */
    public DerNode2 getAsn1() {
        DerNode2 sequence = new DerNode2((byte) 0x30);
        sequence.add(DumpLabels.encodeOid(_oid));
        if (critical) {
            sequence.add(new DerNode2((byte) 0x01, new byte[] {(byte) 0xFF}));
        }
        DerNode2 octets = value != null ? value : new DerNode2((byte) 0x04, _raw != null ? _raw : new byte[0]);
        sequence.add(octets);
        return sequence;
    }

    /** The value read as an ASN.1 object: what the OCTET STRING of the extension encodes. */
    public AsnObject getParsedValue() {
        try {
            return AsnObject.fromByteArray(_raw);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("the value of extension " + _oid + " cannot be read: " + e.getMessage(), e);
        }
    }

    /** The value as the callers that read it as an object name it: {@link #getParsedValue()}. */
    public AsnObject toAsn1Object() {
        return getParsedValue();
    }

    public String getDisplayName() {
        return name == null ? _oid : name;
    }

    /** The dotted form of the contents of an encoded OBJECT IDENTIFIER. */
    public static String oidToString(byte[] contents) {
        StringBuilder sb = new StringBuilder();
        long part = 0;
        boolean first = true;
        for (byte b : contents) {
            part = (part << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) {
                if (first) {
                    long top = Math.min(part / 40, 2);
                    sb.append(top).append('.').append(part - top * 40);
                    first = false;
                } else {
                    sb.append('.').append(part);
                }
                part = 0;
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getDisplayName();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
