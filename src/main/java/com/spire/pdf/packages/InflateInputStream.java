/*
 * Decodes a zlib-wrapped DEFLATE stream pulled byte by byte from a ByteSink2 source and hands out
 * the uncompressed bytes through nextByte, readOne, read and readRaw. readZlibHeader resets the
 * state and checks the two header bytes; only a valid header clears lastBlock so that decoding can
 * start. Whenever no output is pending, decodeBlock runs: it reads a block header if the previous
 * block has ended, then copies stored bytes or decodes one Huffman symbol into the 32768-byte
 * circular window at windowPosition, and sets pendingCount. The readers return those pendingCount
 * bytes one at a time and advance windowPosition, so the next decode step writes exactly where
 * reading left off. When a predictor other than 1 is given, readOne and readRaw return bytes from
 * a PngPredictorStream built over this instance instead.
 */
package com.spire.pdf.packages;

public class  InflateInputStream extends ByteSink2{

    /**
     * Order in which the 3-bit lengths of the 19 code-length symbols arrive in a dynamic block
     * header. readDynamicTables stores the i-th length read at
     * codeLengthLengths[CODE_LENGTH_ORDER[i]], so the first three lengths belong to symbols 16, 17
     * and 18. When the header sends fewer than 19 lengths, the symbols left out keep length 0.
     */
    private static int[] CODE_LENGTH_ORDER = new int[]{16,17,18,
        0,8,7,9,6,10,5,11,4,12,3,13,2,14,1,15};
    
/*
 * Inflater constants and state
*/
    public static final int WINDOW_SIZE=1<<15,MAX_CODE_BITS=15,END_MARKER=-1,CODE_LENGTH_CODE_COUNT=19,LITERAL_CODE_COUNT=288,DISTANCE_CODE_COUNT=30;
    /**
     * Wraps window indices. Adding 1 to 32767 and masking gives 0, and (windowPosition - dist) &
     * WINDOW_MASK maps a negative difference such as -3 to 32765.
     */
    public static final int WINDOW_MASK=WINDOW_SIZE-1;

    /**
     * True while the current block is Huffman coded (fixed or dynamic tables), false for a stored
     * block whose bytes are copied unchanged.
     */
    private boolean compressedBlock;
    /**
     * Input bits not yet consumed, with the next stream bit always in bit 0; bitCount says how
     * many low bits are valid. New bytes from source are ORed in just above the existing bits.
     */
    private int bitBuffer;
    /**
     * Number of decoded bytes in window, from windowPosition onward, that the readers have not yet
     * returned. decodeBlock only runs again once this reaches 0, so pending output is never
     * overwritten.
     */
    private int pendingCount;
    private boolean closed=false;

    private int bitCount;
    /**
     * lastBlock is set by the final-block bit, by truncated or invalid input, or by readZlibHeader
     * until a valid header is seen. blockEnded means the next decodeBlock must read a new block
     * header first. Output is over only when both are true.
     */
    private boolean lastBlock,blockEnded;
    /**
     * Bytes of the current stored block still to copy. It starts from the 16-bit LEN field, so it
     * is at most 65535.
     */
    private int storedLength;

    /**
     * Shared read and write position in window. decodeBlock writes new output starting here, and
     * the readers advance it by one for each byte they return.
     */
    private int windowPosition;
    public HuffmanEntry emptyEntry=new HuffmanEntry(this,0,0);

 

    private FlushMode  flushMode = FlushMode.DEFAULT;
    private byte[] window;
    /**
     * Literal/length code lengths followed directly by distance code lengths for a dynamic block.
     * Its 288 + 30 slots are the most that the header checks allow.
     */
    private int[] codeLengths;
    /**
     * Tables used by decodeBlock for the current block. They either point at the fixed arrays or
     * hold fresh arrays from buildHuffmanTable.
     */
    private HuffmanTable literalTable;

    private HuffmanTable distanceTable;

/*
 * Length codes: extra bits and base length
*/
    
    private StreamEncoder3[] lengthCodes=new StreamEncoder3[]{new StreamEncoder3(this,0,3),new StreamEncoder3(this,0,4),new StreamEncoder3(this,0,5),new StreamEncoder3(this,0,6),
        new StreamEncoder3(this,0,7),new StreamEncoder3(this,0,8),new StreamEncoder3(this,0,9),new StreamEncoder3(this,0,10),new StreamEncoder3(this,1,11),new StreamEncoder3(this,1,13),
        new StreamEncoder3(this,1,15),new StreamEncoder3(this,1,17),new StreamEncoder3(this,2,19),new StreamEncoder3(this,2,23),new StreamEncoder3(this,2,27),new StreamEncoder3(this,2,31),
        new StreamEncoder3(this,3,35),new StreamEncoder3(this,3,43),new StreamEncoder3(this,3,51),new StreamEncoder3(this,3,59),new StreamEncoder3(this,4,67),new StreamEncoder3(this,4,83),
        new StreamEncoder3(this,4,99),new StreamEncoder3(this,4,115),new StreamEncoder3(this,5,131),new StreamEncoder3(this,5,163),new StreamEncoder3(this,5,195),new StreamEncoder3(this,5,227),
        new StreamEncoder3(this,0,258),new StreamEncoder3(this,0,258),new StreamEncoder3(this,0,258)
    };

/*
 * Distance codes: extra bits and base distance
*/

