/*
 * Creates default PDF objects. Each create method builds a fresh ObjectResolverBase, binds a
 * ListKind to a default value from a factory and resolves it to the typed result. The objects
 * given to the constructor go only to the base class, since the create methods never use this
 * instance's state. createArray resolves three further times and wraps the result.
 */
package com.spire.pdf.packages;

public class PdfObjectFactory extends ObjectResolverBase{
    public PdfObjectFactory(PropertyNode objects){
        super(objects);
    }

    public PdfBooleanObject createBoolean(){
        return new ObjectResolverBase().bind(ListKind.BOOLEAN_OBJECT, BooleanFactory.createDefault()).resolve();
    }

    public InitialableValue createInteger(){
        return new ObjectResolverBase().bind(ListKind.INITIALABLE_VALUE, NumberFactory.createDefault()).resolve();
    }

    public PdfStringObject createString(){
        return new ObjectResolverBase().bind(ListKind.STRING_OBJECT, ShapeCollection2.createDefault()).resolve();
    }

    public AutoLength createDictionary(){
        return new ObjectResolverBase().bind(ListKind.AUTO_LENGTH, TypedList.createDefault()).resolve();
    }

    public PdfArrayObject createArray(){
        return PdfArrayObject.wrap(new ObjectResolverBase().bind(ListKind.ARRAY_OBJECT, ArrayFactory2.createDefault()).resolve().resolve().resolve());
    }

    public PdfNameValue createStream(){
        return new ObjectResolverBase().bind(ListKind.NAME_OBJECT, NameFactory.createDefault()).resolve();
    }
}
