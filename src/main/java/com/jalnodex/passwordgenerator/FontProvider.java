package com.jalnodex.passwordgenerator;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Provides Roboto fonts
 */
public class FontProvider {

	/* fonts cache */
	private static Typeface robotoCondensedBold;
	/**
	 * Each font is cached once per process and shared by every caller, so views in different
	 * fragments get the same Typeface object.
	 */
	private static Typeface robotoCondensedRegular;
	private static Typeface robotoRegular;

	/**
	 * When first used it creates Roboto Condensed Bold font.
	 * Any next use return the same object
	 *
	 * @param assetManager to get access to the fonts folder
	 */
	public static Typeface getRobotoCondensedBoldTypeface(AssetManager assetManager) {
		// The first call creates the Typeface. Later calls return the cached one and ignore the
		// assetManager passed in.
		if (robotoCondensedBold == null) {
			robotoCondensedBold = Typeface.createFromAsset(assetManager, "fonts/RobotoCondensed-Bold.ttf");
		}
		return robotoCondensedBold;
	}

	/**
	 * When first used it creates Roboto Condensed Regular font.
	 * Any next use return the same object
	 *
	 * @param assetManager to get access to the fonts folder
	 */
	public static Typeface getRobotoCondensedRegularTypeface(AssetManager assetManager) {
		if (robotoCondensedRegular == null) {
			robotoCondensedRegular = Typeface.createFromAsset(assetManager, "fonts/RobotoCondensed-Regular.ttf");
		}
		return robotoCondensedRegular;
	}

	/**
	 * When first used it creates Roboto Regular font.
	 * Any next use return the same object
	 *
	 * @param assetManager to get access to the fonts folder
	 */
	public static Typeface getRobotoRegularTypeface(AssetManager assetManager) {
		if (robotoRegular == null) {
			robotoRegular = Typeface.createFromAsset(assetManager, "fonts/Roboto-Regular.ttf");
		}
		return robotoRegular;
	}


}