    private StreamEncoder3[] distanceCodes=new StreamEncoder3[]{ new StreamEncoder3(this,0,1),new StreamEncoder3(this,0,2),new StreamEncoder3(this,0,3),new StreamEncoder3(this,0,4),
        new StreamEncoder3(this,1,5),new StreamEncoder3(this,1,7),new StreamEncoder3(this,2,9),new StreamEncoder3(this,2,13),new StreamEncoder3(this,3,17),new StreamEncoder3(this,3,25),
        new StreamEncoder3(this,4,33),new  StreamEncoder3(this,4,49),new StreamEncoder3(this,5,65),new StreamEncoder3(this,5,97),new StreamEncoder3(this,6,129),new StreamEncoder3(this,6,193),
        new StreamEncoder3(this,7,257),new StreamEncoder3(this,7,385),new StreamEncoder3(this,8,513),new StreamEncoder3(this,8,769),new StreamEncoder3(this,9,1025),new StreamEncoder3(this,9,1537),
        new StreamEncoder3(this,10,2049),new StreamEncoder3(this,10,3073),new StreamEncoder3(this,11,4097),new StreamEncoder3(this,11,6145),new StreamEncoder3(this,12,8193),new StreamEncoder3(this,12,12289),
        new StreamEncoder3(this,13,16385),new StreamEncoder3(this,13,24577)
    };

/*
 * Fixed literal/length lookup table entries
*/
    private HuffmanEntry[] FIXED_LITERAL_ENTRIES=new HuffmanEntry[]{
        new HuffmanEntry(this,7,256),new HuffmanEntry(this,8,80),new HuffmanEntry(this,8,16),new HuffmanEntry(this,8,280),new HuffmanEntry(this,7,272),new HuffmanEntry(this,8,112),new HuffmanEntry(this,8,48),new HuffmanEntry(this,9,192),
        new HuffmanEntry(this,7,264),new HuffmanEntry(this,8,96),new HuffmanEntry(this,8,32),new HuffmanEntry(this,9,160),new HuffmanEntry(this,8,0),new HuffmanEntry(this,8,128),new HuffmanEntry(this,8,64),new HuffmanEntry(this,9,224),
        new HuffmanEntry(this,7,260),new HuffmanEntry(this,8,88),new HuffmanEntry(this,8,24),new HuffmanEntry(this,9,144),new HuffmanEntry(this,7,276),new HuffmanEntry(this,8,120),new HuffmanEntry(this,8,56),new HuffmanEntry(this,9,208),
        new HuffmanEntry(this,7,268),new HuffmanEntry(this,8,104),new HuffmanEntry(this,8,40),new HuffmanEntry(this,9,176),new HuffmanEntry(this,8,8),new HuffmanEntry(this,8,136),new HuffmanEntry(this,8,72),new HuffmanEntry(this,9,240),
        new HuffmanEntry(this,7,258),new HuffmanEntry(this,8,84),new HuffmanEntry(this,8,20),new HuffmanEntry(this,8,284),new HuffmanEntry(this,7,274),new HuffmanEntry(this,8,116),new HuffmanEntry(this,8,52),new HuffmanEntry(this,9,200),
        new HuffmanEntry(this,7,266),new HuffmanEntry(this,8,100),new HuffmanEntry(this,8,36),new HuffmanEntry(this,9,168),new HuffmanEntry(this,8,4),new HuffmanEntry(this,8,132),new HuffmanEntry(this,8,68),new HuffmanEntry(this,9,232),
        new HuffmanEntry(this,7,262),new HuffmanEntry(this,8,92),new HuffmanEntry(this,8,28),new HuffmanEntry(this,9,152),new HuffmanEntry(this,7,278),new HuffmanEntry(this,8,124),new HuffmanEntry(this,8,60),new HuffmanEntry(this,9,216),
        new HuffmanEntry(this,7,270),new HuffmanEntry(this,8,108),new HuffmanEntry(this,8,44),new HuffmanEntry(this,9,184),new HuffmanEntry(this,8,12),new HuffmanEntry(this,8,140),new HuffmanEntry(this,8,76),new HuffmanEntry(this,9,248),
        new HuffmanEntry(this,7,257),new HuffmanEntry(this,8,82),new HuffmanEntry(this,8,18),new HuffmanEntry(this,8,282),new HuffmanEntry(this,7,273),new HuffmanEntry(this,8,114),new HuffmanEntry(this,8,50),new HuffmanEntry(this,9,196),
        new HuffmanEntry(this,7,265),new HuffmanEntry(this,8,98),new HuffmanEntry(this,8,34),new HuffmanEntry(this,9,164),new HuffmanEntry(this,8,2),new HuffmanEntry(this,8,130),new HuffmanEntry(this,8,66),new HuffmanEntry(this,9,228),
        new HuffmanEntry(this,7,261),new HuffmanEntry(this,8,90),new HuffmanEntry(this,8,26),new HuffmanEntry(this,9,148),new HuffmanEntry(this,7,277),new HuffmanEntry(this,8,122),new HuffmanEntry(this,8,58),new HuffmanEntry(this,9,212),
        new HuffmanEntry(this,7,269),new HuffmanEntry(this,8,106),new HuffmanEntry(this,8,42),new HuffmanEntry(this,9,180),new HuffmanEntry(this,8,10),new HuffmanEntry(this,8,138),new HuffmanEntry(this,8,74),new HuffmanEntry(this,9,244),
        new HuffmanEntry(this,7,259),new HuffmanEntry(this,8,86),new HuffmanEntry(this,8,22),new HuffmanEntry(this,8,286),new HuffmanEntry(this,7,275),new HuffmanEntry(this,8,118),new HuffmanEntry(this,8,54),new HuffmanEntry(this,9,204),
        new HuffmanEntry(this,7,267),new HuffmanEntry(this,8,102),new HuffmanEntry(this,8,38),new HuffmanEntry(this,9,172),new HuffmanEntry(this,8,6),new HuffmanEntry(this,8,134),new HuffmanEntry(this,8,70),new HuffmanEntry(this,9,236),
        new HuffmanEntry(this,7,263),new HuffmanEntry(this,8,94),new HuffmanEntry(this,8,30),new HuffmanEntry(this,9,156),new HuffmanEntry(this,7,279),new HuffmanEntry(this,8,126),new HuffmanEntry(this,8,62),new HuffmanEntry(this,9,220),
        new HuffmanEntry(this,7,271),new HuffmanEntry(this,8,110),new HuffmanEntry(this,8,46),new HuffmanEntry(this,9,188),new HuffmanEntry(this,8,14),new HuffmanEntry(this,8,142),new HuffmanEntry(this,8,78),new HuffmanEntry(this,9,252),
        new HuffmanEntry(this,7,256),new HuffmanEntry(this,8,81),new HuffmanEntry(this,8,17),new HuffmanEntry(this,8,281),new HuffmanEntry(this,7,272),new HuffmanEntry(this,8,113),new HuffmanEntry(this,8,49),new HuffmanEntry(this,9,194),
        new HuffmanEntry(this,7,264),new HuffmanEntry(this,8,97),new HuffmanEntry(this,8,33),new HuffmanEntry(this,9,162),new HuffmanEntry(this,8,1),new HuffmanEntry(this,8,129),new HuffmanEntry(this,8,65),new HuffmanEntry(this,9,226),
        new HuffmanEntry(this,7,260),new HuffmanEntry(this,8,89),new HuffmanEntry(this,8,25),new HuffmanEntry(this,9,146),new HuffmanEntry(this,7,276),new HuffmanEntry(this,8,121),new HuffmanEntry(this,8,57),new HuffmanEntry(this,9,210),
        new HuffmanEntry(this,7,268),new HuffmanEntry(this,8,105),new HuffmanEntry(this,8,41),new HuffmanEntry(this,9,178),new HuffmanEntry(this,8,9),new HuffmanEntry(this,8,137),new HuffmanEntry(this,8,73),new HuffmanEntry(this,9,242),
        new HuffmanEntry(this,7,258),new HuffmanEntry(this,8,85),new HuffmanEntry(this,8,21),new HuffmanEntry(this,8,285),new HuffmanEntry(this,7,274),new HuffmanEntry(this,8,117),new HuffmanEntry(this,8,53),new HuffmanEntry(this,9,202),
        new HuffmanEntry(this,7,266),new HuffmanEntry(this,8,101),new HuffmanEntry(this,8,37),new HuffmanEntry(this,9,170),new HuffmanEntry(this,8,5),new HuffmanEntry(this,8,133),new HuffmanEntry(this,8,69),new HuffmanEntry(this,9,234),
        new HuffmanEntry(this,7,262),new HuffmanEntry(this,8,93),new HuffmanEntry(this,8,29),new HuffmanEntry(this,9,154),new HuffmanEntry(this,7,278),new HuffmanEntry(this,8,125),new HuffmanEntry(this,8,61),new HuffmanEntry(this,9,218),
        new HuffmanEntry(this,7,270),new HuffmanEntry(this,8,109),new HuffmanEntry(this,8,45),new HuffmanEntry(this,9,186),new HuffmanEntry(this,8,13),new HuffmanEntry(this,8,141),new HuffmanEntry(this,8,77),new HuffmanEntry(this,9,250),
        new HuffmanEntry(this,7,257),new HuffmanEntry(this,8,83),new HuffmanEntry(this,8,19),new HuffmanEntry(this,8,283),new HuffmanEntry(this,7,273),new HuffmanEntry(this,8,115),new HuffmanEntry(this,8,51),new HuffmanEntry(this,9,198),
        new HuffmanEntry(this,7,265),new HuffmanEntry(this,8,99),new HuffmanEntry(this,8,35),new HuffmanEntry(this,9,166),new HuffmanEntry(this,8,3),new HuffmanEntry(this,8,131),new HuffmanEntry(this,8,67),new HuffmanEntry(this,9,230),
        new HuffmanEntry(this,7,261),new HuffmanEntry(this,8,91),new HuffmanEntry(this,8,27),new HuffmanEntry(this,9,150),new HuffmanEntry(this,7,277),new HuffmanEntry(this,8,123),new HuffmanEntry(this,8,59),new HuffmanEntry(this,9,214),
        new HuffmanEntry(this,7,269),new HuffmanEntry(this,8,107),new HuffmanEntry(this,8,43),new HuffmanEntry(this,9,182),new HuffmanEntry(this,8,11),new HuffmanEntry(this,8,139),new HuffmanEntry(this,8,75),new HuffmanEntry(this,9,246),
        new HuffmanEntry(this,7,259),new HuffmanEntry(this,8,87),new HuffmanEntry(this,8,23),new HuffmanEntry(this,8,287),new HuffmanEntry(this,7,275),new HuffmanEntry(this,8,119),new HuffmanEntry(this,8,55),new HuffmanEntry(this,9,206),
        new HuffmanEntry(this,7,267),new HuffmanEntry(this,8,103),new HuffmanEntry(this,8,39),new HuffmanEntry(this,9,174),new HuffmanEntry(this,8,7),new HuffmanEntry(this,8,135),new HuffmanEntry(this,8,71),new HuffmanEntry(this,9,238),
        new HuffmanEntry(this,7,263),new HuffmanEntry(this,8,95),new HuffmanEntry(this,8,31),new HuffmanEntry(this,9,158),new HuffmanEntry(this,7,279),new HuffmanEntry(this,8,127),new HuffmanEntry(this,8,63),new HuffmanEntry(this,9,222),
        new HuffmanEntry(this,7,271),new HuffmanEntry(this,8,111),new HuffmanEntry(this,8,47),new HuffmanEntry(this,9,190),new HuffmanEntry(this,8,15),new HuffmanEntry(this,8,143),new HuffmanEntry(this,8,79),new HuffmanEntry(this,9,254),
        new HuffmanEntry(this,7,256),new HuffmanEntry(this,8,80),new HuffmanEntry(this,8,16),new HuffmanEntry(this,8,280),new HuffmanEntry(this,7,272),new HuffmanEntry(this,8,112),new HuffmanEntry(this,8,48),new HuffmanEntry(this,9,193),
        new HuffmanEntry(this,7,264),new HuffmanEntry(this,8,96),new HuffmanEntry(this,8,32),new HuffmanEntry(this,9,161),new HuffmanEntry(this,8,0),new HuffmanEntry(this,8,128),new HuffmanEntry(this,8,64),new HuffmanEntry(this,9,225),
        new HuffmanEntry(this,7,260),new HuffmanEntry(this,8,88),new HuffmanEntry(this,8,24),new HuffmanEntry(this,9,145),new HuffmanEntry(this,7,276),new HuffmanEntry(this,8,120),new HuffmanEntry(this,8,56),new HuffmanEntry(this,9,209),
        new HuffmanEntry(this,7,268),new HuffmanEntry(this,8,104),new HuffmanEntry(this,8,40),new HuffmanEntry(this,9,177),new HuffmanEntry(this,8,8),new HuffmanEntry(this,8,136),new HuffmanEntry(this,8,72),new HuffmanEntry(this,9,241),
        new HuffmanEntry(this,7,258),new HuffmanEntry(this,8,84),new HuffmanEntry(this,8,20),new HuffmanEntry(this,8,284),new HuffmanEntry(this,7,274),new HuffmanEntry(this,8,116),new HuffmanEntry(this,8,52),new HuffmanEntry(this,9,201),
        new HuffmanEntry(this,7,266),new HuffmanEntry(this,8,100),new HuffmanEntry(this,8,36),new HuffmanEntry(this,9,169),new HuffmanEntry(this,8,4),new HuffmanEntry(this,8,132),new HuffmanEntry(this,8,68),new HuffmanEntry(this,9,233),
        new HuffmanEntry(this,7,262),new HuffmanEntry(this,8,92),new HuffmanEntry(this,8,28),new HuffmanEntry(this,9,153),new HuffmanEntry(this,7,278),new HuffmanEntry(this,8,124),new HuffmanEntry(this,8,60),new HuffmanEntry(this,9,217),
        new HuffmanEntry(this,7,270),new HuffmanEntry(this,8,108),new HuffmanEntry(this,8,44),new HuffmanEntry(this,9,185),new HuffmanEntry(this,8,12),new HuffmanEntry(this,8,140),new HuffmanEntry(this,8,76),new HuffmanEntry(this,9,249),
        new HuffmanEntry(this,7,257),new HuffmanEntry(this,8,82),new HuffmanEntry(this,8,18),new HuffmanEntry(this,8,282),new HuffmanEntry(this,7,273),new HuffmanEntry(this,8,114),new HuffmanEntry(this,8,50),new HuffmanEntry(this,9,197),
        new HuffmanEntry(this,7,265),new HuffmanEntry(this,8,98),new HuffmanEntry(this,8,34),new HuffmanEntry(this,9,165),new HuffmanEntry(this,8,2),new HuffmanEntry(this,8,130),new HuffmanEntry(this,8,66),new HuffmanEntry(this,9,229),
        new HuffmanEntry(this,7,261),new HuffmanEntry(this,8,90),new HuffmanEntry(this,8,26),new HuffmanEntry(this,9,149),new HuffmanEntry(this,7,277),new HuffmanEntry(this,8,122),new HuffmanEntry(this,8,58),new HuffmanEntry(this,9,213),
        new HuffmanEntry(this,7,269),new HuffmanEntry(this,8,106),new HuffmanEntry(this,8,42),new HuffmanEntry(this,9,181),new HuffmanEntry(this,8,10),new HuffmanEntry(this,8,138),new HuffmanEntry(this,8,74),new HuffmanEntry(this,9,245),
        new HuffmanEntry(this,7,259),new HuffmanEntry(this,8,86),new HuffmanEntry(this,8,22),new HuffmanEntry(this,8,286),new HuffmanEntry(this,7,275),new HuffmanEntry(this,8,118),new HuffmanEntry(this,8,54),new HuffmanEntry(this,9,205),
        new HuffmanEntry(this,7,267),new HuffmanEntry(this,8,102),new HuffmanEntry(this,8,38),new HuffmanEntry(this,9,173),new HuffmanEntry(this,8,6),new HuffmanEntry(this,8,134),new HuffmanEntry(this,8,70),new HuffmanEntry(this,9,237),
        new HuffmanEntry(this,7,263),new HuffmanEntry(this,8,94),new HuffmanEntry(this,8,30),new HuffmanEntry(this,9,157),new HuffmanEntry(this,7,279),new HuffmanEntry(this,8,126),new HuffmanEntry(this,8,62),new HuffmanEntry(this,9,221),
        new HuffmanEntry(this,7,271),new HuffmanEntry(this,8,110),new HuffmanEntry(this,8,46),new HuffmanEntry(this,9,189),new HuffmanEntry(this,8,14),new HuffmanEntry(this,8,142),new HuffmanEntry(this,8,78),new HuffmanEntry(this,9,253),
        new HuffmanEntry(this,7,256),new HuffmanEntry(this,8,81),new HuffmanEntry(this,8,17),new HuffmanEntry(this,8,281),new HuffmanEntry(this,7,272),new HuffmanEntry(this,8,113),new HuffmanEntry(this,8,49),new HuffmanEntry(this,9,195),
        new HuffmanEntry(this,7,264),new HuffmanEntry(this,8,97),new HuffmanEntry(this,8,33),new HuffmanEntry(this,9,163),new HuffmanEntry(this,8,1),new HuffmanEntry(this,8,129),new HuffmanEntry(this,8,65),new HuffmanEntry(this,9,227),
        new HuffmanEntry(this,7,260),new HuffmanEntry(this,8,89),new HuffmanEntry(this,8,25),new HuffmanEntry(this,9,147),new HuffmanEntry(this,7,276),new HuffmanEntry(this,8,121),new HuffmanEntry(this,8,57),new HuffmanEntry(this,9,211),
        new HuffmanEntry(this,7,268),new HuffmanEntry(this,8,105),new HuffmanEntry(this,8,41),new HuffmanEntry(this,9,179),new HuffmanEntry(this,8,9),new HuffmanEntry(this,8,137),new HuffmanEntry(this,8,73),new HuffmanEntry(this,9,243),
        new HuffmanEntry(this,7,258),new HuffmanEntry(this,8,85),new HuffmanEntry(this,8,21),new HuffmanEntry(this,8,285),new HuffmanEntry(this,7,274),new HuffmanEntry(this,8,117),new HuffmanEntry(this,8,53),new HuffmanEntry(this,9,203),
        new HuffmanEntry(this,7,266),new HuffmanEntry(this,8,101),new HuffmanEntry(this,8,37),new HuffmanEntry(this,9,171),new HuffmanEntry(this,8,5),new HuffmanEntry(this,8,133),new HuffmanEntry(this,8,69),new HuffmanEntry(this,9,235),
        new HuffmanEntry(this,7,262),new HuffmanEntry(this,8,93),new HuffmanEntry(this,8,29),new HuffmanEntry(this,9,155),new HuffmanEntry(this,7,278),new HuffmanEntry(this,8,125),new HuffmanEntry(this,8,61),new HuffmanEntry(this,9,219),
        new HuffmanEntry(this,7,270),new HuffmanEntry(this,8,109),new HuffmanEntry(this,8,45),new HuffmanEntry(this,9,187),new HuffmanEntry(this,8,13),new HuffmanEntry(this,8,141),new HuffmanEntry(this,8,77),new HuffmanEntry(this,9,251),
        new HuffmanEntry(this,7,257),new HuffmanEntry(this,8,83),new HuffmanEntry(this,8,19),new HuffmanEntry(this,8,283),new HuffmanEntry(this,7,273),new HuffmanEntry(this,8,115),new HuffmanEntry(this,8,51),new HuffmanEntry(this,9,199),
        new HuffmanEntry(this,7,265),new HuffmanEntry(this,8,99),new HuffmanEntry(this,8,35),new HuffmanEntry(this,9,167),new HuffmanEntry(this,8,3),new HuffmanEntry(this,8,131),new HuffmanEntry(this,8,67),new HuffmanEntry(this,9,231),
        new HuffmanEntry(this,7,261),new HuffmanEntry(this,8,91),new HuffmanEntry(this,8,27),new HuffmanEntry(this,9,151),new HuffmanEntry(this,7,277),new HuffmanEntry(this,8,123),new HuffmanEntry(this,8,59),new HuffmanEntry(this,9,215),
        new HuffmanEntry(this,7,269),new HuffmanEntry(this,8,107),new HuffmanEntry(this,8,43),new HuffmanEntry(this,9,183),new HuffmanEntry(this,8,11),new HuffmanEntry(this,8,139),new HuffmanEntry(this,8,75),new HuffmanEntry(this,9,247),
        new HuffmanEntry(this,7,259),new HuffmanEntry(this,8,87),new HuffmanEntry(this,8,23),new HuffmanEntry(this,8,287),new HuffmanEntry(this,7,275),new HuffmanEntry(this,8,119),new HuffmanEntry(this,8,55),new HuffmanEntry(this,9,207),
        new HuffmanEntry(this,7,267),new HuffmanEntry(this,8,103),new HuffmanEntry(this,8,39),new HuffmanEntry(this,9,175),new HuffmanEntry(this,8,7),new HuffmanEntry(this,8,135),new HuffmanEntry(this,8,71),new HuffmanEntry(this,9,239),
        new HuffmanEntry(this,7,263),new HuffmanEntry(this,8,95),new HuffmanEntry(this,8,31),new HuffmanEntry(this,9,159),new HuffmanEntry(this,7,279),new HuffmanEntry(this,8,127),new HuffmanEntry(this,8,63),new HuffmanEntry(this,9,223),
        new HuffmanEntry(this,7,271),new HuffmanEntry(this,8,111),new HuffmanEntry(this,8,47),new HuffmanEntry(this,9,191),new HuffmanEntry(this,8,15),new HuffmanEntry(this,8,143),new HuffmanEntry(this,8,79),new HuffmanEntry(this,9,255)

    };



/*
 * Fixed distance lookup table entries
*/
    private HuffmanEntry[] FIXED_DISTANCE_ENTRIES=new HuffmanEntry[]{new HuffmanEntry(this,5,0),new HuffmanEntry(this,5,16),new HuffmanEntry(this,5,8),new HuffmanEntry(this,5,24),new HuffmanEntry(this,5,4),new HuffmanEntry(this,5,20),
        new HuffmanEntry(this,5,12),new HuffmanEntry(this,5,28),new HuffmanEntry(this,5,2),new HuffmanEntry(this,5,18),new HuffmanEntry(this,5,10),new HuffmanEntry(this,5,26),new HuffmanEntry(this,5,6),new HuffmanEntry(this,5,22),new HuffmanEntry(this,5,14),new HuffmanEntry(this,0,0),
        new HuffmanEntry(this,5,1),new HuffmanEntry(this,5,17),new HuffmanEntry(this,5,9),new HuffmanEntry(this,5,25),new HuffmanEntry(this,5,5),new HuffmanEntry(this,5,21),new HuffmanEntry(this,5,13),new HuffmanEntry(this,5,29),
        new HuffmanEntry(this,5,3),new HuffmanEntry(this,5,19),new HuffmanEntry(this,5,11),new HuffmanEntry(this,5,27),new HuffmanEntry(this,5,7),new HuffmanEntry(this,5,23),new HuffmanEntry(this,5,15),new HuffmanEntry(this,0,0)
    };


