/*
 * Measures a multi-dimensional Java array against a requested rank. The constructor first finds
 * the element class by walking the nested component types. It then descends through the first
 * element at each level, recording each dimension's highest index and the product of the lengths.
 * The static accessors return the stored rank, element class, dimension array and count;
 * getDimensions hands out the internal array itself.
 */
package com.spire.pdf.packages;

public final class ArrayShape
{
    public final boolean isFixedSize()
    {
        return false;
    }

    public final boolean isSingleton()
    {
        return false;
    }

    private final int rank;

    private final boolean allowEmpty;

    /**
     * Highest index per dimension (length minus one), or -1 for a dimension that was not reached
     * because an earlier length was zero.
     */
    private final int[] dimensions;

    private final Class elementClass;

    private final long elementCount;

    public ArrayShape(Object array, int rank, boolean allowEmpty, ProgressForwarder factory)
    {
        // Walk the nested component types; with allowEmpty the walk stops at the requested rank
        int actualRank = 0;
        Class outerClass = null;
        Class elementClass = array.getClass().getComponentType();
        while (elementClass != null)
        {
            Class nextClass = elementClass.getComponentType();
            ++actualRank;
            if (allowEmpty && actualRank == rank)
            {
                break;
            }
            outerClass = elementClass;
            elementClass = nextClass;
        }
        // When the walk ran past the innermost level, the last non-array class seen becomes the
        // element type; for an int[][] it ends as int.
        if (elementClass == null)
        {
            elementClass = outerClass;
        }

        if (actualRank == 0)
            throw new ArgumentException(ArgumentMessages.decodeString(""));

        if (rank > actualRank)
            throw new ArgumentException(ResourceLabels.decodeString(""), ArgumentMessages.decodeString(""));

        this.rank = rank;
        this.elementClass = elementClass;
        this.dimensions = new int[this.rank];
        for (int i = 0; i < rank; ++i)
        {
            dimensions[i] = -1;
        }

        this.allowEmpty = allowEmpty;

        // Running product of lengths; for a 3x4 array at rank 2 it goes 3 then 12, and dimensions
        // ends as {2, 3}.
        int elementCount = 1;

        Object subArray = array;
        int dimension = 0;
        ArrayAccessor subAccessor = ArrayAccessor.ofObjectArrays();
        ArrayAccessor elementAccessor = ArrayAccessor.ofClass(this.elementClass);
        while (subArray != null || allowEmpty)
        {
            boolean requireSubArray;
            int arrayLength;
            // Outer levels are counted as object arrays, and only the last requested level is
            // counted with the accessor for the element class.
            if (dimension < rank - 1)
            {
                requireSubArray = true;
                arrayLength = subAccessor.countOf(subArray);
            }
            else
            {
                requireSubArray = false;
                arrayLength = elementAccessor.countOf(subArray);
            }
            elementCount *= arrayLength;
            // A zero length stops the descent: the stored count becomes 0 and the dimensions after
            // it keep -1.
            if (elementCount != 0)
            {
                dimensions[dimension] = arrayLength - 1;
                if (requireSubArray)
                {
                    // Only the first sub-array of each level is inspected, so the lengths of later
                    // sub-arrays are never checked.
                    subArray = ArrayBase2.getElement(subAccessor, subArray, 0);
                    ++dimension;
                    continue;
                }
            }
            this.elementCount = elementCount;
            return;
        }

        throw new ArgumentException(ResourceLabels.decodeString(""), ArgumentMessages.decodeString(""));
    }

    public static long getElementCount(ArrayShape arrayShape) {
        return arrayShape.elementCount;
    }

    public static int getRank(ArrayShape arrayShape) {
        return arrayShape.rank;
    }

    public static Class getComponentClass(ArrayShape instance) {
        return instance.elementClass;
    }

    public static int[] getDimensions(ArrayShape arrayShape) {
        return arrayShape.dimensions;
    }
}
