package com.spire.pdf.packages;

public class DrawImageSetAction implements Action {
    public final DeferredOperation2 listener;
    public final Point4[] steps;
    public final ElementVisitor request;
    public final ActionContext2 owner;
    
    public DrawImageSetAction(ActionContext2 owner, ElementVisitor request, Point4[] steps, DeferredOperation2 listener) {
        this.owner = owner; 
        this.request = request; 
        this.steps = steps; 
        this.listener = listener; 
    }

    @Override
    public void execute() { 
        ActionContext2.getDelegate( owner ).drawImageSet( request, steps, listener ); 
    }
}
