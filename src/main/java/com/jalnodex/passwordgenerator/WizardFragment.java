/*
 * Turns a radio-button choice into a password, shows it in an editable field and saves it to
 * history. onCreate loads the names list, onCreateView binds the views, and onActivityCreated
 * creates the engine before attaching the click listener that uses it. Each click asks
 * generatePasswordFromUserChoice for the password, which either draws a dictionary name or sets a
 * length and option list for PasswordGeneratorEngine.
 */
package com.jalnodex.passwordgenerator;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is providing GUI and logic for the password wizard.
 */
public class WizardFragment extends Fragment {

	private TextView generatedPasswordLabel;
	private EditText generatedPasswordView;

	private RadioButton easyView, simpleView, complicatedView;

	private RadioButton hardView;

	private RadioButton pornstarView;

	private Button generateButton;

	private String[] names;

	private PasswordGeneratorEngine engine;

	public static Fragment newInstance() {
		return new WizardFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded once per fragment for the name-based password. The engine draws an index below
		// the array length, so an empty array makes SecureRandom.nextInt(0) throw.
		names = getResources().getStringArray(R.array.names_array);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_wizard, container, false);
		generatedPasswordLabel = (TextView) rootView.findViewById(R.id.generatedPasswordLabel);
		generatedPasswordView = (EditText) rootView.findViewById(R.id.generatedPasswordEdit);
		easyView = (RadioButton) rootView.findViewById(R.id.easy);
		simpleView = (RadioButton) rootView.findViewById(R.id.straight);
		complicatedView = (RadioButton) rootView.findViewById(R.id.complicated);
		hardView = (RadioButton) rootView.findViewById(R.id.hard);
		pornstarView = (RadioButton) rootView.findViewById(R.id.porn);
		generateButton = (Button) rootView.findViewById(R.id.generateButton);
		return rootView;
	}

	/**
	 * Sets Roboto Condensed Bold font on the Fragment
	 */
	private void applyCustomFont() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			AssetManager assets = activity.getAssets();
			Typeface robotoCondensedBold = FontProvider.getRobotoCondensedBoldTypeface(assets);

			generatedPasswordLabel.setTypeface(robotoCondensedBold);
			generatedPasswordView.setTypeface(robotoCondensedBold);

			easyView.setTypeface(robotoCondensedBold);
			simpleView.setTypeface(robotoCondensedBold);
			complicatedView.setTypeface(robotoCondensedBold);
			hardView.setTypeface(robotoCondensedBold);
			pornstarView.setTypeface(robotoCondensedBold);
			generateButton.setTypeface(robotoCondensedBold);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The engine's PasswordSaver needs the activity's files directory, so it is built here and
		// not in the constructor.
		engine = new PasswordGeneratorEngine(getActivity());
		setGeneratePasswordListener();
		applyCustomFont();
	}

	/**
	 * This method sets listener on the generate button
	 */
	private void setGeneratePasswordListener() {
		generateButton.setOnClickListener(new View.OnClickListener() {
			/**
			 * Here is place that data from user choice needs to be read and
			 * convert to a ready password to display it.
			 */
			@Override
			public void onClick(View v) {
				String password = generatePasswordFromUserChoice();
				generatedPasswordView.setText(password);
			}
		});
	}

	private String generatePasswordFromUserChoice() {
		// Stays 5 with no options when none of the four level buttons is checked.
		int passwordLength = 5;
		String password;
		// The filters run in list order and each one replaces only lowercase letters, each with a
		// 49 in 100 chance. For the hard level's 14 letters, capitals take about 7, digits about 3
		// of the remaining 7, and specials about 2 of the last 4, leaving about 2 lowercase.
		List<PasswordOption> options = new ArrayList<PasswordOption>();

		if (easyView.isChecked()) {
			passwordLength = 5;
		} else if (simpleView.isChecked()) {
			passwordLength = 8;
			options.add(PasswordOption.CAPITAL_LETTERS);
		} else if (complicatedView.isChecked()) {
			passwordLength = 11;
			options.add(PasswordOption.CAPITAL_LETTERS);
			options.add(PasswordOption.DIGITS);
		} else if (hardView.isChecked()) {
			passwordLength = 14;
			options.add(PasswordOption.CAPITAL_LETTERS);
			options.add(PasswordOption.DIGITS);
			options.add(PasswordOption.SPECIAL_CHARACTERS);
		}

		// Checked apart from the chain above, so when it is on, the chosen length and options are
		// ignored.
		if (pornstarView.isChecked()) {
			password = engine.generatePasswordFromDictionary(names);
			// The dictionary path does not save by itself, so it is appended to history here.
			engine.savePassword(password);
		} else {
			password = engine.generatePasswordFromOptionsAndSave(passwordLength, options);
		}

		return password;
	}
}
