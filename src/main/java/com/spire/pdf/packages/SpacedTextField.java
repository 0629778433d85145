/*
 * Text fragment that always reports a single space as its text, whatever text it was built with;
 * remeasure stores that space's measured size in nestingDepth.
 */
package com.spire.pdf.packages;

public class SpacedTextField
        extends TextFragment
{
    public  SpacedTextField(TextContainer owner, String text, FragmentKind fragmentKind)
    {
        super(owner,text,fragmentKind);
    }
    
    @Override
    public String getText(){
        return " "; 
    }
    @Override
    public void remeasure() {
        super.nestingDepth = metrics.measure(getText());
       
    }
    
    
}
