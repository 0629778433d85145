/*
 * Creates Processor instances reflectively, through the given class's public constructor that
 * takes two ColorModels and a KeyedValueMap2.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveInstanceFactory implements Paint2 {
    
 /**
  * These are the parameter types the constructor must declare, in exactly this order.
  */
 private static final Class[] constructorTypes;
    
    static {
        constructorTypes = new Class[] { ColorModel.class, ColorModel.class, KeyedValueMap2.class };
    }
    
    private Constructor constructor;
 
    public ReflectiveInstanceFactory(final Class processorClass) {
      
        // If the class has no matching public constructor, the exception is swallowed and
        // constructor stays null.
        try {
           this.constructor = processorClass.getConstructor( ReflectiveInstanceFactory.constructorTypes);
        }
        catch (NoSuchMethodException ex) {}
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
        public Processor create(final ColorModel srcColorModel, final ColorModel dstColorModel, final KeyedValueMap2 fsSettings) {
        Processor result;
        // Construction failures, including exceptions thrown inside the constructor, return null
        // instead of propagating.
        try {
            result = (Processor)this.constructor.newInstance(srcColorModel, dstColorModel, fsSettings);
        }
        catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException ex3) {
            result = null;
        }
        return result;
    }

}
