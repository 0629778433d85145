/*
 * Decodes an uncompressed bitmap with a 'B' 'M' signature from a DataInput into an Image. The
 * constructor checks the signature, skips three ints and reads a FontTableHeader. readImageData
 * then reads a palette when the header's exponent (bits per pixel) is 8 or less, and decodeImage
 * picks a decoder for 1, 4, 8, 24, 32 or 64 bits. Every decoder fills rows from the bottom up, and
 * the direct-colour decoders put red, green and blue in samples 0, 1 and 2. The 64-bit path maps
 * each 16-bit component to an 8-bit level through the static valueIndexMap, and quantizeCached
 * does the same lookup through a shared, bounded cache guarded by the class lock.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

public class BmpDecoder {
    /**
     * Set once by the constructor from the bytes that follow the signature and the three skipped
     * ints.
     */
    private final FontTableHeader header;
    /**
     * Stays null when the constructor is called with extra set to true, because pixel data is then
     * never read.
     */
    private final Image image;
    // Maps fixed-point sample values (0..8192) to 8-bit levels
    public static SortedMap<Integer, Integer> valueIndexMap = new TreeMap<>();
    // Bounded cache of nearest-level lookups for values missing from valueIndexMap
    public static SortedMap<Integer, Integer> quantizeCache = new TreeMap<>();
    static {
        // The 256 entries have strictly ascending keys from 0 to 8192 and values 0 to 255, one
        // level per key. quantize and quantizeCached iterate the TreeMap's keys in ascending order
        // and treat the first and last keys as the bounds of the valid input range, so any new
        // entry must keep the keys sorted and unique.
        valueIndexMap.put(Integer.valueOf(0), Integer.valueOf(0));
        valueIndexMap.put(Integer.valueOf(2), Integer.valueOf(1));
        valueIndexMap.put(Integer.valueOf(5), Integer.valueOf(2));
        valueIndexMap.put(Integer.valueOf(7), Integer.valueOf(3));
        valueIndexMap.put(Integer.valueOf(10), Integer.valueOf(4));
        valueIndexMap.put(Integer.valueOf(12), Integer.valueOf(5));
        valueIndexMap.put(Integer.valueOf(15), Integer.valueOf(6));
        valueIndexMap.put(Integer.valueOf(17), Integer.valueOf(7));
        valueIndexMap.put(Integer.valueOf(20), Integer.valueOf(8));
        valueIndexMap.put(Integer.valueOf(22), Integer.valueOf(9));
        valueIndexMap.put(Integer.valueOf(25), Integer.valueOf(10));
        valueIndexMap.put(Integer.valueOf(27), Integer.valueOf(11));
        valueIndexMap.put(Integer.valueOf(30), Integer.valueOf(12));
        valueIndexMap.put(Integer.valueOf(33), Integer.valueOf(13));
        valueIndexMap.put(Integer.valueOf(36), Integer.valueOf(14));
        valueIndexMap.put(Integer.valueOf(39), Integer.valueOf(15));
        valueIndexMap.put(Integer.valueOf(42), Integer.valueOf(16));
        valueIndexMap.put(Integer.valueOf(46), Integer.valueOf(17));
        valueIndexMap.put(Integer.valueOf(50), Integer.valueOf(18));
        valueIndexMap.put(Integer.valueOf(53), Integer.valueOf(19));
        valueIndexMap.put(Integer.valueOf(57), Integer.valueOf(20));
        valueIndexMap.put(Integer.valueOf(61), Integer.valueOf(21));
        valueIndexMap.put(Integer.valueOf(66), Integer.valueOf(22));
        valueIndexMap.put(Integer.valueOf(70), Integer.valueOf(23));
        valueIndexMap.put(Integer.valueOf(75), Integer.valueOf(24));
        valueIndexMap.put(Integer.valueOf(80), Integer.valueOf(25));
        valueIndexMap.put(Integer.valueOf(85), Integer.valueOf(26));
        valueIndexMap.put(Integer.valueOf(90), Integer.valueOf(27));
        valueIndexMap.put(Integer.valueOf(95), Integer.valueOf(28));
        valueIndexMap.put(Integer.valueOf(101), Integer.valueOf(29));
        valueIndexMap.put(Integer.valueOf(106), Integer.valueOf(30));
        valueIndexMap.put(Integer.valueOf(112), Integer.valueOf(31));
        valueIndexMap.put(Integer.valueOf(118), Integer.valueOf(32));
        valueIndexMap.put(Integer.valueOf(125), Integer.valueOf(33));
        valueIndexMap.put(Integer.valueOf(131), Integer.valueOf(34));
        valueIndexMap.put(Integer.valueOf(138), Integer.valueOf(35));
        valueIndexMap.put(Integer.valueOf(145), Integer.valueOf(36));
        valueIndexMap.put(Integer.valueOf(152), Integer.valueOf(37));
        valueIndexMap.put(Integer.valueOf(159), Integer.valueOf(38));
        valueIndexMap.put(Integer.valueOf(166), Integer.valueOf(39));
        valueIndexMap.put(Integer.valueOf(174), Integer.valueOf(40));
        valueIndexMap.put(Integer.valueOf(182), Integer.valueOf(41));
        valueIndexMap.put(Integer.valueOf(190), Integer.valueOf(42));
        valueIndexMap.put(Integer.valueOf(198), Integer.valueOf(43));
        valueIndexMap.put(Integer.valueOf(206), Integer.valueOf(44));
        valueIndexMap.put(Integer.valueOf(215), Integer.valueOf(45));
        valueIndexMap.put(Integer.valueOf(224), Integer.valueOf(46));
        valueIndexMap.put(Integer.valueOf(233), Integer.valueOf(47));
        valueIndexMap.put(Integer.valueOf(242), Integer.valueOf(48));
        valueIndexMap.put(Integer.valueOf(252), Integer.valueOf(49));
        valueIndexMap.put(Integer.valueOf(261), Integer.valueOf(50));
        valueIndexMap.put(Integer.valueOf(271), Integer.valueOf(51));
        valueIndexMap.put(Integer.valueOf(281), Integer.valueOf(52));
        valueIndexMap.put(Integer.valueOf(292), Integer.valueOf(53));
        valueIndexMap.put(Integer.valueOf(302), Integer.valueOf(54));
        valueIndexMap.put(Integer.valueOf(313), Integer.valueOf(55));
        valueIndexMap.put(Integer.valueOf(324), Integer.valueOf(56));
        valueIndexMap.put(Integer.valueOf(335), Integer.valueOf(57));
        valueIndexMap.put(Integer.valueOf(347), Integer.valueOf(58));
        valueIndexMap.put(Integer.valueOf(358), Integer.valueOf(59));
        valueIndexMap.put(Integer.valueOf(370), Integer.valueOf(60));
        valueIndexMap.put(Integer.valueOf(382), Integer.valueOf(61));
        valueIndexMap.put(Integer.valueOf(395), Integer.valueOf(62));
        valueIndexMap.put(Integer.valueOf(407), Integer.valueOf(63));
        valueIndexMap.put(Integer.valueOf(420), Integer.valueOf(64));
        valueIndexMap.put(Integer.valueOf(433), Integer.valueOf(65));
        valueIndexMap.put(Integer.valueOf(446), Integer.valueOf(66));
        valueIndexMap.put(Integer.valueOf(460), Integer.valueOf(67));
        valueIndexMap.put(Integer.valueOf(474), Integer.valueOf(68));
        valueIndexMap.put(Integer.valueOf(488), Integer.valueOf(69));
        valueIndexMap.put(Integer.valueOf(502), Integer.valueOf(70));
        valueIndexMap.put(Integer.valueOf(516), Integer.valueOf(71));
        valueIndexMap.put(Integer.valueOf(531), Integer.valueOf(72));
        valueIndexMap.put(Integer.valueOf(546), Integer.valueOf(73));
        valueIndexMap.put(Integer.valueOf(561), Integer.valueOf(74));
        valueIndexMap.put(Integer.valueOf(576), Integer.valueOf(75));
        valueIndexMap.put(Integer.valueOf(592), Integer.valueOf(76));
        valueIndexMap.put(Integer.valueOf(608), Integer.valueOf(77));
        valueIndexMap.put(Integer.valueOf(624), Integer.valueOf(78));
        valueIndexMap.put(Integer.valueOf(641), Integer.valueOf(79));
        valueIndexMap.put(Integer.valueOf(657), Integer.valueOf(80));
        valueIndexMap.put(Integer.valueOf(674), Integer.valueOf(81));
        valueIndexMap.put(Integer.valueOf(691), Integer.valueOf(82));
        valueIndexMap.put(Integer.valueOf(709), Integer.valueOf(83));
        valueIndexMap.put(Integer.valueOf(726), Integer.valueOf(84));
        valueIndexMap.put(Integer.valueOf(744), Integer.valueOf(85));
        valueIndexMap.put(Integer.valueOf(762), Integer.valueOf(86));
        valueIndexMap.put(Integer.valueOf(781), Integer.valueOf(87));
        valueIndexMap.put(Integer.valueOf(799), Integer.valueOf(88));
        valueIndexMap.put(Integer.valueOf(818), Integer.valueOf(89));
        valueIndexMap.put(Integer.valueOf(838), Integer.valueOf(90));
        valueIndexMap.put(Integer.valueOf(857), Integer.valueOf(91));
        valueIndexMap.put(Integer.valueOf(877), Integer.valueOf(92));
        valueIndexMap.put(Integer.valueOf(897), Integer.valueOf(93));
        valueIndexMap.put(Integer.valueOf(917), Integer.valueOf(94));
        valueIndexMap.put(Integer.valueOf(937), Integer.valueOf(95));
        valueIndexMap.put(Integer.valueOf(958), Integer.valueOf(96));
        valueIndexMap.put(Integer.valueOf(979), Integer.valueOf(97));
        valueIndexMap.put(Integer.valueOf(1001), Integer.valueOf(98));
        valueIndexMap.put(Integer.valueOf(1022), Integer.valueOf(99));
        valueIndexMap.put(Integer.valueOf(1044), Integer.valueOf(100));
        valueIndexMap.put(Integer.valueOf(1066), Integer.valueOf(101));
        valueIndexMap.put(Integer.valueOf(1088), Integer.valueOf(102));
        valueIndexMap.put(Integer.valueOf(1111), Integer.valueOf(103));
        valueIndexMap.put(Integer.valueOf(1134), Integer.valueOf(104));
        valueIndexMap.put(Integer.valueOf(1157), Integer.valueOf(105));
        valueIndexMap.put(Integer.valueOf(1181), Integer.valueOf(106));
        valueIndexMap.put(Integer.valueOf(1204), Integer.valueOf(107));
        valueIndexMap.put(Integer.valueOf(1228), Integer.valueOf(108));
        valueIndexMap.put(Integer.valueOf(1253), Integer.valueOf(109));
        valueIndexMap.put(Integer.valueOf(1277), Integer.valueOf(110));
        valueIndexMap.put(Integer.valueOf(1302), Integer.valueOf(111));
        valueIndexMap.put(Integer.valueOf(1327), Integer.valueOf(112));
        valueIndexMap.put(Integer.valueOf(1353), Integer.valueOf(113));
        valueIndexMap.put(Integer.valueOf(1378), Integer.valueOf(114));
        valueIndexMap.put(Integer.valueOf(1404), Integer.valueOf(115));
        valueIndexMap.put(Integer.valueOf(1431), Integer.valueOf(116));
        valueIndexMap.put(Integer.valueOf(1457), Integer.valueOf(117));
        valueIndexMap.put(Integer.valueOf(1484), Integer.valueOf(118));
        valueIndexMap.put(Integer.valueOf(1511), Integer.valueOf(119));
        valueIndexMap.put(Integer.valueOf(1539), Integer.valueOf(120));
        valueIndexMap.put(Integer.valueOf(1566), Integer.valueOf(121));
        valueIndexMap.put(Integer.valueOf(1594), Integer.valueOf(122));
        valueIndexMap.put(Integer.valueOf(1623), Integer.valueOf(123));
        valueIndexMap.put(Integer.valueOf(1651), Integer.valueOf(124));
        valueIndexMap.put(Integer.valueOf(1680), Integer.valueOf(125));
        valueIndexMap.put(Integer.valueOf(1709), Integer.valueOf(126));
        valueIndexMap.put(Integer.valueOf(1739), Integer.valueOf(127));
        valueIndexMap.put(Integer.valueOf(1768), Integer.valueOf(128));
        valueIndexMap.put(Integer.valueOf(1798), Integer.valueOf(129));
        valueIndexMap.put(Integer.valueOf(1829), Integer.valueOf(130));
        valueIndexMap.put(Integer.valueOf(1859), Integer.valueOf(131));
        valueIndexMap.put(Integer.valueOf(1890), Integer.valueOf(132));
        valueIndexMap.put(Integer.valueOf(1921), Integer.valueOf(133));
        valueIndexMap.put(Integer.valueOf(1953), Integer.valueOf(134));
        valueIndexMap.put(Integer.valueOf(1985), Integer.valueOf(135));
        valueIndexMap.put(Integer.valueOf(2017), Integer.valueOf(136));
        valueIndexMap.put(Integer.valueOf(2049), Integer.valueOf(137));
        valueIndexMap.put(Integer.valueOf(2082), Integer.valueOf(138));
        valueIndexMap.put(Integer.valueOf(2115), Integer.valueOf(139));
        valueIndexMap.put(Integer.valueOf(2148), Integer.valueOf(140));
        valueIndexMap.put(Integer.valueOf(2182), Integer.valueOf(141));
        valueIndexMap.put(Integer.valueOf(2216), Integer.valueOf(142));
        valueIndexMap.put(Integer.valueOf(2250), Integer.valueOf(143));
        valueIndexMap.put(Integer.valueOf(2285), Integer.valueOf(144));
        valueIndexMap.put(Integer.valueOf(2320), Integer.valueOf(145));
        valueIndexMap.put(Integer.valueOf(2355), Integer.valueOf(146));
        valueIndexMap.put(Integer.valueOf(2390), Integer.valueOf(147));
        valueIndexMap.put(Integer.valueOf(2426), Integer.valueOf(148));
        valueIndexMap.put(Integer.valueOf(2462), Integer.valueOf(149));
        valueIndexMap.put(Integer.valueOf(2498), Integer.valueOf(150));
        valueIndexMap.put(Integer.valueOf(2535), Integer.valueOf(151));
        valueIndexMap.put(Integer.valueOf(2572), Integer.valueOf(152));
        valueIndexMap.put(Integer.valueOf(2610), Integer.valueOf(153));
        valueIndexMap.put(Integer.valueOf(2647), Integer.valueOf(154));
        valueIndexMap.put(Integer.valueOf(2685), Integer.valueOf(155));
        valueIndexMap.put(Integer.valueOf(2723), Integer.valueOf(156));
        valueIndexMap.put(Integer.valueOf(2762), Integer.valueOf(157));
        valueIndexMap.put(Integer.valueOf(2801), Integer.valueOf(158));
        valueIndexMap.put(Integer.valueOf(2840), Integer.valueOf(159));
        valueIndexMap.put(Integer.valueOf(2880), Integer.valueOf(160));
        valueIndexMap.put(Integer.valueOf(2920), Integer.valueOf(161));
        valueIndexMap.put(Integer.valueOf(2960), Integer.valueOf(162));
        valueIndexMap.put(Integer.valueOf(3000), Integer.valueOf(163));
        valueIndexMap.put(Integer.valueOf(3041), Integer.valueOf(164));
        valueIndexMap.put(Integer.valueOf(3082), Integer.valueOf(165));
        valueIndexMap.put(Integer.valueOf(3124), Integer.valueOf(166));
        valueIndexMap.put(Integer.valueOf(3166), Integer.valueOf(167));
        valueIndexMap.put(Integer.valueOf(3208), Integer.valueOf(168));
        valueIndexMap.put(Integer.valueOf(3250), Integer.valueOf(169));
        valueIndexMap.put(Integer.valueOf(3293), Integer.valueOf(170));
        valueIndexMap.put(Integer.valueOf(3336), Integer.valueOf(171));
        valueIndexMap.put(Integer.valueOf(3380), Integer.valueOf(172));
        valueIndexMap.put(Integer.valueOf(3423), Integer.valueOf(173));
        valueIndexMap.put(Integer.valueOf(3467), Integer.valueOf(174));
        valueIndexMap.put(Integer.valueOf(3512), Integer.valueOf(175));
        valueIndexMap.put(Integer.valueOf(3557), Integer.valueOf(176));
        valueIndexMap.put(Integer.valueOf(3602), Integer.valueOf(177));
        valueIndexMap.put(Integer.valueOf(3647), Integer.valueOf(178));
        valueIndexMap.put(Integer.valueOf(3693), Integer.valueOf(179));
        valueIndexMap.put(Integer.valueOf(3739), Integer.valueOf(180));
        valueIndexMap.put(Integer.valueOf(3785), Integer.valueOf(181));
        valueIndexMap.put(Integer.valueOf(3832), Integer.valueOf(182));
        valueIndexMap.put(Integer.valueOf(3879), Integer.valueOf(183));
        valueIndexMap.put(Integer.valueOf(3927), Integer.valueOf(184));
        valueIndexMap.put(Integer.valueOf(3974), Integer.valueOf(185));
        valueIndexMap.put(Integer.valueOf(4022), Integer.valueOf(186));
        valueIndexMap.put(Integer.valueOf(4071), Integer.valueOf(187));
        valueIndexMap.put(Integer.valueOf(4120), Integer.valueOf(188));
        valueIndexMap.put(Integer.valueOf(4169), Integer.valueOf(189));
        valueIndexMap.put(Integer.valueOf(4218), Integer.valueOf(190));
        valueIndexMap.put(Integer.valueOf(4268), Integer.valueOf(191));
        valueIndexMap.put(Integer.valueOf(4318), Integer.valueOf(192));
        valueIndexMap.put(Integer.valueOf(4369), Integer.valueOf(193));
        valueIndexMap.put(Integer.valueOf(4419), Integer.valueOf(194));
        valueIndexMap.put(Integer.valueOf(4471), Integer.valueOf(195));
        valueIndexMap.put(Integer.valueOf(4522), Integer.valueOf(196));
        valueIndexMap.put(Integer.valueOf(4574), Integer.valueOf(197));
        valueIndexMap.put(Integer.valueOf(4626), Integer.valueOf(198));
        valueIndexMap.put(Integer.valueOf(4679), Integer.valueOf(199));
        valueIndexMap.put(Integer.valueOf(4732), Integer.valueOf(200));
        valueIndexMap.put(Integer.valueOf(4785), Integer.valueOf(201));
        valueIndexMap.put(Integer.valueOf(4838), Integer.valueOf(202));
        valueIndexMap.put(Integer.valueOf(4892), Integer.valueOf(203));
        valueIndexMap.put(Integer.valueOf(4947), Integer.valueOf(204));
        valueIndexMap.put(Integer.valueOf(5001), Integer.valueOf(205));
        valueIndexMap.put(Integer.valueOf(5056), Integer.valueOf(206));
        valueIndexMap.put(Integer.valueOf(5111), Integer.valueOf(207));
        valueIndexMap.put(Integer.valueOf(5167), Integer.valueOf(208));
        valueIndexMap.put(Integer.valueOf(5223), Integer.valueOf(209));
        valueIndexMap.put(Integer.valueOf(5280), Integer.valueOf(210));
        valueIndexMap.put(Integer.valueOf(5336), Integer.valueOf(211));
        valueIndexMap.put(Integer.valueOf(5393), Integer.valueOf(212));
        valueIndexMap.put(Integer.valueOf(5451), Integer.valueOf(213));
        valueIndexMap.put(Integer.valueOf(5509), Integer.valueOf(214));
        valueIndexMap.put(Integer.valueOf(5567), Integer.valueOf(215));
        valueIndexMap.put(Integer.valueOf(5625), Integer.valueOf(216));
        valueIndexMap.put(Integer.valueOf(5684), Integer.valueOf(217));
        valueIndexMap.put(Integer.valueOf(5743), Integer.valueOf(218));
        valueIndexMap.put(Integer.valueOf(5803), Integer.valueOf(219));
        valueIndexMap.put(Integer.valueOf(5863), Integer.valueOf(220));
        valueIndexMap.put(Integer.valueOf(5923), Integer.valueOf(221));
        valueIndexMap.put(Integer.valueOf(5984), Integer.valueOf(222));
        valueIndexMap.put(Integer.valueOf(6045), Integer.valueOf(223));
        valueIndexMap.put(Integer.valueOf(6106), Integer.valueOf(224));
        valueIndexMap.put(Integer.valueOf(6168), Integer.valueOf(225));
        valueIndexMap.put(Integer.valueOf(6230), Integer.valueOf(226));
        valueIndexMap.put(Integer.valueOf(6293), Integer.valueOf(227));
        valueIndexMap.put(Integer.valueOf(6356), Integer.valueOf(228));
        valueIndexMap.put(Integer.valueOf(6419), Integer.valueOf(229));
        valueIndexMap.put(Integer.valueOf(6482), Integer.valueOf(230));
        valueIndexMap.put(Integer.valueOf(6546), Integer.valueOf(231));
        valueIndexMap.put(Integer.valueOf(6611), Integer.valueOf(232));
        valueIndexMap.put(Integer.valueOf(6675), Integer.valueOf(233));
        valueIndexMap.put(Integer.valueOf(6740), Integer.valueOf(234));
        valueIndexMap.put(Integer.valueOf(6806), Integer.valueOf(235));
        valueIndexMap.put(Integer.valueOf(6871), Integer.valueOf(236));
        valueIndexMap.put(Integer.valueOf(6938), Integer.valueOf(237));
        valueIndexMap.put(Integer.valueOf(7004), Integer.valueOf(238));
        valueIndexMap.put(Integer.valueOf(7071), Integer.valueOf(239));
        valueIndexMap.put(Integer.valueOf(7138), Integer.valueOf(240));
        valueIndexMap.put(Integer.valueOf(7206), Integer.valueOf(241));
        valueIndexMap.put(Integer.valueOf(7274), Integer.valueOf(242));
        valueIndexMap.put(Integer.valueOf(7342), Integer.valueOf(243));
        valueIndexMap.put(Integer.valueOf(7411), Integer.valueOf(244));
        valueIndexMap.put(Integer.valueOf(7480), Integer.valueOf(245));
        valueIndexMap.put(Integer.valueOf(7550), Integer.valueOf(246));
        valueIndexMap.put(Integer.valueOf(7619), Integer.valueOf(247));
        valueIndexMap.put(Integer.valueOf(7690), Integer.valueOf(248));
        valueIndexMap.put(Integer.valueOf(7760), Integer.valueOf(249));
        valueIndexMap.put(Integer.valueOf(7831), Integer.valueOf(250));
        valueIndexMap.put(Integer.valueOf(7903), Integer.valueOf(251));
        valueIndexMap.put(Integer.valueOf(7974), Integer.valueOf(252));
        valueIndexMap.put(Integer.valueOf(8047), Integer.valueOf(253));
        valueIndexMap.put(Integer.valueOf(8119), Integer.valueOf(254));
        valueIndexMap.put(Integer.valueOf(8192), Integer.valueOf(255));
    }

    /**
     * Reads the stream in a fixed order: the two signature bytes, three ints that are discarded,
     * the header, and then the palette and pixels unless extra is true. optimize is an
     * out-parameter whose first element becomes true only when exponent is 64, so callers pass a
     * one-element array and read it back afterwards. fontNotBitmap is passed on as readImageData's
     * hasAlpha flag. A wrong signature throws IOException before any other byte is consumed.
     */
    public BmpDecoder(DataInput input, boolean fontNotBitmap, boolean[] optimize, boolean extra) throws IOException {
        byte[] sig = new byte[2];
        input.readFully(sig);
        // 'B' 'M' signature
        if(sig[0] != 66 || sig[1] != 77) {
            // The message carries the two signature bytes actually read, as signed decimal
            // numbers.
            throw new IOException(AbstractStringPair.decodeString("") + sig[0] + "" + sig[1] + ErrorMessagesB.decodeString(""));
        }
        // These three reads move the stream past the fields that lie between the signature and the
        // header. Their values are not kept, but the header read must start right after them.
        input.readInt();
        input.readInt();
        input.readInt();
        this.header = readHeader(input);
        // Set before any pixel data is read, so a call with extra set to true, as isSixtyFourBit
        // makes, still reports the depth.
        optimize[0] = this.header.exponent == 64;
        // When extra is true the palette and pixels are left unread in the stream, and getImage
        // returns null.
        this.image = extra?null:readImageData(this.header, input, fontNotBitmap);
    }

    /**
     * One byte per pixel holds a palette index. That byte is stored unchanged as sample 0 of an
     * image built with type 13 over an 8-bit IndexedImage whose entry count is header.size. The
     * palette must have been read from the same stream just before the pixels.
     */
    public static Image decode8Bpp(FontTableHeader header, DataInput input, ByteQuad[] palette) throws IOException {
        byte[] r = new byte[palette.length];
        byte[] g = new byte[palette.length];
        byte[] b = new byte[palette.length];
        splitPalette(palette, r, g, b);
        IndexedImage ii = new IndexedImage(8, header.size, r, g, b);
        Image img = new Image(header.width, header.height, 13, ii);
        BlockCallback coords = img.getBuffer();
        int rowWidth = header.width;
        // Rows are padded to a 4-byte boundary. For example, width 5 rounds up to 8, which gives 3
        // padding bytes per row, while width 8 needs no padding.
        if(rowWidth % 4 != 0) {
            rowWidth = (rowWidth / 4 + 1) * 4;
        }

        int padding = rowWidth - header.width;

        // Rows are stored bottom-up
        for(int y = header.height - 1; y >= 0; --y) {
            // Each row is read left to right even though rows arrive bottom-up, so y counts down
            // while x counts up.
            for(int x = 0; x < header.width; ++x) {
                coords.setSample(x, y, 0, input.readUnsignedByte());
            }

            // Skipping the padding keeps the next row's first pixel aligned. Without it, every
            // later row would be shifted by the pad width.
            input.skipBytes(padding);
        }

        return img;
    }

    /**
     * Each ByteQuad stores its colour in blue, green, red order in values[0], values[1] and
     * values[2], so the indices are swapped here. The three arrays must be at least as long as the
     * palette. The cast keeps the low 8 bits, so a level above 127 becomes a negative byte with
     * the same bit pattern.
     */
    private static void splitPalette(ByteQuad[] palette, byte[] r, byte[] g, byte[] b) {
        for(int i = 0; i < palette.length; ++i) {
            r[i] = (byte)palette[i].values[2];
            g[i] = (byte)palette[i].values[1];
            b[i] = (byte)palette[i].values[0];
        }

    }

    /**
     * Accepts from 0 to 256 entries, and any other size throws IOException before anything is
     * read. Each new ByteQuad(input) reads one entry from the stream, so the pixel data must start
     * right after the last entry. A size of 0 gives an empty array.
     */
    private static ByteQuad[] readPalette(FontTableHeader header, DataInput input) throws IOException {
        if(header.size < 0 || header.size > 256) {
            throw new IOException("Invalid palette size: " + header.size);
        }

        ByteQuad[] palette = new ByteQuad[header.size];

        for(int i = 0; i < header.size; ++i) {
            palette[i] = new ByteQuad(input);
        }

        return palette;
    }

    public static FontTableHeader readHeader(DataInput input) throws IOException {
        // The header's fields are read from input by the FontTableHeader constructor, called here
        // with its flag set to true. The constructor reads its header this way.
        FontTableHeader header = new FontTableHeader(input, true);
        return header;
    }

    public static FontTableHeader readHeaderWithOption(DataInput input, int option) throws IOException {
        // Same as readHeader, except that the caller picks the int option handed to the
        // FontTableHeader constructor.
        FontTableHeader fontTableHeader = new FontTableHeader(input, option);
        return fontTableHeader;
    }

    /**
     * Returns the level of an exact key straight from valueIndexMap, without touching the cache.
     * Any other value in 0 to 8192 is matched to the nearer of its two neighbouring keys, and the
     * result is kept in quantizeCache. Values outside that range throw IllegalArgumentException.
     * The method is synchronized on the class, the same lock taken by cacheSize and clearCache,
     * which is what protects the shared cache from concurrent use.
     */
    public static synchronized byte quantizeCached(int x) {
        byte ret;
        if(valueIndexMap.containsKey(x)) {
            ret = valueIndexMap.get(x).byteValue();
        } else {
            if(x < 0 || x > 8192) {
                throw new IllegalArgumentException(AbstractStringPair.decodeString(""));
            }

            if(!quantizeCache.containsKey(x)) {
                // prev starts at key 0. Because 0 is itself a key, x here is at least 1, so the
                // scan passes key 0 first and prev always ends up as the key just below x.
                Integer prev = valueIndexMap.firstKey();

                for(Integer index : valueIndexMap.keySet()) {
                    if(index.intValue() >= x) {
                        Integer chosen;
                        // A tie goes to the upper key. For example, x = 3 lies between keys 2 and
                        // 5; 5 - 3 = 2 is greater than 3 - 2 = 1, so key 2 gives level 1. For x =
                        // 1, both distances are 1, so key 2 is chosen and the level is also 1.
                        if(index.intValue() - x > x - prev.intValue()) {
                            chosen = valueIndexMap.get(prev);
                        } else {
                            chosen = valueIndexMap.get(index);
                        }

                        // The entry removed is the smallest key, not the oldest one. Because
                        // removal happens only when the size already exceeds 1024, the cache holds
                        // at most 1025 entries.
                        if(quantizeCache.size() > 1024) {
                            quantizeCache.remove(quantizeCache.firstKey());
                        }

                        quantizeCache.put(Integer.valueOf(x), chosen);
                        return chosen.byteValue();
                    }

                    prev = index;
                }

                return -1;
            }

            // Reached only on a cache hit, because the miss path returns from inside the loop.
            ret = quantizeCache.get(Integer.valueOf(x)).byteValue();
        }

        return ret;
    }

    /**
     * Each pixel is three bytes, and they are written into an image of type 1 with red in sample
     * 0, green in sample 1 and blue in sample 2. Rows are padded to a 4-byte boundary. For
     * example, width 5 gives 15 bytes, which rounds up to 16 with 1 padding byte, while width 4
     * gives 12 bytes and no padding.
     */
    public static Image decode24Bpp(FontTableHeader header, DataInput input) throws IOException {
        Image img = new Image(header.width, header.height, 1);
        BlockCallback coords = img.getBuffer();
        int rowWidth = header.width * 3;
        if(rowWidth % 4 != 0) {
            rowWidth = (rowWidth / 4 + 1) * 4;
        }

        int padding = rowWidth - header.width * 3;

        for(int y = header.height - 1; y >= 0; --y) {
            // Pixels are stored as B, G, R
            for(int x = 0; x < header.width; ++x) {
                int b = input.readUnsignedByte();
                int g = input.readUnsignedByte();
                // The third byte, red, is read inline after blue and green are held in locals. The
                // three reads must stay in this order for the channels to line up.
                coords.setSample(x, y, 0, input.readUnsignedByte());
                coords.setSample(x, y, 1, g);
                coords.setSample(x, y, 2, b);
            }

            input.skipBytes(padding);
        }

        return img;
    }

    /**
     * A palette is read whenever exponent is 8 or less, including depths that decodeImage does not
     * support. In that case the palette bytes are consumed first and decodeImage then throws.
     * hasAlpha matters only to the 32-bit decoder.
     */
    public static Image readImageData(FontTableHeader header, DataInput input, boolean hasAlpha) throws IOException {
        ByteQuad[] palette = null;
        if(header.exponent <= 8) {
            palette = readPalette(header, input);
        }

        return decodeImage(header, input, palette, hasAlpha);
    }

    /**
     * checkDimensions runs before any pixel read. Each supported depth also requires
     * header.originX to be 0, and any other pairing of exponent and originX throws IOException
     * naming both values. Only the 1-, 4- and 8-bit decoders use the palette, so it may be null
     * for the other depths.
     */
    public static Image decodeImage(FontTableHeader header, DataInput input, ByteQuad[] palette, boolean hasAlpha) throws IOException {
        checkDimensions(header);
        Image img;
        if(header.exponent == 1 && header.originX == 0) {
            img = decode1Bpp(header, input, palette);
        } else if(header.exponent == 4 && header.originX == 0) {
            img = decode4Bpp(header, input, palette);
        } else if(header.exponent == 8 && header.originX == 0) {
            img = decode8Bpp(header, input, palette);
        } else if(header.exponent == 24 && header.originX == 0) {
            img = decode24Bpp(header, input);
        } else if(header.exponent == 32 && header.originX == 0) {
            img = decode32Bpp(header, input, hasAlpha);
        } else {
            if(header.exponent != 64 || header.originX != 0) {
                throw new IOException(AbstractStringPair.decodeString("") + header.exponent + ErrorMessagesB.decodeString("") + header.originX);
            }

            img = decode64Bpp(header, input, hasAlpha);
        }

        return img;
    }

    /**
     * Two 4-bit palette indices are packed in each byte, and the image is built with type 12 over
     * a 4-bit IndexedImage of header.size entries. Rows are padded to 32 bits. For example, width
     * 5 needs 20 bits, which rounds up to 32 bits, or 4 bytes. The whole padded row goes into row,
     * so no separate skip is needed.
     */
    public static Image decode4Bpp(FontTableHeader header, DataInput input, ByteQuad[] palette) throws IOException {
        byte[] r = new byte[palette.length];
        byte[] g = new byte[palette.length];
        byte[] b = new byte[palette.length];
        splitPalette(palette, r, g, b);
        IndexedImage ii = new IndexedImage(4, header.size, r, g, b);
        Image img = new Image(header.width, header.height, 12, ii);
        BlockCallback coords = img.getBuffer();
        int rowWidth = header.width * 4;
        if(rowWidth % 32 != 0) {
            rowWidth = (rowWidth / 32 + 1) * 32;
        }

        int bytesPerRow = rowWidth / 8;
        int[] row = new int[bytesPerRow];

        for(int y = header.height - 1; y >= 0; --y) {
            for(int x = 0; x < bytesPerRow; ++x) {
                row[x] = input.readUnsignedByte();
            }

            // Two pixels per byte, high nibble first
            for(int x = 0; x < header.width; ++x) {
                // For x = 2, row[1] is shifted right by 4 and masked with 15, which gives the high
                // nibble. For x = 3, the shift is 0, which gives the low nibble.
                coords.setSample(x, y, 0, row[x / 2] >> (1 - x % 2) * 4 & 15);
            }
        }

        return img;
    }

    /**
     * width times bits per pixel is computed as a long so that a large width cannot overflow int.
     * An exponent of 0 is counted as 1 bit. The bound of Integer.MAX_VALUE - 31 leaves room for
     * the decoders to round a row up to a multiple of 32 bits in int arithmetic. For example,
     * width 100 at 24 bits gives 2400, which is accepted. height is checked only for being
     * negative.
     */
    private static void checkDimensions(FontTableHeader header) throws IOException {
        long rowBits = (long)header.width * Math.max(header.exponent, 1);
        if(header.width < 0 || header.height < 0 || rowBits > Integer.MAX_VALUE - 31) {
            throw new IOException("Invalid bitmap dimensions: " + header.width + "x" + header.height);
        }
    }

    private static FontTableHeader readHeaderWith(DataInput input, int originX, boolean originY) throws IOException {
        // Same as readHeader, except that the int originX and the boolean originY are handed to
        // the FontTableHeader constructor.
        FontTableHeader header = new FontTableHeader(input, originX, originY);
        return header;
    }

    /**
     * Each pixel is four shorts in blue, green, red, alpha order, 8 bytes with no row padding.
     * Every short goes through quantize into an image of type 2. readShort returns a signed value,
     * and any value outside 0 to 8192 that is not a key throws IllegalArgumentException partway
     * through the image. Alpha is written whenever img.getAlpha() is non-null; hasAlpha is not
     * consulted here.
     */
    public static Image decode64Bpp(FontTableHeader header, DataInput input, boolean hasAlpha) throws IOException {
        Image img = new Image(header.width, header.height, 2);
        BlockCallback coords = img.getBuffer();
        BlockCallback alphaCoords = img.getAlpha();

        for(int y = header.height - 1; y >= 0; --y) {
            for(int x = 0; x < header.width; ++x) {
                short b = input.readShort();
                short g = input.readShort();
                short r = input.readShort();
                short a = input.readShort();
                // This path calls the uncached quantize, so decoding here neither fills
                // quantizeCache nor takes the class lock.
                coords.setSample(x, y, 0, quantize(r));
                coords.setSample(x, y, 1, quantize(g));
                coords.setSample(x, y, 2, quantize(b));
                if(alphaCoords != null) {
                    alphaCoords.setSample(x, y, 0, quantize(a));
                }
            }
        }

        return img;
    }

    /**
     * Synchronized on the class so that the size is read under the same lock that quantizeCached
     * uses when it changes the cache.
     */
    public static synchronized int cacheSize() {
        return quantizeCache.size();
    }

    /**
     * Only quantizeCache is emptied. valueIndexMap is left as it is, so results stay the same and
     * just have to be computed again.
     */
    public static synchronized void clearCache() {
        quantizeCache.clear();
    }

    /**
     * Reads a whole bitmap and returns its image. The 64-bit flag written into the throwaway array
     * is discarded.
     */
    public static Image readImage(DataInput input, boolean fontNotBitmap) throws IOException {
        BmpDecoder dec = new BmpDecoder(input, fontNotBitmap, new boolean[]{false}, false);
        return dec.getImage();
    }

    /**
     * Consumes the signature, the three skipped ints and the header from input without rewinding,
     * and returns whether exponent is 64. A wrong signature throws IOException, as in the
     * constructor.
     */
    public static boolean isSixtyFourBit(DataInput input) throws IOException {
        boolean[] ret = new boolean[]{false};
        new BmpDecoder(input, false, ret, true);
        return ret[0];
    }

    public FontTableHeader getHeader() {
        return this.header;
    }

    /**
     * Returns null when the decoder was built with extra set to true.
     */
    public Image getImage() {
        return this.image;
    }

    /**
     * Eight 1-bit palette indices are packed in each byte. The IndexedImage is always given 2
     * entries, whatever header.size says, while the colour arrays take the palette's own length.
     * Rows are padded to 32 bits. For example, width 10 rounds up to 32 bits, so 4 bytes are read
     * per row, padding included.
     */
    public static Image decode1Bpp(FontTableHeader header, DataInput input, ByteQuad[] palette) throws IOException {
        byte[] r = new byte[palette.length];
        byte[] g = new byte[palette.length];
        byte[] b = new byte[palette.length];
        splitPalette(palette, r, g, b);
        IndexedImage ii = new IndexedImage(1, 2, r, g, b);
        Image img = new Image(header.width, header.height, 12, ii);
        BlockCallback coords = img.getBuffer();
        int rowWidth = header.width;
        if(rowWidth % 32 != 0) {
            rowWidth = (rowWidth / 32 + 1) * 32;
        }

        int bytesPadding = (rowWidth - header.width) / 8;
        int bytesPerRow = rowWidth / 8;
        int[] row = new int[bytesPerRow];

        for(int y = header.height - 1; y >= 0; --y) {
            for(int x = 0; x < bytesPerRow; ++x) {
                row[x] = input.readUnsignedByte();
            }

            // Eight pixels per byte, most significant bit first
            for(int x = 0; x < header.width; ++x) {
                // The shift happens before the mask. For x = 9, row[1] is shifted right by 7 - 1 =
                // 6 and masked with 1, which gives the second-highest bit of the second byte.
                coords.setSample(x, y, 0, row[x / 8] >> 7 - x % 8 & 1);
            }
        }

        return img;
    }

    /**
     * Each pixel is four bytes in blue, green, red, alpha order, always a multiple of 4, so rows
     * need no padding. The image has type 2 when hasAlpha is true and type 1 otherwise, and alpha
     * is written only in the first case.
     */
    public static Image decode32Bpp(FontTableHeader header, DataInput input, boolean hasAlpha) throws IOException {
        Image img = new Image(header.width, header.height, hasAlpha ? 2 : 1);
        BlockCallback coords = img.getBuffer();
        BlockCallback alphaCoords;
        if(hasAlpha) {
            alphaCoords = img.getAlpha();
        } else {
            alphaCoords = null;
        }

        for(int y = header.height - 1; y >= 0; --y) {
            for(int x = 0; x < header.width; ++x) {
                int b = input.readUnsignedByte();
                int g = input.readUnsignedByte();
                int r = input.readUnsignedByte();
                // The fourth byte is read even when alpha is dropped, so that the next pixel
                // starts on its own blue byte.
                int a = input.readUnsignedByte();
                coords.setSample(x, y, 0, r);
                coords.setSample(x, y, 1, g);
                coords.setSample(x, y, 2, b);
                if(alphaCoords != null) {
                    alphaCoords.setSample(x, y, 0, a);
                }
            }
        }

        return img;
    }

    /**
     * Does the same nearest-key search as quantizeCached, but without the cache or the lock; it
     * only reads valueIndexMap. For example, x = 8150 lies between keys 8119 and 8192. The upper
     * distance of 42 is greater than the lower distance of 31, so key 8119 gives level 254, which
     * is returned as a byte. Exact keys return straight away, and other values outside 0 to 8192
     * throw IllegalArgumentException.
     */
    public static byte quantize(int x) {
        if(!valueIndexMap.containsKey(x)) {
            if(x < 0 || x > 8192) {
                throw new IllegalArgumentException(ErrorMessagesB.decodeString(""));
            }

            Integer prev = valueIndexMap.firstKey();

            for(Integer index : valueIndexMap.keySet()) {
                if(index.intValue() >= x) {
                    // Ties go to the upper key, as in quantizeCached.
                    return index.intValue() - x > x - prev.intValue()?valueIndexMap.get(prev).byteValue():valueIndexMap.get(index).byteValue();
                }

                prev = index;
            }

            return -1;
        } else {
            return valueIndexMap.get(x).byteValue();
        }
    }
}
