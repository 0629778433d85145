package com.spire.pdf.packages;

/**
 * Receives the events of an XML parse in document order: the declaration and
 * document type, elements, text, character data, entities and processing
 * instructions. A handler may ask the parser to stop, or to leave out white space.
 */
public abstract class TextHandlerBase {

    public abstract void onDeclaration(String version, String encoding);

    public abstract void onStandalone(boolean standalone);

    public abstract void onDoctype(String doctypeName, String pe, String sysID, String pubID);

    public abstract void onStartElement(String name, String qualifiedName, String type);

    public abstract void onEndElement();

    public abstract void onText(String text);

    public abstract void onCharacters(String text);

    public abstract void onCdata(String text);

    public abstract void onEntity(String entityName, String entityValue);

    public abstract void onProcessingInstruction(String target);

    public abstract boolean shouldStop();

    public abstract boolean isIgnoringWhitespace();

    public abstract void flush();
}
