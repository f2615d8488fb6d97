/*
 * Keeps the state of one customer service report form in static fields shared by the whole
 * process: attached files, remaining word allowance, text, subject and five picture slots. The two
 * registerSystem overloads manage the slots, one finding the first free index and the other
 * toggling a slot, while clearCSData and clearAll reset the form.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class CustomerServiceContentPool
{
	public static ArrayList<String> FileList = new ArrayList<String>();
	public static ArrayList<Integer> FileListNo = new ArrayList<Integer>();
	public static String refModelNo = "";
	public static int remaining_words = 500;
	public static String content = "";
	public static String subject = "";
	public static boolean pic_a_is_used = false;
	public static boolean pic_b_is_used = false;
	public static boolean pic_c_is_used = false;
	public static boolean pic_d_is_used = false;
	public static boolean pic_e_is_used = false;
	/** The IP address the report is sent from. */
	public static String customerServiceIPAddress = "";
	
	/**
	 * Restores the starting values, including 500 remaining words, but leaves refModelNo and
	 * customerServiceIPAddress as they are.
	 */
	public static void clearCSData()
	{
		FileList.clear();
		FileListNo.clear();
		remaining_words = 500;
		content = "";
		subject = "";
		pic_a_is_used = false;
		pic_b_is_used = false;
		pic_c_is_used = false;
		pic_d_is_used = false;
		pic_e_is_used = false;
	}
	
	/**
	 * Returns the lowest free slot from 0 to 4, or -1 when all five are used; with slots a and b
	 * taken it returns 2.
	 */
	public static int registerSystem()
	{
		if(!pic_a_is_used)
			return 0;
		else if(!pic_b_is_used)
			return 1;
		else if(!pic_c_is_used)
			return 2;
		else if(!pic_d_is_used)
			return 3;
		else if(!pic_e_is_used)
			return 4;
		else
			return -1;
	}

	/**
	 * Flips the flag rather than setting it, so calling this twice with the same index frees the
	 * slot again; indexes outside 0 to 4 are ignored.
	 */
	public static void registerSystem(int picIndex)
	{
		if(picIndex==0)
			pic_a_is_used=!pic_a_is_used;
		else if(picIndex==1)
			pic_b_is_used=!pic_b_is_used;
		else if(picIndex==2)
			pic_c_is_used=!pic_c_is_used;
		else if(picIndex==3)
			pic_d_is_used=!pic_d_is_used;
		else if(picIndex==4)
			pic_e_is_used=!pic_e_is_used;
	}

	/** After a report is sent: the form and the order it was about. */
	public static void clearAll()
	{
		clearCSData();
		refModelNo = "";
	}
}
