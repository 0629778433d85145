package com.spire.pdf.packages;

import java.util.Vector;

public class ImageDispatcher implements Source2, Runnable
{
	public ImageDispatcher(SourceProvider image,
						   DrawingState dispatcher)
	{
		// set up the image source and the options
		source = image;
        options = dispatcher;
	}

	// registers the consumer and starts delivering the image on a new thread
	@Override
	public synchronized void attach(ChildFilter is)
	{
		// make sure the consumer is registered once
		add(is);

		// now start image processing
        new Thread(this,
                TextCodecAlt.decode("")).start();
	}

	// registers a ChildFilter to get the image data.
	@Override
	public synchronized void add(ChildFilter is)
    {
		// only add it if not already in there
		if (is != null && ! listeners.contains(is))
            listeners.addElement(is);
	}

	// deregisters a ChildFilter
	@Override
	public synchronized void remove(ChildFilter is)
    {
		if (is != null)
            listeners.removeElement(is);
	}

	// checks to see if a ChildFilter is already registered.
	@Override
	public synchronized boolean contains(ChildFilter is)
	{
        return listeners.contains(is);
	}

	// nothing to do here; the data is pushed from run()
	@Override
	public void ready(ChildFilter is)
    {
    }

	// sets the options used to resolve the source
	public synchronized void setOptions(DrawingState dh)
    {
        options = dh;
	}

	// resolves the source and hands every row of pixels to each registered consumer
	@Override
	public void run()
	{
		if (source == null)
            return;

		LayoutElement options;
		if (this.options != null) options = source.resolve(this.options);
		else options = source.resolveDefault();

		ColorModel cm = options.getOwner();
		if (cm == null)  cm  = ColorModel.getDefault();
		KeyParams si = options.getFirst();

		// dimensions
		int w = si.getWidth();
		int h = si.getHeight();

		// inform the listeners of the dimensions
        for (ChildFilter is : listeners)
		{
			is.setSize(w, h);
            is.setPriority(30);
		}

		int[] row = new int[w];
		int r[] = null;
        for (int y = 0; y < h; ++y)
		{
            for (int x = 0; x < w; ++x)
			{
				r = si.getPixelRow(x, y, r);
				int pixel = cm.pixelFromInts(r, 0);
				row[x] = pixel;
			}
			// now dispatch
            for (ChildFilter is : listeners)
				is.setIntPixels(0, y, w, 1, cm, row, 0, w);
		}

		// signal completion to each consumer
        for (ChildFilter is : listeners)
			is.complete(3);
	}

	public SourceProvider source;
	public DrawingState options;
    public Vector<ChildFilter> listeners = new Vector<ChildFilter>();
}
