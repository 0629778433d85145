package com.spire.pdf.packages;

public interface PdfNameTable {

    ObjectIdentifier2 BASE_NAME = new ObjectIdentifier2(ValueHolder6.decode(""));

    ObjectIdentifier2 NAME_1 = BASE_NAME.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_2 = BASE_NAME.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_3 = BASE_NAME.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_4 = BASE_NAME.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_5 = NAME_4.branch("");
    ObjectIdentifier2 NAME_6 = NAME_4.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_7 = NAME_4.branch("");
    ObjectIdentifier2 NAME_8 = BASE_NAME.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_9 = NAME_8.branch("");
    ObjectIdentifier2 NAME_10 = NAME_8.branch("");
    ObjectIdentifier2 NAME_11 = BASE_NAME.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 glyphNames = NAME_11.branch("");
    ObjectIdentifier2 encryptionKey = glyphNames.branch("");
    ObjectIdentifier2 NAME_12 = encryptionKey.branch("");
    ObjectIdentifier2 NAME_13 = encryptionKey.branch("");
    ObjectIdentifier2 NAME_14 = encryptionKey.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_15 = encryptionKey.branch("");
    ObjectIdentifier2 NAME_16 = encryptionKey.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_17 = encryptionKey.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_18 = encryptionKey.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_19 = encryptionKey.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_20 = encryptionKey.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_21 = encryptionKey.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_22 = encryptionKey.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_23 = encryptionKey.branch(ValueHolder6.decode(""));
    ObjectIdentifier2 NAME_24 = encryptionKey.branch(ByteVector.decodeText(""));
    ObjectIdentifier2 NAME_25 = encryptionKey.branch(ValueHolder6.decode(""));

    // RIPEMD digests and RSA signatures with them (TeleTrusT, 1.3.36.3.2 and 1.3.36.3.3.1)
    ObjectIdentifier2 RIPEMD160 = ObjectIdentifiers.ripemd160;
    ObjectIdentifier2 ripemd160 = RIPEMD160;
    ObjectIdentifier2 ripemd160Entry = RIPEMD160;
    ObjectIdentifier2 RIPEMD_DIGEST = RIPEMD160;
    ObjectIdentifier2 RIPEMD128 = ObjectIdentifiers.smallRipemd;
    ObjectIdentifier2 RIPEMD256 = ObjectIdentifiers.largeRipemd;
    ObjectIdentifier2 RSA_WITH_RIPEMD160 = new ObjectIdentifier2("");
    ObjectIdentifier2 RSA_WITH_RIPEMD128 = new ObjectIdentifier2("");
    ObjectIdentifier2 RSA_WITH_RIPEMD256 = new ObjectIdentifier2("");

    // The TeleTrusT RSA signature algorithm (1.3.36.3.3.1), named RSA among the key algorithms
    ObjectIdentifier2 rsaKeyId = new ObjectIdentifier2("");
    ObjectIdentifier2 RSA_KEY_ALT = rsaKeyId;

    // The RIPEMD digests by their names in the signer's tables: 128, 160, 256
    ObjectIdentifier2 MODE_KEY = RIPEMD128;
    ObjectIdentifier2 CONTEXT_KEY = RIPEMD160;
    ObjectIdentifier2 SIGNER_KEY = RIPEMD256;
    ObjectIdentifier2 KEY_NINE = RIPEMD128;
    ObjectIdentifier2 KEY_TEN = RIPEMD160;
    ObjectIdentifier2 KEY_ELEVEN = RIPEMD256;
    ObjectIdentifier2 DIGEST_UNSCR = RIPEMD128;
    ObjectIdentifier2 DIGEST_DECODED = RIPEMD256;
    ObjectIdentifier2 digestOid = RIPEMD128;
    ObjectIdentifier2 hashOid = RIPEMD256;
    ObjectIdentifier2 ENCODED_DIGEST_1 = RIPEMD128;
    ObjectIdentifier2 ENCODED_DIGEST_2 = RIPEMD256;

    // The PKCS #1 v1.5 RSA signatures with RIPEMD, whose encryption algorithm is plain RSA
    ObjectIdentifier2 NAME_A = RSA_WITH_RIPEMD128;
    ObjectIdentifier2 NAME_B = RSA_WITH_RIPEMD160;
    ObjectIdentifier2 NAME_C = RSA_WITH_RIPEMD256;

    // ECDSA with SHA-1 under the TeleTrusT arc (1.3.36.3.3.2.1), an alias of ECDSA signatures
    ObjectIdentifier2 keySuffix = new ObjectIdentifier2("");

    // The TeleTrusT digest whose registrar (TextRegistrar) aliases it by identifier and adds its
    // keyed hash without a further alias: RIPEMD-128 or RIPEMD-256 (RIPEMD-160's registrar,
    // PropertyRegistrar, also aliases the IANA keyed-hash identifier); the code does not fix
    // which, so the first, RIPEMD-128, is taken
    ObjectIdentifier2 DEFAULT_NAME = RIPEMD128;

}
