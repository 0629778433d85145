package com.spire.pdf.packages;

/**
 表示由矩形组成的区域。
 */
public final class ShadingRef
		implements GraphicsCanvas, Cloneable
{
	/**
	 区域边界框。
	 */
	public IntRect bounds;

	/**
	 组成区域的矩形数组。
	 */
	public IntRect[] rects;

	/**
	 已规范化时为自身引用，否则为 null。
	 */
	public ShadingRef normalized = null;

	/**
	 创建一个空区域。
	 */
	public ShadingRef()
	{
		normalized = null;
	}

	/**
	 创建由单个矩形组成的区域。
	 @param r 组成区域的矩形。
	 */
	public ShadingRef(IntRect r)
	{
		this.bounds = r;
		this.rects = new IntRect[] { r };
		this.normalized = this;
	}

	/**
	 创建一个由矩形列表组成的区域。
	 @param list 矩形列表。
	 */
	public ShadingRef(IntRect[] list)
	{
		this.bounds = (IntRect)list[0].clone();
		this.rects = list;
		for (int i = 1; i < list.length; i++)
			this.bounds = this.bounds.union(list[i]);
		this.normalized = this;
	}

	/**
	 检查矩形列表是否为规范化表示；如果检查通过，则记录自身引用。
	 */
	private void validate()
	{
		if (this.normalized == null)
		{
			// 检查列表是否有效
			if (this.rects.length > 0)
			{
				// 上一个矩形，从第一个矩形开始
				IntRect prev = this.rects[0];
				// 高度和宽度值>0
				if (prev.height <= 0 || prev.width <= 0)
					return;
				for (int i = 1; i < this.rects.length; i++)
				{
					IntRect cur = this.rects[i];
					// 检查左值
					if (cur.x == prev.x)
					{
						// 左值相同，下一个元素在后，右值相同
						if (cur.width != prev.width ||
								cur.y < prev.y + prev.height ||
								cur.height <= 0 || cur.width <= 0)
						{
							return;
						}
					}
					else if (cur.x < prev.x)
					{
						// 更大的左值必须在后面
						return;
					}
					else if (cur.height <= 0 || cur.width <= 0)
					{
						// 高度和宽度值>0
						return;
					}
					prev = cur;
				}
			}
			// 没问题，是规范化的
			this.normalized = this;
		}
	}

	/**
	 获取规范化的区域。
	 @return 规范化的区域，未规范化时为 null。
	 */
	private ShadingRef getNormalized()
	{
		return this.normalized;
	}

	@Override
	public boolean containsPoint(double px, double py)
	{
		// 检查边界框
		if (this.bounds.containsPoint(px, py))
		{
			// 检查矩形列表
			for (int i = 0; i < this.rects.length; i++)
			{
				if (this.rects[i].containsPoint(px, py))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean intersectsRect(double rx, double ry, double w, double h)
	{
		return false;
	}

	@Override
	public boolean containsRect(double rx, double ry, double w, double h)
	{
		// 检查边界框
		if (this.bounds.containsRect(rx, ry, w, h))
		{
			// 检查矩形列表
			for (int i = 0; i < this.rects.length; i++)
			{
				if (this.rects[i].containsRect(rx, ry, w, h))
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean containsShape(Point value)
	{
		return containsPoint(value.getX(), value.getY());
	}

	@Override
	public boolean isClipped(ClipBounds r)
	{
		return intersectsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	@Override
	public NumericSink getPaint(AffineMatrix3 at)
	{
		return new SegmentedPathIterator(this, at);
	}

	@Override
	public NumericSink getPaintWithAlpha(AffineMatrix3 at, double alpha)
	{
		return new SegmentedPathIterator(this, at);
	}

	@Override
	public ClipBounds getClipPath()
	{
		return (IntRect)this.bounds.clone();
	}

	@Override
	public IntRect getTransform()
	{
		return (IntRect)this.bounds.clone();
	}

	@Override
	public boolean isPathVisible(ClipBounds r)
	{
		return containsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	@Override
	public Object clone()
	{
		try
		{
			ShadingRef ret = (ShadingRef)super.clone();
			// 复制边界矩形
			ret.bounds = (IntRect)this.bounds.clone();
			// 复制矩形数组
			ret.rects = new IntRect[ret.rects.length];
			for (int i = 0; i < ret.rects.length; i++)
				ret.rects[i] = (IntRect)this.rects[i].clone();
			// 返回值
			return ret;
		}
		catch (CloneNotSupportedException ex)
		{}
		return null;
	}

	/**
	 获取 writeRegion 写入的字节数。
	 @return 区域的字节大小。
	 */
	public int getByteSize()
	{
		return 16 * 2 + (this.rects != null ? this.rects.length : 0) * 16;
	}

	/**
	 获取 writeRegionTable 写入的字节数。
	 @return 表的字节大小，未规范化时为 0。
	 */
	public int getTableSize()
	{
		// 检查 rects 是否有效
		if (getNormalized() == null)
			return 0;

		// 表头和每个矩形的 y 值所需的大小
		int size = 2 + 4 + 6 + this.rects.length * 4 + 10;

		// 遍历唯一的 x 值
		int i = 0;
		while (i < this.rects.length)
		{
			// 获取 x 值
			IntRect r0 = this.rects[i++];
			// 向前滚动，直到找到新的 x 值或列表结束
			while (i < this.rects.length)
			{
				// 获取下一个矩形
				IntRect r1 = this.rects[i];
				// 比较 x 值
				if (r0.x != r1.x)
					break;
				// 更新指针
				i++;
			}
			// 更新表大小
			size += 8;
		}

		// 返回计算的大小
		return size;
	}

	public int writeRegionTable(byte[] buf, int index)
	{
		// 获取规范化表示
		ShadingRef rb = getNormalized();
		if (rb == null)
			return index;
		// 写入基础指针
		int ibase = index;
		// 编写区域类型（0）
		ByteCodec2.writeShort(buf, index, (short)0);
		index += 2;
		// 编写区域版本（6）
		ByteCodec2.writeShort(buf, index, (short)6);
		index += 2;
		// 编写矩形数
		ByteCodec2.writeInt(buf, index, rb.rects.length);
		index += 4;
		// 跳过区域大小、x 值数和最长唯一 X 值内容的长度，最后写入
		index += 6;
		// 编写边界
		ByteCodec2.writeShortRect(buf, index, rb.bounds);
		index += 8;
		// 新的 x 值数
		int countNewXs = 0;
		// 最长唯一 X 值内容的长度
		int maxXElemCount = 0;
		// 遍历唯一的 x 值
		int start = 0;
		while (start < this.rects.length)
		{
			// 获取 x 值
			IntRect r0 = this.rects[start];
			int i = start + 1;
			// 向前滚动，直到找到新的 x 值或列表结束
			while (i < this.rects.length)
			{
				// 获取下一个矩形
				IntRect r1 = this.rects[i];
				// 比较 x 值
				if (r0.x != r1.x)
					break;
				// 更新指针
				i++;
			}

			// 更新最长长度
			if (maxXElemCount < i - start)
				maxXElemCount = i - start;

			// 更新新的 x 计数
			countNewXs++;

			// 编写 y 值列表长度
			ByteCodec2.writeShort(buf, index, (short)((i - start) * 2));
			index += 2;
			// 编写 x 值
			ByteCodec2.writeShort(buf, index, (short)r0.x);
			index += 2;
			// 编写最后的 x 值
			ByteCodec2.writeShort(buf, index, (short)(r0.width + r0.x));
			index += 2;
			// 扫描关联的 y 值
			for (int j = start; j < i; j++)
			{
				// 编写 y 值
				ByteCodec2.writeShort(buf, index, (short)this.rects[j].y);
				index += 2;
				// 编写最后的 y 值
				ByteCodec2.writeShort(buf, index, (short)(this.rects[j].y + this.rects[j].height));
				index += 2;
			}
			// 编写 y 值列表长度作为结束标记
			ByteCodec2.writeShort(buf, index, (short)((i - start) * 2));
			index += 2;
			start = i;
		}
		// 编写区域大小
		ByteCodec2.writeShort(buf, ibase + 8, (short)(index - ibase));
		// 写入新的 x 值数
		ByteCodec2.writeShort(buf, ibase + 8 + 2, (short)countNewXs);
		// 写入最大唯一 X 值内容的长度
		ByteCodec2.writeShort(buf, ibase + 8 + 4, (short)(maxXElemCount * 2));
		// 返回新指针
		return index;
	}

	public int readRegionTable(byte[] buf, int index) throws PdfException9
	{
		// 读取基础指针
		int ibase = index;
		// 跳过类型、版本和矩形数
		index += 8;
		// 读取区域大小
		int regionSize = ByteCodec2.readUShort(buf, index);
		index += 2;
		// 读取新的 x 值数
		int countNewXs = ByteCodec2.readUShort(buf, index);
		index += 2;
		// 读取最长唯一 X 值内容的长度（未使用）
		int maxXElemCount = ByteCodec2.readUShort(buf, index) / 2;
		index += 2;
		// 读取边界
		bounds = ByteCodec2.readShortRect(buf, index);
		index += 8;
		// 列表起始位置
		int listStart = index;
		// 第一遍：验证列表并统计矩形总数
		int i = 0;
		int total = 0;
		while (i < countNewXs)
		{
			// 读取 y 值列表长度
			int listPtr = ByteCodec2.readUShort(buf, index);
			index += 2;
			// 长度必须为偶数
			if ((listPtr & 1) == 1) throw new PdfException9(KeyStringsA.decodeText(""));
			// 更新总数
			total += listPtr / 2;
			// 跳过 x 值、最后的 x 值和 y 值
			index += listPtr + 4 + listPtr;
			// 验证结束标记
			if (listPtr != ByteCodec2.readUShort(buf, index)) throw new PdfException9(Block2.decodeText(""));
			index += 2;
			// 下一个 x 值
			i++;
		}
		// 验证区域大小
		if ((index - ibase) > regionSize) throw new PdfException9(KeyStringsA.decodeText(""));
		// 创建区域数组
		rects = new IntRect[total];
		// 第二遍：创建矩形
		int k = 0;
		index = listStart;
		i = 0;
		while (i < countNewXs)
		{
			// 读取 y 值数
			int count = ByteCodec2.readUShort(buf, index) / 2;
			index += 2;
			// 读取 x 值
			short x = ByteCodec2.readShort(buf, index);
			index += 2;
			// 读取最后的 x 值
			short xe = ByteCodec2.readShort(buf, index);
			index += 2;
			for (int j = 0; j < count; j++)
			{
				// 读取 y 值
				short y = ByteCodec2.readShort(buf, index);
				index += 2;
				// 读取最后的 y 值
				short ye = ByteCodec2.readShort(buf, index);
				index += 2;
				// 创建矩形
				rects[k++] = new IntRect(y, x, ye - y, xe - x);
			}
			// 跳过结束标记
			index += 2;
			i++;
		}
		// 设置规范化
		normalized = this;
		// 返回读取的字节数
		return Math.max(index - ibase, regionSize);
	}

	/**
	 将对象值写入二进制数据数组。
	 @param buf 要填充的二进制数据数组。
	 @param index 缓冲区中的初始索引。
	 @return 当前索引。
	 */
	public int writeRegion(byte[] buf, int index)
	{
		// 编写对象大小
		ByteCodec2.writeInt(buf, index, 32);
		index += 4;
		// 编写版本（1 = 版本 1）
		ByteCodec2.writeInt(buf, index, 1);
		index += 4;
		// 编写矩形数
		ByteCodec2.writeInt(buf, index, this.rects.length);
		index += 4;
		// 编写列表大小
		ByteCodec2.writeInt(buf, index, this.rects.length * 16);
		index += 4;

		// 编写区域边界
		ByteCodec2.writeRect(buf, index, this.bounds);
		index += 16;

		// 遍历矩形
		for (int i = 0; i < this.rects.length; i++)
		{
			// 编写矩形
			ByteCodec2.writeRect(buf, index, this.rects[i]);
			index += 16;
		}

		// 返回新索引
		return index;
	}

	/**
	 从二进制数据数组中读取对象值。
	 @param buf 二进制数据数组。
	 @param index 缓冲区中的初始索引。
	 @return 读取的字节数。
	 */
	public int readRegion(byte[] buf, int index)
	{
		// 读取基础指针
		int ibase = index;
		// 读取对象大小
		int size = ByteCodec2.readInt(buf, index);
		index += 4;
		// 读取版本（未使用）
		ByteCodec2.readInt(buf, index);
		index += 4;
		// 读取矩形数
		int numEntries = ByteCodec2.readInt(buf, index);
		index += 4;
		// 跳过列表大小
		index += 4;

		// 读取区域边界 (16)
		this.bounds = ByteCodec2.readRect(buf, index);
		index += 16;

		// 有对象大小时，矩形从该偏移处开始
		index = (size > 0) ? (ibase + size) : index;

		// 矩形数必须与缓冲区剩余长度相符
		if (numEntries < 0 || (numEntries > 0
				&& (index < 0 || index > buf.length || numEntries > (buf.length - index) / 16)))
			throw new IllegalArgumentException("numEntries");

		// 创建矩形条目数组
		this.rects = new IntRect[numEntries];
		// 遍历所有矩形
		for (int i = 0; i < numEntries; i++)
		{
			// 读取矩形
			this.rects[i] = ByteCodec2.readRect(buf, index);
			index += 16;
		}
		// 返回读取的字节数
		return index - ibase;
	}

}
