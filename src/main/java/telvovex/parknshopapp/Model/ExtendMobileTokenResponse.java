/*
 * Holds a result string and reports success from it.
 */
package telvovex.parknshopapp.Model;

public class ExtendMobileTokenResponse {
    String result;

    public String getResult() {
        return result;
    }

    public boolean isSuccess(){
        // The check is case-sensitive, so "SUCCESS" or a null result gives false.
        return getResult()!=null && getResult().equals("success");
    }
}
