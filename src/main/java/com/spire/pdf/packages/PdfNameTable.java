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
    ObjectIdentifier2 RSA_WITH_RIPEMD160 = new ObjectIdentifier2("1.3.36.3.3.1.2");
    ObjectIdentifier2 RSA_WITH_RIPEMD128 = new ObjectIdentifier2("1.3.36.3.3.1.3");
    ObjectIdentifier2 RSA_WITH_RIPEMD256 = new ObjectIdentifier2("1.3.36.3.3.1.4");

    // RSA keys: PKCS #1 rsaEncryption, and the X.500 algorithm id-ea-rsa
    ObjectIdentifier2 rsaKeyId = new ObjectIdentifier2("1.2.840.113549.1.1.1");
    ObjectIdentifier2 RSA_KEY_ALT = new ObjectIdentifier2("2.5.8.1.1");
}
