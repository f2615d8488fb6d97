package telvovex.parknshopapp.Model;

/**
 * Helper class to change date format
 */

class OrderReturnDate {
    private String year;
    private String month;
    private String day;

    /**
     * No zero padding is added, and any unset part appears as the text "null".
     */
    public String returnDate() {
        return year + "-" + month + "-" + day;
    }
}
