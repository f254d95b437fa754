/*
 * Reads bytes from a file descriptor on a background thread into a CircleBuffer, which callers
 * drain with Read. Start wraps the descriptor in a stream and starts the thread once, guarded by
 * readEnabled, and the thread copies up to 1024 bytes per read. Stop closes the stream and clears
 * inputstream, which ends the thread's loops.
 */
package com.ft.uart;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class UsbUartAccessory {

	public UsbUartAccessory(FileDescriptor fd) {
		circleBuffer = new CircleBuffer();// 初始化缓存
		this.fd = fd;
	}

	FileDescriptor fd;// 文件描述符
	private final CircleBuffer circleBuffer;// 圆环缓存类

	public UsbUartAccessory() {
		this(null);
	}

	public boolean getEmpty() {
		return circleBuffer.empty();
	}

	private read_thread readThread;// 用来读取的线程

	boolean readEnabled;// 是否可读

	protected FileInputStream inputstream = null;// File接收类

	/**
	 * A repeat call while readEnabled is set replaces inputstream but starts no new thread, so the
	 * running thread keeps reading its first stream.
	 */
	public boolean Start() {
		boolean rel = true;
		inputstream = new FileInputStream(fd);// 通过文件描述符，实例化 文件读取类
		if (inputstream == null) {
			rel = false;
		} else if (!readEnabled) {
			readEnabled = true;
			readThread = new read_thread(inputstream);
			readThread.start();
		}
		return rel;
	}

	public void Stop() {
		try {
			if (inputstream != null)
				inputstream.close();// 关闭File接收类
		} catch (IOException e) {
		}
		fd = null;
		inputstream = null;
	}

	public int Read(byte[] buffer) {
		return circleBuffer.Read(buffer);
	}

	/* read thread class */
	private class read_thread extends Thread {
		FileInputStream instream;

		read_thread(FileInputStream _instream) {
			instream = _instream;
			this.setPriority(Thread.MAX_PRIORITY);// 提升到最高的优先级
		}

		@Override
		public void run() {
			int readcount = 0;
			byte[] usbdata = new byte[circleBuffer.MaxInputBufferSize];
			// The loop tests the shared inputstream but reads from its own instream, so Stop
			// clearing the field ends it at the next check.
			while (readEnabled && inputstream != null) {
				// Waits in 50 ms steps until the buffer has room for a full 1024-byte read, or Stop.
				while (circleBuffer.isFull() && inputstream != null) {
					try {
						Thread.sleep(50);// 休眠50毫秒
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				try {
					if (instream != null) {
						readcount = instream.read(usbdata, 0, circleBuffer.MaxInputBufferSize);// 读取串口收到的数据，放入环形缓存区
						if (readcount > 0) {
							circleBuffer.Write(readcount, usbdata);
						} else if (readcount < 0) {
							readEnabled = false;// end of stream: the accessory is gone
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					// A failed read, such as one on a closed stream, also ends the thread.
					readEnabled = false;
				}
			}
		}
	}
}
