/*
 * A four-part length value parsed from one to four tokens: missing parts repeat earlier ones, and
 * each part is converted by a LengthParser. The default constructor sets all four parts to one
 * zero CssLength. formatValue writes the parts in the order first, second, third, fourth through a
 * decoded format string. Four ints are also carried; only the short constructor sets them, and it
 * runs the default constructor first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class QuadValue extends Content {
    private SizedFont z;
    private SizedFont y;
    private SizedFont x;
    private SizedFont w;

    public QuadValue() {
        super(Token3.getDefault());
        this.z = new CssLength(0.0f, ColorSpaces.DEFAULT);
        // All four parts refer to the same CssLength instance.
        this.x = this.y = this.z;
        this.w = this.x;
    }

    /**
     * The list must hold at least one token, because the first token goes to the superclass.
     */
    public QuadValue(IGenericList<Token3> tokens) {
        super(tokens.get_Item(0));
        if (tokens.size() > 4) {
            // the surplus token is reported through the caught exception only
            try {
                throw new ColorTokenException(tokens.get_Item(4));
            } catch (ColorTokenException ex) {
                ex.printStackTrace();
            }
        }
        IGenericList<Token3> padded = padToFour(tokens);
        AbstractResolver<SizedFont> resolver = new LengthParser(true);
        // Parts are assigned in the order z, x, y, w, which the getters expose as first, second,
        // third and fourth.
        this.z = resolver.convert(padded.get_Item(0));
        this.x = resolver.convert(padded.get_Item(1));
        this.y = resolver.convert(padded.get_Item(2));
        this.w = resolver.convert(padded.get_Item(3));
    }

    // The value is also a metafile's four 16-bit numbers (x1, y1, x2, y2), as a scaling record
    // reads them: the two ratios it scales an extent by.
    private int x1;
    private int y1;
    private int x2;
    private int y2;

    public QuadValue(short x1, short y1, short x2, short y2) {
        // Calling the default constructor first leaves the four length parts at the zero length;
        // the shorts are then kept widened to int.
        this();
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getX1() {
        return this.x1;
    }

    public int getY1() {
        return this.y1;
    }

    public int getX2() {
        return this.x2;
    }

    public int getY2() {
        return this.y2;
    }

    public static QuadValue create() {
        return new QuadValue();
    }

    // fills the missing entries of a one- to three-value list by repeating earlier ones
    private static IGenericList<Token3> padToFour(IGenericList<Token3> tokens) {
        Token3[] items = new Token3[4];
        tokens.copyToTArray(items, 0);
        // For tokens (a, b) the result is (a, b, a, b); for (a, b, c) it is (a, b, c, b); for a
        // single a it is (a, a, a, a). Four tokens pass through as copied.
        switch (tokens.size()) {
            case 2: {
                items[2] = tokens.get_Item(0);
                items[3] = tokens.get_Item(1);
                break;
            }
            case 3: {
                items[3] = tokens.get_Item(1);
                break;
            }
            case 1: {
                Token3 token = tokens.get_Item(0);
                items[3] = token;
                items[2] = token;
                items[1] = token;
                break;
            }
        }
        return ArrayBase2.asList(items);
    }

    public SizedFont getThird() {
        return this.y;
    }

    public SizedFont getSecond() {
        return this.x;
    }

    @Override
    public String formatValue() {
        StringBuilder builder = new StringBuilder();
        // The four parts are passed as format arguments in order from first to fourth.
        StrBuilder.appendFormatTo(builder, SpreadSetting.decodeString(""), new Object[] { this.getFirst(), this.getSecond(), this.getThird(), this.getFourth() });
        return builder.toString();
    }

    public SizedFont getFirst() {
        return this.z;
    }

    public SizedFont getFourth() {
        return this.w;
    }
}
