/*
 * Matches an element only when it is an input whose type is exactly checkbox or radio and whose
 * indeterminate entry, lower-cased, is true or 1.
 */
package com.spire.pdf.packages;

public class IndeterminateInputMatcher extends NamedNodeList {

public IndeterminateInputMatcher(Token3 namedNode)
{
    super(namedNode);    
}

@Override
public boolean matchesImpl(RenderContext2 context){
    boolean status = false;

    String qName = context.getNode().getTagName();

    if(qName.equals("input")) {
            if(hasEntry(context.getNode(), "type")) 
            {
                if(entryEqualsExact(context.getNode(), "type","checkbox") ||
                    entryEqualsExact(context.getNode(), "type","radio"))
                {
                    if(hasEntry(context.getNode(),"indeterminate")) 
                    {
                        // Only this value is lower-cased, so TRUE matches while the tag name and
                        // type compare case-sensitively; a value such as yes leaves status false.
                        String ind = entryValue(context.getNode(), "indeterminate").toLowerCase();
                        if(ind.equals("true") || ind.equals("1"))
                        {
                        status = true;
                        }
                    }

                }
            }
        }

    return status;
}

}
