package com.spire.pdf.packages;

public final class ModeRegistry extends TypeRegistry4
{
    private ModeRegistry()
    {
    }

    public final static int MODE_ZERO = 0;
    public final static int MODE_ONE  = 1;
    public final static int MODE_TWO  = 2;

    static {
        TypeRegistry4.register(new TypeBinding(ModeRegistry.class, Integer.class));
    }
}
