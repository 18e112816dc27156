package com.jalnodex.passwordgenerator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnodex.passwordgenerator.adapter.PasswordAdapter;

import java.util.List;

/**
 * This class needs to provide access to the history of the passwords.
 * <p>
 * ListView is used here.
 * </p>
 */
public class HistoryFragment extends Fragment {

	public static final String TAG = HistoryFragment.class.toString();

	private PasswordSaver passwordSaver;

	private ListView listView;
	private TextView listInfo;

	public static Fragment newInstance() {
		return new HistoryFragment();
	}

	/**
	 * The fragment's menu shows only while its menu is visible, that is while History is the
	 * visible page.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_default_list, container, false);
		listView = (ListView) rootView.findViewById(R.id.listContent);
		listInfo = (TextView) rootView.findViewById(R.id.listInfo);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Typeface roboto = FontProvider.getRobotoCondensedBoldTypeface(getActivity().getAssets());
		listInfo.setTypeface(roboto);
	}

	/**
	 * Reloads on every resume so that passwords appended by the other fragments since the last
	 * load appear.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadPasswords();
	}

	/**
	 * Also reloads when the menu is made visible, not only on resume. This may run while detached,
	 * so getActivity() can be null here and in loadPasswords.
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (menuVisible) {
			loadPasswords();
		}

		FragmentActivity activity = getActivity();
		if (activity != null) {
			// Rebuilds the options menu to match the new visibility.
			activity.supportInvalidateOptionsMenu();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.history, menu);
	}

	/**
	 * Deletes the history and shows the now empty list.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.deleteHistory) {
			// loadPasswords has set passwordSaver by the time this page is visible and offers the item.
			passwordSaver.deletePasswordsHistory();
			loadPasswords();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Loads passwords from history
	 */
	public void loadPasswords() {
		// A fresh PasswordSaver is built on each call, and the history file is read again, newest
		// first.
		Context context = getActivity();
		if (context != null) {
			passwordSaver = new PasswordSaver(context);
			List<String> passwords = passwordSaver.readPasswords();
			// An empty list, including the case where no history file exists yet, shows listInfo
			// in place of the list.
			if (passwords.isEmpty()) {
				showListEmpty();
			} else {
				// Guard statement
				if (context != null && listView != null) {
					showItems();
					// A new adapter is set on each load, so the list reflects the file as just
					// read.
					PasswordAdapter adapter = new PasswordAdapter(context, passwords);
					listView.setAdapter(adapter);
				}
			}
		}
	}

	/**
	 * Hide listInfo element and display listView with passwords
	 */
	private void showItems() {
		listInfo.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows information about empty list
	 */
	private void showListEmpty() {
		listInfo.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

}
