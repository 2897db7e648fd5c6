/*
 * Unchecked exception type whose four constructors pass the message and cause straight to
 * RuntimeException, so callers need no throws clause.
 */
package com.lordetor.dbi;

public class IMBrokerSysException extends RuntimeException {

	public IMBrokerSysException() {
		super();
	}

	public IMBrokerSysException(String message) {
		super(message);
	}

	public IMBrokerSysException(Throwable cause) {
		super(cause);
	}

	public IMBrokerSysException(String message, Throwable cause) {
		super(message, cause);
	}

}
