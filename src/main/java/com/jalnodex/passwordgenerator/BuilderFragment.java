package com.jalnodex.passwordgenerator;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is responsible for providing GUI and logic for password builder
 * Contains field with generated password that allows user to edit password,
 * set number picker to choose length of password,
 * digits, capital letters, special chars checkboxes
 * and button to generate a password.
 */
public class BuilderFragment extends Fragment {

	/**
	 * Views are looked up in onCreateView and stay null until it has run. Every other method here
	 * relies on that having happened.
	 */
	private TextView lengthLabel;
	private TextView generatedPasswordLabel;

	private EditText generatedPasswordView;
	private EditText passwordLengthNumberPicker;

	private CheckBox digitsCheckbox;
	private CheckBox capitalCheckbox;
	private CheckBox specialCheckbox;

	private Button generateButton;

	private PasswordGeneratorEngine engine;

	public static Fragment newInstance() {
		return new BuilderFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_builder, container, false);
		lengthLabel = (TextView) rootView.findViewById(R.id.lengthLabel);
		generatedPasswordLabel = (TextView) rootView.findViewById(R.id.generatedPasswordLabel);
		generatedPasswordView = (EditText) rootView.findViewById(R.id.generatedPasswordEdit);
		passwordLengthNumberPicker = (EditText) rootView.findViewById(R.id.passwordLength);

		digitsCheckbox = (CheckBox) rootView.findViewById(R.id.digits);
		capitalCheckbox = (CheckBox) rootView.findViewById(R.id.capital);
		specialCheckbox = (CheckBox) rootView.findViewById(R.id.special);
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
			Typeface customTypeface = FontProvider.getRobotoCondensedBoldTypeface(assets);

			lengthLabel.setTypeface(customTypeface);
			generatedPasswordLabel.setTypeface(customTypeface);
			generatedPasswordView.setTypeface(customTypeface);
			passwordLengthNumberPicker.setTypeface(customTypeface);
			digitsCheckbox.setTypeface(customTypeface);
			capitalCheckbox.setTypeface(customTypeface);
			specialCheckbox.setTypeface(customTypeface);
			generateButton.setTypeface(customTypeface);

		}
	}

	/**
	 * This runs after onCreateView, so the view fields are set. getActivity() supplies the context
	 * the engine's PasswordSaver uses for its files directory.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		engine = new PasswordGeneratorEngine(getActivity());
		setGeneratePasswordListener();
		applyCustomFont();
	}

	/**
	 * This method sets listener on the generate button
	 * Generate password logic is here
	 */
	public void setGeneratePasswordListener() {
		generateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Editable passwordLengthEditable = passwordLengthNumberPicker.getText();
				// An empty field shows a hint instead of generating, so only non-empty text
				// reaches parseInt.
				if (passwordLengthEditable == null || passwordLengthEditable.toString() == null || passwordLengthEditable.toString().equals("")) {
					Toast.makeText(getActivity(), R.string.putPasswordsLength, Toast.LENGTH_SHORT).show();
				} else {
					// Text that is not an int, such as a value above 2147483647, shows the same hint.
					// A length of zero or less gives an empty password, which is still saved to history.
					int passwordLength;
					try {
						passwordLength = Integer.parseInt(passwordLengthNumberPicker.getText().toString());
					} catch (NumberFormatException e) {
						Toast.makeText(getActivity(), R.string.putPasswordsLength, Toast.LENGTH_SHORT).show();
						return;
					}
					List<PasswordOption> options = determinePasswordOptions();
					// Generates the password and appends it to the history file in one step.
					String password = engine.generatePasswordFromOptionsAndSave(passwordLength, options);
					generatedPasswordView.setText(password);
				}
			}
		});
	}

	/**
	 * Method reads current position of the checkboxes and return list of password options.
	 *
	 * @return list of password options
	 */
	public List<PasswordOption> determinePasswordOptions() {
		// Order matters. The engine applies filters in list order, and each one only replaces
		// positions that are still lowercase. So digits get first pick, then capitals, then
		// special characters. With no box checked the list is empty and the base password is
		// returned unchanged.
		List<PasswordOption> options = new ArrayList<PasswordOption>();
		if (digitsCheckbox.isChecked()) {
			options.add(PasswordOption.DIGITS);
		}
		if (capitalCheckbox.isChecked()) {
			options.add(PasswordOption.CAPITAL_LETTERS);
		}
		if (specialCheckbox.isChecked()) {
			options.add(PasswordOption.SPECIAL_CHARACTERS);
		}
		return options;
	}

}
