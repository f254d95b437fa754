/*
 * An empty type; UsbFactory returns its UART object under this type.
 */
package com.ft.uart;

public interface UsbAccessoryInterface {
}
