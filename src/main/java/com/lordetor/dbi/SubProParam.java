package com.lordetor.dbi;

/**
 * One parameter of a sub-program call: its value and its mode (0 for an input parameter).
 */
public class SubProParam {
	private Object value;
	private int mode;

	public SubProParam(Object value, int mode) {
		this.value = value;
		this.mode = mode;
	}

	/**
	 * IMBroker binds this value by position, in vector order.
	 */
	public Object getValue() {
		return value;
	}

}
