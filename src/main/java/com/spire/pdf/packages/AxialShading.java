package com.spire.pdf.packages;

public class AxialShading extends PointLightBase
{
    /**
     * Shading direction via angles in 3-space.
     */
    private float azimuth;
    private float elevation;
    
    /**
     * Shading direction as a unit vector.
     */
    private float directionX;
    private float directionY;
    private float directionZ;
   
    
    /**
     * Creates a new axial shading object.
     *
     * @param azimuth Direction of light relative to surface normal.
     * @param elevation Direction of light relative to surface normal.
     * @param color Color of light.
     */
    public AxialShading(float azimuth, float elevation, ColorInfo color) 
    {
        super(color); 
        this.azimuth = azimuth;
        this.elevation = elevation;
        // Compute shading direction as a unit vector (angles in degrees).
        directionX = (float)Math.cos(azimuth * 0.017453292519943295) * (float)Math.cos(elevation * 0.017453292519943295);
        directionY = (float)Math.sin(azimuth * 0.017453292519943295) * (float)Math.cos(elevation * 0.017453292519943295);
        directionZ = (float)Math.sin(elevation * 0.017453292519943295);
    }
    
    public float getAzimuth()
    {
        return azimuth;
    }

    public void fillDirection(float x, float y, float z, float[] directionVector)
    {
        directionVector[0] = directionX;
        directionVector[1] = directionY;
        directionVector[2] = directionZ;
    }
    
    /**
     * Returns always true.
     */
    @Override
    public boolean isUniform()
    {
        return true; 
    }

    
    @Override
    public float[][] sampleColors(float x, float y, float distance, int numberOfColors, float[][] colorSamples, float[][] directions)
    {
        if (directions == null) {
            
            directions = new float[numberOfColors][];
            float[] direction = new float[] { directionX, directionY, directionZ };
            for (int i = 0; i < numberOfColors; i++) {
                directions[i] = direction;
            }
            
        } else {
            
            for (int i = 0; i < numberOfColors; i++) {
                directions[i][0] = directionX;
                directions[i][1] = directionY;
                directions[i][2] = directionZ;
            }
        }
        
        return directions;
    }

    public float getElevation()
    {
        return elevation;
    }
}
