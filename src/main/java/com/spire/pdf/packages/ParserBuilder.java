/*
 * Collects parser options through chained setters, then builds a SignatureGenerator from either a
 * byte array or a certificate reference. createParser chooses the constructor, and a strict
 * setting overrides the handlers. Because createParser stores a default primary handler in its
 * field, later parsers reuse that instance.
 */
package com.spire.pdf.packages;

public class ParserBuilder  {

    private PdfContext2 config;
    private CodecFactory codec;
    private boolean strict;
    private SignatureOptions fallbackHandler;
    private SignatureOptions primaryHandler;

    public ParserBuilder(PdfContext2 config) {
        // Defaults the codec to a DefaultCodec.
        this(config, new DefaultCodec());
    }

    public ParserBuilder(PdfContext2 config, CodecFactory codec) {
        this.config = config;
        this.codec = codec;
    }
    // Decodes by XOR-ing characters from the end alternately with 0xf and 0x58.
    public static String decodeString(Object var) {
        // A null or non-String argument fails here.
        String content = (String)var;
        char[] arr = new char[content.length()];
        char key = (char)0xf;
        // Keys alternate starting from the last character. For length 4, indices 3, 2, 1, 0 use
        // 0xf, 0x58, 0xf, 0x58, and for length 3 the first character also gets 0xf.
        for (int i = arr.length-1; i >= 0 ; i--) {
            arr[i] = (char)(content.charAt(i) ^ key);
            if (--i < 0) break;
            arr[i] = (char)(content.charAt(i) ^ 0x58);
        }
        return new String(arr);
    }
    public ParserBuilder setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public ParserBuilder setPrimaryHandler(SignatureOptions handler) {
        this.primaryHandler = handler;
        return this;
    }

    public ParserBuilder setFallbackHandler(SignatureOptions handler) {
        this.fallbackHandler = handler;
        return this;
    }

    private SignatureGenerator createParser(SignatureTarget file, ContentHolder sourceStream) throws EncryptionException {
        // Strict mode ignores any handlers that were set.
        if (strict) return new SignatureGenerator( sourceStream, file, config, codec, true);
        if (primaryHandler == null && fallbackHandler == null)
            return new SignatureGenerator( sourceStream, file, config, codec);
        if (primaryHandler == null)
            primaryHandler = new MemoryCacheStore();
        return new SignatureGenerator( sourceStream, file, config, codec, primaryHandler, fallbackHandler);
    }

    public SignatureGenerator parseBytes(SignatureTarget file, byte[] source) throws EncryptionException {
        return createParser(file, new ContentHolder(new ByteStream2(source)));
    }

    public SignatureGenerator parseDocument(SignatureTarget file, CertificateWrapper4 ref) throws EncryptionException {
        SignatureGenerator parser = createParser(file, new ContentHolder(new AlgorithmIntegerPair(ref.getCertificate())));
        // The certificate reference is attached as the signature record after construction.
        parser.setSignatureRecord(ref);
        return parser;
    }
}
