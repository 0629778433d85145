/*
 * A content processor that reads streams through an ObjectLexer. Name tokens go onto the state
 * stack, and integers and reals go onto resources. Any other token type falls through the switch
 * and is ignored.
 */
package com.spire.pdf.packages;

public class ObjectParser extends AbstractContentProcessor {
    public ObjectParser() {
        super();
    }

    public ObjectParser(ProcessorDocument input) {
        super(input);
    }

    @Override
    public ContentStreamReader openContentStream(SegmentedByteBuffer contentStream){
        return new ObjectLexer(contentStream);
    }

    @Override
    public  void processOperator(ContentStreamReader operator)
    {
        ObjectLexer tempOperator = (ObjectLexer)operator;
        switch (tempOperator.getType())
        {
            case Name:
                String name = tempOperator.getName();
                // A null name is passed to reportUnsupportedOperator and is not pushed.
                if (name == null)
                {
                    reportUnsupportedOperator(name);
                }
                else
                {
                    this.getState().push(name);
                }
                break;
            case INTEGER:
                this.resources.push(tempOperator.getInteger());
                break;
            case REAL:
                this.resources.push(tempOperator.getReal());
                break;
        }
    }
}
