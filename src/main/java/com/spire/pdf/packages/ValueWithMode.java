/*
 * Content that carries either an int value or a RenderMode, with usesMode recording which
 * constructor was used. toDisplayString shows the mode's name from the registered RenderMode
 * handler when usesMode is set, and the number otherwise.
 */
package com.spire.pdf.packages;

public class ValueWithMode extends Content {


    private int value;

    private boolean usesMode;

    private RenderMode mode;

    public ValueWithMode(Token3 token, int value) {
        super(token);
        this.value = value;
        usesMode = false;
    }

    public ValueWithMode(Token3 token, RenderMode mode) {
        super(token);
        this.mode = mode;
        usesMode = true;
    }


    /**
     * Pairs the default token with RenderMode.Normal.copy() instead of the shared Normal instance.
     */
    public static ValueWithMode createDefault() {
        return new ValueWithMode(Token3.defaultToken(),
                RenderMode.Normal.copy());
    }

    public RenderMode getMode() {
        return mode;
    }

    public boolean isUsesMode() {
        return usesMode;
    }

    @Override
    public String toDisplayString() {
        StringBuilder builder = new StringBuilder();
        if (isUsesMode()) {
            StrBuilder.appendIfNotNull(builder, ServiceLocator.getHandler(TypeUtil.typeOf(RenderMode.class))
                    .nameOf(getMode()));
        } else {
            builder.append(getValue());
        }

        return builder.toString();
    }

    public int getValue() {
        return value;
    }
}
