/*
 * Checks the engine and its helpers without any page: the filters, option and dictionary
 * generation, the saver's history, the non-repeating random generator and the asset fonts. Engine
 * and saver are rebuilt on the Robolectric application before each test; character pools and the
 * membership check come from MainActivityTest.
 */
package com.jalnodex.passwordgenerator;

import static com.jalnodex.passwordgenerator.MainActivityTest.CAPITAL;
import static com.jalnodex.passwordgenerator.MainActivityTest.DIGITS;
import static com.jalnodex.passwordgenerator.MainActivityTest.LOWER;
import static com.jalnodex.passwordgenerator.MainActivityTest.SPECIAL;
import static com.jalnodex.passwordgenerator.MainActivityTest.assertOnlyFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under the app's pages: the engine's filters and options, the saver, the random
 * generator and the fonts.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	private PasswordGeneratorEngine engine;
	private PasswordSaver saver;

	@Before
	public void setUp() {
		// Both wrap one application, so the saver reads what the engine saves; tests expect that
		// history empty at first.
		engine = new PasswordGeneratorEngine(RuntimeEnvironment.getApplication());
		saver = new PasswordSaver(RuntimeEnvironment.getApplication());
	}

	@Test
	public void eachFilterReplacesOnlyLowercaseLettersWithItsKind() {
		// The alphabet, then its first fourteen letters again: forty letters.
		String lowercase = "abcdefghijklmnopqrstuvwxyzabcdefghijklmn";
		// One capital, digit and special character that each filter must leave unchanged.
		String kept = "Q7#";
		String[] results = { engine.applyUpperCaseFilter(lowercase + kept), engine.applyDigitsFilter(lowercase + kept),
				engine.applySpecialCharsFilter(lowercase + kept) };
		String[] kinds = { CAPITAL, DIGITS, SPECIAL };
		for (int i = 0; i < kinds.length; i++) {
			String filtered = results[i].substring(0, lowercase.length());
			assertEquals(kept, results[i].substring(lowercase.length()));
			// At least one letter must change, though a position may keep its letter.
			assertNotEquals(lowercase, filtered);
			for (int j = 0; j < filtered.length(); j++) {
				char c = filtered.charAt(j);
				// Each position holds its original letter or a character of that filter's kind.
				assertTrue(filtered, c == lowercase.charAt(j) || kinds[i].indexOf(c) >= 0);
			}
		}
	}

	@Test
	public void optionsGiveTheAskedLengthAndSaveOnlyWhenAsked() {
		String password = engine.generatePasswordFromOptions(25,
				Arrays.asList(PasswordOption.DIGITS, PasswordOption.CAPITAL_LETTERS, PasswordOption.SPECIAL_CHARACTERS));
		assertEquals(25, password.length());
		// Lowercase stays allowed even when three other kinds are asked for.
		assertOnlyFrom(LOWER + CAPITAL + DIGITS + SPECIAL, password);
		// Generating from options alone must not write to the history.
		assertTrue(saver.readPasswords().isEmpty());

		String saved = engine.generatePasswordFromOptionsAndSave(12, Collections.<PasswordOption>emptyList());
		assertEquals(12, saved.length());
		assertOnlyFrom(LOWER, saved);
		engine.savePassword("dictionary9!");
		// The history is read newest first, so the string saved last comes before the generated
		// one.
		assertEquals(Arrays.asList("dictionary9!", saved), saver.readPasswords());
	}

	@Test
	public void dictionaryPasswordIsAWordADigitAndASpecialCharacter() {
		String password = engine.generatePasswordFromDictionary(new String[] { "Peter" });
		// Five letters, one digit, one special character: 7.
		assertEquals(7, password.length());
		assertTrue(password.startsWith("Peter"));
		assertOnlyFrom(DIGITS, password.substring(5, 6));
		assertOnlyFrom(SPECIAL, password.substring(6));
	}

	@Test
	public void randomGeneratorNeverRepeatsWithinOneInstance() {
		RandomGenerator generator = new RandomGenerator(10);
		Set<Integer> values = new HashSet<Integer>();
		for (int i = 0; i < 10; i++) {
			values.add(generator.generateInt());
		}
		// Ten draws below 10 must give 0 to 9 once each.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)), values);
	}

	@Test
	public void saverReadsNewestFirstAndDeletesHistory() {
		assertTrue(saver.readPasswords().isEmpty());
		assertTrue(saver.appendPasswordToAFile("first"));
		assertTrue(saver.appendPasswordToAFile("second"));
		assertEquals(Arrays.asList("second", "first"), saver.readPasswords());
		assertTrue(saver.deletePasswordsHistory());
		assertTrue(saver.readPasswords().isEmpty());
		// An append after deletion starts a new one-entry history.
		saver.appendPasswordToAFile("third");
		assertEquals(Arrays.asList("third"), saver.readPasswords());
	}

	@Test
	public void fontProviderGivesTheThreeAssetTypefaces() {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		// Each typeface must load from the application's assets.
		assertNotNull(FontProvider.getRobotoCondensedBoldTypeface(assets));
		assertNotNull(FontProvider.getRobotoCondensedRegularTypeface(assets));
		assertNotNull(FontProvider.getRobotoRegularTypeface(assets));
	}
}
