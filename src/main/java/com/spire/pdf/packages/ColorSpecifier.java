/*
 * Holds a color given either as text or as a parsed SpecifierKind. A token of type 4 keeps its
 * text with surrounding double and single quotes trimmed, while any other token is parsed into a
 * kind, and getDisplayText prefers the text over the kind's name.
 */
package com.spire.pdf.packages;

public class ColorSpecifier extends Content
{
    private SpecifierKind kind;
    private String text;

    public ColorSpecifier(SpecifierKind specifier)
    {
        super(Token3.createEmpty());

        this.kind = specifier;
    }

    public ColorSpecifier(Token3 source)
    {
        super(source);

        if(source.getType() == 4)
            this.text = StringUtils2.trimChars(source.getText(), '"', '\'');
        else
        {
            // This one-element array is an out-parameter for tryParse. Its slot starts as the
            // field's default null, and the result is copied back into kind afterwards.
            SpecifierKind[] tmp = {kind};
            boolean invalidToken = !ServiceLocator.getHandler(TypeUtil.toType(SpecifierKind.class)).tryParse(source.getText(), tmp);

            kind = tmp[0];

            if(invalidToken)
            {
                try
                {
                    throw new ChainException(source);
                }
                catch(ChainException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ColorSpecifier empty()
    {
        return new ColorSpecifier(SpecifierKind.None);
    }

    public boolean hasText()
    {
        return this.text != null;
    }

    @Override
    public String getDisplayText()
    {
        // Once text is set it always wins, so type-4 tokens never display a kind name.
        return this.hasText() ? this.text : ServiceLocator.getHandler(TypeUtil.toType(SpecifierKind.class)).nameOf(getKind());
    }

    public SpecifierKind getKind()
    {
        return this.kind;
    }

    public String getText()
    {
        return text;
    }
}
