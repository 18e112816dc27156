package com.jalnodex.passwordgenerator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomGenerator {
	
	/**
	 * Upper bound for generated values. It must be positive, because nextInt throws
	 * IllegalArgumentException for zero or less.
	 */
	private int toExclusive;
	
	private List<Integer> alreadyGenerated = new ArrayList<Integer>();
	private Random generator = new SecureRandom();
	
	public RandomGenerator() {
		super();
		toExclusive = 10; 
	}
	
	public RandomGenerator(int toExclusive) {
		super();
		this.toExclusive = toExclusive;
	}

	/**
	 * Values never repeat within one instance. It allows at most toExclusive calls; once every
	 * value has been returned, a further call keeps drawing without end.
	 */
	public int generateInt() {
		int generatedInt = generateInt(toExclusive);
		alreadyGenerated.add(generatedInt);
		return generatedInt;
	}
	
	/**
	 * Generates number and ensure that the returned number
	 * hasn't been generated yet.
	 * 
	 * @param toExclusive range of numbers to generate
	 */
	private int generateInt(int toExclusive) {
		int generatedInt;
		do {
			generatedInt = generator.nextInt(toExclusive);
		} while (isIntegerAlreadyInList(generatedInt, alreadyGenerated));
		return generatedInt;
	}
	
	/**
	 * Checks if a given integer already exists in a list.
	 */
	private boolean isIntegerAlreadyInList(int intToCheck, List<Integer> list) {
		return findNumberOfOccurences(intToCheck, list) > 0;
	}
	
	/**
	 * Counts number of occurrences of a given number.
	 */
	public int findNumberOfOccurences(int numberToCheck, List<Integer> list) {
		int result = 0;
		for (Integer intFromList : list) {
			if (intFromList == numberToCheck) {
				result++;
			}
		}
		return result;
	}
	
	public List<Integer> getAlreadyGenerated() {
		return alreadyGenerated;
	}
	
	/**
	 * Returns value true or false.
	 */
	public static boolean tossCoin(){
		// Returns true for 51 to 99, which is 49 of the 100 values, so true comes up slightly less
		// often than false.
		return new SecureRandom().nextInt(100)>50;
	}

}
