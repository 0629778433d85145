package com.spire.pdf.packages;

public class CoefficientTables extends BaseTables {
    private static final int[] bucketBounds = new int[]{};
    private static final int[] rowTable04 = new int[]{};
    private static final int[] rowTable01 = new int[]{'.', '/', '0', '0', '1', '1', '1', '2', '2', '2', '3'};
    private static final int[] rowTable02 = new int[]{'4', '5', '6', '6', '7', '7', '7', '8', '8', '8', '9'};
    private static final int[] rowTable05 = new int[]{};
    private static final int[] rowTable06 = new int[]{};
    private static final int[] rowTable07 = new int[]{':', ';', '<', '<', '=', '=', '=', '>', '>', '>', '?'};
    private static final int[] rowTable08 = new int[]{':', ';', '<', '<', '=', '=', '=', '>', '>', '>', '?'};
    private static final int[] rowTable09 = new int[]{'@', 'A', 'B', 'B', 'C', 'C', 'C', 'D', 'D', 'D', 'E'};
    private static final int[] rowTable10 = new int[]{'@', 'A', 'B', 'B', 'C', 'C', 'C', 'D', 'D', 'D', 'E'};
    private static final int[] rowTable03 = new int[]{'@', 'A', 'B', 'B', 'C', 'C', 'C', 'D', 'D', 'D', 'E'};
    private static final int[] rowTable11 = new int[]{'\n', 'G', 'H', 'H', 'I', 'I', 'I', 'J', 'J', 'J', '\u000e'};
    private static final int[] rowTable12 = new int[]{'L', 'M', 'N', 'N', 'O', 'O', 'O', 'P', 'P', 'P', 'Q'};
    private static final int[] rowTable13 = new int[]{'R', 'S', 'T', 'T', 'U', 'U', 'U', 'V', 'V', 'V', 'W'};
    private static final int[] rowTable14 = new int[]{'X', 'Y', 'Z', 'Z', '[', '[', '[', '\\', '\\', '\\', ']'};
    private static final int[] rowTable15 = new int[]{'X', 'Y', 'Z', 'Z', '[', '[', '[', '\\', '\\', '\\', ']'};
    private static final int[] rowTable16 = new int[]{'^', '_', '`', '`', 'a', 'a', 'a', 'b', 'b', 'b', 'c'};
    private static final int[] rowTable17 = new int[]{'^', '_', '`', '`', 'a', 'a', 'a', 'b', 'b', 'b', 'c'};
    private static final int[] rowTable18 = new int[]{'^', '_', '`', '`', 'a', 'a', 'a', 'b', 'b', 'b', 'c'};
    private static final int[] rowTable19 = new int[]{'d', 'e', 'f', 'f', 'g', 'g', 'g', 'h', 'h', 'h', 'i'};
    private static final int[] rowTable20 = new int[]{'d', 'e', 'f', 'f', 'g', 'g', 'g', 'h', 'h', 'h', 'i'};
    private static final int[] rowTable21 = new int[]{'d', 'e', 'f', 'f', 'g', 'g', 'g', 'h', 'h', 'h', 'i'};
    private static final int[] rowTable22 = new int[]{'j', 'k', 'l', 'l', 'm', 'm', 'm', 'n', 'n', 'n', 'o'};
    private static final int[] rowTable23 = new int[]{'p', 'q', 'r', 'r', 's', 's', 's', 't', 't', 't', 'u'};
    private static final int[] rowTable24 = new int[]{'v', 'w', 'x', 'x', 'y', 'y', 'y', 'z', 'z', 'z', '{'};
    private static final int[] rowTable25 = new int[]{'|', '}', '~', '~', '\u007f', '\u007f', '\u007f', '\u0080', '\u0080', '\u0080', '\u0081'};
    private static final int[] rowTable26 = new int[]{'|', '}', '~', '~', '\u007f', '\u007f', '\u007f', '\u0080', '\u0080', '\u0080', '\u0081'};
    private static final int[] rowTable27 = new int[]{'\u0082', '\u0083', '\u0084', '\u0084', '\u0085', '\u0085', '\u0085', '\u0086', '\u0086', '\u0086', '\u0087'};
    private static final int[] rowTable28 = new int[]{'\u0082', '\u0083', '\u0084', '\u0084', '\u0085', '\u0085', '\u0085', '\u0086', '\u0086', '\u0086', '\u0087'};
    private static final int[] rowTable29 = new int[]{'\u0082', '\u0083', '\u0084', '\u0084', '\u0085', '\u0085', '\u0085', '\u0086', '\u0086', '\u0086', '\u0087'};
    private static final int[] rowTable30 = new int[]{'\u0088', '\u0089', '\u008a', '\u008a', '\u008b', '\u008b', '\u008b', '\u008c', '\u008c', '\u008c', '\u008d'};
    private static final int[] rowTable31 = new int[]{'\u0088', '\u0089', '\u008a', '\u008a', '\u008b', '\u008b', '\u008b', '\u008c', '\u008c', '\u008c', '\u008d'};
    private static final int[] rowTable32 = new int[]{'\u0088', '\u0089', '\u008a', '\u008a', '\u008b', '\u008b', '\u008b', '\u008c', '\u008c', '\u008c', '\u008d'};
    private static final int[] rowTable33 = new int[]{'\u008e', '\u008f', '\u0090', '\u0090', '\u0091', '\u0091', '\u0091', '\u0092', '\u0092', '\u0092', '\u0093'};
    private static final int[] rowTable34 = new int[]{};
    private static final int[] rowTable35 = new int[]{'v', 'w', 'x', 'x', 'y', 'y', 'y', 'z', 'z', 'z', '{'};
    private static final int[] rowTable36 = new int[]{'|', '}', '~', '~', '\u007f', '\u007f', '\u007f', '\u0080', '\u0080', '\u0080', '\u0081'};
    private static final int[] rowTable37 = new int[]{};
    private static final int[] rowTable38 = new int[]{};
    private static final int[] rowTable39 = new int[]{'\u0082', '\u0083', '\u0084', '\u0084', '\u0085', '\u0085', '\u0085', '\u0086', '\u0086', '\u0086', '\u0087'};
    private static final int[] rowTable40 = new int[]{'\u0082', '\u0083', '\u0084', '\u0084', '\u0085', '\u0085', '\u0085', '\u0086', '\u0086', '\u0086', '\u0087'};
    private static final int[] rowTable41 = new int[]{'\u0088', '\u0089', '\u008a', '\u008a', '\u008b', '\u008b', '\u008b', '\u008c', '\u008c', '\u008c', '\u008d'};
    private static final int[] rowTable42 = new int[]{'\u0088', '\u0089', '\u008a', '\u008a', '\u008b', '\u008b', '\u008b', '\u008c', '\u008c', '\u008c', '\u008d'};
    private static final int[] rowTable43 = new int[]{'\u0088', '\u0089', '\u008a', '\u008a', '\u008b', '\u008b', '\u008b', '\u008c', '\u008c', '\u008c', '\u008d'};
    private static final int[] rowTable44 = new int[]{'\u008e', '\u008f', '\u0090', '\u0090', '\u0091', '\u0091', '\u0091', '\u0092', '\u0092', '\u0092', '\u0093'};
    private static final int[] rowTable45 = new int[]{};
    private static final int[] rowTable46 = new int[]{'\u009a', '\u009b', '\u009c', '\u009c', '\u009d', '\u009d', '\u009d', '\u009e', '\u009e', '\u009e', '\u009f'};
    private static final int[] rowTable47 = new int[]{'\u00a0', '¡', '¢', '¢', '£', '£', '£', '¤', '¤', '¤', '¥'};
    private static final int[] rowTable48 = new int[]{};
    private static final int[] rowTable49 = new int[]{};
    private static final int[] rowTable50 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable51 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable52 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable53 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable54 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable55 = new int[]{'²', '³', '´', '´', 'µ', 'µ', 'µ', '¶', '¶', '¶', '·'};
    private static final int[] rowTable56 = new int[]{'\u0094', '\u0095', '\u0096', '\u0096', '\u0097', '\u0097', '\u0097', '\u0098', '\u0098', '\u0098', '\u0099'};
    private static final int[] rowTable57 = new int[]{'\u009a', '\u009b', '\u009c', '\u009c', '\u009d', '\u009d', '\u009d', '\u009e', '\u009e', '\u009e', '\u009f'};
    private static final int[] rowTable58 = new int[]{'\u00a0', '¡', '¢', '¢', '£', '£', '£', '¤', '¤', '¤', '¥'};
    private static final int[] rowTable59 = new int[]{'\u00a0', '¡', '¢', '¢', '£', '£', '£', '¤', '¤', '¤', '¥'};
    private static final int[] rowTable60 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable61 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable62 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable63 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable64 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable65 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable66 = new int[]{'²', '³', '´', '´', 'µ', 'µ', 'µ', '¶', '¶', '¶', '·'};
    private static final int[] rowTable67 = new int[]{'\u0094', '\u0095', '\u0096', '\u0096', '\u0097', '\u0097', '\u0097', '\u0098', '\u0098', '\u0098', '\u0099'};
    private static final int[] rowTable68 = new int[]{'\u009a', '\u009b', '\u009c', '\u009c', '\u009d', '\u009d', '\u009d', '\u009e', '\u009e', '\u009e', '\u009f'};
    private static final int[] rowTable69 = new int[]{'\u00a0', '¡', '¢', '¢', '£', '£', '£', '¤', '¤', '¤', '¥'};
    private static final int[] rowTable70 = new int[]{'\u00a0', '¡', '¢', '¢', '£', '£', '£', '¤', '¤', '¤', '¥'};
    private static final int[] rowTable71 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable72 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable73 = new int[]{'¦', '§', '¨', '¨', '©', '©', '©', 'ª', 'ª', 'ª', '«'};
    private static final int[] rowTable74 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '\b', '°', '°', '±'};
    private static final int[] rowTable75 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable76 = new int[]{'¬', '\u00ad', '®', '®', '¯', '¯', '¯', '°', '°', '°', '±'};
    private static final int[] rowTable77 = new int[]{'²', '³', '´', '´', 'µ', 'µ', 'µ', '¶', '¶', '¶', '·'};
    private static final int[] rowTable78 = new int[]{'¸', '¹', 'º', 'º', '»', '»', '»', '¼', '¼', '¼', '½'};
    private static final int[] rowTable79 = new int[]{'¾', '¿', 'À', 'À', 'Á', 'Á', 'Á', 'Â', 'Â', 'Â', 'Ã'};
    private static final int[] rowTable80 = new int[]{'Ä', 'Å', 'Æ', 'Æ', 'Ç', 'Ç', 'Ç', 'È', 'È', 'È', 'É'};
    private static final int[] rowTable81 = new int[]{'Ä', 'Å', 'Æ', 'Æ', 'Ç', 'Ç', 'Ç', 'È', 'È', 'È', 'É'};
    private static final int[] rowTable82 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable83 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable84 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', '\b', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable85 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', '\b', '\b', '\b', 'Ô', 'Õ'};
    private static final int[] rowTable86 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', '\b', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable87 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', 'Ô', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable88 = new int[]{'Ö', '×', 'Ø', 'Ø', 'Ù', 'Ù', 'Ù', 'Ú', 'Ú', 'Ú', 'Û'};
    private static final int[] rowTable89 = new int[]{'¸', '¹', 'º', 'º', '»', '»', '»', '¼', '¼', '¼', '½'};
    private static final int[] rowTable90 = new int[]{'¾', '¿', 'À', 'À', 'Á', 'Á', 'Á', 'Â', 'Â', 'Â', 'Ã'};
    private static final int[] rowTable91 = new int[]{'Ä', 'Å', 'Æ', 'Æ', 'Ç', 'Ç', 'Ç', 'È', 'È', 'È', 'É'};
    private static final int[] rowTable92 = new int[]{'Ä', 'Å', 'Æ', 'Æ', 'Ç', 'Ç', 'Ç', 'È', 'È', 'È', 'É'};
    private static final int[] rowTable93 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable94 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable95 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable96 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', '\b', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable97 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', 'Ô', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable98 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', 'Ô', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable99 = new int[]{'Ö', '×', 'Ø', 'Ø', 'Ù', 'Ù', 'Ù', 'Ú', 'Ú', 'Ú', 'Û'};
    private static final int[] rowTable100 = new int[]{'¸', '¹', 'º', 'º', '»', '»', '»', '¼', '¼', '¼', '½'};
    private static final int[] rowTable101 = new int[]{'¾', '¿', 'À', 'À', 'Á', 'Á', 'Á', 'Â', 'Â', 'Â', 'Ã'};
    private static final int[] rowTable102 = new int[]{'Ä', 'Å', 'Æ', 'Æ', 'Ç', 'Ç', 'Ç', 'È', 'È', 'È', 'É'};
    private static final int[] rowTable103 = new int[]{'Ä', 'Å', 'Æ', 'Æ', 'Ç', 'Ç', 'Ç', 'È', 'È', 'È', 'É'};
    private static final int[] rowTable104 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable105 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable106 = new int[]{'Ê', 'Ë', 'Ì', 'Ì', 'Í', 'Í', 'Í', 'Î', 'Î', 'Î', 'Ï'};
    private static final int[] rowTable107 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', 'Ô', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable108 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', 'Ô', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable109 = new int[]{'Ð', 'Ñ', 'Ò', 'Ò', 'Ó', 'Ó', 'Ó', 'Ô', 'Ô', 'Ô', 'Õ'};
    private static final int[] rowTable110 = new int[]{'Ö', '×', 'Ø', 'Ø', 'Ù', 'Ù', 'Ù', 'Ú', 'Ú', 'Ú', 'Û'};
    private static final int[] rowTable111 = new int[]{'\t', 'Ý', 'Þ', 'Þ', 'ß', 'ß', 'ß', 'à', 'à', 'à', '\r'};
    private static final int[] rowTable112 = new int[]{'â', 'ã', 'ä', 'ä', 'å', 'å', 'å', 'æ', 'æ', 'æ', 'ç'};
    private static final int[] rowTable113 = new int[]{'è', 'é', 'ê', 'ê', 'ë', 'ë', 'ë', 'ì', 'ì', 'ì', 'í'};
    private static final int[] rowTable114 = new int[]{'è', 'é', 'ê', 'ê', 'ë', 'ë', 'ë', 'ì', 'ì', 'ì', 'í'};
    private static final int[] rowTable115 = new int[]{'î', 'ï', 'ð', 'ð', 'ñ', 'ñ', 'ñ', 'ò', 'ò', 'ò', 'ó'};
    private static final int[] rowTable116 = new int[]{'î', 'ï', 'ð', 'ð', 'ñ', 'ñ', 'ñ', 'ò', 'ò', 'ò', 'ó'};
    private static final int[] rowTable117 = new int[]{'î', 'ï', 'ð', 'ð', 'ñ', 'ñ', 'ñ', 'ò', 'ò', 'ò', 'ó'};
    private static final int[] rowTable118 = new int[]{'ô', 'õ', 'ö', 'ö', '÷', '÷', '÷', 'ø', 'ø', 'ø', 'ù'};
    private static final int[] rowTable119 = new int[]{'ô', 'õ', 'ö', 'ö', '÷', '÷', '÷', 'ø', 'ø', 'ø', 'ù'};
    private static final int[] rowTable120 = new int[]{'ô', 'õ', 'ö', 'ö', '÷', '÷', '÷', 'ø', 'ø', 'ø', 'ù'};
    private static final int[] rowTable121 = new int[]{'\u000b', 'û', 'ü', 'ü', 'ý', 'ý', 'ý', 'þ', 'þ', 'þ', '\u000f'};
    private static final int[][] tableGroupA;
    private static final int[][] tableGroupC;
    private static final int[][] tableGroupD;
    private static final int[][] tableGroupE;
    private static final int[][] tableGroupF;
    private static final int[][] tableGroupG;
    private static final int[][] tableGroupH;
    private static final int[][] tableGroupI;
    private static final int[][] tableGroupJ;
    private static final int[][] tableGroupK;
    private static final int[][] tableGroupL;
    private static final int[][][] tableGroupB;

    public CoefficientTables(PdfBitmap4 bitmap, BlockLayout layout) {
        super(bitmap, layout);
    }

    private int findBucket(int value) {
        int count = 0;
        int index = 0;

        while(count < bucketBounds.length) {
            if (value < bucketBounds[index]) {
                return index - 1;
            }

            count = ++index;
        }

        return bucketBounds.length - 1;
    }

    private int lookupCell(int red, int green, int blue) {
        int redBucket = this.findBucket(red);
        int greenBucket = this.findBucket(green);
        int blueBucket = this.findBucket(blue);
        return tableGroupB[redBucket][greenBucket][blueBucket];
    }

    // Buckets each colour channel and looks the combination up in the table cube.
    @Override
    public int quantizeRgb(int rgb) {
        int red = rgb >> 16 & 255;
        int green = rgb >> 8 & 255;
        int blue = rgb & 255;
        return this.lookupCell(red, green, blue);
    }

    @Override
    public void writeByte(int symbol, BlockInfo info) {
        info.writeByte((byte)symbol);
    }

    @Override
    public void copyRaw(byte[] target) {
        byte[] source = ((ChunkedByteBuffer2)this.getRasterBuffer()).getFirstChunk();
        int stride = this.getImage().getWidth();
        int rowLength = this.width;
        int sourceOffset = this.originX + this.originY * stride;
        int targetOffset = 0;

        for(int row = 0; row < this.height; ++row) {
            System.arraycopy(source, sourceOffset, target, targetOffset, rowLength);
            sourceOffset += stride;
            targetOffset += this.operandCount + rowLength;
        }

    }

    static {
        tableGroupA = new int[][]{rowTable04, rowTable01, rowTable02, rowTable05, rowTable06, rowTable07, rowTable08, rowTable09, rowTable10, rowTable03, rowTable11};
        tableGroupC = new int[][]{rowTable12, rowTable13, rowTable14, rowTable15, rowTable16, rowTable17, rowTable18, rowTable19, rowTable20, rowTable21, rowTable22};
        tableGroupD = new int[][]{rowTable23, rowTable24, rowTable25, rowTable26, rowTable27, rowTable28, rowTable29, rowTable30, rowTable31, rowTable32, rowTable33};
        tableGroupE = new int[][]{rowTable34, rowTable35, rowTable36, rowTable37, rowTable38, rowTable39, rowTable40, rowTable41, rowTable42, rowTable43, rowTable44};
        tableGroupF = new int[][]{rowTable45, rowTable46, rowTable47, rowTable48, rowTable49, rowTable50, rowTable51, rowTable52, rowTable53, rowTable54, rowTable55};
        tableGroupG = new int[][]{rowTable56, rowTable57, rowTable58, rowTable59, rowTable60, rowTable61, rowTable62, rowTable63, rowTable64, rowTable65, rowTable66};
        tableGroupH = new int[][]{rowTable67, rowTable68, rowTable69, rowTable70, rowTable71, rowTable72, rowTable73, rowTable74, rowTable75, rowTable76, rowTable77};
        tableGroupI = new int[][]{rowTable78, rowTable79, rowTable80, rowTable81, rowTable82, rowTable83, rowTable84, rowTable85, rowTable86, rowTable87, rowTable88};
        tableGroupJ = new int[][]{rowTable89, rowTable90, rowTable91, rowTable92, rowTable93, rowTable94, rowTable95, rowTable96, rowTable97, rowTable98, rowTable99};
        tableGroupK = new int[][]{rowTable100, rowTable101, rowTable102, rowTable103, rowTable104, rowTable105, rowTable106, rowTable107, rowTable108, rowTable109, rowTable110};
        tableGroupL = new int[][]{rowTable111, rowTable112, rowTable113, rowTable114, rowTable115, rowTable116, rowTable117, rowTable118, rowTable119, rowTable120, rowTable121};
        tableGroupB = new int[][][]{tableGroupA, tableGroupC, tableGroupD, tableGroupE, tableGroupF, tableGroupG, tableGroupH, tableGroupI, tableGroupJ, tableGroupK, tableGroupL};
    }
}
