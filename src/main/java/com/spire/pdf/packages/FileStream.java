/*
 * Wraps a LabelDecoder opened on a filesystem path and exposes it through the ByteSink2 read,
 * write, seek and length operations. The constructors turn an integer mode (1 to 6) and access
 * level (1 read, 2 write, 3 both) into file deletion, existence checks and an access string. They
 * then set the readable, writable and open flags that later calls test. Argument checks run before
 * the closed check, so bad arguments are reported even on a released stream. Asynchronous begin
 * and end calls are validated here but carried out by the superclass.
 */
package com.spire.pdf.packages;

import java.io.File;

/**
 * Represents file type stream of file buffer.
 */
public class FileStream extends ByteSink2 {

    /**
     * Path as given by the caller; the constructors use it for the File existence checks and to
     * open the decoder.
     */
    private final String path;
    /**
     * Set only at the end of releaseRef; once true, almost every operation throws
     * DisposedObjectException.
     */
    private boolean closed = false;
    /**
     * The underlying file handle that every read, write, seek and length change goes through.
     */
    private LabelDecoder fileStream;
    /**
     * Capability flags fixed by the constructor from the access value and cleared by releaseRef;
     * the read and write methods test these flags rather than asking the decoder.
     */
    private boolean writable;
    private boolean readable;
    /**
     * True from successful construction until releaseRef; size, seek and length calls require it.
     */
    private boolean open;

    // 建构函式：检查各引数的有效性，并开启或建立档案
    private FileStream(int size, String name, int mode, int access) {
        // -2 is the value the public constructors pass when no size is given; any other value must
        // be positive, so 0 or -1 are rejected.
        if (size != -2 && size <= 0) {
            throw new CalendarException(StringAlignment.decode(""), SelectionNotifier.decode(""));
        }
        boolean useSize;
        // useSize decides which LabelDecoder constructor is used further down.
        if (size > 0) {
            useSize = true;
        } else {
            useSize = false;
        }
        // 验证 name 引数，检查 name 是否有效。
        this.path = name;
        if (name == null) {
            throw new NullValueException("", StringAlignment.decode(""));
        }
        // A name made only of whitespace is rejected just like an empty one.
        if (StringUtils2.trimWhitespace(name).length() == 0) {
            throw new ArgumentException(SelectionNotifier.decode(""));
        }
        // 验证参数
        if (mode < 1 || mode > 6) {
            throw new CalendarException("", StringAlignment.decode(""));
        }
        if ((access < 1) || (access > 3)) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }

