package com.valmelia.gskills.common;

/**
 * This is custom exception class, which is used for all exceptions in which we
 * will have the root cause exception.
 * 
 */
public class GSkillsException extends Exception
{
	/**
	 * A fixed serialVersionUID keeps the serialized form compatible when this class changes.
	 */
	private static final long serialVersionUID = -8403600050642096794L;

	/**
	 * default constructor
	 */
	public GSkillsException()
	{
	}

	/**
	 * Constructs a new {@link GSkillsException exception} with the
	 * {@link String} message specified. The {@link String} message specifies
	 * the custom message of this exception.
	 * 
	 * @param message
	 */
	public GSkillsException(final String message)
	{
		super(message);
	}

	/**
	 * Constructs a new {@link GSkillsException exception} with the
	 * {@link String} message and the root cause exception specified. The
	 * throwable object specifies the root cause exception that caused this
	 * exception.
	 * 
	 * @param message
	 *            {@link String}
	 * @param throwable
	 *            {@link Throwable}
	 */
	public GSkillsException(final String message, final Throwable throwable)
	{
		// A null throwable means the cause is absent or unknown.
		super(message, throwable);
	}

	/**
	 * Constructs a new {@link GSkillsException exception} with the root cause
	 * exception specified. The throwable object specifies the root cause
	 * exception that caused this exception.
	 * 
	 * @param throwable
	 *            {@link Throwable}
	 */
	public GSkillsException(final Throwable throwable)
	{
		// With a non-null cause, the message becomes throwable.toString().
		super(throwable);
	}
}