    /**
     * Fixed tables built once from the precomputed entries above. Each entry pairs a code length
     * with a symbol and is looked up by the next 9 input bits for literals or 5 bits for
     * distances, so one lookup gives both the bits to consume and the symbol. Two distance entries
     * have length 0, so decodeSymbol returns -1 for those bit patterns.
     */
    private HuffmanTable fixedLiteralTable = new HuffmanTable(this,FIXED_LITERAL_ENTRIES,9);
    private HuffmanTable fixedDistanceTable = new HuffmanTable(this,FIXED_DISTANCE_ENTRIES,5);

    /**
     * Compressed input. Every decoded bit comes from source.readByte(), where -1 means end of
     * input.
     */
    public ByteSink2 source;
    /**
     * When non-null, readOne and readRaw return bytes from this predictor stream instead of
     * reading the window directly.
     */
    private PngPredictorStream rawInflater;



/**
 * Allocates the window, the code-length array and the per-block tables. readZlibHeader is what
 * validates the header and resets state. Without it, the default field values make the first
 * decodeBlock finish an empty stored block and then read a block header straight from the first
 * input byte.
 */
public InflateInputStream(ByteSink2 source){
        window=new byte[WINDOW_SIZE];
        codeLengths=new int[LITERAL_CODE_COUNT+DISTANCE_CODE_COUNT];
        literalTable = new HuffmanTable(this);  
        distanceTable = new HuffmanTable(this);

        this.source=source;
}

/**
 * A predictor of 1 means bytes come straight from the window. Any other value wraps this stream in
 * a PngPredictorStream with the given column, colour and bit counts.
 */
public InflateInputStream(ByteSink2 source,int predictor,int ncolumns,int colors,int bits){
        this(source);

        if(predictor != 1)
                rawInflater=new PngPredictorStream(this,predictor,ncolumns,colors,bits);
        else
                rawInflater=null;

        literalTable.entries=null;
        distanceTable.entries=null;

}


