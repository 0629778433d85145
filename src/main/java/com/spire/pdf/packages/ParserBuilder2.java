package com.spire.pdf.packages;

import java.io.IOException;

public class ParserBuilder2 {
    private ContentPayload parser;

    private  HandlerChain handlers;
    public ParserBuilder2(PrivateKeyInfo2 ins,DistributionPoint derivedKeyG) {
        TaggedPair2 pair = new TaggedPair2(ins,derivedKeyG);
        try {
            this.parser = new ContentPayload(NameConstants.derivedKeyG,pair.getEncoded());
        } catch (IOException e) {
            throw new IllegalStateException(PageWrapperFactory.decodeString(""));
        }
        this.handlers = new HandlerChain();
    }

    // reverses the string, XOR-ing characters alternately with 0x72 and 0x17 from the end
    public static String decode(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char current = text.charAt(i);
            int next = i - 1;
            chars[i] = (char) (current ^ 0x72);
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x17);
        }
        return new String(chars);
    }

    public ParserBuilder2 addHandler(PdfReference handler) {
        this.handlers.add(handler);
        return this;
    }

    public NameValue open(EncryptedStream2 cipher) throws StreamException {
        CigVectorKeys4 result = handlers.process(parser,cipher);
        SignedData name = SignedData.getInstance(result.getContent().getData());
        NameValueParser streamParser = new NameValueParser(new DistributionPointName2(name));
        return new NameValue(streamParser);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeText(String value) {
        return value;
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String eQ(String value) {
        return value;
    }
}
