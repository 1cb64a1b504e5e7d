/*
 * Checked exception type that adds no fields or messages of its own.
 */
package com.talnora.core.exception;

public class EfunException extends Exception {

	private static final long serialVersionUID = 1L;
}