    /**
     * Looks up the next Huffman code. It tops up bitBuffer to at least maxLength bits, indexes the
     * table with the low maxLength bits, and consumes only entry.length of them. For example, with
     * the table built from lengths 2,1,3,3, low bits 101 give index 5, which is symbol 0 of length
     * 2, so 2 bits are used and the third bit is kept for the next code.
     */
    private int decodeSymbol(HuffmanTable huffmanTable) throws Exception{
        int bits;
        while(bitCount < huffmanTable.maxLength){
            bits = source.readByte();
            if(bits == -1)
                break;
    		// New bits go above those already buffered, so the stream is read least significant
    		// bit first.
    		bitBuffer|=(bits&0xff)<<bitCount;
    		bitCount+=8;
        }

        int mask=(1<<huffmanTable.maxLength)-1;
        int bitbuffer=mask & bitBuffer;
        HuffmanEntry entry=huffmanTable.entries[bitbuffer];
        // Near the end of input fewer than maxLength bits may be buffered. A code is still
        // accepted if the buffered bits cover its length. A zero-length entry, an empty buffer or
        // too few bits give -1.
        if(bitCount!=0&&bitCount>=(entry.length&0xffff)&&(entry.length&0xffff)!=0){
        	bitBuffer>>=entry.length;
        	bitCount-=(entry.length&0xffff);
			return (entry.value&0xffff);
        }
        else
        	return -1;
    } 




