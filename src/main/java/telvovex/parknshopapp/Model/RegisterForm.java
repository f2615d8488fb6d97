/*
 * Gathers every registration field as mutable state: member card number and password, e-mail and
 * password with their re-entries, names, gender, identity documents, birthday, phone numbers,
 * language, a postal address in many parts, a household and income profile, up to three children's
 * birth months and years, a security question and answer, opt-in flags, pet and car ownership, and
 * interest lists. Most fields are Strings with a getter and setter pair and no validation, and a
 * few have only a setter. The e-mail, SMS and mail flags read two ways: get* gives "true", "false"
 * or null, while is* treats null as false.
 */
package telvovex.parknshopapp.Model;

/**
 * The registration form the sign-up screens fill step by step (kept between steps by
 * RegisterFormStore) and send inside RegisterData.
 */
public class RegisterForm {

    /** "1" basic (no MoneyBack card), "2" with a card, "3" linking a card, "4" a new member; a new form is basic. */
    String registerType = "1";
    /**
     * The card number and password are not tied to registerType here, so setting either one leaves
     * the type as it was.
     */
    String memberNumber;
    String memberCardPassword;
    String email;
    /**
     * oldEmail has a setter but no getter in this class, and so do reEnterEmailAddr, icNumber,
     * passport, personalIncome, question1, answer1 and both interest arrays.
     */
    String oldEmail;
    String reEnterEmailAddr;
    String pwd;
    String checkPwd;
    String title;
    /**
     * Several values come paired with display text: title and titleString, language and
     * languageString, town and townDisplay. Each setter writes only its own field, so a caller
     * that changes a value must update its display text as well.
     */
    String titleString;
    String firstName;
    String lastName;
    String chineseName;
    /**
     * The plain gender string and the nested GenderForm are separate, and setGender writes only
     * the string.
     */
    String gender;
    String icNumber;
    String passport;
    GenderForm genderForm;
    /**
     * Null until one of the two setDateOfBirth overloads runs.
     */
    DateOfBirth dateOfBirth;
    String mobile;
    String mobileCountryCode;
    String homeBusinessNumber;
    String homeBusinessNumberCountryCode;
    String language;
    String languageString;
    /**
     * The address parts are stored separately and none is derived from another, so setting
     * district, for example, leaves region, town and city as they were.
     */
    String country;
    String region;
    String town;
    String townDisplay;
    String district;
    String province;
    String city;
    String postCode;
    String room;
    String floor;
    String block;
    String building;
    String estate;
    String streetNumber;
    String streetName;
    String lane;
    String alley;
    String line3;
    String education;
    String occupation;
    String maritalStatus;
    String personalIncome;
    String householdIncome;
    String householdSize;
    /**
     * The count and the three child slots are independent text fields: setting numberOfChildren to
     * "1" neither clears nor checks the slots for a second or third child.
     */
    String numberOfChildren;
    String birthMonth1child;
    String birthYear1child;
    String birthMonth2child;
    String birthYear2child;
    String birthMonth3child;
    String birthYear3child;
    String question1;
    String answer1;
    /** The flags; their get* forms give the text the confirmation screens show. */
    Boolean emailFlag;
    Boolean smsFlag;
    Boolean mailFlag;
    /**
     * Unlike the other flags, isOwnCar returns the Boolean itself, so it can be null. getOwnCar
     * gives "true", "false" or null.
     */
    Boolean ownCar;
    /**
     * The pet fields are primitive booleans, so they default to false and are never null.
     */
    boolean ownPet;
    boolean petCat;
    boolean petDog;
    boolean petOthers;
    /**
     * The arrays are stored by reference, with no copy, so later changes to a caller's array show
     * in this form.
     */
    String[] healthBeautyInterests;
    String[] productInterests;

    /**
     * Holds the day, month and year as text, with no check that they make a real date, so "31",
     * "2", "2000" is kept exactly as given.
     */
    public static class DateOfBirth {
        public String day;
        public String month;
        public String year;

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Wraps a gender string that this class reads through a getter but never sets.
     */
    public static class GenderForm {
        String gender;

