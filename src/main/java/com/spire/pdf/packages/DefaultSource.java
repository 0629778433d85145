package com.spire.pdf.packages;

/**
 * A MAC offered to the security provider, and the same MAC as an algorithm that another provider
 * entry (DefaultContext) runs: both hand their calls on to one BlockMac over BaseProvider.
 */
public class DefaultSource extends Base implements MacAlgorithm
{
    private final MacAlgorithm engine;

    public DefaultSource()
    {
        this(new BlockMac(new BaseProvider()));
    }

    private DefaultSource(MacAlgorithm engine)
    {
        super(engine);
        this.engine = engine;
    }

    @Override
    public String getAlgorithmName()
    {
        return this.engine.getAlgorithmName();
    }

    @Override
    public void init(CipherParameters2 params)
    {
        this.engine.init(params);
    }

    @Override
    public int getMacSize()
    {
        return this.engine.getMacSize();
    }

    @Override
    public void update(byte input)
    {
        this.engine.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length)
    {
        this.engine.update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int outputOffset)
    {
        return this.engine.doFinal(output, outputOffset);
    }

    @Override
    public void reset()
    {
        this.engine.reset();
    }
}