    /**
     * Reads the 3-bit block header: bit 0 is the final-block flag and bits 1–2 are the block type.
     * Returns true when a block is ready to decode. On a truncated header, type 3 or a bad dynamic
     * table, it sets lastBlock and blockEnded so reading stops. If readBits returns -1, r&1 is 1
     * and r>>1 is -1, so the default branch ends the stream.
     */
    private boolean readBlockHeader() throws Exception{
        int r,checkp,c;
        boolean result=false;


        // Drops the previous block's tables before choosing new ones. Fixed blocks point at the
        // shared fixed arrays, and dynamic blocks get newly built ones.
        literalTable.entries=null;
        distanceTable.entries=null;

        r=readBits(3);

        if ((r&1) != 0) lastBlock=true;
        switch (r>>1) {
        case 0:
                // stored block: LEN and NLEN follow
                compressedBlock=false;
                // Stored data starts at a byte boundary, so the unused bits of the partly read
                // byte are discarded. With bitCount 11, 3 bits are dropped and 8 remain for LEN.
                bitBuffer>>=(bitCount&7);bitCount-=(bitCount&7);
                c=readBits(16);
                // If input ends inside LEN or NLEN, the whole stream is ended rather than using a
                // partial length.
                if (c == -1) {lastBlock=true;blockEnded=true;return result;}
                storedLength=c;
                // NLEN, the one's complement of LEN.
                c=readBits(16);
                if (c == -1) {lastBlock=true;blockEnded=true;return result;}
                checkp=c;
                if ((~storedLength&0xffff) != checkp);
                // decodeBlock copies stored bytes straight from source, bypassing the bit buffer,
                // so the buffer is emptied here.
                bitBuffer=0;bitCount=0;
                break;

        case 1:
                compressedBlock=true;
                useFixedTables();
                break;

        case 2:
                compressedBlock=true;
                if (!readDynamicTables()) {
                    lastBlock=true;
                    blockEnded=true;
                    return result;
                }
                break;

        default:
                lastBlock=true;blockEnded=true;return result;
        }

        // A block body is now ready, so decodeBlock decodes it instead of reading another header.
        blockEnded=false;

        return true;
    }



