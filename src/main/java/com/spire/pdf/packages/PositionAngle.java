package com.spire.pdf.packages;

/**
 * A style value that places a thing round its viewer: an angle, read from an angle token or
 * from a keyword that stands for one, mirrored to the back when asked, or one of the two
 * keywords that close or end the value instead. The default is the angle 0.
 */
public class PositionAngle extends Content {
    private static final int ANGLE = 0;
    private static final int CLOSE = 1;
    private static final int END = 2;

    public PositionAngle(Token3 token, SizedFont angle) {
        this(token, angle, false);
    }

    public PositionAngle(Token3 token, SizedFont angle, boolean behind) {
        this(token, angle, behind, ANGLE);
    }

    private PositionAngle(Token3 token, SizedFont angle, boolean behind, int kind) {
        super(token);
    }

    public static PositionAngle createDefault() {
        return new PositionAngle(Token3.empty(), new SizedFont(0.0f, ColorSpaces.DEFAULT));
    }

    public static PositionAngle createClose() {
        return new PositionAngle(Token3.empty(), null, false, CLOSE);
    }

    public static PositionAngle createEnd() {
        return new PositionAngle(Token3.empty(), null, false, END);
    }
}
