/*
 * Parses a token list into an orientation tag, a paper size tag and up to two lengths, then
 * renders them back as CSS text. The constructor classifies each token by its code alone, in list
 * order. getCssText joins whatever parts were found.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class LayoutSpec extends Content {

    private Integer typeTag;
    private SizedFont primaryValue;
    private PaperSize styleTag;
    private SizedFont secondaryValue;

    public LayoutSpec(IGenericList<Token3> tokens) {

        super(Token3.getInstance());

        for (Token3 t : tokens) {
            processToken(t);
        }

        // A single length stands for both, so secondaryValue equals primaryValue afterwards.
        if (primaryValue != null && secondaryValue == null)
            secondaryValue = primaryValue;
    }

    private void processToken(Token3 t) {
        // Codes 97, 364 and 365 go through the PageSizeOrientation handler, and codes 520 to 527
        // through the PaperSize handler. A later token of the same kind overwrites an earlier one.
        switch (t.getCode()) {

            case 97:
            case 364:
            case 365:
                typeTag = (Integer) ServiceLocator.getHandler(TypeUtil.typeOf(PageSizeOrientation.class)).valueOf(t);
                break;

            case 520:
            case 521:
            case 522:
            case 523:
            case 524:
            case 525:
            case 526:
            case 527:
                styleTag = (PaperSize) ServiceLocator.getHandler(TypeUtil.typeOf(PaperSize.class)).valueOf(t);
                break;

            default:
                // Any other code is read as a length: the first fills primaryValue and the second
                // fills secondaryValue.
                SizedFont value = new LengthParser(false).decode(t);

                if (primaryValue == null)
                    primaryValue = value;
                else if (secondaryValue == null)
                    secondaryValue = value;
                else
                    try {
                        // A third length only has its exception stack trace printed, and
                        // construction carries on.
                        throw new ChainException(t);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
        }
    }

    public static LayoutSpec createDefault() {
        // The default is one "auto" token with code 97, so only typeTag is set.
        return new LayoutSpec(ArrayBase2.asList(new Token3[]{new Token3("auto", 97, Token3.empty().getPosition())}));
    }

    public SizedFont getSecondaryValue() {
        return secondaryValue;
    }

    public Integer getTypeTag() {
        return typeTag;
    }

    public SizedFont getPrimaryValue() {
        return primaryValue;
    }

    public PaperSize getStyleTag() {
        return styleTag;
    }

    @Override
    public String getCssText() {

        StringBuilder builder = new StringBuilder();

        // A paper size name takes precedence, and the lengths are written only when no paper size
        // was given.
        if (getStyleTag() != null)
            StrBuilder.appendIfNotNull(builder,
                    ServiceLocator.getHandler(TypeUtil.typeOf(PaperSize.class)).nameOf(getStyleTag()));
        else if (getPrimaryValue() != null)
            StrBuilder.appendFormatTo(builder, BlockSource.decodeString(""), getPrimaryValue(),
                    getSecondaryValue());
        if (getTypeTag() != null) {
            // Adds a space only when text already precedes the orientation name.
            if (builder.length() != 0)
                StrBuilder.appendIfNotNull(builder, " ");

            StrBuilder.appendIfNotNull(builder, ServiceLocator.getHandler(TypeUtil.typeOf(PageSizeOrientation.class))
                    .nameOf(getTypeTag()));
        }

        return builder.toString();
    }
}