    /**
     * Points the per-block tables at the fixed arrays rather than copying them. This is safe to
     * share because buildHuffmanTable always allocates a new array, so later dynamic blocks never
     * write into the fixed entries.
     */
    private void useFixedTables() {
        literalTable.entries=fixedLiteralTable.entries;
        literalTable.maxLength=fixedLiteralTable.maxLength;
        distanceTable.entries=fixedDistanceTable.entries;
        distanceTable.maxLength=fixedDistanceTable.maxLength;
    }




    /**
     * Reads a dynamic block's code definitions in stream order: the three counts, the code-length
     * code lengths, then all literal and distance lengths coded with the code-length table. It
     * then builds literalTable and distanceTable. Returns false on truncated input, counts over
     * the limits, an undecodable symbol or a run that would pass the end; readBlockHeader then
     * ends the stream.
     */
    private boolean readDynamicTables() throws Exception{
        int lengthCount,distanceCount,codeLengthCount,i,lastLength;
        long ll;
        int[] codeLengthLengths=new int[CODE_LENGTH_CODE_COUNT];
        HuffmanTable t,codeLengthTable;
        
        boolean result=false;

        codeLengthTable = new HuffmanTable(this);        
        codeLengthTable.entries=null;

        ll=readBits(5);
        if (ll == -1) {
        	codeLengthTable.entries=null;
        	return result;
        } 
        // 5 bits give 0–31, so lengthCount is 257–288.
        lengthCount=(int)ll+257;
        ll=readBits(5);
        if (ll == -1) {
        	codeLengthTable.entries=null;
        	return result;
        }
        // distanceCount is 1–32, so raw values 30 and 31 fail the limit check below.
        distanceCount=(int)ll+1;
        ll=readBits(4);
        if (ll == -1) {
        	codeLengthTable.entries=null;
        	return result;
        } 
        // codeLengthCount is 4–19.
        codeLengthCount=(int)ll+4;
        if (lengthCount > LITERAL_CODE_COUNT || distanceCount > DISTANCE_CODE_COUNT || codeLengthCount > CODE_LENGTH_CODE_COUNT) {
            codeLengthTable.entries=null;
            return result;
        }

        // Lengths not sent in the header must read as 0 so that buildHuffmanTable gives those
        // symbols no code.
        for (i=0;i<CODE_LENGTH_CODE_COUNT;i++) {
            codeLengthLengths[i]=0;
        }

        for (i=0;i<codeLengthCount;i++) {
            ll=readBits(3);
            if (ll == -1) {
            	codeLengthTable.entries=null;
            	return result;
            }
            codeLengthLengths[CODE_LENGTH_ORDER[i]]=(int)ll;
    }

        buildHuffmanTable(codeLengthLengths,0,CODE_LENGTH_CODE_COUNT,new HuffmanTable[]{codeLengthTable});
        t=codeLengthTable;

        // i counts filled slots in codeLengths across literal and distance lengths together, so a
        // run may cross from one group into the other. lastLength remembers the previous length
        // for symbol 16.
        for(i=0,lastLength=0;i<lengthCount+distanceCount;) {
            int sym,repeat;
            sym=decodeSymbol(t);
            if (sym == -1) {codeLengthTable.entries=null;return result;}
            // Symbol 16 repeats the previous length 3–6 times using 2 extra bits; extra value 2
            // gives 5 copies. If 16 comes first, lastLength is still 0.
            if (sym == 16) {
                ll=readBits(2);
                if (ll == -1) {
                    codeLengthTable.entries=null;
                    return result;
                }
                repeat=3+(int)ll;
                // Each run is checked before writing so it cannot fill past
                // lengthCount+distanceCount.
                if (i+repeat > lengthCount+distanceCount) {
                    codeLengthTable.entries=null;
                    return result;
                }
                for(;repeat>0;repeat--) {
                    codeLengths[i++]=lastLength;
                }
            } else if (sym == 17) {
                // Symbol 17 writes 3–10 zeros from 3 extra bits, and a later 16 would then repeat
                // 0.
                ll=readBits(3);
                if (ll == -1) {codeLengthTable.entries=null;return result;}
                repeat=3+(int)ll;
                if (i+repeat > lengthCount+distanceCount) {codeLengthTable.entries=null;return result;}
                for(;repeat>0;repeat--) {
                    codeLengths[i++]=0;
                }
                lastLength=0;
            } else if (sym == 18) {
                // Symbol 18 writes 11–138 zeros from 7 extra bits; extra value 5 gives 16 zeros.
                ll=readBits(7);
                if (ll == -1) {codeLengthTable.entries=null;return result;}
                repeat=11+(int)ll;
                if (i+repeat > lengthCount+distanceCount) {codeLengthTable.entries=null;return result;}
                for(;repeat>0;repeat--) {
                    codeLengths[i++]=0;
                }
                lastLength=0;
            } else {
                // Symbols 0–15 are code lengths themselves.
                codeLengths[i++]=sym;
                lastLength=sym;
            }
        }


        
 
        // Literal/length codes use the first lengthCount slots. Distance codes start at offset
        // lengthCount, so distance symbols come out numbered from 0.
        t=literalTable;
        buildHuffmanTable(codeLengths,0,lengthCount,new HuffmanTable[]{t});

        t=distanceTable;
        buildHuffmanTable(codeLengths,lengthCount,distanceCount,new HuffmanTable[]{t});

        codeLengthTable.entries=null;

        return true;
    }





