package com.spire.pdf.packages;

/**
 * Code page 20880, IBM EBCDIC Cyrillic Russian (IBM880): one byte a character, by the table below (byte to
 * character). Bytes the code page leaves undefined are read as '?', and characters it lacks are
 * written as '?' (0x6F).
 */
public class Ibm20880Encoding extends ByteCodec {
    private static final String TABLE =
              "\u0000\u0001\u0002\u0003\u009C\u0009\u0086\u007F\u0097\u008D\u008E\u000B\u000C\r\u000E\u000F"
            + "\u0010\u0011\u0012\u0013\u009D\u0085\u0008\u0087\u0018\u0019\u0092\u008F\u001C\u001D\u001E\u001F"
            + "\u0080\u0081\u0082\u0083\u0084\n\u0017\u001B\u0088\u0089\u008A\u008B\u008C\u0005\u0006\u0007"
            + "\u0090\u0091\u0016\u0093\u0094\u0095\u0096\u0004\u0098\u0099\u009A\u009B\u0014\u0015\u009E\u001A"
            + "\u0020\u003F\u0452\u0453\u0451\u003F\u0455\u0456\u0457\u0458\u005B\u002E\u003C\u0028\u002B\u0021"
            + "\u0026\u0459\u045A\u045B\u045C\u003F\u045F\u042A\u2116\u0402\u005D\u0024\u002A\u0029\u003B\u005E"
            + "\u002D\u002F\u0403\u0401\u003F\u0405\u0406\u0407\u0408\u0409\u00A6\u002C\u0025\u005F\u003E\u003F"
            + "\u040A\u040B\u040C\u003F\u003F\u040F\u044E\u0430\u0431\u003F\u003A\u0023\u0040\u0027\u003D\""
            + "\u0446\u0061\u0062\u0063\u0064\u0065\u0066\u0067\u0068\u0069\u0434\u0435\u0444\u0433\u0445\u0438"
            + "\u0439\u006A\u006B\u006C\u006D\u006E\u006F\u0070\u0071\u0072\u043A\u043B\u043C\u043D\u043E\u043F"
            + "\u044F\u003F\u0073\u0074\u0075\u0076\u0077\u0078\u0079\u007A\u0440\u0441\u0442\u0443\u0436\u0432"
            + "\u044C\u044B\u0437\u0448\u044D\u0449\u0447\u044A\u042E\u0410\u0411\u0426\u0414\u0415\u0424\u0413"
            + "\u003F\u0041\u0042\u0043\u0044\u0045\u0046\u0047\u0048\u0049\u0425\u0418\u0419\u041A\u041B\u041C"
            + "\u003F\u004A\u004B\u004C\u004D\u004E\u004F\u0050\u0051\u0052\u041D\u041E\u041F\u042F\u0420\u0421"
            + "\\\u00A4\u0053\u0054\u0055\u0056\u0057\u0058\u0059\u005A\u0422\u0423\u0416\u0412\u042C\u042B"
            + "\u0030\u0031\u0032\u0033\u0034\u0035\u0036\u0037\u0038\u0039\u0417\u0428\u042D\u0429\u0427\u009F";

    private static final java.util.HashMap<Character, Byte> REVERSE = new java.util.HashMap<Character, Byte>();

    static {
        for (int b = 255; b >= 0; b--) {
            REVERSE.put(TABLE.charAt(b), (byte) b);
        }
        REVERSE.put('?', (byte) 0x6F);
    }

    public Ibm20880Encoding() {
        super(20880);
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
