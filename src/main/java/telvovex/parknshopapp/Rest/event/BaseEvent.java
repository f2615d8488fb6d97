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
}
