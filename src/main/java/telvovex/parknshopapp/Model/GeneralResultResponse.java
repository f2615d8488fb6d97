/*
 * Adds a single result string to ErrorCode, with no success check.
 */
package telvovex.parknshopapp.Model;

public class GeneralResultResponse extends ErrorCode
{
    String result;

    public String getResult() {
        return result;
    }
}
