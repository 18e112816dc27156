package com.jalnodex.passwordgenerator;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class responsible of providing flxible way to save and load password to the
 * file.
 */
public class PasswordSaver {

	public static final String PASSWORDS_FILE = "history.abc";
	public static final String TAG = PasswordSaver.class.toString();

	private final File passwordsFile;

	public PasswordSaver(Context context) {
		// The file lives in the files directory of the given context.
		passwordsFile = new File(context.getFilesDir(), PASSWORDS_FILE);
	}

	/**
	 * Reads all lines from a file, which contains passwords.
	 * 
	 * @return list of passwords ordered from the last one to the first one
	 */
	public List<String> readPasswords() {
		BufferedReader bufferedReader = null;
		List<String> passwordList = new ArrayList<String>();

		// Loading all passwords from file
		try {
			String passwordLine;

			// A missing file raises FileNotFoundException, which is an IOException, so the result
			// is an empty list rather than an error.
			bufferedReader = new BufferedReader(new FileReader(passwordsFile));
			while ((passwordLine = bufferedReader.readLine()) != null) {
				passwordList.add(passwordLine);
			}
		} catch (IOException e) {
			Log.e(TAG, "Exception during reading a file");
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
				}
			}
		}
		// Writes append, so the file is oldest first. Reversing puts the newest password first.
		Collections.reverse(passwordList);

		return passwordList;
	}

	/**
	 * Method makes an attempt to append the password to the database (file).
	 * 
	 * @param password
	 *            to save
	 * @return "true" if the appending was successful
	 */
	public boolean appendPasswordToAFile(String password) {
		boolean succeed = false;
		// Creates the file on the first save, or after deletePasswordsHistory has removed it.
		if (passwordsFile == null || !passwordsFile.exists()) {
			createFileToStorePasswordsIn();
		}

		if (passwordsFile.exists()) {
			BufferedWriter bw = null;
			try {
				// true opens the file in append mode, so earlier passwords are kept. Each password
				// takes one line; a password containing a line break would read back as several
				// entries.
				FileWriter fw = new FileWriter(passwordsFile, true);
				bw = new BufferedWriter(fw);
				fw.append(password);
				bw.newLine();
				succeed = true;
			} catch (IOException e) {
			} finally {
				if (bw != null) {
					try {
						bw.flush();
					} catch (IOException e) {
					}
					try {
						bw.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return succeed;
	}

	/**
	 * Method tries to delete history – in fact – removes the passwords file.
	 * 
	 * @return "true" - if passwords history has been deleted
	 */
	public boolean deletePasswordsHistory() {
		// Deleting the file empties the history, and readPasswords then returns an empty list.
		return passwordsFile.delete();
	}

	/**
	 * Method tries to create the database for passwords.
	 * 
	 * @return "true" if file with database has been successfully created
	 */
	private boolean createFileToStorePasswordsIn() {
		boolean succeed = false;
		try {
			passwordsFile.createNewFile();
			succeed = true;
		} catch (IOException e) {
			Log.e(TAG, "File not created");
			succeed = false;
		}
		return succeed;
	}
}
