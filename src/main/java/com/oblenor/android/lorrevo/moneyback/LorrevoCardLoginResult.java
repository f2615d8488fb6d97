package com.oblenor.android.lorrevo.moneyback;

/** The card service's answer to a card login (an empty resultCode is a success). */
public class LorrevoCardLoginResult {
	public String resultCode = "", totalPoints = "0", nameChi, nameEng, address, birthDate, birthMonth, cardNo, token,
			tokenGenerationDate, type;
}
