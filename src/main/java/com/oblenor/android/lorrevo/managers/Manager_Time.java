/*
 * Formats parts of the current time and builds the delivery dates offered to the user, then turns
 * a chosen date back into a millisecond timestamp. The formatters and Calendar c are static and
 * shared between calls. getNextFiveDate must run before getSelectedDeliTimestamp, because the
 * latter searches the list the former keeps in countResult.
 */
package com.oblenor.android.lorrevo.managers;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Manager_Time {
	
	/**
	 * 30 seconds
	 */
	private static final long sendToServerBuffer = 30000;
	
	private static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
	private static SimpleDateFormat sdf4 = new SimpleDateFormat("MM");
	private static SimpleDateFormat sdf5 = new SimpleDateFormat("dd");
	private static SimpleDateFormat sdf6 = new SimpleDateFormat("HH");

	private static Calendar c = Calendar.getInstance();
	
	private static ArrayList<String> countResult = new ArrayList<String>();

	public static String getCurrentDatePeriod() {
		c = Calendar.getInstance();
		return sdf2.format(c.getTime());
	}
	
	public static String getCurrentDay() {
		c = Calendar.getInstance();
		return sdf5.format(c.getTime());
	}
	
	public static String getCurrentHour() {
		c = Calendar.getInstance();
		return sdf6.format(c.getTime());
	}
	
	public static String getCurrentMonth() {
		c = Calendar.getInstance();
		return sdf4.format(c.getTime());
	}
	
	public static String getCurrentTime() {
		c = Calendar.getInstance();
		return sdf1.format(c.getTime());
	}
	
	public static long getCurrentTimeStamp() {
		return System.currentTimeMillis();
	}
	
	public static String getCurrentYear() {
		c = Calendar.getInstance();
		return sdf3.format(c.getTime());
	}
	
	public static String getDateFromLong(long timeMillis, String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date resultdate = new Date(timeMillis);
		return simpleDateFormat.format(resultdate);
	}
	
	public static ArrayList<String> getNextFiveDate(int currentYear, int currentMonth, int currentDay, int deliTime) {
		GregorianCalendar gc = new GregorianCalendar();
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<String> arr = new ArrayList<String>();
		// Calendar months are zero-based, so the caller's month 1 becomes 0.
		gc.set(currentYear, currentMonth - 1, currentDay);
		int cc = gc.get(Calendar.DAY_OF_MONTH);

		// Below 8, today's date from the system clock, not from the arguments, heads the list,
		// giving five entries; otherwise there are four.
		if(deliTime<8){
			arr.add(getCurrentDatePeriod());
			
		}
		
		// Runs exactly four times whatever cc is; DAY_OF_MONTH rolls over, so day 30 of a 30-day
		// month yields the 1st to 4th of the next month.
		for (int j = cc; j < cc + 4; j++) {
			gc.add(Calendar.DAY_OF_MONTH, 1);
			arr.add(df.format(gc.getTime()));
		}
		// The dates replace the contents of countResult, which getSelectedDeliTimestamp searches.
		countResult.clear();
		countResult.addAll(arr);
		return arr;
	}
	
	/**
	 *  Return current if chose today! 
	 */
	public static String getSelectedDeliTimestamp(String dateSelected) {
		if (countResult.size() != 0) {
			for (int k = 0; k < countResult.size(); k++) {
				if(countResult.get(k).equals(dateSelected)) {
					// Five entries means today was prepended, so choosing index 0 returns now plus
					// 30000 ms instead of today's midnight.
					if (countResult.size() == 5 && k ==0) {
						return Long.toString(getCurrentTimeStamp() + sendToServerBuffer);
					}
					// Other dates give local midnight in milliseconds; a date missing from the
					// list gives "".
					return getTimeStampFromDate(countResult.get(k));
				}
			}
		} else {
			return "";
		}
		
		return "";
	}
	
	//date str will be String of date, sample input:
	//String date = "2010-05-30";
	public static String getTimeStampFromDate(String dateStr) {
		String timestamp = "";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	 
		try {
			// Parsed in the default time zone, so the value is that day's local midnight.
			long min = formatter.parse(dateStr).getTime();
			Timestamp ts = new Timestamp(min);
			System.out.println(ts);
			timestamp = Long.toString(min);
	 
		} catch (ParseException e) {
			// On a parse failure timestamp stays "", which the caller receives.
			e.printStackTrace();
		}
		
		return timestamp;
		
	}
	
}
