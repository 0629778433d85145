/*
 * Holds one of three states: null, an integer keyword, or a CSS length object. The token
 * constructor picks the state from the token type, and getText turns that state back into text.
 */
package com.spire.pdf.packages;

/** @exclude */
public class IntOrObjectValue extends Content
{
    private boolean objectFlag;
    private CssLength objectValue;
    private int intValue;
    private boolean isNull;
    
    public IntOrObjectValue()
    {
        // The no-argument form starts in the null state, which is what createDefault returns.
        super(Token3.empty());
        isNull = true;
    }

    public IntOrObjectValue(Token3 token)
    {
        super(token);

        // Types 87 and 453 to 456 become integers through the registered IntegerKeyword handler,
        // type 70 becomes null, and any other type is parsed as a length; apart from type 70,
        // isNull keeps its default false.
        switch (token.getType())
        {
            case 87:
            case 453:
            case 454:
            case 455:
            case 456:
                setIntValue((Integer)ServiceLocator.getHandler(TypeUtil.typeOf(IntegerKeyword.class)).convert(token));
                break;
            case 70:
                setNull(true);
                break;
            default:
                setObjectValue(CssLength.fromLength((new LengthParser(false).parse(token))));
                break;
        }
    }

    private void setObjectValue(CssLength obj)
    {
        objectValue = obj;
        objectFlag = true;
    }
    
    private void setNull(boolean value)
    {
        isNull = value;
        objectFlag = false;
    }
    
    public static IntOrObjectValue createDefault()
    {
        return new IntOrObjectValue();
    }
    
    private void setIntValue(int value)
    {
        intValue = value;
        // Clearing the flag sends getText to the keyword branch, which maps the integer back to
        // its name through the same handler.
        objectFlag = false;
    }
    
    public int getIntValue()
    {
        return intValue;
    }
    
    public boolean isObject()
    {
        return objectFlag;
    }

    public CssLength getObjectValue()
    {
        return objectValue;
    }
    
    @Override
    public String getText()
    {
        StringBuilder builder = new StringBuilder();
        // isNull is tested before isObject, so the null state prints "none" whatever objectFlag
        // holds.
        if (isNull())
        {
            StrBuilder.appendIfNotNull(builder, "none");
        }
        else if (isObject())
        {
            StrBuilder.appendIfNotNull(builder,getObjectValue().toString());
        }
        else
        {
            StrBuilder.appendIfNotNull(builder,ServiceLocator.getHandler(TypeUtil.typeOf(IntegerKeyword.class)).nameOf(getIntValue()));
        }

        return builder.toString();
    }
    
    public boolean isNull()
    {
        return this.isNull;
    }

}
