/*
 * Holds a province name with its list of city names, exposed only through read-only getters.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class ProvinceCityList  extends ErrorCode{
	
	String provinceName;
	ArrayList<String> cityList;
	
	public String getProvinceName() {
		return provinceName;
	}

	public ArrayList<String> getCityList() {
		return cityList;
	}
}
