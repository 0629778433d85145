/*
 * Registers two entries with the given writer, each pairing a decoded key with the handler class
 * name followed by a decoded suffix.
 */
package com.spire.pdf.packages;

public class ActionRegistrar extends BaseRegistrar
{
    private static final String handlerClassName = Handler3.class.getName();
    @Override
    public void process(InfoWriter engine)
    {
        engine.addEntry(AbstractParseException.decode(""), handlerClassName + Messages9.decode(""));
        engine.addEntry(AbstractParseException.decode(""), handlerClassName + Messages9.decode(""));
    }
}
