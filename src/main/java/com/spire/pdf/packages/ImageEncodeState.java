/*
 * Holds mutable per-image settings bound to one owning TextLayout, all as public fields read and
 * written directly by callers.
 */
package com.spire.pdf.packages;

public class ImageEncodeState {

    public final TextLayout owner;

    public float cropLeft;

    public float cropTop;

    public float cropRight;

    public boolean interlaced;
    
    public int pass;
    
    public float offsetX;
    
    public float offsetY;
    
    public int bitDepth;
    
    public int mode;
        
    public float scale;
    
    public boolean dirty;
    
    public boolean compressed;
    
    /**
     * Zeroes the pass, the offsets and three crop edges and clears both flags; interlaced,
     * bitDepth, mode and scale keep Java defaults.
     */
    public ImageEncodeState(TextLayout owner) {
        this.owner = owner;
        this.dirty = false;
        this.compressed = false;
        this.pass = 0;       
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.cropLeft = 0.0f;
        this.cropTop = 0.0f;
        this.cropRight = 0.0f;
    }
    
}
