/*
 * Declares a queue of Delayed messages with put, a waiting take, an immediate or timed poll, and
 * size.
 */
package com.valmelia.aqcommon.intf;

import edu.emory.mathcs.backport.java.util.concurrent.Delayed;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

public interface AqBlockingMessageQueue {

	public void put(Delayed message);
	public Delayed take() throws InterruptedException;
	public Delayed poll();
	public Delayed poll(long timeout, TimeUnit unit) throws InterruptedException;
	public int size();

}
