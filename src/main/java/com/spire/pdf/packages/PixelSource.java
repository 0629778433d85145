package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.Vector;

public class PixelSource implements Source2
{
	/** Indicates byte data mode. */
	public final static int MODE_BYTE = 0;

	/** Indicates integer data mode. */
	public final static int MODE_INT = 1;
	
	public ColorModel colorModel;
	public byte[] byteData;
	public int[] intData;
    public int offset;
    public int scanlineStride;
    public int width;
    public int height;
    public boolean active = false;
    public boolean animated = false;
	public Hashtable<?,?> properties;
    public int mode;
    public Vector<ChildFilter> consumers;
    
    public PixelSource(int width , int height, ColorModel cm , byte[]data,int offset , int scanlineStride)
    {
    	initBytes(width, height, cm, data, offset, scanlineStride, null);
    }
    
    public PixelSource(int width , int height, ColorModel cm , byte[]data,int offset , int scanlineStride,Hashtable<?,?> properties)
    {
    	initBytes(width, height, cm, data, offset, scanlineStride, properties);
    }
    
    public PixelSource(int width , int height, ColorModel cm , int[]data,int offset , int scanlineStride)
    {
    	initInts(width, height, cm, data, offset, scanlineStride, null);
    }
    
    public PixelSource(int width , int height, ColorModel cm , int[]data,int offset , int scanlineStride,Hashtable<?,?> properties)
    {
    	initInts(width, height, cm, data, offset, scanlineStride, properties);
    }
    
    public PixelSource(int width , int height, int[]data,int offset , int scanlineStride)
    {
    	initInts(width, height,ColorModel.getDefault(), data, offset, scanlineStride, null);
    }
    
    public PixelSource(int width , int height,  int[]data,int offset , int scanlineStride,Hashtable<?,?> properties)
    {
    	initInts(width, height,ColorModel.getDefault(), data, offset, scanlineStride, properties);
    }

	private void initBytes(int width, int height ,ColorModel cm , byte []bPixels , int offset , int scansize, Hashtable<?,?> properties)
	{
		this.width = width;
		this.height = height;
		this.colorModel = cm;
		this.byteData = bPixels;
		this.offset = offset;
		this.scanlineStride = scansize;
		this.properties = properties;
		this.mode = MODE_BYTE;
		consumers = new Vector<ChildFilter>();
	}
	private void initInts(int width, int height ,ColorModel cm , int []bPixels , int offset , int scansize, Hashtable<?,?> properties)
	{
		this.width = width;
		this.height = height;
		this.colorModel = cm;
		this.intData = bPixels;
		this.offset = offset;
		this.scanlineStride = scansize;
		this.properties = properties;
		this.mode = MODE_INT;
		consumers = new Vector<ChildFilter>();
	}
	
	private void deliverPixels(ChildFilter cons , int inX , int inY , int outX , int outY)
	{
		int inOff = offset +scanlineStride * inY + inX;
		
		switch(mode)
		{
		case(MODE_BYTE):
			cons.setBytePixels(inX, inY, outX, outY,colorModel, byteData, inOff, scanlineStride);
			break;
		case(MODE_INT):
			cons.setIntPixels(inX, inY, outX, outY,colorModel, intData, inOff, scanlineStride);
			break;
		default:
			throw new IllegalArgumentException(ErrorMessages8.translate(ErrorText.decode("")));
		}
	}
	private synchronized void setupConsumer(ChildFilter consumer)
	{
		consumer.setDimensions(width, height);
		
		consumer.setProperties(properties);
		
		consumer.setColorModel(colorModel);
		
		int hints = active ? (animated ? 6 : 1) : 30;
		consumer.setHints(hints);
	}
	
