package telvovex.parknshopapp.Rest.event;

/**
 * Base of the events posted on MyApplication.eventBus: whether the request succeeded, the
 * server's error code and message when it failed, and the code of the request it answers.
 */
public class BaseEvent {
    boolean success;
    int successCode;
    String errorCode;
    String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getSuccessCode() {
        return successCode;
    }

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // ---- account screens ----

    Object dataObject;
    java.util.ArrayList<String> fieldErrorList = new java.util.ArrayList<>();

    /** The answer's data where the event has no field of its own for it. */
    public Object getDataObject() {
        return dataObject;
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }

    /** The messages of the fields the server refused; a failure with none gives its own message. */
    public java.util.ArrayList<String> getFieldErrorList() {
        if (fieldErrorList.isEmpty() && !success && message != null) {
            java.util.ArrayList<String> list = new java.util.ArrayList<>();
            list.add(message);
            return list;
        }
        return fieldErrorList;
    }

    public void setFieldErrorList(java.util.ArrayList<String> fieldErrorList) {
        this.fieldErrorList = fieldErrorList;
    }
}
