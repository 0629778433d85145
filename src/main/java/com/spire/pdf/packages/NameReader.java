package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A reader under the three roles its callers give it. As a handler of an armored (PEM) reader it
 * makes the attribute certificate a block holds. As a reader of style values it reads the colour
 * a token names (a colour name, a hexadecimal colour or a list of components). As a reader of
 * X.500 names it gives the text of a DER name, the relative names last first (RFC 4514), each
 * attribute as its dotted identifier and its value.
 */
public class NameReader implements ObjectBlockParser {
    public final ObjectParser2 parser;

    public NameReader() {
        this.parser = null;
    }

    public NameReader(ObjectParser2 parser, PbeKeyDerivation derivation) {
        this.parser = parser;
    }

    @Override
    public Object parseObject(ArmoredBlock block) throws IOException {
        try {
            ParserStream stream = new ParserStream(block.getContent());
            return new RawBlock(ThreeFieldSequence.fromObject(stream.readObject()));
        } catch (Exception e) {
            throw new ChainedIOException(e.toString(), e);
        }
    }

    /** Reads the colour the token names into result[0]; false where it names none. */
    public boolean tryParse(Token3 token, ColorResult[] result) {
        PdfColor color;
        try {
            color = ColorUtil.colorFromName(token.getText());
        } catch (RuntimeException e) {
            return false;
        }
        if (color == null || color.isEmpty()) {
            return false;
        }
        result[0] = new ColorResult(color.getArgb());
        return true;
    }

    public boolean read(Token3 token, ColorResult[] result) {
        return tryParse(token, result);
    }

    /** The text of the DER name: SEQUENCE OF SET OF SEQUENCE { type, value }. */
    public static String parseName(DerNode2 name) {
        StringBuilder text = new StringBuilder();
        for (int i = name.getCount() - 1; i >= 0; i--) {
            DerNode2 rdn = name.getChild(i);
            if (text.length() > 0) {
                text.append(',');
            }
            for (int j = 0; j < rdn.getCount(); j++) {
                DerNode2 attribute = rdn.getChild(j);
                if (j > 0) {
                    text.append('+');
                }
                text.append(DumpLabels.readOid(attribute.getChild(0))).append('=');
                appendValue(text, attribute.getChild(1));
            }
        }
        return text.toString();
    }

    private static void appendValue(StringBuilder text, DerNode2 value) {
        byte[] content = value.getValue();
        String s;
        switch (value.getTag() & 0xFF) {
            case 12: // UTF8String
                s = new String(content, StandardCharsets.UTF_8);
                break;
            case 19: // PrintableString
            case 20: // TeletexString
            case 22: // IA5String
            case 26: // VisibleString
                s = new String(content, StandardCharsets.ISO_8859_1);
                break;
            case 30: // BMPString
                s = new String(content, StandardCharsets.UTF_16BE);
                break;
            default:
                // any other type as the hexadecimal form of its encoding
                text.append('#');
                byte[] encoded = value.getEncoded();
                for (int i = 0; i < encoded.length; i++) {
                    text.append(Character.forDigit((encoded[i] >> 4) & 15, 16)).append(Character.forDigit(encoded[i] & 15, 16));
                }
                return;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean edge = (i == 0 && (c == ' ' || c == '#')) || (i == s.length() - 1 && c == ' ');
            if (edge || ",+\"\\<>;=".indexOf(c) >= 0) {
                text.append('\\');
            }
            text.append(c);
        }
    }
}
