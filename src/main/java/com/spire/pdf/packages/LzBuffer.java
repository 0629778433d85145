package com.spire.pdf.packages;

public class LzBuffer
{
    public byte[] inputBuffer;
    public int inputPos;
    /** 
     输出缓存，每32768字节多留出10字节
    */
    public byte[] outputBuffer;
    public int outputPos;
    public int inputLen;
    public int level;
    public int bitCount;

    public CurveMessages encoder;

    /** 
     创建LzBuffer对象的实例
     
     @param bsz 数据大小
     @param ssz 传给编码器的配置值
     @param bsz2 未使用
     @param val 层级
    */
    public LzBuffer(int bsz, int ssz, int bsz2, int val)
    {
	inputBuffer = new byte[bsz];
	outputBuffer = new byte[bsz + (bsz / 32768 + 1)*5*2 ];
	encoder = new CurveMessages();
	encoder.configure(ssz, false);
	encoder.outputBuffer = outputBuffer;
	encoder.inputBuffer = inputBuffer;
	level = val;
    }
}
