package com.spire.pdf.packages;

/**
 * Code page 20423, IBM EBCDIC Greek (IBM423): one byte a character, by the table below (byte to
 * character). Bytes the code page leaves undefined are read as '?', and characters it lacks are
 * written as '?' (0x6F).
 */
public class Ibm20423Encoding extends ByteCodec {
    private static final String TABLE =
              "\u0000\u0001\u0002\u0003\u009C\u0009\u0086\u007F\u0097\u008D\u008E\u000B\u000C\r\u000E\u000F"
            + "\u0010\u0011\u0012\u0013\u009D\u0085\u0008\u0087\u0018\u0019\u0092\u008F\u001C\u001D\u001E\u001F"
            + "\u0080\u0081\u0082\u0083\u0084\n\u0017\u001B\u0088\u0089\u008A\u008B\u008C\u0005\u0006\u0007"
            + "\u0090\u0091\u0016\u0093\u0094\u0095\u0096\u0004\u0098\u0099\u009A\u009B\u0014\u0015\u009E\u001A"
            + "\u0020\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u005B\u002E\u003C\u0028\u002B\u0021"
            + "\u0026\u039A\u039B\u039C\u039D\u039E\u039F\u03A0\u03A1\u03A3\u005D\u0024\u002A\u0029\u003B\u005E"
            + "\u002D\u002F\u03A4\u03A5\u03A6\u03A7\u03A8\u03A9\u003F\u003F\u003F\u002C\u0025\u005F\u003E\u003F"
            + "\u003F\u0386\u0388\u0389\u003F\u038A\u038C\u038E\u038F\u0060\u003A\u00A3\u00A7\u0027\u003D\""
            + "\u00C4\u0061\u0062\u0063\u0064\u0065\u0066\u0067\u0068\u0069\u03B1\u03B2\u03B3\u03B4\u03B5\u03B6"
            + "\u00D6\u006A\u006B\u006C\u006D\u006E\u006F\u0070\u0071\u0072\u03B7\u03B8\u03B9\u03BA\u03BB\u03BC"
            + "\u00DC\u00A8\u0073\u0074\u0075\u0076\u0077\u0078\u0079\u007A\u03BD\u03BE\u03BF\u03C0\u03C1\u03C2"
            + "\u003F\u03AC\u03AD\u03AE\u03CA\u03AF\u03CC\u03CD\u03CB\u03CE\u03C3\u03C4\u03C5\u03C6\u03C7\u03C8"
            + "\u00B8\u0041\u0042\u0043\u0044\u0045\u0046\u0047\u0048\u0049\u003F\u03C9\u00C2\u00E0\u00E4\u00EA"
            + "\u00B4\u004A\u004B\u004C\u004D\u004E\u004F\u0050\u0051\u0052\u00B1\u00E9\u00E8\u00EB\u00EE\u00EF"
            + "\u00B0\u003F\u0053\u0054\u0055\u0056\u0057\u0058\u0059\u005A\u00BD\u00F6\u00F4\u00FB\u00F9\u00FC"
            + "\u0030\u0031\u0032\u0033\u0034\u0035\u0036\u0037\u0038\u0039\u00FF\u00E7\u00C7\u003F\u003F\u009F";

    private static final java.util.HashMap<Character, Byte> REVERSE = new java.util.HashMap<Character, Byte>();

    static {
        for (int b = 255; b >= 0; b--) {
            REVERSE.put(TABLE.charAt(b), (byte) b);
        }
        REVERSE.put('?', (byte) 0x6F);
    }

    public Ibm20423Encoding() {
        super(20423);
    }

    @Override
    public byte encodeChar(char ch) {
        Byte b = REVERSE.get(ch);
        return b == null ? (byte) 0x6F : b.byteValue();
    }

    @Override
    public char decodeByte(byte b) {
        return TABLE.charAt(b & 0xFF);
    }
}
