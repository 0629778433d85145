package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import java.util.Hashtable;

public class PdfFontWrapper extends SegmentContainer<EncodingSpec>
{
    public PdfFontWrapper() {
    }
    
    public PdfFontWrapper(final EncodingSpec encodingSpec) {
        super(ListKind.___124, encodingSpec);
    }
    
    public PdfFontWrapper(final Token3 token3, final IGenericList<Token3> list) {
        super(ListKind.___124, token3, list);
    }
    
    public PdfFontWrapper(final Token3 token3, final Token3[] array) {
        super(ListKind.___124, token3, array);
    }
    
    public static PdfFontWrapper createDefault() {
        return new PdfFontWrapper(EncodingSpec.createDefault());
    }
    
    @Override
    public SegmentContainer<EncodingSpec> createEmpty() {
        return new PdfFontWrapper();
    }
    
    @Override
    public EncodingSpec buildContent(final IGenericList<Token3> list) {
        final Token3 first = new SequenceValidator(this.getKind(), list).getFirst();
        boolean b = false;
        EncodingSpec encodingSpec;
        if (first.getType() == 70) {
            encodingSpec = EncodingSpec.createDefault();
        }
        else {
            if (first.getType() != 69) {
                try {
                    throw new ColorTokenException(this.getKind());
                }
                catch (ColorTokenException ex) {
                    ex.printStackTrace();
                }
            }
            final String[] array = { null };
            b = (true & !new NumberParser2().tryParse(first, array));
            final String s = array[0];
            if (b) {
                try {
                    throw new ColorTokenException(first);
                }
                catch (ColorTokenException ex2) {
                    ex2.printStackTrace();
                }
            }
            encodingSpec = new EncodingSpec(first, s);
        }
        return encodingSpec;
    }
  private Hashtable<Long, String> charMap;
  private Hashtable<String, String> namedMap;
  private String baseName;
  private PdfDictionary5 dict;
  private int variant;
  private static final String EMPTY = "";

