package com.ft.uart;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public class UsbFt311Uart implements UsbAccessoryInterface {

	private final UsbManager usbManager;// Usb管理类
	private final PendingIntent permissionIntent;// 申请权限后广播的Intent
	private Runnable runner;// 通道打开后交给应用的回调
	private UsbAccessoryChannelState state = UsbAccessoryChannelState.None;
	private ParcelFileDescriptor fileDescriptor;
	private UsbUartAccessory uartAccessory;// 读取
	private FileOutputStream outputstream;// 写入

	public UsbFt311Uart(Application app, String _UsbPermissionActionName) {
		usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
		// UsbManager adds its answer to this intent, so it is mutable, and names this package.
		permissionIntent = PendingIntent.getBroadcast(app, 0,
				new Intent(_UsbPermissionActionName).setPackage(app.getPackageName()),
				PendingIntent.FLAG_MUTABLE);
		IntentFilter filter = new IntentFilter(_UsbPermissionActionName);
		filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
		// The permission answer comes from this app's own intent and the detach from the system,
		// so no other app need reach the receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			app.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			app.registerReceiver(usbReceiver, filter);
		}
	}

	public void setRunner(Runnable runnable) {
		runner = runnable;
	}

	/**
	 * Opens the first attached accessory, or asks for the permission to open it.
	 */
	public void Resume() {
		UsbAccessory[] accessories = usbManager.getAccessoryList();
		if (accessories == null || state == UsbAccessoryChannelState.Opened) {
			return;
		}
		if (usbManager.hasPermission(accessories[0])) {
			OpenAccessory(accessories[0]);
		} else {
			state = UsbAccessoryChannelState.Resume;
			usbManager.requestPermission(accessories[0], permissionIntent);
		}
	}

	private void OpenAccessory(UsbAccessory accessory) {
		fileDescriptor = usbManager.openAccessory(accessory);
		if (fileDescriptor == null) {
			state = UsbAccessoryChannelState.Closed;
			return;
		}
		FileDescriptor fd = fileDescriptor.getFileDescriptor();
		uartAccessory = new UsbUartAccessory(fd);
		uartAccessory.Start();// 开始读取
		outputstream = new FileOutputStream(fd);
		state = UsbAccessoryChannelState.Opened;
		if (runner != null) {
			runner.run();// 通知应用可以读写
		}
	}

	public int Read(byte[] buffer) {
		if (state != UsbAccessoryChannelState.Opened) {
			return 0;
		}
		return uartAccessory.Read(buffer);
	}

	/**
	 * Writes the buffer to the accessory; returns the number of bytes written, 0 while closed.
	 */
	public int Write(byte[] buffer) {
		if (state != UsbAccessoryChannelState.Opened) {
			return 0;
		}
		try {
			outputstream.write(buffer);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		return buffer.length;
	}

	public void Close() {
		if (state != UsbAccessoryChannelState.Opened) {
			return;
		}
		state = UsbAccessoryChannelState.Closed;
		uartAccessory.Stop();// 停止读取
		try {
			outputstream.close();
			fileDescriptor.close();
		} catch (IOException e) {
		}
	}

	private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(intent.getAction())) {
				Close();
			} else if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
				OpenAccessory((UsbAccessory) intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY));
			} else {
				state = UsbAccessoryChannelState.Closed;// 权限被拒绝
			}
		}
	};
}
