/*
 * Drives the app as a user would and checks what shows: page titles and fragments, fonts,
 * generated passwords, toasts, history colours and the delete menu item. Helpers turn a pager
 * position into its fragment, build the current page's options menu, read the stored history and
 * press Generate. Each test starts from a freshly set-up activity; the pool strings and
 * assertOnlyFrom also serve EngineTest.
 */
package com.jalnodex.passwordgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user does in the app, each run from MainActivity as a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String LOWER = new String(Characters.FROM_A_TO_Z);
	static final String CAPITAL = new String(Characters.FROM_A_TO_Z_CAPITAL);
	static final String DIGITS = new String(Characters.NUMBERS);
	static final String SPECIAL = new String(Characters.SPECIAL_CHARS);

	private MainActivity activity;
	private ViewPager pager;

	@Before
	public void startApp() {
		// Creates and resumes the activity, so the pager's adapter is set.
		activity = Robolectric.setupActivity(MainActivity.class);
		pager = (ViewPager) activity.findViewById(R.id.pager);
	}

	private Fragment showPage(int position) {
		pager.setCurrentItem(position);
		// Idling the main looper runs the pager's pending fragment transaction; without it the
		// lookup below can find nothing.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each page's fragment with the pager id and position in this
		// form.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	private boolean offersDeleteHistory() {
		Menu menu = new RoboMenu(activity);
		// Fills a fresh menu as the options panel would; the test below finds the delete item only
		// on the history page.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu.findItem(R.id.deleteHistory) != null;
	}

	private List<String> history() {
		return new PasswordSaver(activity).readPasswords();
	}

	private static String generate(View page) {
		page.findViewById(R.id.generateButton).performClick();
		// Empty when no password was made.
		return ((EditText) page.findViewById(R.id.generatedPasswordEdit)).getText().toString();
	}

	static void assertOnlyFrom(String allowed, String password) {
		for (char c : password.toCharArray()) {
			// An empty password passes.
			assertTrue(password + " has " + c, allowed.indexOf(c) >= 0);
		}
	}

	@Test
	public void startShowsWizardBuilderAndHistoryInTheAssetFont() {
		PagerAdapter adapter = pager.getAdapter();
		assertEquals(3, adapter.getCount());
		assertEquals(Arrays.asList("Wizard", "Builder", "History"), Arrays.asList(adapter.getPageTitle(0).toString(),
				adapter.getPageTitle(1).toString(), adapter.getPageTitle(2).toString()));
		assertTrue(showPage(0) instanceof WizardFragment);
		assertTrue(showPage(1) instanceof BuilderFragment);
		assertTrue(showPage(2) instanceof HistoryFragment);
		// assertSame requires the provider to return one shared typeface instance, not an equal
		// new one.
		assertSame(FontProvider.getRobotoCondensedBoldTypeface(activity.getAssets()),
				((TextView) showPage(1).getView().findViewById(R.id.lengthLabel)).getTypeface());
	}

	@Test
	public void wizardGivesEachLevelsPasswordAndSavesIt() {
		View page = showPage(0).getView();
		int[] levels = { R.id.easy, R.id.straight, R.id.complicated, R.id.hard };
		// Levels map to lengths 5, 8, 11, 14 and to growing pools.
		int[] lengths = { 5, 8, 11, 14 };
		String[] kinds = { LOWER, LOWER + CAPITAL, LOWER + CAPITAL + DIGITS, LOWER + CAPITAL + DIGITS + SPECIAL };
		for (int i = 0; i < levels.length; i++) {
			page.findViewById(levels[i]).performClick();
			String password = generate(page);
			assertEquals(lengths[i], password.length());
			assertOnlyFrom(kinds[i], password);
			// Every generated password must become the newest history entry.
			assertEquals(password, history().get(0));
		}
		page.findViewById(R.id.porn).performClick();
		String password = generate(page);
		int end = password.length();
		List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.names_array));
		// The fifth button gives a listed name, a digit and a special character, so the name ends
		// two characters early.
		assertTrue(password, names.contains(password.substring(0, end - 2)));
		assertOnlyFrom(DIGITS, password.substring(end - 2, end - 1));
		assertOnlyFrom(SPECIAL, password.substring(end - 1));
		assertEquals(password, history().get(0));
		assertEquals(5, history().size());
	}

	@Test
	public void builderGivesPasswordOfTypedLengthWithCheckedKinds() {
		View page = showPage(1).getView();
		((EditText) page.findViewById(R.id.passwordLength)).setText("30");
		// Only digits get added, so capitals and special characters start unchecked.
		page.findViewById(R.id.digits).performClick();
		String password = generate(page);
		assertEquals(30, password.length());
		assertOnlyFrom(LOWER + DIGITS, password);
		assertEquals(Arrays.asList(password), history());
	}

	@Test
	public void builderWithEmptyOrTooLargeLengthShowsToastAndSavesNothing() {
		View page = showPage(1).getView();
		assertEquals("", generate(page));
		assertEquals(activity.getString(R.string.putPasswordsLength), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		((EditText) page.findViewById(R.id.passwordLength)).setText("3000000000");
		assertEquals("", generate(page));
		assertEquals(activity.getString(R.string.putPasswordsLength), ShadowToast.getTextOfLatestToast());
		assertTrue(history().isEmpty());
	}

	@Test
	public void historyListsPasswordsNewestFirstInAlternateColours() {
		View info = showPage(2).getView().findViewById(R.id.listInfo);
		assertEquals(View.VISIBLE, info.getVisibility());
		View wizard = showPage(0).getView();
		String first = generate(wizard);
		String second = generate(wizard);
		// The history page is looked up again, as its view may have been rebuilt while page 0 was
		// shown.
		View page = showPage(2).getView();
		ListView list = (ListView) page.findViewById(R.id.listContent);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.listInfo).getVisibility());
		// Rows are built straight from the adapter; row 0 must be red and row 1 the grey colour
		// resource.
		TextView newest = (TextView) list.getAdapter().getView(0, null, list);
		TextView older = (TextView) list.getAdapter().getView(1, null, list);
		assertEquals(Arrays.asList(second, first), Arrays.asList(newest.getText().toString(), older.getText().toString()));
		assertEquals(Color.RED, newest.getCurrentTextColor());
		assertEquals(Color.parseColor(activity.getString(R.color.font_grey)), older.getCurrentTextColor());
	}

	@Test
	public void deleteHistoryMenuItemEmptiesTheHistoryPage() {
		generate(showPage(0).getView());
		showPage(2);
		assertTrue(offersDeleteHistory());
		showPage(1);
		// Away from the history page the delete item is not offered.
		assertFalse(offersDeleteHistory());
		View page = showPage(2).getView();
		assertEquals(View.VISIBLE, page.findViewById(R.id.listContent).getVisibility());
		shadowOf(activity).clickMenuItem(R.id.deleteHistory);
		// Deleting swaps the list for the info text and empties the stored history.
		assertEquals(View.VISIBLE, page.findViewById(R.id.listInfo).getVisibility());
		assertTrue(history().isEmpty());
	}
}