  private static final AnnotationTypeTable glyphCodes = new AnnotationTypeTable(ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), "", ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        "", PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), "", PngPredictorStream.reveal(""), ViewerLabels.decode(""),
        PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""),
        ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), PngPredictorStream.reveal(""), ViewerLabels.decode(""), "", "", "", "", "",
        PngPredictorStream.reveal(""), "", "");
    public PdfFontWrapper(PdfObject3 fontObj) {
        this.dict = ObjectCaster.tryCast(fontObj, PdfDictionary5.class);
    }

    private String applyCharMap(String s) {
        boolean decoded = true;

        boolean flag = false;
        String t = "";
        decodeEscapes(s);

        int i = 0;
        List bl = new List<>();

        while (i < s.length()) {
            bl.add(Byte.valueOf((byte) s.charAt(i++)));
        }

        String r = CodePageEncoding.utf16BE().decodeString(ArrayUtil5.toByteArray(bl.toArray(), null));

        for (int j = 0; j < r.length(); j++) {
            if (getCharMap().containsKey(Double.valueOf(r.charAt(j)))) {
                String st = (String) getCharMap().get(Character.valueOf(r.charAt(j)));
                if (st.contains("")) {
                    st = StringUtils2.removeRange(st, st.indexOf(""), 1);
                }

                t = StringUtils2.concat2(t, st);
            } else {
                decoded = false;
                t = "";
                break;
            }
        }
        if (!decoded) {
            for (int k = 0; k < s.length(); ++k) {
                if (s.charAt(k) == '\\' && !flag) {
                    flag = true;
                    continue;
                }

                if (getCharMap().containsKey(Double.valueOf(s.charAt(k))) && !flag) {
                    String st = (String) getCharMap().get(Character.valueOf(s.charAt(k)));
                    if (st.contains("")) {
                        st = StringUtils2.removeRange(st, st.indexOf(""), 1);
                    }

                    t = StringUtils2.concat2(t, st);
                    flag = false;
                    continue;
                }

                if (s.charAt(k) > 256 && !flag) {
                    char[] ward = new char[]{s.charAt(k)};
                    byte[] bytes = CodePageEncoding.utf16BE().encodeAll(ward);
                    boolean bytesMapped = true;
                    for (byte b : bytes) {
                        if (!getCharMap().containsKey(Double.valueOf(b))) {
                            bytesMapped = false;
                            break;
                        }
                    }
                    if (bytesMapped) {
                        for (byte b : bytes) {
                            String st = (String) getCharMap().get(Byte.valueOf(b));
                            if (st.contains("")) {
                                st = StringUtils2.removeRange(st, st.indexOf(""), 1);
                            }

                            t = StringUtils2.concat2(t, st);
                        }
                        flag = false;
                        continue;
                    }

                    if (flag) {
                        switch (s.charAt(k)) {
                            case '\u0000':
                                t = StringUtils2.concat2(t, "");
                                break;
                            case 'a':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\u0007'));
                                break;
                            case 'b':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\b'));
                                break;
                            case 'f':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\f'));
                                break;
                            case 'n':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\n'));
                                break;
                            case 'r':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\r'));
                                break;
                            case 't':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\t'));
                                break;
                            case 'v':
                                t = StringUtils2.concat2(t, (String) getCharMap().get('\u000b'));
                                break;
                            default:
                                if (getCharMap().containsKey(Double.valueOf(s.charAt(k)))) {
                                    t = StringUtils2.concat2(t, (String) getCharMap().get(Character.valueOf(s.charAt(k))));
                                }
                        }

                        flag = false;
                        continue;
                    }

                    if (s.charAt(k) == '\\') {
                        flag = true;
                        continue;
                    }

                    if (getNamedMap() != null && getNamedMap().size() > 0) {
                        t = StringUtils2.concat2(t, applyNamedMap(Character.toString(s.charAt(k))));
                        continue;
                    }

                    if (s.charAt(k) != '\u0000') {
                        t = StringUtils2.concatChar(t, s.charAt(k));
                    }
                    continue;
                }

                if (flag) {
                    switch (s.charAt(k)) {
                        case '\u0000':
                            t = StringUtils2.concat2(t, "");
                            break;
                        case 'a':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\u0007'));
                            break;
                        case 'b':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\b'));
                            break;
                        case 'f':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\f'));
                            break;
                        case 'n':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\n'));
                            break;
                        case 'r':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\r'));
                            break;
                        case 't':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\t'));
                            break;
                        case 'v':
                            t = StringUtils2.concat2(t, (String) getCharMap().get('\u000b'));
                            break;
                        default:
                            if (getCharMap().containsKey(Double.valueOf(s.charAt(k)))) {
                                t = StringUtils2.concat2(t, (String) getCharMap().get(Character.valueOf(s.charAt(k))));
                            }
                    }

                    flag = false;
                    continue;
                }

                if (s.charAt(k) == '\\') {
                    flag = true;
                    continue;
                }

                if (getNamedMap() != null && getNamedMap().size() > 0) {
                    t = StringUtils2.concat2(t, applyNamedMap(Character.toString(s.charAt(k))));
                    continue;
                }

                if (s.charAt(k) != '\u0000') {
                    t = StringUtils2.concatChar(t, s.charAt(k));
                }
            }
        }

        return t;
    }

    private String expandOctalEscapes(String s) {
        int x = -1;

        int jlen = 3;

        while ((s.contains(PngPredictorStream.reveal("")) || s.contains(ViewerLabels.decode("")))) {
            int idx = s.indexOf('\\', x + 1);
            int xlen;
            String v = "";

            if (idx >= 0) {
                x = idx;
            } else {
                idx = s.indexOf('\u0000', x + 1);
                if (idx < 0) {
                    break;
                }

                x = idx;
                jlen = 2;
            }
            xlen = x + 1;

            // collect up to jlen octal digits after the escape position
            for (int j = xlen; j <= x + jlen; ++j) {
                if (j >= s.length()) {
                    v = "";
                    continue;
                }

                int[] iv = new int[]{0};
                boolean isInt = IntegerHelper.tryParseInt(Character.toString(s.charAt(j)), iv);

                if (isInt) {
                    if (iv[0] < 8) {
                        v = StringUtils2.concatChar(v, s.charAt(j));
                    }
                    continue;
                }

                v = "";
                break;
            }

            if (!StringUtils2.equalsNullSafe(v, "")) {
                int code = (int) DataConverter.parseLongRadixFallback(v, 8);
                char ch = (char) code;
                if (getCharMap() != null && getCharMap().size() > 0) {
                    String nstr = applyCharMap(Character.toString(ch));
                    s = StringUtils2.insertAt(StringUtils2.removeRange(s, x, jlen + 1), x, nstr);
                } else if (getNamedMap() != null && getNamedMap().size() > 0) {
                    String nstr = applyNamedMap(Character.toString(ch));
                    s = StringUtils2.insertAt(StringUtils2.removeRange(s, x, jlen + 1), x, nstr);
                } else {
                    byte[] ba = new byte[]{DataConverter.integerToUnsignedByte(code)};
                    String str = CodePageEncoding.forCodePage(1252).decodeString(ba);
                    s = StringUtils2.insertAt(StringUtils2.removeRange(s, x, jlen + 1), x, str);
                }
            }
        }

        return s;
    }

    private String decodeEscapes(String s) {
        while (s.contains(ViewerLabels.decode(""))) {
            int i = s.indexOf('\\');
            String stringValue = s.substring(i + 1, i + 1 + 1);
            switch (glyphCodes.lookup(stringValue)) {
                case 160:
                    s = s.replace(PngPredictorStream.reveal("")

                            , ViewerLabels.decode(""));
                    break;
                case 161:
                    s = s.replace(PngPredictorStream.reveal("")

                            , ViewerLabels.decode(""));
                    break;
                case 162:
                    s = s.replace(PngPredictorStream.reveal("")

                            , ViewerLabels.decode(""));
                    break;
                case 163:
                    s = s.replace(PngPredictorStream.reveal("")

                            , "\n");
                    break;
                case 164:
                    s = s.replace(ViewerLabels.decode("")

                            , "\r");
                    break;
                case 165:
                    s = s.replace(PngPredictorStream.reveal("")

                            , "\t");
                    break;
                case 166:
                    s = s.replace(ViewerLabels.decode("")

                            , PngPredictorStream.reveal(""));
                    break;
                case 167:
                    s = s.replace(ViewerLabels.decode("")

                            , "");
                    break;
                default:
                    s = s.replace(PngPredictorStream.reveal("")

                            , "");
            }
        }
        return s;
    }

    public static List splitBracketed(String s) {
        List ar = new List();
        int i = 0;
        int x = -1;
        int j = 0;
        String s2 = s;
        while (i >= 0) {
            i = s2.indexOf('<');
            x = s2.indexOf('>');
            if (i >= 0 && x >= 0) {
                ar.add(s2.substring(i + 1, i + 1 + (x - 1 - i)));
                s2 = s2.substring(x + 1, (s2.length() - 1 - x) + (x + 1));
            }

            ++j;
        }

        return ar;
    }

    private String extractBaseName() {
        String bn = "";
        if (dict.hasKey("")) {
            PdfName pn = ObjectCaster.tryCast(dict.getEntry(""), PdfName.class);
            if (pn.getName().contains("")) {
                String[] split = StringUtils2.splitOnChar(pn.getName(), '+');
                bn = split[1];
            } else {
                bn = pn.getName();
            }

            if (bn.contains("")) {
                String[] split = StringUtils2.splitOnChar(bn, '-');
                bn = split[0];
            } else if (bn.contains("")) {
                String[] split = StringUtils2.splitOnChar(bn, ',');
                bn = split[0];
            }

            if (bn.contains(PngPredictorStream.reveal(""))) {
                bn = bn.replace(ViewerLabels.decode("")

                        , "");
            }
        }

        return bn;
    }

    public static String glyphNameToString(String code) {
        switch (glyphCodes.lookup(code)) {
            case 6:
                code = "";
                break;
            case 7:
                code = "";
                break;
            case 8:
                code = "";
                break;
            case 9:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 10:
                code = "";
                break;
            case 11:
                code = ViewerLabels.decode("")

                ;
                break;
            case 12:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 13:
                code = ViewerLabels.decode("")

                ;
                break;
            case 14:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 15:
                code = ViewerLabels.decode("")

                ;
                break;
            case 16:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 17:
                code = ViewerLabels.decode("")

                ;
                break;
            case 18:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 19:
                code = "";
                break;
            case 20:
                code = ViewerLabels.decode("")

                ;
                break;
            case 21:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 22:
                code = ViewerLabels.decode("")

                ;
                break;
            case 23:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 24:
                code = ViewerLabels.decode("")

                ;
                break;
            case 25:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 26:
                code = "";
                break;
            case 27:
                code = "";
                break;
            case 28:
                code = ViewerLabels.decode("")

                ;
                break;
            case 29:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 30:
                code = ViewerLabels.decode("")

                ;
                break;
            case 31:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 32:
                code = ViewerLabels.decode("")

                ;
                break;
            case 33:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 34:
                code = ViewerLabels.decode("")

                ;
                break;
            case 35:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 36:
                code = "";
                break;
            case 37:
                code = "";
                break;
            case 38:
                code = ViewerLabels.decode("")

                ;
                break;
            case 39:
                code = "";
                break;
            case 40:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 41:
                code = ViewerLabels.decode("")

                ;
                break;
            case 42:
                code = "";
                break;
            case 43:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 44:
                code = ViewerLabels.decode("")

                ;
                break;
            case 45:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 46:
                code = ViewerLabels.decode("")

                ;
                break;
            case 47:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 48:
                code = ViewerLabels.decode("")

                ;
                break;
            case 49:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 50:
                code = ViewerLabels.decode("")

                ;
                break;
            case 51:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 52:
                code = ViewerLabels.decode("")

                ;
                break;
            case 53:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 54:
                code = "";
                break;
            case 55:
                code = "";
                break;
            case 56:
                code = ViewerLabels.decode("")

                ;
                break;
            case 57:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 58:
                code = ViewerLabels.decode("")

                ;
                break;
            case 59:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 60:
                code = ViewerLabels.decode("")

                ;
                break;
            case 61:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 62:
                code = ViewerLabels.decode("")

                ;
                break;
            case 63:
                code = "";
                break;
            case 64:
                code = "";
                break;
            case 65:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 66:
                code = ViewerLabels.decode("")

                ;
                break;
            case 67:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 68:
                code = ViewerLabels.decode("")

                ;
                break;
            case 69:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 70:
                code = "";
                break;
            case 71:
                code = ViewerLabels.decode("")

                ;
                break;
            case 72:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 73:
                code = ViewerLabels.decode("")

                ;
                break;
            case 74:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 75:
                code = "";
                break;
            case 76:
                code = ViewerLabels.decode("")

                ;
                break;
            case 77:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 78:
                code = ViewerLabels.decode("")

                ;
                break;
            case 79:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 80:
                code = ViewerLabels.decode("")

                ;
                break;
            case 81:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 82:
                code = ViewerLabels.decode("")

                ;
                break;
            case 83:
                code = "";
                break;
            case 84:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 85:
                code = ViewerLabels.decode("")

                ;
                break;
            case 86:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 87:
                code = ViewerLabels.decode("")

                ;
                break;
            case 88:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 89:
                code = ViewerLabels.decode("")

                ;
                break;
            case 90:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 91:
                code = ViewerLabels.decode("")

                ;
                break;
            case 92:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 93:
                code = ViewerLabels.decode("")

                ;
                break;
            case 94:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 95:
                code = ViewerLabels.decode("")

                ;
                break;
            case 96:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 97:
                code = "";
                break;
            case 98:
                code = ViewerLabels.decode("")

                ;
                break;
            case 99:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 100:
                code = "";
                break;
            case 101:
                code = "";
                break;
            case 102:
                code = ViewerLabels.decode("")

                ;
                break;
            case 103:
                code = "";
                break;
            case 104:
                code = "";
                break;
            case 105:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 106:
                code = "";
                break;
            case 107:
                code = ViewerLabels.decode("")

                ;
                break;
            case 108:
                code = "";
                break;
            case 109:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 110:
                code = ViewerLabels.decode("")

                ;
                break;
            case 111:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 112:
                code = ViewerLabels.decode("")

                ;
                break;
            case 113:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 114:
                code = ViewerLabels.decode("")

                ;
                break;
            case 115:
                code = "";
                break;
            case 116:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 117:
                code = ViewerLabels.decode("")

                ;
                break;
            case 118:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 119:
                code = ViewerLabels.decode("")

                ;
                break;
            case 120:
                code = "";
                break;
            case 121:
                code = "";
                break;
            case 122:
                code = " ";
                break;
            case 123:
                code = " ";
                break;
            case 124:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 125:
                code = "";
                break;
            case 126:
                code = ViewerLabels.decode("")

                ;
                break;
            case 127:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 128:
                code = ViewerLabels.decode("")

                ;
                break;
            case 129:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 130:
                code = ViewerLabels.decode("")

                ;
                break;
            case 131:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 132:
                code = ViewerLabels.decode("")

                ;
                break;
            case 133:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 134:
                code = ViewerLabels.decode("")

                ;
                break;
            case 135:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 136:
                code = ViewerLabels.decode("")

                ;
                break;
            case 137:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 138:
                code = ViewerLabels.decode("")

                ;
                break;
            case 139:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 140:
                code = ViewerLabels.decode("")

                ;
                break;
            case 141:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 142:
                code = ViewerLabels.decode("")

                ;
                break;
            case 143:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 144:
                code = ViewerLabels.decode("")

                ;
                break;
            case 145:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 146:
                code = ViewerLabels.decode("")

                ;
                break;
            case 147:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 148:
                code = ViewerLabels.decode("")

                ;
                break;
            case 149:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 150:
                code = ViewerLabels.decode("")

                ;
                break;
            case 151:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 152:
                code = ViewerLabels.decode("")

                ;
                break;
            case 153:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 154:
                code = ViewerLabels.decode("")

                ;
                break;
            case 155:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 156:
                code = ViewerLabels.decode("")

                ;
                break;
            case 157:
                code = PngPredictorStream.reveal("")

                ;
                break;
            case 158:
                code = StringUtils2.concatChar("", '\u0013');
                break;
            case 159:
                code = " ";
                break;
        }

        return code;
    }

    private String decodeHexString(String s) {
        s = removeNewlines(s);
        String tmp = "";
        String tmps = "";
        String s2 = s;

        int n;
        for (n = 4; s2.length() > 0; tmp = tmps.toString()) {
            if (s2.length() % 4 != 0) {
                n = 2;
            }

            tmps = StringUtils2.concatChar(tmps, (char) ((int) LongParser.parseLong(s2.substring(0, n + 0), 515)));
            s2 = s2.substring(n, s2.length() - n + n);
        }

        if (tmp.contains("") || tmp.contains("")) {
            byte[] bt = ByteConverter2.shortToBytes(NumberParser.parseStyled(s, 515));
            tmps = StringUtils2.concat2("", StringUtils2.removeFrom(CodePageEncoding.forCodePage(1251).decodeString(bt), 1));
        }

        return tmps;
    }

    private Hashtable<Long, String> loadCharMap() {
        Hashtable<Long, String> codes = new Hashtable<>();
        if (dict.hasKey("")) {
            PdfObject3 entry = dict.getEntry("");

            PdfStream stream;
            if (entry instanceof PdfReference2) {
                stream = ObjectCaster.tryCast(ObjectCaster.tryCast(entry, PdfReference2.class).resolve(), PdfStream.class);
            } else {
                stream = ObjectCaster.tryCast(entry, PdfStream.class);
            }

            if (stream != null) {
                stream.applyFilters();
                String text = CodePageEncoding.utf8Bom().decodeRangeToString(stream.getRawBytes(), 0,  stream.getRawBytes().length);
                int idx = text.indexOf(PngPredictorStream.reveal(""));
                int count = text.indexOf(ViewerLabels.decode(""));

                int i = idx;
                int t = count;
                int x = idx;
                // r1: section of single code mappings, r2: section of code range mappings
                boolean r1 = false;
                boolean r2 = false;

                for (; ; ) {
                    boolean found;
                    if (!r2) {
                        x = text.indexOf("", i);
                        if (x < 0) {
                            found = false;
                            i = idx;
                            t = count;
                            r1 = false;
                            x = idx;
                        } else {
                            i = text.indexOf("", x);
                            r1 = true;
                            t = i;
                            found = true;
                        }
                    } else {
                        found = r1;
                    }

                    if (!found) {
                        int start = text.indexOf("", i);
                        if (start < 0) {
                            r2 = false;
                        } else {
                            i = text.indexOf("", i + 5);
                            r2 = true;
                            t = i;
                            x = start;
                        }
                    }

                    if (!r1 && !r2) {
                        break;
                    }

                    String str1 = text.substring(x, (t - x) + x);
                    if (r1) {
                        String[] path = StringUtils2.splitOnChars(str1, '\n', '\r');

                        for (int k = 0; k < path.length; k++) {
                            List vals = splitBracketed(path[k]);
                            if (vals.size() > 1) {
                                String l2 = "";
                                if (((String) vals.get_Item(1)).length() > 4) {
                                    String enc = ((String) vals.get_Item(1)).replace(" ", "");
                                    int enclen = enc.length() / 4;

                                    for (int j = 0; j < enclen; j++) {
                                        char v = (char) ((int) LongParser.parseLong(enc.substring(0, 4), 515));
                                        enc = enc.substring(4);
                                        l2 = StringUtils2.concat2(l2, Character.toString(v));
                                    }

                                    codes.put(Long.valueOf(LongParser.parseLong((String) vals.get_Item(0), 515)), l2.toString());
                                } else if (!codes.containsKey(Long.valueOf(LongParser.parseLong((String) vals.get_Item(0), 515)))) {
                                    char val = (char) ((int) LongParser.parseLong((String) vals.get_Item(1), 515));
                                    codes.put(Long.valueOf(LongParser.parseLong((String) vals.get_Item(0), 515)), Character.toString(val));
                                }
                            }
                        }
                    } else if (r2) {
                        String[] path = StringUtils2.splitOnChars(str1, '\n', '\r');

                        for (int kk = 0; kk < path.length; kk++) {
                            List vals = splitBracketed(path[kk]);
                            if (vals.size() == 3) {
                                long start = LongParser.parseLong((String) vals.get_Item(0), 515);
                                long rend = LongParser.parseLong((String) vals.get_Item(1), 515);
                                long val = DataConverter.parseLongWithRadix((String) vals.get_Item(2), 16);
                                long offset = 0L;

                                while (start <= rend) {
                                    char m = (char) ((int) LongParser.parseLong(Integer.toHexString((int) (val + offset)), 515));
                                    if (!codes.containsKey(Long.valueOf(start))) {
                                        codes.put(Long.valueOf(start), Character.toString(m));
                                    }

                                    start++;
                                    offset++;
                                }

                            } else if (vals.size() > 1) {
                                long start = LongParser.parseLong((String) vals.get_Item(0), 515);
                                long end = LongParser.parseLong((String) vals.get_Item(1), 515);

                                int indx = 2;
                                while (start <= end) {
                                    if (!codes.containsKey(Long.valueOf(start))) {
                                        char val = (char) ((int) LongParser.parseLong((String) vals.get_Item(indx), 515));
                                        codes.put(Long.valueOf(start), Character.toString(val));
                                        ++indx;
                                        if (indx > vals.size() - 1) {
                                            break;
                                        }
                                    }
                                    start++;
                                }
                            }
                        }
                    }
                }
            }
        }

        return codes;
    }

    private String applyNamedMap(String s) {
        boolean slash = false;
        String t = "";

        int i = 0;

        for (int i1 = 0; i1 < s.length(); i1 = i += 1) {
            char ch = s.charAt(i1);
            String key = Integer.toString(ch);
            if (getNamedMap().containsKey(key)) {
                t = StringUtils2.concat2(t, (String) getNamedMap().get(key));
                slash = false;
            } else if (slash) {
                switch (ch) {
                    case '\u0000':
                        t = StringUtils2.concat2(t, "");
                        break;
                    case 'a':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\u0007'));
                        break;
                    case 'b':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\b'));
                        break;
                    case 'f':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\f'));
                        break;
                    case 'n':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\n'));
                        break;
                    case 'r':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\r'));
                        break;
                    case 't':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\t'));
                        break;
                    case 'v':
                        t = StringUtils2.concat2(t, (String) getCharMap().get('\u000b'));
                        break;
                    default:
                        break;
                }

                slash = false;
            } else if (ch == '\\') {
                slash = true;
            } else {
                t = StringUtils2.concatChar(t, ch);
            }

            i1 = i;
        }

        return t;
    }

    private String removeNewlines(String s) {
        String s2 = s;
        while (s.contains("\n")) {
            s = s2.replace("\n", "");
            s2 = s;
        }

        return s2;
    }

    private Hashtable<String, String> loadNamedMap() {
        Hashtable<String, String> codes = new Hashtable<>();
        PdfDictionary5 encDict = null;
        if (dict.hasKey("")) {
            if (dict.getEntry("") instanceof PdfReference2) {
                encDict = ObjectCaster.tryCast(ObjectCaster.tryCast(dict.getEntry(""), PdfReference2.class).resolve(), PdfDictionary5.class);
            } else if (dict.getEntry("") instanceof PdfDictionary5) {
                encDict = ObjectCaster.tryCast(dict.getEntry(""), PdfDictionary5.class);
            }
        }

        if (encDict != null && encDict.hasKey("")) {
            PdfArray2 diffs = ObjectCaster.tryCast(encDict.getEntry(""), PdfArray2.class);
            int newIndex = 0;

            for (int g = 0; g < diffs.size(); g++) {
                if (diffs.getItem(g) instanceof PdfNumber2) {
                    newIndex = Integer.parseInt(ObjectCaster.tryCast(diffs.getItem(g), PdfNumber2.class).intValue() + "");
                } else if (diffs.getItem(g) instanceof PdfName) {
                    String key = ObjectCaster.tryCast(diffs.getItem(g), PdfName.class).getName();
                    codes.put(Integer.toString(newIndex++), glyphNameToString(key));
                }
            }
        }
        return codes;
    }

    private int detectVariant() {
        int val = 0;
        if (dict.hasKey("")) {
            PdfName pn = ObjectCaster.tryCast(dict.getEntry(""), PdfName.class);
            if (pn.getName().contains("") || pn.getName().contains("")) {
                String style = "";
                if (pn.getName().contains("")) {
                    String[] split = StringUtils2.splitOnChar(pn.getName(), '-');
                    style = (String) split[1];
                } else if (pn.getName().contains("")) {
                    String[] split = StringUtils2.splitOnChar(pn.getName(), ',');
                    style = (String) split[1];
                }

                switch (glyphCodes.lookup(style)) {
                    case 0:
                    case 1:
                        val = 2;
                        break;
                    case 2:
                    case 3:
                        val = 1;
                        break;
                    case 4:
                    case 5:
                        val = 3;
                }
            }
        }

        return val;
    }

    public List parseEntries(String str) {
        List<String> entries;

        int i;
        try {
            i = 0;
            String s = "";
            entries = new List<>();
            switch (str.charAt(0)) {
                case '(':
                    s = expandOctalEscapes(str.substring(1, str.length() - 2 + 1));
                    if (dict.hasKey("") && dict.getEntry("") instanceof PdfName && "".equals(ObjectCaster.tryCast(dict.getEntry(""), PdfName.class)
                            .getName())) {
                        String etxt = decodeEscapes(s);
                        List bitList = new List<>();

                        while (i < etxt.length()) {
                            bitList.add(Byte.valueOf((byte) etxt.charAt(i++)));
                        }

                        String s1 = CodePageEncoding.utf16BE().decodeString(ArrayUtil5.toByteArray(bitList.toArray(), null));
                        s = s1;
                    }
                    break;
                case '<':
                    s = decodeHexString(str.substring(1, str.length() - 2 + 1));
                    break;
                case '[':
                    str = str.substring(1, str.length() - 2 + 1);
                    while (str.length() > 0) {
                        boolean hstr;
                        int startbracket = str.indexOf('(');
                        int endbracket = str.indexOf(')');
                        if (startbracket < 0) {
                            startbracket = str.indexOf('<');
                            endbracket = str.indexOf('>');
                            if (startbracket < 0) {
                                break;
                            }
                            hstr = true;
                        } else {
                            hstr = false;
                        }

                        if (endbracket < 0 && str.length() > 0) {
                            entries.add(str);
                            break;
                        }

                        // skip escaped closing parentheses
                        if (endbracket > 0) {
                            while (str.charAt(endbracket - 1) == '\\' && str.indexOf(')', endbracket + 1) >= 0) {
                                endbracket = str.indexOf(')', endbracket + 1);
                            }
                        }

                        if (startbracket != 0) {
                            entries.add(str.substring(0, startbracket + 0));
                        }

                        String po = str.substring(startbracket + 1, (endbracket - startbracket - 1) + (startbracket + 1));
                        if (hstr) {
                            po = decodeHexString(po);
                            s = StringUtils2.concat2(s, po);
                        } else {
                            po = expandOctalEscapes(po);
                            s = StringUtils2.concat2(s, po);
                        }

                        if (getNamedMap() != null && getNamedMap().size() > 0) {
                            po = applyNamedMap(po);
                        } else if (getCharMap() != null && getCharMap().size() > 0) {
                            po = applyCharMap(po);
                        } else {
                            po = decodeEscapes(po);
                        }

                        entries.add(StringUtils2.concat2(po, ""));
                        str = str.substring(endbracket + 1, (str.length() - endbracket - 1) + (endbracket + 1));
                    }
                    break;
            }

            if (getNamedMap() != null && getNamedMap().size() > 0) {
                s = applyNamedMap(s);
            } else if (getCharMap() != null && getCharMap().size() > 0) {
                s = applyCharMap(s);
            }
        } catch (Exception e) {
            entries = null;
        }

        return entries;
    }

    public String decode(String stringToDecode, Hashtable<Long, String> charMap, Hashtable<String, String> namedMap) {
        if (getCharMap() == null || getCharMap().size() == 0) {
            setCharMap(charMap);
        }

        if (getNamedMap() == null || getNamedMap().size() == 0) {
            setNamedMap(namedMap);
        }

        String decodedString = decodeString(stringToDecode);
        return decodedString;
    }

    public void setCharMap(Hashtable<Long, String> value) {
        charMap = value;
    }

    public Hashtable<String, String> getNamedMap() {
        if (namedMap == null) {
            namedMap = loadNamedMap();
        }

        return namedMap;
    }

    public PdfObject3 lookupEntry(PdfObject3 resources, String entry_name) {
        PdfDictionary5 dd = null;
        dd = ObjectCaster.tryCast(resources, PdfDictionary5.class);
        if (dd == null) {
            try {
                dd = ObjectCaster.tryCast(ObjectCaster.tryCast(resources, PdfReference2.class).resolve(), PdfDictionary5.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dd != null && dd.hasKey(entry_name)) {
            return dd.getEntry(entry_name);
        } else {
            return null;
        }
    }

    public Hashtable<Long, String> getCharMap() {
        if (charMap == null) {
            charMap = loadCharMap();
        }

        return charMap;
    }

    public String getNameValue(PdfObject3 resources, String entry_name) {
        PdfDictionary5 dd = null;
        dd = ObjectCaster.tryCast(resources, PdfDictionary5.class);
        if (dd == null) {
            try {
                dd = ObjectCaster.tryCast(ObjectCaster.tryCast(resources, PdfReference2.class).resolve(), PdfDictionary5.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dd.hasKey(entry_name)) {
            PdfObject3 entry = dd.getEntry(entry_name);
            if (entry instanceof PdfName) {
                return ObjectCaster.tryCast(entry, PdfName.class).getName();
            }

            if (entry instanceof PdfString) {
                return ObjectCaster.tryCast(entry, PdfString.class).getValue();
            }
        }
        return null;
    }

    public int getVariant() {
        if (this.variant == 0) {
            this.variant = this.detectVariant();
        }
        return this.variant;
    }

    public PdfDictionary5 getDict() {
        return this.dict;
    }

    public boolean checkEncodingFlag() {
        boolean val = false;
        PdfObject3 encoding = null;
        String name_enc = getNameValue(dict, "");
        if (StringUtils2.isNullOrEmpty(name_enc)) {
            name_enc = getNameValue(dict, "");
        }

        if ("".equals(name_enc)) {
            PdfObject3 desc = (PdfObject3) dict.getItems().get_Item(new PdfName(""));
            PdfArray2 dfonts = ObjectCaster.tryCast(desc instanceof PdfReference2 ? ObjectCaster.tryCast(desc, PdfReference2.class).resolve() : desc, PdfArray2.class);
            PdfObject3 first = dfonts.getItem(0);
            PdfObject3 stream_ref = (PdfObject3) ObjectCaster.tryCast(first instanceof PdfReference2 ? ObjectCaster.tryCast(first, PdfReference2.class).resolve() : first, PdfDictionary5.class).getItems().get_Item(new PdfName(""));
            PdfDictionary5 stream = ObjectCaster.tryCast(stream_ref instanceof PdfReference2 ? ObjectCaster.tryCast(stream_ref, PdfReference2.class).resolve() : stream_ref, PdfDictionary5.class);
            encoding = lookupEntry(stream, "");
            if (encoding == null) {
                encoding = lookupEntry(stream, "");
            }

            encoding = encoding == null ? lookupEntry(stream, "") : encoding;
            val = encoding != null;
        } else if ("".equals(name_enc)) {
            encoding = lookupEntry(dict, "");
            if (encoding != null) {
                PdfDictionary5 ed = ObjectCaster.tryCast(encoding instanceof PdfReference2 ? ObjectCaster.tryCast(encoding, PdfReference2.class).resolve() : encoding, PdfDictionary5.class);
                val = ed.containsKey(new PdfName("")) ? (PdfObject3) ed.getItems().get_Item(new PdfName("")) != null : (ed.containsKey(new PdfName("")) ? (PdfObject3) ed.getItems().get_Item(new PdfName("")) == null : false);
            }
        } else if ("".equals(name_enc)) {
            encoding = lookupEntry(dict, "");
            if (encoding != null) {
                PdfDictionary5 ed = ObjectCaster.tryCast(encoding instanceof PdfReference2 ? ObjectCaster.tryCast(encoding, PdfReference2.class).resolve() : encoding, PdfDictionary5.class);
                if (ed.containsKey(new PdfName(""))) {
                    return (PdfObject3) ed.getItems().get_Item(new PdfName("")) != null;
                }
            }
        } else if ("".equals(name_enc)) {
            encoding = lookupEntry(dict, "");
            if (encoding != null) {
                PdfDictionary5 ed = ObjectCaster.tryCast(encoding instanceof PdfReference2 ? ObjectCaster.tryCast(encoding, PdfReference2.class).resolve() : encoding, PdfDictionary5.class);
                val = ed.containsKey(new PdfName("")) ? (PdfObject3) ed.getItems().get_Item(new PdfName("")) == null : false;
            }
        } else if ("".equals(name_enc)) {
            encoding = lookupEntry(dict, "");
            if (encoding != null) {
                PdfDictionary5 ed = ObjectCaster.tryCast(encoding instanceof PdfReference2 ? ObjectCaster.tryCast(encoding, PdfReference2.class).resolve() : encoding, PdfDictionary5.class);
                if (ed.containsKey(new PdfName(""))) {
                    return (PdfObject3) ed.getItems().get_Item(new PdfName("")) != null;
                }
            }
        } else if ("".equals(name_enc)) {
            PdfObject3 desc = (PdfObject3) dict.getItems().get_Item(new PdfName(""));
            PdfArray2 dfonts = ObjectCaster.tryCast(desc instanceof PdfReference2 ? ObjectCaster.tryCast(desc, PdfReference2.class).resolve() : desc, PdfArray2.class);
            PdfObject3 first = dfonts.getItem(0);
            PdfObject3 stream_ref = (PdfObject3) ObjectCaster.tryCast(first instanceof PdfReference2 ? ObjectCaster.tryCast(first, PdfReference2.class).resolve() : first, PdfDictionary5.class).getItems().get_Item(new PdfName(""));
            PdfDictionary5 stream = ObjectCaster.tryCast(stream_ref instanceof PdfReference2 ? ObjectCaster.tryCast(stream_ref, PdfReference2.class).resolve() : stream_ref, PdfDictionary5.class);
            encoding = lookupEntry(stream, "");
            if (encoding == null) {
                encoding = lookupEntry(stream, "");
            }

            encoding = encoding == null ? lookupEntry(stream, "") : encoding;
            if (encoding != null) {
                val = true;
            }
        }

        return val;
    }

    public String getBaseName() {
        if (baseName == null) {
            baseName = extractBaseName();
        }
        return baseName;
    }

    public void setNamedMap(Hashtable<String, String> value) {
        namedMap = value;
    }

    public String decodeString(String s) {
        int j = 0;
        String t = "";
        String s2;
        switch (s.charAt(0)) {
            case '(':
                t = expandOctalEscapes(s.substring(1, s.length() - 2 + 1));
                break;
            case '<':
                t = decodeHexString(s.substring(1, s.length() - 2 + 1));
                break;
            case '[':
                s = s.substring(1, s.length() - 2 + 1);
                int endbracket;
                for (;
                     s.length() > 0;
                     s = s.substring(endbracket + 1, (s.length() - endbracket - 1) +
                             (endbracket + 1))) {
                    boolean hstr;
                    int startbracket = s.indexOf('(');
                    endbracket = s.indexOf(')');
                    if (startbracket < 0) {
                        startbracket = s.indexOf('<');
                        endbracket = s.indexOf('>');
                        if (startbracket < 0) {
                            break;
                        }
                        hstr = true;
                    } else {
                        // skip escaped closing parentheses
                        if (endbracket > 0) {
                            while (s.charAt(endbracket - 1) == '\\' && s.indexOf(')', endbracket + 1) >= 0) {
                                endbracket = s.indexOf(')', endbracket + 1);
                            }
                        }
                        hstr = false;
                    }

                    String po = s.substring(startbracket + 1, (endbracket - startbracket - 1) + (startbracket + 1));
                    if (hstr) {
                        po = decodeHexString(po);
                        t = StringUtils2.concat2(t, po);
                    } else {
                        po = expandOctalEscapes(po);
                        t = StringUtils2.concat2(t, po);
                    }
                }
                break;
        }
        if (getCharMap() != null && getCharMap().size() > 0) {
            t = applyCharMap(t);
        } else if (getNamedMap() != null && getNamedMap().size() > 0) {
            t = applyNamedMap(t);
        }

        if (dict.hasKey("") && getCharMap().size() == 0 && getNamedMap().size() == 0 && dict.getEntry("") instanceof PdfName && "".equals(ObjectCaster.tryCast(dict.getEntry(""), PdfName.class)
                .getName())) {
            String etxt = decodeEscapes(t);
            List bitList = new List<>();
            j = 0;

            while (j < etxt.length()) {
                bitList.add(Byte.valueOf((byte) etxt.charAt(j++)));
            }

            s2 = CodePageEncoding.utf16BE().decodeString(ArrayUtil5.toByteArray(bitList.toArray(), null));
            t = s2;
        }
        return t;
    }
}
