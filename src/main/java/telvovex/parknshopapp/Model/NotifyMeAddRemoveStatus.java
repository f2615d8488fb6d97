package telvovex.parknshopapp.Model;

/**
 * This class contains Information about the status of the add or remove process in Notify Me Alert List
 */
public class NotifyMeAddRemoveStatus {

    /**
     * All three fields start null until something assigns them, so callers must check.
     */
    public String returnString;
    public String message;
    public String errorCode;

}
