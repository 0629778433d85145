package com.spire.pdf.packages;

/**
 * <b>Block3ArrayFactory</b> creates two-dimensional arrays of {@link Block3}.
 */
public final class Block3ArrayFactory extends ArrayFactory<Block3>
{
    /**
     * @see ArrayFactory#allocate2D(int, int)
     */
    @Override
    public Block3[][] allocate2D(int xSize, int ySize)
    {
        return ExecutionContext.newMatrix(xSize, ySize);
    }
}
