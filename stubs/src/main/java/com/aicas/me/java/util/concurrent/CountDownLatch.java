// Stand-in for aicas' CountDownLatch for Java ME: hands on to java.util.concurrent's CountDownLatch.
package com.aicas.me.java.util.concurrent;

public class CountDownLatch {

	private final java.util.concurrent.CountDownLatch latch;

	public CountDownLatch(int count) {
		latch = new java.util.concurrent.CountDownLatch(count);
	}

	public void countDown() {
		latch.countDown();
	}

	public void await() throws InterruptedException {
		latch.await();
	}
}
