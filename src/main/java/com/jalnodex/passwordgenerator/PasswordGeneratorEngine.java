package com.jalnodex.passwordgenerator;

import android.content.Context;

import java.util.List;

/**
 * The class main goal is to provide several ways
 * of generating passwords in a configurable way
 */
public class PasswordGeneratorEngine {

	private final PasswordSaver saver;

	/**
	 * The saver writes into the context's files directory, so the context must be non-null.
	 */
	public PasswordGeneratorEngine(Context context) {
		this.saver = new PasswordSaver(context);
	}

	/**
	 * Every password produced here is appended to history. To generate without saving, use
	 * generatePasswordFromOptions.
	 */
	public String generatePasswordFromOptionsAndSave(int passwordLength, List<PasswordOption> options) {
		String password = generatePasswordFromOptions(passwordLength, options);
		saver.appendPasswordToAFile(password);
		return password;
	}

    /**
     * Saves a password produced elsewhere, for example by generatePasswordFromDictionary, which
     * does not save on its own.
     */
    public void savePassword(String password) {
        saver.appendPasswordToAFile(password);
    }

	/**
	 * Generates password from specified options
	 *
	 * @param passwordLength length of the password
	 * @param options        specify how password should looks like
	 * @return generated password
	 */
	public String generatePasswordFromOptions(int passwordLength, List<PasswordOption> options) {
		// Filters run in list order, and each replaces only positions that are still lowercase, so
		// a later filter sees fewer. A repeated option runs its filter again. An empty list
		// returns the base unchanged.
		String passwordBase = generatePasswordBase(passwordLength);

		for (PasswordOption option : options) {
			if (option == PasswordOption.CAPITAL_LETTERS) {
				passwordBase = applyUpperCaseFilter(passwordBase);
			} else if (option == PasswordOption.DIGITS) {
				passwordBase = applyDigitsFilter(passwordBase);
			} else if (option == PasswordOption.SPECIAL_CHARACTERS) {
				passwordBase = applySpecialCharsFilter(passwordBase);
			}
		}
		return passwordBase;
	}

	/**
	 * Generates a password from a word of the dictionary
	 * followed by one digit and one special char.
	 *
	 * @param dictionary dictionary to generate password from
	 * @return generated password, e.g. "PeterPan9#"
	 */
	public String generatePasswordFromDictionary(String[] dictionary) {
		// An empty dictionary makes nextInt(0) throw IllegalArgumentException.
		StringBuilder passwordBase = new StringBuilder(drawStringFromArray(dictionary));
		passwordBase.append(drawCharFromArray(Characters.NUMBERS));
		passwordBase.append(drawCharFromArray(Characters.SPECIAL_CHARS));

		return passwordBase.toString();
	}

	/**
	 * @return given password but with upper case letters
	 */
	public String applyUpperCaseFilter(String password) {
		return applyFilter(password, Characters.FROM_A_TO_Z_CAPITAL);
	}

	/**
	 * @return given password but with digits
	 */
	public String applyDigitsFilter(String password) {
		return applyFilter(password, Characters.NUMBERS);
	}


	/**
	 * @return given password but with special characters
	 */
	public String applySpecialCharsFilter(String password) {
		return applyFilter(password, Characters.SPECIAL_CHARS);
	}

	/**
	 * Applies filter to the given password.
	 * Condition to apply specific filter to the password is to be checked here.
	 *
	 * @param password password to filter
	 * @param chars    character to be placed inside the specified password
	 * @return given password but filtered
	 */
	private String applyFilter(String password, char[] chars) {
		// Each lowercase position is replaced with probability 49/100 (see tossCoin). For example,
		// with 10 lowercase chars about 4.9 are replaced on average.
		StringBuffer filteredPassword = new StringBuffer(password);
		for (int i = 0; i < filteredPassword.length(); i++) {
			if (Character.isLowerCase(filteredPassword.charAt(i)) && RandomGenerator.tossCoin()) {
				char drawnChar = drawCharFromArray(chars);
				filteredPassword.replace(i, i + 1, Character.toString(drawnChar));
			}
		}
		return filteredPassword.toString();
	}

	/**
	 * Generates most basic password, without special characters, digits, etc
	 */
	private String generatePasswordBase(int passwordLength) {
		// A length of zero or less returns an empty string.
		String password = "";
		for (int i = 0; i < passwordLength; i++) {
			char drawnChar = drawCharFromArray(Characters.FROM_A_TO_Z);
			password += drawnChar;
		}
		return password;
	}

	/**
	 * The main goal of this method is to connect index with char
	 * and provide clear and clean interface.
	 *
	 * @param array where to pick char from
	 * @return random char from the array
	 */
	private char drawCharFromArray(char[] array) {
		// A new generator is made per draw, so its no-repeat list starts empty. The same char can
		// therefore appear at any number of positions. An empty array throws
		// IllegalArgumentException.
		RandomGenerator generator = new RandomGenerator(array.length);
		return array[generator.generateInt()];
	}

	private String drawStringFromArray(String[] array) {
		RandomGenerator generator = new RandomGenerator(array.length);
		return array[generator.generateInt()];
	}
}
