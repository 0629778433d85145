/*
 * An async task whose execute passes parent, context, range map and source to
 * DocumentWriter4.write, printing any exception instead of rethrowing it.
 */
package com.spire.pdf.packages;

public class EventForwarder extends AsyncTaskBase2
{	
    public final DocumentWriter4 parent;

    public EventForwarder(DocumentWriter4 parent)
    {
        this.parent = parent;
    }

    @Override
    public void execute(TextLayoutContext context, CmapRangeMap rangeMap, InputSource source)
    {
    	try{
    		DocumentWriter4.write(this.parent, context, rangeMap, source);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
