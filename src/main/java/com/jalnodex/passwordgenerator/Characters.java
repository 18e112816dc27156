/*
 * Holds the four pools passwords draw on, lowercase letters, capitals, digits and fifteen special
 * characters, as public char arrays.
 */
package com.jalnodex.passwordgenerator;

/**
 * Sets of characters that passwords are drawn from.
 */
public class Characters {

	public static final char[] FROM_A_TO_Z = "abcdefghijklmnopqrstuvwxyz".toCharArray();

	public static final char[] FROM_A_TO_Z_CAPITAL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	public static final char[] NUMBERS = "0123456789".toCharArray();

	public static final char[] SPECIAL_CHARS = "!@#$%^&*()-_=+?".toCharArray();

}
