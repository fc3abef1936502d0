/*
 * Callback contract for a byte stream: one call per received byte and one when the stream closes.
 */
package edu.bradelor.curtain.rxtx;

public interface Protocol {
	
	public void onReceive(byte c);
	public void onStreamClosed();

}
