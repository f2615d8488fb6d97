/*
 * Turns JSON parent-to-children data into lists of keys. It copies a JSON object whose values are
 * string arrays into a map, sorts string lists, coupon lists and map entries with the comparators
 * a, b, c and d, and expands a parent key into the leaf keys beneath it. The map from
 * convertIteratorIntoArrayList has the shape that hashMapSortByKey and recursiveFindChildHM read.
 */
package com.oblenor.android.lorrevo.function;

import com.oblenor.android.lorrevo.object.Ecoupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SortingFunction {

	public static ArrayList<String> arrayListSortingAsc (ArrayList<String> unsortedList) {

		ArrayList<String> sortedList = new ArrayList<String>();

		// Sorting happens in place, so the caller's list is reordered too; the returned list is a
		// separate copy in the same order.
		Collections.sort(unsortedList, new a());

		for (String temp : unsortedList) {
			sortedList.add(temp);
		}

		return sortedList;

	}

	public static HashMap<String, ArrayList<String>> convertIteratorIntoArrayList (JSONObject unsortedJSONObject, Iterator<String> i) {

		HashMap<String, ArrayList<String>> unsortedHashMap = new HashMap<String, ArrayList<String>>();

		while(i.hasNext()) {
			String key = (String) i.next();
			try {

				// If a key's value is not an array, getJSONArray throws before put is reached, so
				// that key is printed and left out of the map.
				JSONArray jsonArray = unsortedJSONObject.getJSONArray(key);

				ArrayList<String> tempArrayList = new ArrayList<String>();

				for (int j = 0; j < jsonArray.length(); j++) {

					String tempString = jsonArray.getString(j);

					tempArrayList.add(tempString);

				}

				unsortedHashMap.put(key, tempArrayList);


			} catch (JSONException e) {

				e.printStackTrace();

			}

		}

		return unsortedHashMap;

	}

	public static ArrayList<Ecoupon> eCouponSortingDesc (ArrayList<Ecoupon> unsortedList) {

		ArrayList<Ecoupon> sortedList = new ArrayList<Ecoupon>();

		// As in arrayListSortingAsc, the argument list itself is reordered before being copied.
		Collections.sort(unsortedList, new b());

		for (Ecoupon temp : unsortedList) {
			sortedList.add(temp);
		}

		return sortedList;

	}

	/**
	 * Returns the map's entries sorted by value.
	 * 
	 * @param <K>
	 * @param <V>
	 * @param map
	 * @return
	 */
	public static <K, V extends Comparable<? super V>> SortedSet<Map.Entry<K, V>> entriesSortedByValues(
			Map<K, V> map) {
		// A TreeSet keeps only one of any entries its comparator ranks as equal, so the result can
		// hold fewer entries than the map.
		SortedSet<Map.Entry<K, V>> sortedEntries = new TreeSet<Map.Entry<K, V>>(
				new d());
		sortedEntries.addAll(map.entrySet());
		return sortedEntries;
	}

	/**
	 * This function sort hashmap based on its key.
	 * @param hm
	 * @param ShopCode
	 * @return
	 */
	public static ArrayList<String> hashMapSortByKey(HashMap<String, ArrayList<String>> hm, CharSequence ShopCode) {

		ArrayList<String> sortedList = new ArrayList<String>(); 

		List<Map.Entry<String, ArrayList<String>>> list = new ArrayList<Map.Entry<String, ArrayList<String>>>(hm.entrySet());
		// Only the keys are kept, in the order comparator c gives for ShopCode.
		Collections.sort(list, new c(ShopCode));

		for(Map.Entry<String, ArrayList<String>> entry : list ) {

			Map.Entry<String, ArrayList<String>> map = entry;

			map.getKey();
			sortedList.add(map.getKey());	

		}

		return sortedList;
	}

	/**
	 * This function use for recursively finding child from parent
	 * @param jsonObject
	 * @param key
	 * @return
	 */
	public static ArrayList<String> recursiveFindChild (JSONObject jsonObject, String key) {



		ArrayList<String> tempArrayList = new ArrayList<String>();

		JSONArray jsonArray;
		try {

			// A key without an array value throws here and is returned alone as a leaf. A key with
			// an array yields its children's leaves in order, so {"A":["B","C"],"B":["D"]} from A
			// gives [D, C]. An empty array gives an empty list, and keys must not form a cycle,
			// because nothing tracks visited keys.
			jsonArray = jsonObject.getJSONArray(key);

			for (int j = 0; j < jsonArray.length(); j++) {

				String tempString = jsonArray.getString(j);

				ArrayList<String> tempArrayList2 = recursiveFindChild(jsonObject, tempString);

				tempArrayList.addAll(tempArrayList2);
			}

		} catch (JSONException e) {

			tempArrayList.add(key);

			return tempArrayList;


		}

		for (int i = 0; i < tempArrayList.size(); i++) {

			String tempString = tempArrayList.get(i);

		}

		return tempArrayList;

	}

	public static ArrayList<String> recursiveFindChildHM (HashMap<String, ArrayList<String>> hM, String key, int loopIndex) {

		ArrayList<String> tempArrayList = new ArrayList<String>();
		ArrayList<String> tempArrayList2 = new ArrayList<String>();

		try {

			// For a missing key, get returns null and size() throws into the catch. The catch
			// records the key as a leaf unless loopIndex is 0, so an unknown root gives an empty
			// list. Example: {"A":["B"],"B":["C"]} from A at 0 reaches C at depth 2 and returns
			// [C].
			tempArrayList2 = hM.get(key);

			if (tempArrayList2.size() != 0) {

				for (int j = 0; j < tempArrayList2.size(); j++) {

					String tempString = tempArrayList2.get(j);

					ArrayList<String> tempArrayList3 = recursiveFindChildHM(hM, tempString, (loopIndex + 1));

					tempArrayList.addAll(tempArrayList3);

				}

			}

		} catch (Exception e) {

			e.printStackTrace();

			String tempString = "Exception key = " + key;

			tempString = "loopIndex = " + loopIndex;

			if (loopIndex != 0) {

				tempArrayList.add(key);

			}

		}

		for (int i = 0; i < tempArrayList.size(); i++) {

			String tempString = "tempArrayList key = " + tempArrayList.get(i);

		}

		return tempArrayList;

	}

}
