/*
 * Read-only model of one validation error: the name of the field it concerns and its message.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class FieldErrors implements Serializable {
    private String field;
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