	public synchronized void updateRegion(int inX , int inY , int outX , int outY , boolean complete)
	{
		if(active == false) return ;
		
		if(animated != true)
		{
			if (inX < 0)
            {
                outX += inX;
                inX = 0;
            }

            if (outX > width)
            {
                outX = width - inX;
            }

            if (inY < 0)
            {
                outY += inY;
                inY = 0;
            }
			
		}
		else
		{
			inX = 0;
			inY = 0;
            outX= width;
            outY = height;
		}
		if (outY > height)
        {
            outY = height - inY;
        }
		
		 Object[] prodarray = consumers.toArray();

         for (int i = 0, n = prodarray.length; i < n; i++)
         {
        	 ChildFilter consumer = (ChildFilter)prodarray[i];
 
             try
             {
               if (outX > 0 && outY > 0 ) deliverPixels(consumer, inX, inY, outX, outY);
                
               if (complete)
                {
                    consumer.notifyStatus(2);
                }
            }
             catch (Exception e)
             {
                 if (isConsumer(consumer))
                 {
                	 consumer.notifyStatus(1);
                 }
                 if (isConsumer(consumer))
                 {
                	 removeConsumer(consumer);
                 }
             }
         }
	}
	
	 @Override
	 public synchronized void addConsumer(ChildFilter consumer)
	 {
		 if (consumer != null && !consumers.contains(consumer))
	     {
	         consumers.addElement(consumer);
	     }
	 }
	 
	 @Override
	 public synchronized void removeConsumer(ChildFilter consumer)
	 {
		 consumers.removeElement(consumer);
	 }
	 
	 @Override
	 public synchronized boolean isConsumer(ChildFilter consumer)
	 {
		 return consumers.contains(consumer);
	 }
	
	 public synchronized void setAnimated(boolean animated)
	 {
		 if (this.animated != animated)
         {
             this.animated = animated;

             if (active)
             {
                 Object[] prodarray = consumers.toArray();

                 for (int i = 0, n = prodarray.length; i < n; i++)
                 {
                	 ChildFilter consumer = (ChildFilter)prodarray[i];

                     try
                     {
                         if (animated != false)
                         {
                             consumer.setHints(6);
                         }
                         
                         else
                         {
                             consumer.setHints(1);
                         }
                     }
                     catch (Exception e)
                     {
                         if (isConsumer(consumer))
                         {
                             consumer.notifyStatus(1);
                         }
                         if (isConsumer(consumer))
                         {
                             removeConsumer(consumer);
                         }
                     }
                 }
             }
         }
	 }
	 
	 public synchronized void setActive(boolean active)
	 {
		 if (this.active != active)
         {
             Object[] prodarray = consumers.toArray();

             for (int i = 0, n = prodarray.length; i < n; i++)
             {
            	 ChildFilter consumer = (ChildFilter)prodarray[i];
               
                 try
                 {
                     consumer.notifyStatus(3);
                 }
                 catch (Exception e)
                 {
                     if (isConsumer(consumer))
                     {
                         consumer.notifyStatus(1);
                     }
                 }

                 if (isConsumer(consumer))
                 {
                	 removeConsumer(consumer);
                 }
             }
             this.active = active;
         }
	 }
	 
	 public synchronized void setBytePixels(byte[] newbits , ColorModel colorModel, int offset , int stride)
	 {
		 mode = MODE_BYTE;
		 byteData = newbits;
		 this.colorModel = colorModel;
		 this.offset = offset;
		 scanlineStride = stride;
		 sendAll();
	 }
	 public synchronized void setIntPixels(int[] newbits, ColorModel colorModel, int offset , int stride)
	 {
		 mode = MODE_INT;
		 intData = newbits;
		 this.colorModel = colorModel;
		 this.offset = offset;
		 scanlineStride = stride;
		 sendAll();
	 }
	 
	 @Override
	 public void startConsumer(ChildFilter consumer)
	 {
		 if (!isConsumer(consumer) && consumer != null)
         {
             consumers.addElement(consumer);
         }
		 
		 try
         {
			 setupConsumer(consumer);
			 deliverPixels(consumer,0, 0, width, height);
			 
			 if (active)
             {
                 consumer.notifyStatus(2);
             }
			 
			 else 
			 {
				 consumer.notifyStatus(3);
				 if(isConsumer(consumer)) removeConsumer(consumer);
			 }
         }
		 catch (Exception e)
         {
             if (isConsumer(consumer))
             {
                 consumer.notifyStatus(1);
             }
             if (isConsumer(consumer))
             {
                 removeConsumer(consumer);
             }
         }
	 }
	 @Override
	 public void imageComplete(ChildFilter consumer){}
	 
	 public void sendAll()
	 {
		 updateRegion(0, 0, width, height, true);
	 }
	 
	 public synchronized void sendRegion(int x, int y, int w, int h)
     {
         updateRegion(x, y, w, h, true);
     }
}
