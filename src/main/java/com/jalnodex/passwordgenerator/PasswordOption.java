package com.jalnodex.passwordgenerator;

/**
 * Password options should contains definitions for password criteria and common settings.<br/>
 * Example should be something like that:
 * <p><ul>
 * <li>use special characters</li>
 * <li>use capital letters</li>
 * </ul></p>
 */
public enum PasswordOption {
	/**
	 * Constant order has no effect; filters run in the order of the option list.
	 */
	SPECIAL_CHARACTERS, DIGITS, CAPITAL_LETTERS;

}
