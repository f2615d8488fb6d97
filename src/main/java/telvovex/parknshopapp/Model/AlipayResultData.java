/*
 * Splits the raw string on ";" and fills each field through getValue from the part that starts
 * with that field's key. Every field starts as "" and stays "" on null input or a malformed part.
 */
package telvovex.parknshopapp.Model;

/**
 * The string PayTask.pay answers, read into its parts: resultStatus={..};result={..};memo={..}.
 * A part that is missing reads as "".
 */
public class AlipayResultData {
    String resultStatus = "";
    String result = "";
    String memo = "";

    public AlipayResultData(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus must be tested before result: a resultStatus part also starts with
            // "result" and would otherwise be read as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    private String getValue(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return "";
        }
        // Strips the key, the "={" and the closing brace: memo={abc} gives abc.
        return part.substring(prefix.length(), part.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