    /**
     * Returns the next n bits as an integer, with the first stream bit in bit 0, refilling from
     * source a byte at a time. Example: bitBuffer 0b1011 with bitCount 4 and n 3 returns 3,
     * leaving 0b1 and bitCount 1. Returns -1 if input ends first, and keeps the bits already
     * buffered.
     */
    private int readBits(int n) throws Exception{
        int r;
        int s=1<<n;


        while (bitCount < n) {
                r=source.readByte();       
                if (r == -1) return -1;
                bitBuffer |= (r&0xff)<<bitCount;
                bitCount+=8;
        }



        r=bitBuffer&(s-1);
        bitBuffer = bitBuffer >> n;
        bitCount -= n;

        return r;
    }





    /**
     * Produces the next piece of output in window at windowPosition and sets pendingCount to its
     * size: up to 32768 bytes of a stored block, one literal, or one match. pendingCount stays 0
     * at end of block or on failed input. The readers' loops then call again, which reads the next
     * header or stops once lastBlock is also set.
     */
    private void decodeBlock() throws Exception {
        int i,j;
        int c,dist,length,bf,symbol;

        if (blockEnded) {
                if (!readBlockHeader()) return;
        }


        if (!compressedBlock) {
                // Stored bytes are copied in chunks of at most WINDOW_SIZE so a chunk never wraps
                // onto bytes not yet returned. A stored length of 40000 is handed out as 32768
                // bytes, then 7232.
                long count=WINDOW_SIZE;
                if (storedLength < WINDOW_SIZE) count=storedLength;
                bf=windowPosition;
                for(i=0;i<count;i++) {
                    c=source.readByte();
                    if (c == -1) {lastBlock=true;blockEnded=true;break;}
                    window[bf]=(byte)(c&0xff);
                    bf=(bf+1)&WINDOW_MASK;
                }
                
                // i is the number of bytes actually read, which is fewer than count if input
                // ended.
                pendingCount=i;
                storedLength-=count;
                // Once the whole stored block is copied, the next call reads a new header. A
                // stored block with LEN 0 yields an empty chunk and ends at once.
                if (storedLength == 0) blockEnded=true;
                return;         
        }





        symbol=decodeSymbol(literalTable);
        // An undecodable code or end of input ends the whole stream, not just the block.
        if (symbol == -1) {
                lastBlock=true;blockEnded=true;pendingCount=0;
                return;
        } else if (symbol < 256) {
                // A literal is written where the readers will return it next, and stays in the
                // window as history for later matches.
                window[windowPosition]=(byte)symbol;
                pendingCount=1;
                return;
        } else if (symbol == 256) {
                // end of block
                blockEnded=true;
                // The end-of-block symbol yields no bytes; the next decodeBlock call reads the
                // following header.
                pendingCount=0;
                return;
        }


        // calculate length of match
        length=lengthCodes[symbol-257].index;
        // Length symbols index lengthCodes, where index is the number of extra bits and offset is
        // the base length. Symbol 266 has 1 extra bit and base 13, giving length 13 or 14; symbol
        // 285 means exactly 258.
        if (length > 0) {
                length=(int)readBits(length);
                if (length == -1) {lastBlock=true;blockEnded=true;pendingCount=0;return;}
        }
        length += lengthCodes[symbol-257].offset;


        symbol=decodeSymbol(distanceTable);
        if (symbol == -1) {lastBlock=true;blockEnded=true;pendingCount=0;return;}
        
        
        // Distance symbols index distanceCodes the same way. Symbol 4 has 1 extra bit and base 5,
        // giving distance 5 or 6; symbol 29 reaches 24577 + 8191 = 32768, the whole window.
        dist=distanceCodes[symbol].index;
        if (dist > 0) {
                dist=(int)readBits(dist);
                if (dist == -1) {lastBlock=true;blockEnded=true;pendingCount=0;return;}
        }
        dist += distanceCodes[symbol].offset;


        // copy match
        j=windowPosition;
        // The copy goes byte by byte so a match can overlap its own output. Distance 1 with length
        // 5 repeats the last byte five times, and distance 2 with length 6 repeats the last two
        // bytes three times. A block copy would read bytes not yet written.
        i=(windowPosition-dist)&WINDOW_MASK;
        
        for(c=0;c<length;c++) {
                window[j]=window[i];
                j=(j+1)&WINDOW_MASK;
                i=(i+1)&WINDOW_MASK;
        }

        // A match is at most 258 bytes, far below the window size, so it never overruns bytes
        // still waiting to be returned.
        pendingCount=length;
    }

/*
 * Builds a lookup table indexed by bit-reversed codes from a list of code lengths
*/

