package com.ft.uart;

import android.app.Application;

public class UsbFactory {
	
	/**
	 * 创建一个允许读写的Usb Uart对象
	 * @param app 应用程序
	 * @param runnable 交给Uart对象的回调
	 * @param _UsbPermissionActionName 自定义 申请Uart权限的Action
	 * */
	public static UsbAccessoryInterface createAccessoryInterface(Application app,
			Runnable runnable, String _UsbPermissionActionName) {
		UsbFt311Uart uart = new UsbFt311Uart(app, _UsbPermissionActionName);
		// The callback is attached before returning, so callers receive an object that already
		// carries it.
		uart.setRunner(runnable);
		return uart;
	}

}
