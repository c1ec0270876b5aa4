/*
 * Sleeps the calling thread for whole seconds; an interrupt is printed, not thrown.
 */
package com.tortanix.crawler.utils.basicutil;

public class DateUtil {

	public static void sleep(int n) {
		try {
			// Seconds to milliseconds: sleep(3) waits 3000 ms.
			Thread.sleep(n * 1000);
		} catch (InterruptedException e) {
			System.out.println("sleep(int),errormsg=" + e.getMessage());
		}
	}
}
