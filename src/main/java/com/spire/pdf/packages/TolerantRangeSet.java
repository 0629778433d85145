/*
 * Numeric function that returns its input unchanged and tests membership against two lists of
 * ranges. Each list holds pairs of bounds in either order. Every comparison widens the bounds by
 * the shared Tolerance epsilon.
 */
package com.spire.pdf.packages;

public class TolerantRangeSet implements NumericFunction
{

    private double start;
    private double end;
   private double[] ranges;

     private double[] altRanges;


    public TolerantRangeSet(double[] ranges, double[] altParam, double start, double end)
     {
         // clone keeps later changes to the caller's arrays from altering this set.
         if(ranges != null)
             this.ranges = ranges.clone();

         if(altParam != null)
             this.altRanges = altParam.clone();

         this.start = start ;
         this.end = end;
    }


    @Override
    public double evaluate(double x)
     {
        // Identity mapping: evaluate(x) returns x.
        return x;
     }
    public double getEnd()
    {
        return  this.end;
    }
    @Override
    public boolean isInRange(double sp)
    {

        boolean isinrange = false;

        // Each consecutive pair of values is a range, compared with tolerance
        for(int i=0, j=0; i<ranges.length;)
        {
            j=i+1;
            if(sp >= ranges[i] -Tolerance.getInstance().getEpsilon() && sp <= ranges[j] +Tolerance.getInstance().getEpsilon()
                    || sp <= ranges[i]+Tolerance.getInstance().getEpsilon() && sp>= ranges[j]-Tolerance.getInstance().getEpsilon())
                return true;

            i=j+1;
        }

        // The alternate list is checked the same way, and only when no main pair matched.
        for(int i=0, j=0; i<altRanges.length;)
        {
            j=i+1;
            if(sp >= altRanges[i] -Tolerance.getInstance().getEpsilon() && sp <= altRanges[j] +Tolerance.getInstance().getEpsilon()
                    || sp <= altRanges[i]+Tolerance.getInstance().getEpsilon() && sp>= altRanges[j]-Tolerance.getInstance().getEpsilon())
                return true;

            i=j+1;
        }

        // Reached only when no pair in either list matched, so the result is false.
        return isinrange;
    }




      /**
       * Returns the stored array itself, so a caller that changes it changes this set's ranges.
       */
      public double[] getRanges()
       {
           return  this.ranges;
       }
    public double getStart()
    {
        return  this.start;
    }
    public double[] getAltRanges()
    {
        return  this.altRanges;
    }


}
