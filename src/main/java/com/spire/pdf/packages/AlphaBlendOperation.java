/*
 * Blends two images pixel by pixel over the overlap of their bounds and writes each result to a
 * BlockCallback. Each pixel is fetched through getPixel, packed to an ARGB int by the left or
 * right ColorModel operand, combined, and turned back into pixel data by the right operand before
 * setPixel. The inherited boolean flag picks one of two modes. In one, the result is the XOR of
 * the two ARGB values. In the other, the result is an over-style blend whose colour input is the
 * XOR of the two pixels.
 */
package com.spire.pdf.packages;

public final class AlphaBlendOperation extends AbstractStyleNode {
    public AlphaBlendOperation(ColorModel left, ColorModel right, KeyedValueMap2 flag) {
        super(left, right, flag);
    }

    @Override
    public void process(KeyParams leftImage, KeyParams rightImage, BlockCallback target) {
        // Only coordinates inside both images are visited, so neither image is read outside its
        // own bounds.
        IntRect bounds = leftImage.getBounds().intersect(rightImage.getBounds());
        // Each operand makes one scratch data array here. It is passed as the buffer argument to
        // every getPixel and getDataArray call in the loops below.
        Object leftPixel = leftOperand.getDataArray(0, null);
        Object rightPixel = rightOperand.getDataArray(0, null);
        
        // Exclusive ends: x runs from bounds.x up to endX - 1, and y from bounds.y up to endY - 1.
        int endX = bounds.x + bounds.width;
        int endY = bounds.y + bounds.height;

        if (flag) {
            // XOR blend mode
            for (int x = bounds.x; x < endX; x++) {
                for (int y = bounds.y; y < endY; y++) {
                    int xorResult = leftOperand.packArgbFromObject(
                        leftImage.getPixel(x, y, leftPixel))
                        ^ rightOperand.packArgbFromObject(
                            rightImage.getPixel(x, y, rightPixel));
                    
                    // Two identical pixels XOR to 0 and are written as fully transparent black.
                    // Any other result is forced to alpha 0xFF, whatever the XOR gave for alpha.
                    if (xorResult != 0) {
                        xorResult |= 0xFF000000;
                    }
                    
                    target.setPixel(x, y, 
                              rightOperand.getDataArray(xorResult, rightPixel));
                }
            }
        } else {
            // Standard alpha blending
            for (int x = bounds.x; x < endX; x++) {
                for (int y = bounds.y; y < endY; y++) {
                    // Get pixel_left as ARGB
                    int pixel_left = leftOperand.packArgbFromObject(
                        leftImage.getPixel(x, y, leftPixel));
                    
                    // Skip if left pixel is less than half opaque or has no color
                    if (((pixel_left >> 24) & 0xFF) < 128 || (pixel_left & 0xFFFFFF) == 0) {
                        // A skipped pixel is never written, so target keeps its old value there.
                        // For example, left alpha 127 is skipped and 128 is blended, and opaque
                        // pure black is skipped too.
                        continue;
                    }
                    
                    // Get pixel_right as ARGB
                    int pixel_right = rightOperand.packArgbFromObject(
                        rightImage.getPixel(x, y, rightPixel));
                    
                    // Convert pixel_left and pixel_right to mixed color
                    int mixedColor = pixel_left ^ pixel_right;
                    
                    // Calculate alpha channel ratios
                    float alphaLeft = ((pixel_left >> 24) & 0xFF) / 255.0f;
                    // Because the skip test requires alphaLeft >= 128/255, blendedAlpha below is
                    // always at least that large, so the divisions by it never divide by zero.
                    float alphaRight = ((pixel_right >> 24) & 0xFF) / 255.0f;
                    // Worked example: left 0xFFFF0000 over right 0x800000FF gives alphaLeft 1 and
                    // transparentRight 0. The mixed colour is 0x7FFF00FF, so red is 255, green 0,
                    // blue 255, and the result is 0xFFFF00FF.
                    float transparentRight = 1.0f - alphaLeft;
                    
                    // Blended alpha = alphaLeft + alphaRight * transparentRight
                    float blendedAlpha = alphaLeft + alphaRight * transparentRight;
                    
                    // Blend alpha
                    int resultAlpha = Math.min(255, Math.round(255 * blendedAlpha)) << 24;
                    
                    // Calculate blended RED color component
                    float redLeft = (mixedColor & 0xFF0000) >> 16;
                    float redRight = (pixel_right & 0xFF0000) >> 16;
                    redLeft /= 255.0f;
                    redRight /= 255.0f;
                    // Each channel is the left (mixed) value weighted by alphaLeft plus the right
                    // value weighted by its share, divided by blendedAlpha. It is then scaled to
                    // 0–255 and clamped at 255.
                    int resultRed = Math.min(255, Math.round(
                        ((redLeft * alphaLeft) + (redRight * alphaRight *
                        transparentRight)) / blendedAlpha * 255)) << 16;
                    
                    // Calculate blended GREEN color component
                    float greenLeft = (mixedColor & 0xFF00) >> 8;
                    float greenRight = (pixel_right & 0xFF00) >> 8;
                    greenLeft /= 255.0f;
                    greenRight /= 255.0f;
                    int resultGreen = Math.min(255, Math.round(255 * 
                        (((greenLeft * alphaLeft) + (greenRight * alphaRight *
                        transparentRight)) / blendedAlpha))) << 8;
                    
                    // Calculate blended BLUE color component
                    float blueLeft = mixedColor & 0xFF;
                    float blueRight = pixel_right & 0xFF;
                    blueLeft /= 255.0f;
                    blueRight /= 255.0f;
                    int resultBlue = 
                        Math.min(255, Math.round(
                        ((blueLeft * alphaLeft) + (blueRight * alphaRight *
                        transparentRight)) / blendedAlpha * 255));
                    
                    // Combine all components
                    int finalColor = resultBlue + resultGreen + resultRed + resultAlpha;
                    
                    // The channels are joined by addition. Each is a non-negative value already
                    // clamped to 0–255 and shifted to its own byte, so the fields never carry into
                    // one another.
                    target.setPixel(x, y, 
                        rightOperand.getDataArray(finalColor, rightPixel));
                }
            }
        }
    }
}
