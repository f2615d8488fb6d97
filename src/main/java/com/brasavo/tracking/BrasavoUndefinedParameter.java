/*
 * Unchecked exception carrying only a message, so throwing it needs no throws clause.
 */
package com.brasavo.tracking;

public class BrasavoUndefinedParameter extends RuntimeException {


    public BrasavoUndefinedParameter( String message ) {
        super(message);
    }

}
