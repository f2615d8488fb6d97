/*
 * Maps a province's code and name from JSON; getName never returns null, storing an empty string
 * first.
 */
package telvovex.parknshopapp.Model;

import com.google.gson.annotations.SerializedName;

public class ProvinceResponse extends ErrorCode{

    public String getName() {
        if(name == null){
            name = "";
        }
        return name;
    }

    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;

}
