/*
 * Declares the operations a content writer must supply: text blocks, tags, lines, operators,
 * fonts, links, comments, names and layer begin and end. The only two concrete methods forward
 * their calls: writeText goes to emitText and flushPending goes to flushOperators, so a subclass
 * implements those two abstract methods to serve both entry points.
 */
package com.spire.pdf.packages;

public abstract class AbstractContentWriter {

    public abstract void drawTextBlock(String s, String type, String customStyle, String extra);

    public abstract void writeTag(String s);

    public void writeText(String s){
        this.emitText(s);
    }

    public abstract void drawLine(String p, String q, String r);

    public void flushPending(){
        this.flushOperators();
    }

    public abstract void beginLayer();

    public abstract void emitText(String s);

    public abstract void endLayer();

    public abstract void flushOperators();

    public abstract void writeOperator(String label, String operator, String operands);

    public abstract void writeFont(CodePageEncoding font, int size);

    public abstract void writeLink(String uri, String text);

    public abstract void writeComment(String s);

    public abstract void writeName(String s);
}
