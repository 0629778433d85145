/*
 * Holds one tile's coding parameters in public fields and derives per-component widths, heights,
 * bit depths and signedness, plus the tile's code-block count. Each derived value is computed on
 * its first request and cached in a private field, where null or -1 means not yet computed.
 * Nothing clears these caches, so later edits to the public fields are never reflected. Callers
 * must therefore fill componentCount, the subsampling arrays, the tile bounds and
 * componentPrecisions before any getter runs. getMaxWidth and getComponentWidth share one width
 * array, and the two height getters share another.
 */
package com.spire.pdf.packages;

/**
 * This class contains the overall tile coding parameter information.
 */
public class TileCodingParams implements DeepCloneable {

    public int tileIndex;
    public int componentCount;
    public int tileParts;
    public int codeBlockWidth;
    public int codeBlockHeight;
    public int[] subsamplingX;
    public int[] subsamplingY;
    public int codeBlockY0;
    public int codeBlockX0;
    public int tileX0;
    public int tileY0;
    public int tileX1;
    public int tileY1;
    /**
     * One packed value per component: getBitDepth reads the low seven bits as depth minus one, and
     * isSigned reads bit index 7 through BitUtil.getBit.
     */
    public int[] componentPrecisions;
    /**
     * Lazy caches, where null or -1 means not computed yet; each keeps the values derived from the
     * public fields at its first use.
     */
    private int[] componentWidths = null;
    private int maxWidth = -1;
    private int[] componentHeights = null;
    private int maxHeight = -1;
    private int codeBlockCount = -1;
    private boolean[] signed = null;
    private int[] bitDepths = null;

    /**
     * Layout passed to the constructor and returned unchanged by getTileInfo; no computation here
     * reads it.
     */
    private PageLayout tile;

    /**
     * Create a new set Of 'TileCodingParams' from a given tile information.
     **/
    public TileCodingParams(PageLayout tile) {
        setTileInfo(tile);
    }
 
    /**
     *  Set the tile information
     */ 
    private void setTileInfo(PageLayout tile) {
        this.tile = tile;
    }

    /**
     * Returns a copy of these parameters.
     */
    public TileCodingParams copy() {
        try {
            return (TileCodingParams) this.deepClone();
        } catch (PdfException2 e) {
            throw new CloneFailedException(PlatformFactory.xorDecode(""));
        }
    }

    /**
     * Gets the maximum height of all components
     **/
    public int getMaxHeight() {
        // Precalculate component widths/heights
        if (this.componentHeights == null) {
            // Each height is ceil(tileY1/s) - ceil(tileY0/s) with s = subsamplingX[c]; for example
            // tileY0 3, tileY1 10 and s 2 give 5 - 2 = 3 rows.
            this.componentHeights = new int[componentCount];
            for (int c = 0; c < componentCount; c++) {
                this.componentHeights[c] =
                    (int) (PdfMath.ceil((double) tileY1
                        / (double) subsamplingX[c])
                        - PdfMath
                            .ceil((double) tileY0 / subsamplingX[c]));
            }
        }

        // Get highest component height
        if (this.maxHeight == -1) {
            // Only runs while maxHeight is still -1; with componentCount 0 nothing replaces it, so
            // -1 is returned and the loop reruns on each call.
            for (int c = 0; c < componentCount; c++) {
                if (this.componentHeights[c] > this.maxHeight) {
                    this.maxHeight = this.componentHeights[c];
                }
            }
        }

        return this.maxHeight;
    }

    /**
     * Gets the maximum width of all components.
     **/
    public int getMaxWidth() {
        // Precalculate component widths/heights
        if (this.componentWidths == null) {
            // Widths divide the horizontal bounds by subsamplingY[c]; for example tileX0 0, tileX1
            // 100 and subsampling 3 give ceil(33.3) - 0 = 34.
            this.componentWidths = new int[componentCount];

            for (int c = 0; c < componentCount; c++) {
                this.componentWidths[c] =
                    (int) (PdfMath.ceil((double) tileX1
                        / (double) subsamplingY[c])
                        - PdfMath
                            .ceil((double) tileX0 / subsamplingY[c]));
            }
        }

        // Get highest component width
        if (this.maxWidth == -1) {
            // Starting from -1, any width of zero or more replaces it, so the loop ends on the
            // largest component width.
            for (int c = 0; c < componentCount; c++) {
                if (this.componentWidths[c] > this.maxWidth) {
                    this.maxWidth = this.componentWidths[c];
                }
            }
        }

        return this.maxWidth;
    }

    /**
     * Returns whether the given component is signed.
     **/
    public boolean isSigned(int c) {
        // The first call decodes every component at once, so componentPrecisions needs at least
        // componentCount entries; a c outside that range throws ArrayIndexOutOfBoundsException.
        if (this.signed == null) {
            this.signed = new boolean[componentCount];

            for (int b = 0; b < componentCount; b++) {
                this.signed[b] =
                    BitUtil.getBit(componentPrecisions[b], 7) == 1;
            }
        }

        return this.signed[c];
    }

