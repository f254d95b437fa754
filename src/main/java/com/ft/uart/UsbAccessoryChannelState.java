/*
 * Lists accessory channel states, each carrying a fixed integer code returned by getValue.
 */
package com.ft.uart;

public enum UsbAccessoryChannelState {
	None(0x00), Resume(0x01), Opened(0x02), Closed(0x03), Destory(0x04);

	private final int value;

	UsbAccessoryChannelState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