        public String getGender() {
            return gender;
        }
    }

    /**
     * Every new form starts at "1", and setRegisterType accepts any string, including null.
     */
    public String getRegisterType() { return registerType; }
    public void setRegisterType(String registerType) { this.registerType = registerType; }
    public String getMemberNumber() { return memberNumber; }
    public void setMemberNumber(String memberNumber) { this.memberNumber = memberNumber; }
    public String getMemberCardPassword() { return memberCardPassword; }
    public void setMemberCardPassword(String memberCardPassword) { this.memberCardPassword = memberCardPassword; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public void setOldEmail(String oldEmail) { this.oldEmail = oldEmail; }
    public void setReEnterEmailAddr(String reEnterEmailAddr) { this.reEnterEmailAddr = reEnterEmailAddr; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public void setCheckPwd(String checkPwd) { this.checkPwd = checkPwd; }
    public String getCheckPwd() { return checkPwd; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitleString() { return titleString; }
    public void setTitleString(String titleString) { this.titleString = titleString; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getChineseName() { return chineseName; }
    public void setChineseName(String chineseName) { this.chineseName = chineseName; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public void setIcNumber(String icNumber) { this.icNumber = icNumber; }
    public void setPassport(String passport) { this.passport = passport; }
    public GenderForm getGenderForm() { return genderForm; }
    public DateOfBirth getDateOfBirth() { return dateOfBirth; }
    public void setDateOfBirth(DateOfBirth dateOfBirth) { this.dateOfBirth = dateOfBirth; }
    /** The birthday as a date picker gives it: day, month and year. */
    public void setDateOfBirth(String day, String month, String year) {
        // Each call builds a fresh DateOfBirth instead of editing the old one, so an object passed
        // earlier through the other overload is left untouched; ("5", "12", "1990") stores day
        // "5", month "12" and year "1990".
        dateOfBirth = new DateOfBirth();
        dateOfBirth.setDay(day);
        dateOfBirth.setMonth(month);
        dateOfBirth.setYear(year);
    }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getMobileCountryCode() { return mobileCountryCode; }
    public void setMobileCountryCode(String mobileCountryCode) { this.mobileCountryCode = mobileCountryCode; }
    public String getHomeBusinessNumber() { return homeBusinessNumber; }
    public void setHomeBusinessNumber(String homeBusinessNumber) { this.homeBusinessNumber = homeBusinessNumber; }
    public String getHomeBusinessNumberCountryCode() { return homeBusinessNumberCountryCode; }
    public void setHomeBusinessNumberCountryCode(String code) { this.homeBusinessNumberCountryCode = code; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getLanguageString() { return languageString; }
    public void setLanguageString(String languageString) { this.languageString = languageString; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }
    public String getTownDisplay() { return townDisplay; }
    public void setTownDisplay(String townDisplay) { this.townDisplay = townDisplay; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPostCode() { return postCode; }
    public void setPostCode(String postCode) { this.postCode = postCode; }
    public String getRoom() { return room; }
    public void setRoom(String room) { this.room = room; }
    public String getFloor() { return floor; }
    public void setFloor(String floor) { this.floor = floor; }
    public String getBlock() { return block; }
    public void setBlock(String block) { this.block = block; }
    public String getBuilding() { return building; }
    public void setBuilding(String building) { this.building = building; }
    public String getEstate() { return estate; }
    public void setEstate(String estate) { this.estate = estate; }
    public String getStreetNumber() { return streetNumber; }
    public void setStreetNumber(String streetNumber) { this.streetNumber = streetNumber; }
    public String getStreetName() { return streetName; }
    public void setStreetName(String streetName) { this.streetName = streetName; }
    public String getLane() { return lane; }
    public void setLane(String lane) { this.lane = lane; }
    public String getAlley() { return alley; }
    public String getLine3() { return line3; }
    public void setLine3(String line3) { this.line3 = line3; }
    public String getEducation() { return education; }
    public void setEducation(String education) { this.education = education; }
    public String getOccupation() { return occupation; }
    public void setOccupation(String occupation) { this.occupation = occupation; }
    public String getMaritalStatus() { return maritalStatus; }
    public void setMaritalStatus(String maritalStatus) { this.maritalStatus = maritalStatus; }
    public void setPersonalIncome(String personalIncome) { this.personalIncome = personalIncome; }
    public String getHouseholdIncome() { return householdIncome; }
    public void setHouseholdIncome(String householdIncome) { this.householdIncome = householdIncome; }
    public String getHouseholdSize() { return householdSize; }
    public void setHouseholdSize(String householdSize) { this.householdSize = householdSize; }
    public String getNumberOfChildren() { return numberOfChildren; }
    public void setNumberOfChildren(String numberOfChildren) { this.numberOfChildren = numberOfChildren; }
    public String getBirthMonth1child() { return birthMonth1child; }
    public void setBirthMonth1child(String v) { this.birthMonth1child = v; }
    public String getBirthYear1child() { return birthYear1child; }
    public void setBirthYear1child(String v) { this.birthYear1child = v; }
    public String getBirthMonth2child() { return birthMonth2child; }
    public void setBirthMonth2child(String v) { this.birthMonth2child = v; }
    public String getBirthYear2child() { return birthYear2child; }
    public void setBirthYear2child(String v) { this.birthYear2child = v; }
    public String getBirthMonth3child() { return birthMonth3child; }
    public void setBirthMonth3child(String v) { this.birthMonth3child = v; }
    public String getBirthYear3child() { return birthYear3child; }
    public void setBirthYear3child(String v) { this.birthYear3child = v; }
    public void setQuestion1(String question1) { this.question1 = question1; }
    public void setAnswer1(String answer1) { this.answer1 = answer1; }
    /**
     * A flag never set gives null here but false from isEmailFlag, TRUE gives "true", and FALSE
     * gives "false". The SMS and mail pairs below follow the same rule.
     */
    public String getEmailFlag() { return emailFlag == null ? null : String.valueOf(emailFlag); }
    public boolean isEmailFlag() { return emailFlag != null && emailFlag; }
    public void setEmailFlag(Boolean emailFlag) { this.emailFlag = emailFlag; }
    public String getSmsFlag() { return smsFlag == null ? null : String.valueOf(smsFlag); }
    public boolean isSmsFlag() { return smsFlag != null && smsFlag; }
    public void setSmsFlag(Boolean smsFlag) { this.smsFlag = smsFlag; }
    public String getMailFlag() { return mailFlag == null ? null : String.valueOf(mailFlag); }
    public boolean isMailFlag() { return mailFlag != null && mailFlag; }
    public void setMailFlag(Boolean mailFlag) { this.mailFlag = mailFlag; }
    public String getOwnCar() { return ownCar == null ? null : String.valueOf(ownCar); }
    public Boolean isOwnCar() { return ownCar; }
    public void setOwnCar(Boolean ownCar) { this.ownCar = ownCar; }
    /**
     * ownPet is primitive, so a new form gives "false" here, never null.
     */
    public String getOwnPet() { return String.valueOf(ownPet); }
    public boolean isOwnPet() { return ownPet; }
    public void setOwnPet(boolean ownPet) { this.ownPet = ownPet; }
    /**
     * The kinds of pet are independent of ownPet, so setting petDog does not set ownPet, and
     * clearing ownPet does not clear petDog.
     */
    public boolean isPetCat() { return petCat; }
    public void setPetCat(boolean petCat) { this.petCat = petCat; }
    public boolean isPetDog() { return petDog; }
    public void setPetDog(boolean petDog) { this.petDog = petDog; }
    public boolean isPetOthers() { return petOthers; }
    public void setPetOthers(boolean petOthers) { this.petOthers = petOthers; }
    public void setHealthBeautyInterests(String[] healthBeautyInterests) { this.healthBeautyInterests = healthBeautyInterests; }
    public void setProductInterests(String[] productInterests) { this.productInterests = productInterests; }
}
