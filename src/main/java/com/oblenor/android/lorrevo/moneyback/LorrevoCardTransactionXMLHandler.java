/*
 * A SAX handler for one parse. startDocument makes a new list, and each transaction start makes a
 * new record. Each child element's text is gathered, then stored on the open record when the child
 * ends. The record is appended when its transaction element closes, and getTransactionList returns
 * the list after the parse.
 */
package com.oblenor.android.lorrevo.moneyback;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/** Reads the card service's transaction list: one <transaction> element each, its fields as children. */
public class LorrevoCardTransactionXMLHandler extends DefaultHandler {

	/**
	 * This is null until a parse starts, and each new parse replaces it.
	 */
	private ArrayList<LorrevoCardTransaction> transactions;
	private LorrevoCardTransaction current;
	private final StringBuilder text = new StringBuilder();

	public ArrayList<LorrevoCardTransaction> getTransactionList() {
		return transactions;
	}

	@Override
	public void startDocument() {
		transactions = new ArrayList<LorrevoCardTransaction>();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The buffer is cleared at every element start, so a field keeps only its own text and not
		// whitespace left from before it.
		text.setLength(0);
		if (name(localName, qName).equals("transaction")) {
			current = new LorrevoCardTransaction();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// A parser may hand one text node over in several chunks, so they are appended.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = name(localName, qName);
		String value = text.toString().trim();
		if (name.equals("transaction")) {
			transactions.add(current);
			current = null;
		} else if (current != null) {
			if (name.equals("amount")) current.amount = value;
			else if (name.equals("cardNum")) current.cardNum = value;
			else if (name.equals("date")) current.date = value;
			else if (name.equals("store")) current.store = value;
			else if (name.equals("basicPoints")) current.basicPoints = value;
			else if (name.equals("retailer")) current.retailer = value;
		}
	}

	static String name(String localName, String qName) {
		// Parsers that aren't namespace-aware give an empty localName, so the qualified name is
		// used instead.
		return localName == null || localName.equals("") ? qName : localName;
	}
}
