/*
 * Base for replies that carry an error code, a message and per-field errors; getters fall back to
 * "" or an empty list and prefer the message of a lone field error.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

public class ErrorCode {
    private String errorCode;
    private String message;

    private List<FieldErrors> fieldErrors;
    private String field;

    private String getFieldErrorsString() {
        String errMsg = "";
        if (fieldErrors != null && fieldErrors.size() > 0) {
            for (int i = 0; i < fieldErrors.size(); i++) {
                // Joins field names with commas and none after the last: fields a and b give
                // "a,b".
                errMsg += fieldErrors.get(i).getField() + (i == fieldErrors.size() - 1 ? "" : ",");
            }
        }
        return errMsg;
    }

    public String getMessageString() {
        // With exactly one field error, joins its field name and its own message; otherwise the
        // comma-joined names come before the top-level message, giving a leading space when there
        // are none.
        return fieldErrors != null && fieldErrors.size() == 1
                ? getFieldErrorsString() + " " + fieldErrors.get(0).getMessage()
                : getFieldErrorsString() + " " + message;
    }

    public String getMessage() {
        // One field error wins over the top-level message; zero or several fall back to message,
        // which may be null.
        return fieldErrors != null && fieldErrors.size() == 1
                ? fieldErrors.get(0).getMessage()
                : message;
    }

    public String getErrorCode() {
        return errorCode != null ? errorCode : "";
    }

    public List<FieldErrors> getFieldErrors() {
        // Returns a new empty list when fieldErrors is null, so adding to it does not change this
        // object.
        return fieldErrors != null ? fieldErrors : new ArrayList<FieldErrors>();
    }
}
