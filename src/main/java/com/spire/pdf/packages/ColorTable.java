/*
 * Converts 8-bit Lab-style triples to XYZ and maps XYZ to integer RGB through per-channel gamma
 * lookup tables. init must run first: it stores the ColorDisplay whose matrix, bounds and scales
 * lookupRgb dereferences, fills the three tables, and records the white point that toXyz scales
 * by. Each table holds TABLE_SIZE+1 entries, so indices 0 through steps are all valid.
 */
package com.spire.pdf.packages;

public class ColorTable
{
    public static final int TABLE_SIZE = 1500;
    
    private ColorDisplay curve;
    private float[] tableR;
    private float[] tableG;
    private float[] tableB;
    private float stepX, stepY, stepZ;
    private int steps;
    private float whiteX;
    private float whiteY;
    private float whiteZ;
    
    
    /**
     * Rounds half away from zero, so 2.5 gives 3 and -2.5 gives -3; the sum is formed in double
     * before truncation.
     */
    private static int roundToInt(float value)
    {
        return (int)(value>0 ? value+0.5 : value-0.5);
    }
    
    
    public ColorTable()
    {
        tableR = new float[TABLE_SIZE+1];
        tableG = new float[TABLE_SIZE+1];
        tableB = new float[TABLE_SIZE+1];
    }


    public void toXyz(int l, int a, int bV, 
        float[] x, float[] y, float[] z)
    {
        float fx, fy, fz;
        
        // L arrives on a 0..255 scale and is rescaled to 0..100: l=255 gives l2=100, fy=1 and Y
        // equal to whiteY, while l=0 takes the linear branch and gives Y=0.
        float l2 = l*100.0f/255.0f;
        
        // compute Y from L
        if (l2<8.856f)
        {
            y[0] = (l2*whiteY)/903.292f;
            fy = (7.787f*(y[0]/whiteY))+(16/116.0f);
        }
        else
        {
            fy = (l2+16)/116.0f;
            y[0] = whiteY*fy*fy*fy;
        }
        
        // compute X from a
        fx = fy+(a/500.0f);
        // Below this cutoff the linear segment of the Lab curve is inverted instead of the cube;
        // fz uses the same cutoff.
        if (fx<0.2069f)
        {
            x[0] = (fx-0.13793f)*whiteX/7.787f;
        }
        else
        {
            x[0] = whiteX*fx*fx*fx;
        }
        
        // compute Z from b
        fz = fy-(bV/200.0f);
        if (fz<0.2069f)
        {
            z[0] = (fz-0.13793f)*whiteZ/7.787f;
        }
        else
        {
            z[0] = whiteZ*fz*fz*fz;
        } 
    }


    public void init(ColorDisplay p, 
        float[] whitePoint)
    {
        steps = TABLE_SIZE;
        curve = p;
        double exponent = 1.0/curve.gammaX;
        stepZ = (curve.upperX-curve.lowerX)/steps;
        for (int i=0; i<=steps; i++)
        {
            // Entry i is the scale times (i/steps)^(1/gamma): with gamma 2, i=375 gives
            // 0.25^0.5=0.5, half the scale; entry 0 is 0 and entry steps equals the scale.
            tableR[i] = curve.scaleX * (float)Math.pow(i/(double)steps, exponent);
        }
        exponent = 1.0/curve.gammaY;
        stepY = (curve.upperX-curve.lowerX)/steps;
        for (int i=0; i<=steps; i++)
        {
            tableG[i] = curve.scaleY * (float)Math.pow(i/(double)steps, exponent);
        }
        exponent = 1.0/curve.gammaZ;
        stepX = (curve.upperX-curve.lowerX)/steps;
        for (int i=0; i<=steps; i++)
        {
            tableB[i] = curve.scaleZ * (float)Math.pow(i/(double)steps, exponent);
        }
        whiteX = whitePoint[0];
        whiteY = whitePoint[1];
        whiteZ = whitePoint[2];
    }


    public void lookupRgb(float x, float y, float z, 
        int[] r, int[] g, int[] b)
    {
        int rv, gv, bv;
        
        float xv = curve.matrix[0][0]*x + curve.matrix[0][1]*y + curve.matrix[0][2]*z;
        float yv = curve.matrix[1][0]*x + curve.matrix[1][1]*y + curve.matrix[1][2]*z;
        float zv = curve.matrix[2][0]*x + curve.matrix[2][1]*y + curve.matrix[2][2]*z;

        // Clamping to the curve's bounds keeps each offset from its lower bound non-negative, so
        // no table index goes below 0.
        xv = Math.min(Math.max(xv, curve.lowerX), curve.upperX);
        yv = Math.min(Math.max(yv, curve.lowerY), curve.upperY);
        zv = Math.min(Math.max(zv, curve.lowerZ), curve.upperZ);

        int index = (int)((xv-curve.lowerX)/stepZ);
        // Caps the index at steps, the last entry, for values that land on their upper bound.
        index = Math.min(steps, index);
        rv = roundToInt(tableR[index]);

        index = (int)((yv-curve.lowerY)/stepY);
        index = Math.min(steps, index);
        gv = roundToInt(tableG[index]);
        
        index = (int)((zv-curve.lowerZ)/stepX);
        index = Math.min(steps, index);
        bv = roundToInt(tableB[index]);
        
        // clamp to the channel maximum
        r[0] = Math.min(rv, curve.scaleX);
        g[0] = Math.min(gv, curve.scaleY);
        b[0] = Math.min(bv, curve.scaleZ);
        
    }
}
