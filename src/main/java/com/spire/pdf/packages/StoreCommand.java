package com.spire.pdf.packages;

/**
 * A JBIG2 generic region segment (ITU T.88, 7.4.6 and 6.2): its region information, its flags
 * (MMR coding, the template and typical prediction) and, for arithmetic coding, the adaptive
 * template pixels (four for template 0, one for the others); then the region's bitmap. An
 * immediate region is put onto the page with the combination operator of its region
 * information; an intermediate one is kept for a later segment to refer to.
 */
public class StoreCommand extends BinaryHeaderReader {

    /** Bytes of the segment data read before the adaptive pixels: region information and flags. */
    private static final int HEADER_LENGTH = 17 + 1;

    private final boolean immediate;

    public StoreCommand(Owner owner, boolean immediate) {
        super(owner);
        this.immediate = immediate;
    }

    @Override
    public void decode() {
        readContent();
        int flags = parser.readByte();
        boolean mmr = (flags & 1) != 0;
        int template = flags >> 1 & 3;
        boolean typicalPrediction = (flags >> 3 & 1) != 0;

        int headerLength = HEADER_LENGTH;
        short[] adaptiveX = new short[0];
        short[] adaptiveY = new short[0];
        if (!mmr) {
            int pairs = template == 0 ? 4 : 1;
            adaptiveX = new short[pairs];
            adaptiveY = new short[pairs];
            for (int i = 0; i < pairs; i++) {
                adaptiveX[i] = readSignedByte();
                adaptiveY[i] = readSignedByte();
            }
            headerLength += 2 * pairs;
            reader.configure(template, null);
            reader.reset();
        }

        Bitmap2 region = new Bitmap2(secondValue, firstValue, reader, compressed, nestingDepth);
        region.readGenericRegion(mmr, template, typicalPrediction, false, null, adaptiveX, adaptiveY,
                instruction.getTrailerValue() - headerLength);

        if (immediate) {
            PayloadCommand page = parser.findInstructionByIndex(instruction.getPageAssociation());
            if (page != null) {
                page.getBitmap().combine(region, thirdValue, fourthValue, headerFlags.getValue() & 7);
            }
        } else {
            region.key = instruction.getSegmentNumber();
            parser.addEntry(region);
        }
    }
}
