package com.ft.uart;

class CircleBuffer {
	private byte[] readBuffer; /* circular buffer */
	private int count = 0;
	private int rdIndex = 0;
	private int inIndex = 0;
	private int size = 65536;

	public int MaxInputBufferSize = 1024;// 1024 byte

	public boolean isFull() {
		// Full once free space is no more than MaxInputBufferSize, so a later 1024-byte Write
		// never fills the whole buffer, whose count would then read back as 0: with size 65536, a
		// count of 64512 is full and 64511 is not.
		return count >= size - MaxInputBufferSize;
	}

	public boolean empty() {
		return count == 0;
	}

	public CircleBuffer() {
		readBuffer = new byte[size];
	}

	public void Write(int num, byte[] usbdata) {
		if (num > 0) {
			synchronized (this) {
				for (int i = 0; i < num; i++) {
					readBuffer[inIndex++] = usbdata[i];
					// Wraps the write index at the array length.
					inIndex %= size;
				}
				if (inIndex >= rdIndex)// in [rd write....]
					count = inIndex - rdIndex;
				else
					// [write in]...[rd...write]
					count = size - rdIndex + inIndex;
			}
		}
	}

	// 读取数据
	public int Read(byte[] buffer) {
		int numBytes = buffer.length;
		int actualNumBytes = 0;

		int i;
		if (numBytes < 1) { /* Check for zero or negative numBytes value */
			return 0;
		}

		if (count == 0) {
			/* No data available */
			return 0;
		}

		synchronized (this) {
			if (numBytes > count)
				numBytes = count;
			count -= numBytes;// 减少
			actualNumBytes = numBytes;
			for (i = 0; i < numBytes; i++) {
				buffer[i] = readBuffer[rdIndex];
				rdIndex++;
				rdIndex %= size;
			}// 按读指针依次取出数据
		}
		return actualNumBytes;
	}
}