        String fileAccess;
        // 设置文件访问权限（可读、可写、或可读可写）
        if (access == 1) {
            fileAccess = "";
            writable = false;
            readable = true;
        } else if (access == 2) {
            writable = true;
            readable = false;
            fileAccess = SelectionNotifier.decode("");
        } else {
            writable = true;
            readable = true;
            fileAccess = StringAlignment.decode("");
        }
        // 初始化给定文件的 File 对象
        File file = new File(path);
        // 追加模式 (mode 6) 的特殊处理
        if (mode == 6) {
            // 追加模式不支持可读可写访问
            if (access == 3) {
                throw new ArgumentException(SelectionNotifier.decode(""));
            } else if (access == 1) {// 只读访问
                // With the check above, append mode is accepted only with access 2, which is what
                // the two-argument constructor picks for mode 6.
                throw new ArgumentException(StringUtils2.format(StringAlignment.decode(""), TypeRegistry4.getName(TypeCodes6.class, mode), TypeRegistry4.getName(IntegerTypeRegistry.class, access)));
            }
        }
        // 这些档案模式不允许只读访问
        if ((mode == 2 || mode == 1 || mode == 5) && (access == 1)) {
            // Modes 1, 2 and 5 may create or replace the file, so read-only access is refused
            // before the filesystem is touched.
            throw new ArgumentException(StringUtils2.format(SelectionNotifier.decode(""), TypeRegistry4.getName(TypeCodes6.class, mode), TypeRegistry4.getName(IntegerTypeRegistry.class, access)));
        }
        // 处理预期档案是否存在
        if (file.exists()) {
            // Mode 1 demands a file that does not exist yet; modes 2 and 5 delete the existing
            // file so the decoder starts on a fresh one; the other modes open it as is.
            if (mode == 1) {
                throw new PdfException(StringAlignment.decode("") + name + SelectionNotifier.decode(""));
            } else if (mode == 2 || mode == 5) {
                file.delete();
            }

            if (useSize) {
                fileStream = new LabelDecoder(file, fileAccess, size);
            } else {
                fileStream = new LabelDecoder(file, fileAccess);
            }

            // If we opened a file in append mode, let's seek to the end of file
            if (mode == 6) {
                fileStream.seek(fileStream.length());
            }
        } else {
            // 档案不存在而模式要求档案存在时，throw FileNotFoundFault
            if (mode == 3 || mode == 5) {
                // Modes 3 and 5 need an existing file, so mode 5 succeeds only when the file
                // exists, and that file is then deleted and recreated.
                throw new FileNotFoundFault(StringAlignment.decode("") + name + "", name);
            }

            // 直接开启档案传递给 LabelDecoder
            if (useSize) {
                // A given size takes precedence over the mode 4 special case below.
                fileStream = new LabelDecoder(file, fileAccess, size);
            } else if (fileAccess.equals("")
                    && mode == 4) {
                // Mode 4 on a missing file can open with a separate mode string and flags the
                // decoder as a new file; which branch runs also depends on fileAccess.
                String openMode = SelectionNotifier.decode("");
                fileStream = new LabelDecoder(file, openMode);
                fileStream.setNewFile(true);
            } else {
                fileStream = new LabelDecoder(file, fileAccess);
            }
        }