    /**
     * Get the component width
     **/
    public int getComponentWidth(int c) {
        // Precalculate component widths/heights

        if (this.componentWidths == null) {
            // Fills the same array that getMaxWidth uses, with the same formula, so whichever
            // getter runs first builds it.
            componentWidths = new int[componentCount];
            for (int i = 0; i < componentCount; i++) {
                this.componentWidths[i] =
                    (int) (PdfMath
                        .ceil((double) tileX1 / (double) subsamplingY[i])
                        - PdfMath.ceil((double) tileX0
                            / (double) subsamplingY[i]));
            }
        }
        return this.componentWidths[c];
    }

    /**
     * Always returns null.
     **/
    @Override
    public Object deepClone() {
        return null;
    }
 
    /**
     * Get the Component height
     **/
    public int getComponentHeight(int c) {
        // Precalculate component widths/heights
        if (this.componentHeights == null) {
            // Fills the same array that getMaxHeight uses, with the same formula, so either getter
            // may build it first.
            this.componentHeights = new int[componentCount];
            for (int i = 0; i < componentCount; i++) {
                this.componentHeights[i] =
                    (int) (PdfMath
                        .ceil((double) tileY1 / (double) subsamplingX[i])
                        - PdfMath.ceil((double) tileY0
                            / (double) subsamplingX[i]));
            }
        }

        return this.componentHeights[c];
    }

    /**
     * Returns the total number of code blocks.
     **/
    public int getNumCodeBlocks() {
        if (this.codeBlockCount == -1) {
            // Ceiling division of the extent measured from the code-block origin: tileX1 100,
            // codeBlockX0 0 and width 64 give (100+63)/64 = 2 columns, and tileY1 100, codeBlockY0
            // 0 and height 32 give 131/32 = 4 rows, so 8 blocks. A zero block width or height
            // throws ArithmeticException.
            this.codeBlockCount =
                ((tileX1 - codeBlockX0 + codeBlockWidth - 1) / codeBlockWidth)
                    * ((tileY1 - codeBlockY0 + codeBlockHeight - 1) / codeBlockHeight);
        }
        return this.codeBlockCount;
    }

    /**
     * Get the PageLayout
     **/
    public PageLayout getTileInfo() {
        return tile;
    }

    /**
     *  Get the component BitDepth
     **/ 
    public int getBitDepth(int c) {
        if (bitDepths == null) {
            bitDepths = new int[componentCount];
            // Low seven bits plus one: precision 7 yields depth 8, and anything above those seven
            // bits is masked off.
            for (int i = 0; i < componentCount; i++)
                bitDepths[i] = (componentPrecisions[i] & 0x7f) + 1;
        }
        return bitDepths[c];
    }

    /**
     * Returns a string representation of this TileCodingParams.
     **/
    @Override
    public String toString() {
        // Builds a multi-line summary: tile index, tile parts, tile size and origin, code-block
        // size and origin, and component count, followed by one line each of bit depths, sign
        // flags and subsampling pairs.
        String par = new StringBuilder().insert(0, PdfHelper.decodeString("")).append(tileIndex).append(PlatformFactory.xorDecode("")).toString();

        par = StringUtils2.concat2(par, new StringBuilder().insert(0, PdfHelper.decodeString("")).append(tileParts).append("\n").toString());
        par = StringUtils2.concat2(par, new StringBuilder().insert(0, PlatformFactory.xorDecode("")).append(tileX1 - tileX0).append("")
                .append(tileY1 - tileY0).append(PdfHelper.decodeString("")).append(tileX0).append("").append(tileY0)
                .append(PlatformFactory.xorDecode("")).toString());
        par = StringUtils2.concat2(par, new StringBuilder().insert(0, PdfHelper.decodeString("")).append(codeBlockWidth)
                .append("").append(codeBlockHeight).append(PlatformFactory.xorDecode("")).append(codeBlockX0).append("").append(codeBlockY0)
                .append(PdfHelper.decodeString("")).toString());
        par = StringUtils2.concat2(par, new StringBuilder().insert(0, PlatformFactory.xorDecode("")).append(componentCount).append("\n").toString());
        par = StringUtils2.concat2(par, PdfHelper.decodeString(""));
        // Calling getBitDepth and isSigned here fills those caches as a side effect.
        for (int c = 0; c < componentCount; c++) {
            int depth = getBitDepth(c);
            par = StringUtils2.concat2(par, (depth + " "));
        }

        par = StringUtils2.concat2(par, "\n");
        par = StringUtils2.concat2(par, PlatformFactory.xorDecode(""));
        for (int c = 0; c < componentCount; c++) {
            boolean signed = isSigned(c);
            par = StringUtils2.concat2(par, (signed + " "));
        }

        par = StringUtils2.concat2(par, "\n");
        par = StringUtils2.concat2(par, PdfHelper.decodeString(""));
        for (int c = 0; c < componentCount; c++) {
            // Each pair prints the subsamplingY value before the subsamplingX value.
            int res = subsamplingY[c];
            int resR = subsamplingX[c];
            par = StringUtils2.concat2(par, res + "" + resR + " ");
        }
        par = StringUtils2.concat2(par, "\n");
        return par;
    }
}