    private void buildHuffmanTable(int[] codeLengths,int offs,int length, HuffmanTable[] t1){
        // Builds a direct lookup table from code lengths. Codes are assigned canonically: shorter
        // lengths first, and symbol order within a length. Each code is bit-reversed because the
        // stream is read LSB first, then written into every slot whose low bits match it, so any
        // maxLength-bit index finds its code. Symbols with length 0 get no code, and unfilled
        // slots keep length 0, which makes decodeSymbol return -1.
        int i,code,step,bits,reversed,c,rest,tableSize;

        // maxLength becomes the longest length in the range. If all lengths are 0, the table has
        // one empty entry and every lookup fails.
        t1[0].maxLength=0;
        for(i=0;i<length;i++) {
            if (codeLengths[i+offs] > t1[0].maxLength) t1[0].maxLength=codeLengths[i+offs];
        }

        tableSize=1<<t1[0].maxLength;
        t1[0].entries=new HuffmanEntry[tableSize];
        for(i=0;i<tableSize;i++) {
            t1[0].entries[i]=new HuffmanEntry(this);
        }
        for(i=0;i<tableSize;i++) {
            t1[0].entries[i].length=0;
            t1[0].entries[i].value=0;
        }

        // canonical codes are assigned in order of length, stored reversed since bits are read LSB first
        code=0;
        // step is 2^bits: a code of that length owns one slot in every 2^bits, for example every
        // second slot when bits is 1.
        step=2;
        // Example with lengths 2,1,3,3 for symbols 0–3: symbol 1 gets code 0 and slots 0,2,4,6.
        // Symbol 0 gets code 10, reversed 01, so slots 1 and 5. Symbol 2 gets code 110, reversed
        // 011, so slot 3. Symbol 3 gets code 111, so slot 7.
        for(bits=1;bits<=t1[0].maxLength;bits++) {
            for(i=0;i<length;i++) {
                if (codeLengths[i+offs] != bits) continue;
                reversed=0;

                for(c=0,rest=code;c<bits;c++,rest>>=1) {
                	reversed=(reversed<<1)|(rest&1);
                }

                for(;reversed<tableSize;reversed+=step) {
                        t1[0].entries[reversed].length=bits;
                        t1[0].entries[reversed].value=i;
                }
                code++;
            }
            // Moving to the next length appends a 0 bit to the running code, as canonical Huffman
            // codes require.
            code<<=1;
            step<<=1;
        }
    }


    /**
     * Resets all decoding state, then reads the two zlib header bytes. It checks that the low
     * nibble of CMF is method 8, that CMF*256+FLG is a multiple of 31, and that the
     * preset-dictionary flag 0x20 is clear. Only then is lastBlock cleared so the readers start
     * decoding; otherwise every read returns end of data. Example: 0x78 0x9C gives 30876 = 31 ×
     * 996.
     */
    public void readZlibHeader() throws Exception{
    	

        int cmf,flags;
        windowPosition=0;pendingCount=0;bitBuffer=0;bitCount=0;compressedBlock=false;blockEnded=true;lastBlock=true;
        if(source.isOpen())
        	source.readFrom(0, 0);
        lastBlock=true;
        blockEnded=true;
        cmf=source.readByte();
        flags=source.readByte();
        
        if (cmf == -1 || flags == -1)
        	return;
        if ((cmf&0xf) != 8) return;  
        if (((cmf<<8)+flags)%31 != 0) return;
        if ((flags&0x20) != 0) return;



        // Clearing lastBlock while blockEnded stays true makes the first decodeBlock read a block
        // header.
        lastBlock=false;
        
    }

    /**
     * Returns the next decoded byte (0–255), or -1 once the final block has ended. When nothing is
     * pending it keeps calling decodeBlock, because a call may produce no bytes, for example at
     * end of block or for an empty stored block. Exceptions from source propagate, and rawInflater
     * is not consulted.
     */
    public int nextByte() throws Exception {
        if (pendingCount == 0) {
                for(;;) {
                        // Both flags are true only after the final block ends or decoding fails,
                        // so -1 is final.
                        if (blockEnded && lastBlock) return -1;
                        decodeBlock();
                        if (pendingCount > 0) break;
                }
        }

        pendingCount--;
        int s=window[windowPosition]&0xff;
        windowPosition=(windowPosition+1)&WINDOW_MASK; 

        return s;
    } 

    public void setFlushMode(FlushMode flushing) 
	{
		// Only stores the value in flushMode.
		flushMode = flushing;
	}



    /**
     * These ByteSink2 methods describe a read-only stream with no length or position: they return
     * fixed values or do nothing.
     */
    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public long getLength() {     
        return 0;
    }

    @Override
    public long getSize() {
        return 0;
    }

    @Override
    public void write(byte[] bytes, int offset, int count) {

    }

    @Override
    public long readFrom(long inStream, int i) {
        return 0;
    }

    /**
     * Decodes exactly like nextByte when no predictor is set, and otherwise returns
     * rawInflater.read(). Any exception is printed and ends decoding. Without a predictor, later
     * calls then return -1 at once.
     */
    public int readOne() {

        int s = 0;

        try{
            if(rawInflater==null) {
                    if (pendingCount == 0) {
                            for(;;) {
                                    if (blockEnded && lastBlock) return -1;
                                    decodeBlock();
                                    if (pendingCount > 0) break;
                            }
                    }

                    pendingCount--;
                    s=window[windowPosition]&0xff;
                    windowPosition=(windowPosition+1)&WINDOW_MASK; 


                    return s;
            } else {
                    return rawInflater.read();
            }

        }catch(Exception ex){
            ex.printStackTrace();
            lastBlock=true;blockEnded=true;pendingCount=0;
            s=-1;
        }


        return s;
    }

    /**
     * Fills up to i1 bytes from bytes[offset] using readOne and returns how many were stored. It
     * stops early at end of data, so a call made at the end returns 0 rather than -1. It also
     * returns 0 when closed is set.
     */
    @Override
    public int read(byte[] bytes, int offset, int i1) {

        if (!closed) {

            int result = 0;
            int rOne = 0;
            for(int count=0, index=offset;count<i1;count++, index++){
                rOne = readOne();
                if(rOne==-1)
                    return result;

                bytes[index]=(byte)rOne;
                result++;

            }

    return result;
}

        return 0;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void flush() {

    }

    @Override
    public void setOffset(long o) {
      
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public void setPosition(long pos) {
      
    }

    /**
     * Returns the next decoded byte without consuming it: windowPosition and pendingCount are left
     * unchanged, so the following read returns the same byte. It may still decode a new block to
     * have a byte to show, and it returns -1 at the end. With a predictor it returns
     * rawInflater.peek() instead, and exceptions propagate.
     */
    public int readRaw() throws Exception {
            int s;

            if(rawInflater==null) {
                    if (pendingCount == 0) {
                            for(;;) {
                                    if (blockEnded && lastBlock) return -1;
                                    decodeBlock();
                                    if (pendingCount > 0) break;
                            }
                    }

                    s=window[windowPosition]&0xff;

                    return s;
            } else {
                    return rawInflater.peek();
            }
    }


}
