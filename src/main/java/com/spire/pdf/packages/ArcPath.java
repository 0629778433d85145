/*
 * Turns a token list into a PositionAngle for an arc-kind segment container. It scans the tokens
 * in order and keeps the last recognised keyword as a fixed degree value in a SizedFont. Types 59
 * to 61 end the scan by resolving a font directly, and CLOSE and END return preset results. Type
 * 238 only sets a flag that mirrors the angle after the scan.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

public class ArcPath extends SegmentContainer<PositionAngle> {
    /**
     * Used only by createEmpty, which builds an instance with no content.
     */
    private ArcPath() {
    }

    public ArcPath(PositionAngle content) {
        super(ListKind.ARC, content);
    }

    public ArcPath(Token3 source, IGenericList<Token3> subtokens) {
        super(ListKind.ARC, source, subtokens);
    }

    public static ArcPath createDefault(){
        return new ArcPath(PositionAngle.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ArcPath();
    }

    /**
     * Later tokens overwrite earlier ones, so the last matched keyword wins; parse failures are
     * printed and skipped rather than thrown.
     */
    @Override
    public PositionAngle buildContent(IGenericList<Token3> cssTokens) {
        boolean isCssToken =true;
        SizedFont object = null;
        AzimuthKeyword direction = null;
        boolean isEnum = false;
        boolean isEra = false;
        Token3 token = null;

        Iterator<Token3> iterator = cssTokens.iterator();
        while (iterator.hasNext()) {
            Token3 cssToken = iterator.next();

            switch (cssToken.getType()){
                case 59:
                case 60:
                case 61:
                    // The one-element array is an out-parameter: it carries the angle gathered so
                    // far in and the resolver's value out.
                    SizedFont[] sizedFonts = new SizedFont[]{object};
                    isCssToken=new SymbolWidthResolver().containsAll(cssToken, sizedFonts)?false:true;
                    SizedFont resolved=sizedFonts[0];
                    if (isCssToken){
                        try {
                            // Thrown and caught on the spot, so it only prints a trace and the
                            // method goes on.
                            throw new ColorTokenException(cssToken);
                        } catch (ColorTokenException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returned even when resolution failed, with whatever value the resolver left
                    // in the array.
                    return new PositionAngle(cssToken,resolved);
                case 76:
                    break;

                case 238:
                     // Only recorded here; mirroring is applied after the loop, so the token's
                     // position in the list does not matter.
                     isEra = true;
                     break;
                default:
                    AzimuthKeyword[] directions = new AzimuthKeyword[]{null};
                    // A token that does not parse as an AzimuthKeyword is reported and the loop
                    // moves on to the next token.
                    isEnum=new IntParser<>().tryParse(cssToken, directions)?false:true;
                    direction=directions[0];
                    if (isEnum){
                        try {
                            throw new ColorTokenException(cssToken);
                        } catch (ColorTokenException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // Each angle keyword stores both the token and its degree value, replacing any
                    // earlier pair.
                    switch ((direction)){
                        case ANGLE_270:
                            token=cssToken;
                            object = new SizedFont(270f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_300:
                            token=cssToken;
                            object = new SizedFont(300f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_320:
                            token=cssToken;
                            object = new SizedFont(320f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_340:
                            token=cssToken;
                            object = new SizedFont(340f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_0:
                            token=cssToken;
                            object = new SizedFont(0f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_20:
                            token=cssToken;
                            object = new SizedFont(20f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_40:
                            token=cssToken;
                            object = new SizedFont(40f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_60:
                            token=cssToken;
                            object = new SizedFont(60f, ColorSpaces.DEFAULT);
                            break;
                        case ANGLE_90:
                            token=cssToken;
                            object = new SizedFont(90f, ColorSpaces.DEFAULT);
                            break;
                        // CLOSE and END stop the scan and drop any angle or mirror flag collected
                        // so far.
                        case CLOSE:
                            return PositionAngle.createClose();
                        case END:
                            return PositionAngle.createEnd();
                        default:
                            // Other keywords update the token but keep the previous angle.
                            token=cssToken;
                            break;
                    }

            }

        }

        // mirror the angle when token 238 was seen
        if(isEra){
                // Reflects the angle: 60 becomes 120 and 180 becomes 0; above 180 it is taken from
                // 540, so 300 becomes 240 and 270 stays 270.
                if (object.getSize() <= 180f) {
                    object = new SizedFont(180f - object.getSize(), ColorSpaces.DEFAULT);
                } else if (object.getSize() > 180f) {
                    object = new SizedFont(540f - object.getSize(), ColorSpaces.DEFAULT);
                }
            }
            return new PositionAngle(token,object,isEra);

    }
}