        // open is set only after the decoder was created, so any exception above leaves no open
        // stream.
        open = true;
    }

    // 给定路径与档案模式的建构函式
    public FileStream(String path, int mode) {
        // Append mode (6) defaults to write-only access, the only level the private constructor
        // accepts with it; every other mode defaults to read/write, e.g. new FileStream(p, 4) uses
        // access 3.
        this(path, mode, mode == 6 ? 2 : 3);
    }

    public FileStream(String path, int mode, int access) {
        // -2 tells the private constructor that no buffer size was supplied.
        this(-2, path, mode, access);
    }

    public FileStream(String fileName, int mode, int access, int share) {
        this(fileName, mode, access);
    }

    public FileStream(String name, int mode, int access, int share, int size) {
        // The size goes straight through, so it must be positive or -2.
        this(size, name, mode, access);
    }

    public FileStream(final String name, final boolean readAccess, final boolean writeAccess) {
        this.path = name;
        // Asking for both read and write discards any existing file; asking for neither requires
        // the file to exist already.
        if (readAccess && writeAccess) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } else if (!readAccess && !writeAccess) {
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundFault(StringAlignment.decode("") + path);
            }
        }
        fileStream = new LabelDecoder(path, readAccess ? SelectionNotifier.decode("") : "");
        this.writable = readAccess;
        readable = true;
        open = true;
    }

    /** Closes the file; the same as {@link #close()}. */
    public void closeStream() {
        close();
    }

    @Override
    public void releaseRef(boolean disposed) {
        // The decoder is closed only while it is still open, so a second release does not close it
        // again.
        try {
            if (fileStream != null && !fileStream.isClosed()) {
                fileStream.close();
            }
        } finally {
            // Clearing the flags in finally leaves the stream unusable even if closing the decoder
            // throws; closed is set last, after the superclass has released its part.
            readable = false;
            writable = readable;
            open = false;
            super.releaseRef(disposed);
            closed = true;
        }
    }

    @Override
    public boolean canWrite() {
        return writable;
    }

    // 获取档案的长度
    @Override
    public long getSize() {
        // After the closed and open checks, the length is taken straight from the decoder.
        if (closed) {
            throw new DisposedObjectException(StringAlignment.decode(""));
        }
        if (!isOpen()) {
            throw new UnsupportedFeatureException(SelectionNotifier.decode(""));
        }
        return fileStream.length();
    }

    @Override
    public long readFrom(long offset, int origin) {
        // 验证 SeekOrigin，请确认提供了有效的 SeekOrigin 参数。
        if ((origin < 0) || (origin > 2)) {
            // 例外：SeekOrigin 参数无效。
            throw new ArgumentException(StringAlignment.decode(""));
        }
        if (closed) {
            // 例外：资料流已关闭。
            throw new DisposedObjectException(SelectionNotifier.decode(""));
        }
        if (!isOpen()) {
            // 例外：资料没有针对 FileStream 初始化。
            throw new UnsupportedFeatureException(StringAlignment.decode(""));
        }
        // Each origin turns offset into an absolute position: with a 100-byte file, readFrom(-10,
        // 2) seeks to 90 and returns 90, and readFrom(5, 1) from position 20 seeks to 25.
        switch (origin) {
            // 从开头定位
            case 0:
                fileStream.seek(offset);
                break;
            // 从目前位置定位
            case 1:
                fileStream.seek(fileStream.getFilePointer() + offset);
                break;
            // 从末尾定位
            case 2:
                fileStream.seek(fileStream.length() + offset);
                break;
            // Unreachable, since origin was range-checked above.
            default:
        }

        // The result is the decoder's position after the seek.
        return fileStream.getFilePointer();
    }

    // 从档案资料流中读取位元组区块并将资料写入缓冲区
    @Override
    public int read(byte[] buffer, int offset, int count) {
        // 例外：buffer 为 null 参考
        if (buffer == null) {
            throw new NullValueException(StringAlignment.decode(""), SelectionNotifier.decode(""));
        }
        // 例外：offset 小于零
        if (offset < 0) {
            throw new CalendarException(StringAlignment.decode(""), SelectionNotifier.decode(""));
        }
        // 例外：计数为负值
        if (count < 0) {
            throw new CalendarException(StringAlignment.decode(""), SelectionNotifier.decode(""));
        }
        // 例外：缓冲区的长度减去 offset 小于 count
        if ((buffer.length - offset) < count) {
            // For example, a 10-byte buffer with offset 4 has room for 6 bytes, so count 7 is
            // rejected.
            throw new ArgumentException(StringAlignment.decode(""));
        }
        if (closed) {
            // 例外：资料流已关闭。
            throw new DisposedObjectException(SelectionNotifier.decode(""));
        }
        if (!readable) {
            // 例外：这项操作不支援指定资料流的功能。
            throw new UnsupportedFeatureException(StringAlignment.decode(""));
        }

        // A -1 result from the decoder is mapped to 0, so callers never receive a negative count.
        int bytesRead = fileStream.read(buffer, offset, count);
        if (bytesRead == -1) {
            return 0;
        }

        return bytesRead;
    }

    @Override
    public void endWrite(TaskHandle handle) {
        // A null handle is rejected here before the superclass sees it.
        if (handle == null) {
            throw new NullValueException(SelectionNotifier.decode(""));
        }
        super.endWrite(handle);
    }

    @Override
    public boolean isOpen() {
        // Independent of the access flags; only construction and releaseRef change it.
        return open;
    }

    public String getPath() {
        return path;
    }

    // 从档案资料流中读取单一位元组
    @Override
    public int readByte() {
        if (closed) {
            // 引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(SelectionNotifier.decode(""));
        }
        if (!readable) {
            // 例外：这项操作不支援指定资料流的功能。
            throw new UnsupportedFeatureException(StringAlignment.decode(""));
        }

        // The decoder's single-byte result is returned unchanged.
        return fileStream.read();
    }

    // 将缓冲区中所有资料的写入到档案，然后清除缓冲区。
    @Override
    public void flush() {
        if (closed) {
            // 引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(SelectionNotifier.decode(""));
        }
        // Only the closed state is checked, so flushing a read-only stream is still passed to the
        // decoder.
        fileStream.flush();
    }

    // 设定档案资料流的长度为指定的值
    @Override
    public void setOffset(long offset) {
        // This sets the file length; negative values and Long.MAX_VALUE are refused before any
        // state check.
        if (offset < 0) {
            // 例外：长度为负值。
            throw new CalendarException("", SelectionNotifier.decode(""));
        }
        if (offset == Long.MAX_VALUE) {
            throw new CalendarException("", StringAlignment.decode(""));
        }
        if (closed) {
            // 引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(SelectionNotifier.decode(""));
        }
        if (!isOpen()) {
            // 例外：资料没有针对 FileStream 初始化。
            throw new UnsupportedFeatureException(StringAlignment.decode(""));
        }
        if (!writable) {
            // 例外：这项操作不支援指定资料流的功能。
            throw new UnsupportedFeatureException(SelectionNotifier.decode(""));
        }

        // Runs only on an open, writable stream that has not been released.
        fileStream.setLength(offset);
    }

    @Override
    public boolean canRead() {
        return readable;
    }

    @Override
    public void setPosition(long position) {
        // Only a negative position is refused; neither readable nor writable is required to seek.
        if (position < 0) {
            //例外：Position 不能为负数
            throw new CalendarException("", StringAlignment.decode(""));
        }

        if (closed) {
            throw new DisposedObjectException(SelectionNotifier.decode(""));
        }
        if (!isOpen()) {
            //例外：资料没有针对 FileStream 初始化。
            throw new UnsupportedFeatureException(StringAlignment.decode(""));
        }

        fileStream.seek(position);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            // 例外：指定的值为null
            throw new NullValueException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if (offset < 0) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if ((buffer.length - offset) < count) {
            throw new ArgumentException(SelectionNotifier.decode(""));
        }
        if (closed) {
            // 引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(StringAlignment.decode(""));
        }
        if (!writable) {
            throw new UnsupportedFeatureException(SelectionNotifier.decode(""));
        }

        // All checks passed: the slice buffer[offset, offset+count) goes straight to the decoder.
        fileStream.write(buffer, offset, count);
    }

    @Override
    public TaskHandle beginRead(byte[] buffer, int offset, int count,
            CompletionCallback callback, Object state) {
        if (buffer == null) {
            //例外：指定的值为null
            throw new NullValueException(StringAlignment.decode(""));
        }
        if (offset < 0) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if ((buffer.length - offset) < count) {
            throw new ArgumentException(SelectionNotifier.decode(""));
        }
        if (closed) {
            //引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(StringAlignment.decode(""));
        }

        // Only the arguments and the closed state are checked here; the readable flag is not
        // consulted before the superclass handles the read.
        return super.beginRead(buffer, offset, count, callback, state);
    }

    @Override
    public void writeByte(byte value) {
        if (closed) {
            // 引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(StringAlignment.decode(""));
        }
        if (!writable) {
            // 例外：这项操作不支援指定资料流的功能。
            throw new UnsupportedFeatureException(SelectionNotifier.decode(""));
        }
        // Writes the single byte through the decoder once the closed and writable checks pass.
        fileStream.write(value);
    }

    @Override
    public TaskHandle beginWrite(byte[] buffer, int offset, int count,
            CompletionCallback callback, Object state) {
        if (buffer == null) {
            throw new NullValueException(StringAlignment.decode(""));
        }
        if (offset < 0) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(SelectionNotifier.decode(""), StringAlignment.decode(""));
        }
        if ((buffer.length - offset) < count) {
            throw new ArgumentException(SelectionNotifier.decode(""));
        }
        if (closed) {
            //引发 DisposedObjectException，这项方法的目前状态禁止呼叫。
            throw new DisposedObjectException(StringAlignment.decode(""));
        }

        // As with beginRead, the writable flag is not checked before handing over to the
        // superclass.
        return super.beginWrite(buffer, offset, count, callback, state);
    }

    @Override
    public long getLength() {
        if (closed) {
            throw new DisposedObjectException(StringAlignment.decode(""));
        }

        if (!isOpen()) {
            throw new UnsupportedFeatureException(SelectionNotifier.decode(""));
        }

        return fileStream.getFilePointer();
    }

    @Override
    public int endRead(TaskHandle handle) {
        if (handle == null) {
            //例外：handle 为 null
            throw new NullValueException(SelectionNotifier.decode(""));
        }

        // A null handle is rejected before the superclass completes the read and returns its byte
        // count.
        return super.endRead(handle);
    }
}
