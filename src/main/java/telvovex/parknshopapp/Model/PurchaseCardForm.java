/*
 * Holds a purchase-card applicant's details as plain properties: title, names, e-mail and password
 * with their re-entries, phone numbers with a country code or name, language, and three opt-in
 * flags. Every field starts null, and its getter and setter pass the value through unchecked. The
 * flags are Boolean, so null means not yet chosen, which is distinct from false.
 */
package telvovex.parknshopapp.Model;

/**
 * The purchase-card application form, filled over the purchase-card screens (kept between them by
 * PurchaseCardFormStore) and sent inside PurchaseCardData.
 */
public class PurchaseCardForm {
    String chineseName;
    String email;
    String firstName;
    String homeBusinessNumber;
    String homeBusinessNumberCountryCode;
    String language;
    String lastName;
    String mobile;
    String mobileCountryName;
    /**
     * A password and an e-mail are each kept alongside a re-entered copy (checkPwd, checkEmail),
     * but nothing in this class compares a value with its copy, so any match check falls to the
     * caller.
     */
    String pwd;
    String title;
    /**
     * The title is kept twice, as a value and as display text, and each setter writes only its own
     * field, so changing one leaves the other as it was.
     */
    String titleDisplay;
    String checkEmail;
    String checkPwd;
    Boolean emailFlag;
    Boolean mailFlag;
    Boolean smsFlag;

    public String getChineseName() { return chineseName; }
    public void setChineseName(String chineseName) { this.chineseName = chineseName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getHomeBusinessNumber() { return homeBusinessNumber; }
    public void setHomeBusinessNumber(String homeBusinessNumber) { this.homeBusinessNumber = homeBusinessNumber; }
    public String getHomeBusinessNumberCountryCode() { return homeBusinessNumberCountryCode; }
    public void setHomeBusinessNumberCountryCode(String homeBusinessNumberCountryCode) { this.homeBusinessNumberCountryCode = homeBusinessNumberCountryCode; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getMobileCountryName() { return mobileCountryName; }
    public void setMobileCountryName(String mobileCountryName) { this.mobileCountryName = mobileCountryName; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitleDisplay() { return titleDisplay; }
    public void setTitleDisplay(String titleDisplay) { this.titleDisplay = titleDisplay; }
    public String getCheckEmail() { return checkEmail; }
    public void setCheckEmail(String checkEmail) { this.checkEmail = checkEmail; }
    public String getCheckPwd() { return checkPwd; }
    public void setCheckPwd(String checkPwd) { this.checkPwd = checkPwd; }
    /**
     * Returns the Boolean itself, which may be null, whereas getEmailFlagString maps null to
     * "false": null gives "false", and TRUE gives "true".
     */
    public Boolean getEmailFlag() { return emailFlag; }
    public void setEmailFlag(Boolean emailFlag) { this.emailFlag = emailFlag; }
    public Boolean getMailFlag() { return mailFlag; }
    public void setMailFlag(Boolean mailFlag) { this.mailFlag = mailFlag; }
    public Boolean getSmsFlag() { return smsFlag; }
    public void setSmsFlag(Boolean smsFlag) { this.smsFlag = smsFlag; }

    /** The e-mail flag as the confirmation screens show it. */
    public String getEmailFlagString() { return String.valueOf(emailFlag != null && emailFlag); }
}
