/*
 * Holds the four side lengths of a CSS-style box value, built either as a uniform default or from
 * one to four parsed tokens. The token constructor first widens the token list to exactly four
 * entries by CSS shorthand rules, then turns each entry into a CssLength, with a marked token
 * becoming an auto length. getCssText writes the sides back out in top, right, bottom, left order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.pdf.exporting.xps.schema.Relationship;

public class BoxThickness extends Content {
    private CssLength top;
    private CssLength right;
    private CssLength bottom;
    private CssLength left;

    /**
     * All four sides end up referencing one shared CssLength of 1.0 built with
     * ColorSpaces.DEFAULT.
     */
    public BoxThickness() {
        super(Token3.empty());
        this.left = new CssLength(1.0f, ColorSpaces.DEFAULT);
        this.bottom = this.left;
        this.right = this.bottom;
        this.top = this.right;
    }

    public BoxThickness(IGenericList<Token3> _list) {
        // The base class receives the first token, so the list must hold at least one entry. More
        // than four tokens only produce a printed stack trace, and construction then continues.
        super(_list.get_Item(0));
        if (_list.size() > 4) {
            try {
                throw new ChainException(_list.get_Item(4));
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }

        // The widened list is read by position, 0 to 3, as top, right, bottom and left.
        IGenericList<Token3> list = expandToFour(_list);
        AbstractResolver<SizedFont> parser = new LengthParser(true);
        // Token type 97 marks an "auto" value.
        this.top = (list.get_Item(0)).getTokenType() == 97 ? CssLength.createAuto(): CssLength.fromLength((SizedFont)parser.convert((Token3)list.get_Item(0)));
        this.right = (list.get_Item(1)).getTokenType() == 97 ? CssLength.createAuto(): CssLength.fromLength((SizedFont)parser.convert((Token3)list.get_Item(1)));
        this.bottom = (list.get_Item(2)).getTokenType() == 97 ? CssLength.createAuto(): CssLength.fromLength((SizedFont)parser.convert((Token3)list.get_Item(2)));
        this.left = (list.get_Item(3)).getTokenType() == 97 ? CssLength.createAuto(): CssLength.fromLength((SizedFont)parser.convert((Token3)list.get_Item(3)));
    }

    public static BoxThickness createDefault() {
        return new BoxThickness();
    }

    /**
     * Fills missing sides from the given ones: one token [a] gives [a,a,a,a], two tokens [a,b]
     * give [a,b,a,b], and three tokens [a,b,c] give [a,b,c,b].
     */
    private static IGenericList<Token3> expandToFour(IGenericList<Token3> list) {
        Token3[] values = new Token3[4];
        switch (list.size()) {
            case 1:
                list.copyToTArray(values,0);
                values[3] = list.get_Item(0);
                values[2] = list.get_Item(0);
                values[1] = list.get_Item(0);
                break;
            case 2:
                list.copyToTArray(values,0);
                values[2] = list.get_Item(0);
                values[3] = list.get_Item(1);
                break;
            case 3:
                list.copyToTArray(values,0);
                values[3] = list.get_Item(1);
                break;
            default:
                list.copyToTArray(values,0);
        }

        return ArrayBase2.asList(values);
    }

    public CssLength getBottom() {
        return this.bottom;
    }

    public CssLength getRight() {
        return this.right;
    }

    @Override
    public String getCssText() {
        StringBuilder builder = new StringBuilder();
        // The arguments are passed in top, right, bottom, left order, the same positions the
        // constructor reads.
        StrBuilder.appendFormatTo(builder, Relationship.decode(""), this.getTop(), this.getRight(), this.getBottom(), this.getLeft());
        return builder.toString();
    }

    public CssLength getTop() {
        return this.top;
    }

    public CssLength getLeft() {
        return this.left;
    }
}
