/*
 * Checks that CircleBuffer gives bytes back in the order they were written. The tests fill it in
 * 1024-byte chunks until isFull(), take a short read, and read data written after many
 * write-and-drain rounds. Each test writes a counting sequence made by bytes, and drainInOrder
 * checks the position of every byte it reads back.
 */
package com.ft.uart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CircleBufferTest {

	private static byte[] bytes(int count, int first) {
		byte[] data = new byte[count];
		for (int i = 0; i < count; i++) {
			// The cast wraps modulo 256, so bytes(300, 0) holds 0 to 255 and then 0 to 43, and
			// drainInOrder applies the same cast when it compares.
			data[i] = (byte) (first + i);
		}
		return data;
	}

	/** Reads everything buffered in 4096-byte reads, checking that byte i is (byte) (first + i). */
	private static int drainInOrder(CircleBuffer buffer, int first) {
		byte[] out = new byte[4096];
		int total = 0;
		// The loop ends when Read returns 0. total keeps the running offset, so the expected value
		// continues from one read to the next.
		for (int count; (count = buffer.Read(out)) > 0; total += count) {
			for (int i = 0; i < count; i++) {
				assertEquals("byte " + (total + i), (byte) (first + total + i), out[i]);
			}
		}
		return total;
	}

	@Test
	public void fillingUntilFullKeepsEveryByte() {
		// As the USB reader does: a 1024-byte chunk each time isFull() is false, nobody reading.
		CircleBuffer buffer = new CircleBuffer();
		int written = 0;
		// At most 64 chunks, or 65536 bytes, are written, and the loop stops sooner once isFull()
		// is true.
		for (int chunk = 0; chunk < 64 && !buffer.isFull(); chunk++) {
			buffer.Write(1024, bytes(1024, written));
			written += 1024;
		}
		assertEquals(written, drainInOrder(buffer, 0));
		assertTrue(buffer.empty());
	}

	@Test
	public void shortReadLeavesTheRestInOrder() {
		CircleBuffer buffer = new CircleBuffer();
		buffer.Write(5, bytes(5, 'a'));
		byte[] two = new byte[2];
		// A read into a 2-byte array takes just two of the five bytes.
		assertEquals(2, buffer.Read(two));
		assertArrayEquals(bytes(2, 'a'), two);
		assertEquals(3, drainInOrder(buffer, 'c'));
		assertEquals(0, buffer.Read(two));
	}

	@Test
	public void dataWrappingPastTheEndComesOutInOrder() {
		CircleBuffer buffer = new CircleBuffer();
		// Sixty write-and-drain rounds move the positions 60000 bytes along before the checked
		// writes begin.
		for (int i = 0; i < 60; i++) {
			buffer.Write(1000, bytes(1000, 0));
			drainInOrder(buffer, 0);
		}
		for (int i = 0; i < 10; i++) {
			// Each chunk starts at i * 1000, so the ten chunks form one run of 10000 counting
			// bytes, checked from 0.
			buffer.Write(1000, bytes(1000, i * 1000));
		}
		assertEquals(10000, drainInOrder(buffer, 0));
	}
}
