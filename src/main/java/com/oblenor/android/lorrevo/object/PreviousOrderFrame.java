/*
 * Wraps a result string and a history list of PreviousOrder. History starts empty, so getHistory
 * returns null only after setHistory(null).
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class PreviousOrderFrame {
	String result;
	ArrayList<PreviousOrder> history = new ArrayList<PreviousOrder>();

	public ArrayList<PreviousOrder> getHistory() {
		return history;
	}

	public String getResult() {
		return result;
	}

	public void setHistory(ArrayList<PreviousOrder> history) {
		this.history = history;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
