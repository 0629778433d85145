/*
 * A SourcedParser marked as last that matches either of two opening markers and the ASCII pattern
 * "end", with one DefinitionLeaf child built from the isProduction flag. Each notification that
 * carries a DefinitionLeaf adds that leaf's definition to the current SectionContent before the
 * base class handles it. builder starts null, so reset or setBuilder must run before the first
 * notification.
 */
package com.spire.pdf.packages;

public class SectionBuilder extends SourcedParser {

    private SectionContent builder;

    public SectionBuilder(BufferConfig context, SourcedParser leafParser) {
        // isProduction defaults to false.
        this(context,leafParser,false);  
    }

    public SectionBuilder(BufferConfig context, SourcedParser leafParser, boolean isProduction) {
        super(context, leafParser);
        setLast(true); 

        this.alternatives =
                new byte[][]{
                    CodePageEncoding.asciiEncoding().encodeString(SectionMarkers.decode("")),
                    CodePageEncoding.asciiEncoding().encodeString(SectionAltMarkers.decode(""))
                };
        this.patterns =
                new byte[][]{
                    CodePageEncoding.asciiEncoding().encodeString("end")
                };
        
         super.setChildren(new FilterNode[] {
            new DefinitionLeaf(context, this,isProduction,false)
        });
    }

    @Override
    public void reset() {
        // A new SectionContent replaces the old one rather than clearing it, so one that
        // getBuilder returned earlier keeps its entries.
        this.builder = new SectionContent();
        super.reset();
    }

    public SectionContent getBuilder() {
        return (this.builder);
    }

    @Override
    public void incrementDepth(int offset) {
        super.incrementDepth(offset);
    }

    @Override
    public void onNotify(Object message) {
        // safeCast gives null for any other message type, and such messages go on to the base
        // class without being recorded.
        DefinitionLeaf keyValue =
                TypeUtil.safeCast(message, DefinitionLeaf.class);
        if (keyValue != null) {
            this.builder.getEntries().add(keyValue.getDefinition());
        }
        super.onNotify(message);
    }

    public void setBuilder(SectionContent builder) {
        this.builder = builder;
    }

}
