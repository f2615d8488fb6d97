/*
 * Checks how getMessageString builds its text from an error body parsed by Gson. With two field
 * errors it joins the field names with a comma and puts the top-level message after them. With
 * exactly one field error it pairs that field's name with the field's own message.
 */
package telvovex.parknshopapp.Model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class ErrorCodeTest {

    @Test
    public void messageNamesTheFieldsAndTakesTheOnlyFieldErrorsMessage() {
        Gson gson = new Gson();
        ErrorCode two = gson.fromJson("{\"errorCode\":\"E1\",\"message\":\"Invalid form\",\"fieldErrors\":["
                + "{\"field\":\"email\",\"message\":\"bad email\"},{\"field\":\"mobile\",\"message\":\"bad mobile\"}]}", ErrorCode.class);
        assertEquals("email,mobile Invalid form", two.getMessageString());
        // The result is parsed as BaseStatus but held as ErrorCode, so BaseStatus must be
        // ErrorCode or a subtype of it; this body has no errorCode key.
        ErrorCode one = gson.fromJson("{\"message\":\"Invalid form\",\"fieldErrors\":[{\"field\":\"email\",\"message\":\"bad email\"}]}",
                BaseStatus.class);
        assertEquals("email bad email", one.getMessageString());
        // An absent errorCode reads back as an empty string, not null.
        assertEquals("", one.getErrorCode());
    }
}
