package telvovex.parknshopapp.EventUpdate;

/**
 * An item was picked from a picker's list: its position and text, and the success code of the
 * picker that opened the list, so each picker on a screen takes only its own picks.
 */
public class StringPickerAdapterOnItemClickEvent extends BaseAdapterEvent {
    String text;
    int successCode;
    int reqCode;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSuccessCode() {
        return successCode;
    }

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    public int getReqCode() {
        return reqCode;
    }

    public void setReqCode(int reqCode) {
        this.reqCode = reqCode;
    }
}
