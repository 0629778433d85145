/*
 * Implements a PDF type 3 stitching function: bounds split the single input into intervals, and
 * each interval is re-encoded and passed to its own sub-function. parse must run before calculate,
 * because it fills the sub-functions, bounds and encode pairs that calculate indexes. parse
 * requires n sub-functions, n − 1 bounds and 2n encode values, and throws IllegalArgumentException
 * when a count differs. Other missing entries only print a stack trace, and parsing continues.
 */
package com.spire.pdf.packages;

public class StitchingFunction extends PdfFunction
{
    private PdfFunction[] subFunctions;
    private float[] bounds;
    private float[] coefficients;
    
    public StitchingFunction() {
        super(3);
    }
    
    @Override
    public float[] calculate(float[] arg, int inputOffset, float[] result,
            int resultOffset) {
        // The scan stops at the first bound greater than v, so a value equal to a bound goes to
        // the right-hand interval. With bounds [0.3, 0.7], v = 0.5 selects sub-function 1 and v =
        // 0.7 selects sub-function 2.
        float v = arg[inputOffset];
        int subfunc = 0;
        while (subfunc < bounds.length && v >= bounds[subfunc])
            ++subfunc;
        // The domain ends close the two outer intervals. With domain [0, 1] and bounds [0.3, 0.7],
        // sub-function 0 covers [0, 0.3].
        float boundsLeft = (subfunc == 0) ? domainAt(0) : bounds[subfunc - 1];
        float boundsRight = (subfunc == bounds.length) ? domainAt(1) : bounds[subfunc];
        // Each sub-function owns two consecutive encode values. For v = 0.5 in [0.3, 0.7] with the
        // pair (0, 1), the input becomes 0.5.
        float coeffMin = coefficients[2 * subfunc];
        float coeffMax = coefficients[2 * subfunc + 1];
        float y = SampledFunction.interpolate(v, boundsLeft, boundsRight, coeffMin, coeffMax);
        // A result array that is too small is replaced, so callers must use the returned array,
        // not the one they passed in.
        if (result.length < subFunctions[subfunc].rangeCount())
            result = new float[subFunctions[subfunc].rangeCount()];
        return subFunctions[subfunc].clipEvaluate(new float[] { y }, 0, result, resultOffset);
    }

    @Override
    public void parse(PdfObject3 obj) {
        
        // A domain with other than one input is only reported, not rejected.
        if (!(domainCount() == 1))
        {
            try {
                throw new Exception(StringDecoder6.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
            
        PdfObject3 functions = ConformanceChecks.resolveObject(obj, "");
        if (functions == null)
        {
            try {
                throw new Exception(ErrorStrings.decodeString(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PdfArray2 subFunctionArray = null;
        try {
            // The entry may be an indirect reference, which is resolved before the cast to an
            // array.
            if (functions instanceof PdfReference2)
            {
                subFunctionArray = TypeUtil.cast(TypeUtil.cast(functions, PdfReference2.class).getObject(), PdfArray2.class);
            }
            else
            {
                subFunctionArray = TypeUtil.cast(functions, PdfArray2.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        subFunctions = new PdfFunction[subFunctionArray.size()];
        int i = 0;
        while (i < subFunctionArray.size())
        {
            // A sub-function that fails to build stays null and is rejected by the check below.
            try {
                subFunctions[i] = PdfFunction.create(subFunctionArray.getItem(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ++i;
        }
        int functionCount = subFunctions.length;
        for (PdfFunction subFunction : subFunctions)
        {
            if (subFunction == null)
                throw new IllegalArgumentException(ErrorStrings.decodeString(""));
        }
        
        if (ConformanceChecks.resolveObject(obj, "") == null)
        {
            try {
                throw new Exception(StringDecoder6.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        PdfArray2 boundsArray = null;
        PdfObject3 boundsObj = ConformanceChecks.resolveObject(obj, "");
        if (boundsObj == null)
        {
            try {
                throw new Exception(ErrorStrings.decodeString(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (boundsObj instanceof PdfReference2)
            {
                boundsArray = TypeUtil.cast(TypeUtil.cast(boundsObj, PdfReference2.class).getObject(), PdfArray2.class);
            }
            else
            {
                boundsArray = TypeUtil.cast(boundsObj, PdfArray2.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, three sub-functions need exactly two bounds.
        if (boundsArray.size() != functionCount - 1)
        {
            throw new IllegalArgumentException(StringDecoder6.decode("") + boundsArray.size() 
                + ErrorStrings.decodeString("") + ( functionCount - 1 ) 
                + StringDecoder6.decode("") + subFunctions.length);
        }
        bounds = new float[boundsArray.size()];
        int boundIndex = 0;
        i = bounds.length;
        // PDF requires the bounds in increasing order, which calculate's left-to-right scan relies
        // on.
        while (boundIndex < i)
        {
            bounds[boundIndex] = TypeUtil.cast(boundsArray.getItem(boundIndex), PdfNumber2.class).floatValue();
            ++boundIndex;
        }
        
        PdfArray2 coeffsArray = null;
        PdfObject3 coeffsObj = ConformanceChecks.resolveObject(obj, "");
        if (coeffsObj == null)
        {
            try {
                throw new Exception(ErrorStrings.decodeString(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (coeffsObj instanceof PdfReference2)
            {
                coeffsArray = TypeUtil.cast(TypeUtil.cast(coeffsObj, PdfReference2.class).getObject(), PdfArray2.class);
            }
            else
            {
                coeffsArray = TypeUtil.cast(coeffsObj, PdfArray2.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two encode values per sub-function, so three sub-functions need six.
        if (coeffsArray.size() != functionCount * 2)
        {
            throw new IllegalArgumentException(StringDecoder6.decode("") + functionCount * 2 + ErrorStrings.decodeString(""));
        }
        coefficients = new float[coeffsArray.size()];
        i = 0;
        int j = coefficients.length;
        while (i < j)
        {
            coefficients[i] = TypeUtil.cast(coeffsArray.getItem(i), PdfNumber2.class).floatValue();
            ++i;
        }
    }
}
