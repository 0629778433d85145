/*
 * Computes the mean and the sample standard deviation of a list of Doubles, and the ratio between
 * them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class Statistics
{
    public static double dispersionRatio(ArrayList numbers, double[] mean, double[] stdev)
    {
        meanAndVariance(numbers, mean, stdev);
        // A zero mean returns 1 instead of dividing by zero.
        return mean[0] == 0.0D ? 1.0D : stdev[0] / mean[0];
    }

    public static double mean(ArrayList numbers)
    {
        double sum = 0.0D;
        ListExtremes.requireNonEmpty(numbers);
        Double n;
        for(Iterator it=numbers.iterator(); it.hasNext(); sum += n
                .doubleValue())
        {
            n = (Double)it.next();
        }

        return sum / (double)numbers.size();
    }

    public static void meanAndVariance(ArrayList numbers, double[] mean, double[] variance)
    {
        ListExtremes.requireNonEmpty(numbers);
        ArrayList squared = new ArrayList(numbers.size());
        Double n;
        for(Iterator it=numbers.iterator(); it.hasNext(); msArrayList.add(squared, Double.valueOf(n.doubleValue() * n.doubleValue())))
        {
            n = (Double)it.next();
        }

        mean[0] = mean(numbers);
        // The factor n / (n - 1) gives the sample estimate. For [1, 3], the mean is 2 and the mean
        // of squares is 5, so the result is sqrt(2 * (5 - 4)), about 1.414. A single value gets
        // Double.MAX_VALUE, which is multiplied by 0, so [5] gives 0.
        double extendsFactor = numbers.size() - 1 != 0 ? (double)numbers.size() / (double)(numbers.size() - 1) : Double.MAX_VALUE;
        // The slot named variance receives the square root, which is the standard deviation.
        variance[0] = Math.sqrt(extendsFactor * (mean(squared) - mean[0] * mean[0]));
    }
}
