/*
 * Holds a bank-transfer reply made of a status string and a pay-in slip. The slip has logo,
 * customer, company, document, order and bank sections. Each field is public and has a plain
 * getter and setter with no checks or conversion, so any field stays null until it is set.
 * PayInSlip is a static nested class, but its sections are inner classes, so each section object
 * is tied to an enclosing PayInSlip instance.
 */
package telvovex.parknshopapp.Watson.Model;

public class BankTransferResponse {

    /**
     * Kept as raw text; this class does not interpret or check its value.
     */
    public String status;
    /**
     * Null until set; callers must check it before reading any section.
     */
    public PayInSlip payInSlip;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PayInSlip getPayInSlip() {
        return payInSlip;
    }

    public void setPayInSlip(PayInSlip payInSlip) {
        this.payInSlip = payInSlip;
    }

    /**
     * Static, so it can be created without a BankTransferResponse instance, unlike the section
     * classes nested inside it.
     */
    public static class PayInSlip {

        /**
         * Each section field below is independent and may be null on its own, so readers should
         * check every section separately.
         */
        public DocumentLogo documentLogo;
        public CustomerInfo customerInfo;
        public CompanyInfo companyInfo;
        public DocumentInfo documentInfo;
        public OrderInfo orderInfo;
        public BankInfo bankInfo;

        public DocumentLogo getDocumentLogo() {
            return documentLogo;
        }

        public void setDocumentLogo(DocumentLogo documentLogo) {
            this.documentLogo = documentLogo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(CustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public CompanyInfo getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfo companyInfo) {
            this.companyInfo = companyInfo;
        }

        public DocumentInfo getDocumentInfo() {
            return documentInfo;
        }

        public void setDocumentInfo(DocumentInfo documentInfo) {
            this.documentInfo = documentInfo;
        }

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfo bankInfo) {
            this.bankInfo = bankInfo;
        }

        /**
         * An inner class, so creating one with new needs an existing PayInSlip, for example
         * slip.new DocumentLogo().
         */
        public class DocumentLogo {
            /**
             * Kept as a plain string; nothing here loads or checks the URL.
             */
            public String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Stores the first and last name separately and has no combined form, so callers must join
         * them for display.
         */
        public class CustomerInfo {

            public String firstName;
            public String lastName;

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String lastName) {
                this.lastName = lastName;
            }
        }

        /**
         * Holds two company-name strings, companyName and companyNameEn, plus taxId, all as
         * untouched text.
         */
        public class CompanyInfo {
            public String companyName;
            public String companyNameEn;
            /**
             * Kept as a string, so any leading zeros or separators in the value stay as given.
             */
            public String taxId;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyNameEn() {
                return companyNameEn;
            }

            public void setCompanyNameEn(String companyNameEn) {
                this.companyNameEn = companyNameEn;
            }

            public String getTaxId() {
                return taxId;
            }

            public void setTaxId(String taxId) {
                this.taxId = taxId;
            }
        }

        /**
         * Declares no fields, so an instance carries only its link to the enclosing PayInSlip.
         */
        public class DocumentInfo {

        }

        /**
         * Holds the order's payment details as strings, and this class does no arithmetic or
         * formatting on them.
         */
        public class OrderInfo {
            public String orderNumber;
            /**
             * A string rather than a number, so callers that need to calculate with it must parse
             * it, along with any separators it contains.
             */
            public String paymentAmount;
            /**
             * Stored next to paymentAmount with no link to it; nothing here checks that the two
             * agree.
             */
            public String paymentAmountInWords;
            public String referenceNumber;
            /**
             * Kept as text in whatever form it was supplied; no date parsing happens here.
             */
            public String paymentDeadline;
            /**
             * Stored separately from paymentAmount, so the amount string itself does not need to
             * contain a currency sign.
             */
            public String currency;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public String getPaymentAmountInWords() {
                return paymentAmountInWords;
            }

            public void setPaymentAmountInWords(String paymentAmountInWords) {
                this.paymentAmountInWords = paymentAmountInWords;
            }

            public String getReferenceNumber() {
                return referenceNumber;
            }

            public void setReferenceNumber(String referenceNumber) {
                this.referenceNumber = referenceNumber;
            }

            public String getPaymentDeadline() {
                return paymentDeadline;
            }

            public void setPaymentDeadline(String paymentDeadline) {
                this.paymentDeadline = paymentDeadline;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }
        }

        /**
         * Has fixed slots for exactly two banks, each with a name, a logo URL and two lines of
         * bill-payment code. A third bank would need new fields.
         */
        public class BankInfo {
            public String bank1Name;
            public String bank1LogoUrl;
            public String bank1BillPaymentCodeLine1;
            public String bank1BillPaymentCodeLine2;
            /**
             * The bank2 fields mirror the bank1 fields one for one, and each may be null on its
             * own.
             */
            public String bank2Name;
            public String bank2LogoUrl;
            public String bank2BillPaymentCodeLine1;
            public String bank2BillPaymentCodeLine2;

            public String getBank1Name() {
                return bank1Name;
            }

            public void setBank1Name(String bank1Name) {
                this.bank1Name = bank1Name;
            }

            public String getBank1LogoUrl() {
                return bank1LogoUrl;
            }

            public void setBank1LogoUrl(String bank1LogoUrl) {
                this.bank1LogoUrl = bank1LogoUrl;
            }

            public String getBank1BillPaymentCodeLine1() {
                return bank1BillPaymentCodeLine1;
            }

            public void setBank1BillPaymentCodeLine1(String bank1BillPaymentCodeLine1) {
                this.bank1BillPaymentCodeLine1 = bank1BillPaymentCodeLine1;
            }

            public String getBank1BillPaymentCodeLine2() {
                return bank1BillPaymentCodeLine2;
            }

            public void setBank1BillPaymentCodeLine2(String bank1BillPaymentCodeLine2) {
                this.bank1BillPaymentCodeLine2 = bank1BillPaymentCodeLine2;
            }

            public String getBank2Name() {
                return bank2Name;
            }

            public void setBank2Name(String bank2Name) {
                this.bank2Name = bank2Name;
            }

            public String getBank2LogoUrl() {
                return bank2LogoUrl;
            }

            public void setBank2LogoUrl(String bank2LogoUrl) {
                this.bank2LogoUrl = bank2LogoUrl;
            }

            public String getBank2BillPaymentCodeLine1() {
                return bank2BillPaymentCodeLine1;
            }

            public void setBank2BillPaymentCodeLine1(String bank2BillPaymentCodeLine1) {
                this.bank2BillPaymentCodeLine1 = bank2BillPaymentCodeLine1;
            }

            public String getBank2BillPaymentCodeLine2() {
                return bank2BillPaymentCodeLine2;
            }

            public void setBank2BillPaymentCodeLine2(String bank2BillPaymentCodeLine2) {
                this.bank2BillPaymentCodeLine2 = bank2BillPaymentCodeLine2;
            }
        }
    }
}
