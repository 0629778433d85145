package com.spire.pdf.packages;

import java.util.Iterator;

public class PdfDocument5 extends ResourceBase {

    /** 初始化类PdfDocument5实例对象<br>
     * <br>
     * 初始化类PdfDocument5实例对象<br>
     *  @param local 字符串参数，为null时抛出NullValueException
     */
    public PdfDocument5(String local) {
        super(local);
        if (local == null) {
            throw new NullValueException();
        }
    }

    /** 初始化类PdfDocument5实例对象<br>
     * <br>
     * 初始化类PdfDocument5实例对象<br>
     *  @param local 字符串参数，为null时抛出NullValueException
     * @param contentType 参数类型的ContentType
     */
    public PdfDocument5(String local, ContentType contentType) {
        super(local, contentType);
        if (local == null) {
            throw new NullValueException();
        }
    }

    /** 初始化类PdfDocument5实例对象<br>
     * <br>
     * 初始化类PdfDocument5实例对象<br>
     *  @param local 字符串参数，为null时抛出NullValueException
     * @param mediaType 媒体类型
     */
    public PdfDocument5(String local, String mediaType) {
        super(local, mediaType);
        if (local == null) {
            throw new NullValueException();
        }
    }

    /** 初始化类PdfDocument5实例对象<br>
     * <br>
     * 初始化类PdfDocument5实例对象<br>
     *  @param stream 参数类型的InputSource，表示处理流的类
     */
    public PdfDocument5(InputSource stream) {
        super(stream);
    }

    /** 初始化类PdfDocument5实例对象<br>
     * <br>
     * 初始化类PdfDocument5实例对象<br>
     *  @param stream 参数类型的InputSource，表示处理流的类
     * @param contentType 参数类型的ContentType
     */
    public PdfDocument5(InputSource stream, ContentType contentType) {
        super(stream, contentType);
    }

    /**
     * 初始化类PdfDocument5实例对象
     *
     * @param stream 输入流
     * @param mediaType 媒体类型
     */
    public PdfDocument5(InputSource stream, String mediaType) {
        super(stream, mediaType);
    }

    /** 用指定编码将字符串转换为字节并创建实例<br>
     * <br>
     * 用指定编码将字符串转换为字节并创建实例<br>
     *  @param input 字符串内容，不能为null
     * @param userPassword 编码，为null时使用默认编码
     * @param ownerPassword 传给ContentType的字符串
     * @return fd：PdfDocument5对象
     */
    public static PdfDocument5 openWithPassword(String input, CodePageEncoding userPassword, String ownerPassword) {
        if (input == null) throw new NullValueException(UriReference.decode(""));
        if (userPassword == null) userPassword = CodePageEncoding.getDefault();
        ByteArrayStream outputSource = new ByteArrayStream(userPassword.getBytes(input));
        ContentType ct = new ContentType();
        ct.setLocation(ownerPassword);
        ct.setCharsetName(userPassword.getCharsetName());
        PdfDocument5 fd = new PdfDocument5(outputSource, ct);
        fd.setPriority(0);
        return fd;
    }

    /** 用默认编码将字符串转换为字节并创建实例<br>
     * <br>
     * 用默认编码将字符串转换为字节并创建实例<br>
     *  @param c 字符串内容，不能为null
     * @return pdf：PdfDocument5对象
     */
    public static PdfDocument5 openFile(String c) {
        if (c == null) throw new NullValueException();

        ByteArrayStream s = new ByteArrayStream(CodePageEncoding.getDefault().getBytes(c));
        PdfDocument5 pdf = new PdfDocument5(s);
        pdf.setPriority(0);
        return pdf;
    }

    /** 使用选项中的编码将字符串转换为字节并创建实例<br>
     * <br>
     * 使用选项中的编码将字符串转换为字节并创建实例，未设置编码时使用默认编码<br>
     *  @param input 字符串内容，不能为null
     * @param ct 参数是ContentType类型的，表示的是读取文件参数
     * @return pdf：PdfDocument5对象
     */
    public static PdfDocument5 openWithOptions(String input, ContentType ct) {
        if (input == null) throw new NullValueException(PdfOperatorBase.decode(""));
        CodePageEncoding codePageEncoding = ct.getCharsetName() != null ? CodePageEncoding.forName(ct.getCharsetName()) : CodePageEncoding.getDefault();
        ByteArrayStream outputSource = new ByteArrayStream(codePageEncoding.getBytes(input));
        PdfDocument5 pdf = new PdfDocument5(outputSource, ct);
        pdf.setPriority(0);
        return pdf;
    }

    /** 释放所用的资源<br>
     * <br>
     * 释放所用的资源<br>
     *  @param release 为true时释放disposables中的所有对象
     */
    @Override
    public void releaseHandle(boolean release) {
        if (release) {
            Iterator parsedText = disposables.iterator();
            while (parsedText.hasNext()) {
                ParsedText task = (ParsedText) parsedText.next();
                task.dispose();
            }
        }
        super.releaseHandle(release);
    }

    /** 设置ContentStream5<br>
     * <br>
     * 设置ContentStream5<br>
     *  @param settings ContentStream5对象
     */
    public void setSettings(ContentStream5 settings) {
        this.settings = settings;
    }

    /** 获取ContentStream5<br>
     * <br>
     * 获取ContentStream5<br>
     *  @return settings：ContentStream5
     */
    public ContentStream5 getSettings() {
        return settings;
    }

    /** 获取DisposableCollection<br>
     * <br>
     * 获取DisposableCollection<br>
     *  @return disposables：DisposableCollection
     */
    public DisposableCollection getDisposables() {
        return disposables;
    }


    private ContentStream5 settings;

    /** 释放资源时要释放的对象集合<br>
     */
    private DisposableCollection disposables = new DisposableCollection();
}
