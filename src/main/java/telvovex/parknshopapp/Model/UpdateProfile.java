/*
 * Holds one profile change on its way to the back end. UpdateProfile owns a single
 * UpdateProfileForm, created with the wrapper; callers fill it through its setters. Navigator then
 * turns it into JSON with a default Gson and puts it under the "updateProfileForm" key, both for
 * the plain profile update and for the SMS-confirmed one. Gson reads the fields directly, so each
 * field's name is its JSON key. With those default settings a field left null is omitted, while
 * primitive booleans are always written. Every text value, including numbers and years, travels as
 * a string.
 */
package telvovex.parknshopapp.Model;

/**
 * A profile change as the back end takes it: the fields under updateProfileForm. The profile screens
 * fill it; a changed mobile number is confirmed by SMS before it is sent.
 */
public class UpdateProfile {
    /**
     * Created eagerly and this class offers no setter for it, so getUpdateProfileForm does not
     * return null for a fresh wrapper and every caller edits the same form in place; values set
     * for one request are still on it when the wrapper is sent again.
     */
    UpdateProfileForm updateProfileForm = new UpdateProfileForm();

    public UpdateProfileForm getUpdateProfileForm() {
        return updateProfileForm;
    }

    /**
     * Its fields have package access and no initial values, so anything never set stays null (left
     * out of the request body) or false (sent as false).
     */
    public static class UpdateProfileForm {
        String birthMonth1child;
        String birthYear1child;
        String birthMonth2child;
        String birthYear2child;
        String birthMonth3child;
        String birthYear3child;
        /**
         * Address parts are kept as separate strings, each sent under its own field name; parts
         * left unset stay null and so do not appear in the JSON.
         */
        String block;
        String building;
        String checkEmail;
        String city;
        String country;
        String district;
        String education;
        String email;
        String estate;
        String firstName;
        String floor;
        String homeBusinessNumber;
        String homeBusinessNumberCountryCode;
        String houseHoldIncome;
        String houseHoldSize;
        String language;
        String lastName;
        String maritalStatus;
        /**
         * Navigator uses this form in two steps for an SMS check: resendSmsVerification posts only
         * a phone number to get a code, then submitSmsVerification posts that code together with
         * this whole form.
         */
        String mobile;
        String mobileCountryCode;
        String numberOfChildren;
        String occupation;
        String oldMail;
        String otherLangFirstName;
        String petOthersDetail;
        String postCode;
        String province;
        String room;
        String streetName;
        String streetNumber;
        String title;
        String town;
        /**
         * Boxed, so they can stay null: a flag never set is left out of the JSON, while an
         * explicit true or false is sent as given.
         */
        Boolean emailFlag;
        Boolean smsFlag;
        Boolean mailFlag;
        Boolean subClubDove;
        /**
         * Primitives start as false, so these five are always in the JSON; a form whose caller
         * never touched them still sends false for each.
         */
        boolean ownCar;
        boolean ownPet;
        boolean petCat;
        boolean petDog;
        boolean petOthers;
        /**
         * Only setters exist for these, but Gson writes them from the fields anyway: an unset
         * array is left out, and an empty one is sent as [].
         */
        String[] healthBeautyInterests;
        String[] productInterests;
        /**
         * Null until setDateOfBirth is called, and then left out of the request; once set, it is
         * sent as a nested object of day, month and year strings.
         */
        DateOfBirth dateOfBirth;

        /**
         * Its parts are public as well as settable, and all three are strings, so padding such as
         * "05" versus "5" is sent exactly as the caller gives it.
         */
        public static class DateOfBirth {
            public String day;
            public String month;
            public String year;

            public void setDay(String day) { this.day = day; }
            public void setMonth(String month) { this.month = month; }
            public void setYear(String year) { this.year = year; }
        }

        /**
         * One month and year pair for each of up to three children; nothing here ties them to
         * numberOfChildren, so any pair that is set is sent whatever that count says.
         */
        public String getBirthMonth1child() { return birthMonth1child; }
        public void setBirthMonth1child(String birthMonth1child) { this.birthMonth1child = birthMonth1child; }
        public String getBirthYear1child() { return birthYear1child; }
        public void setBirthYear1child(String birthYear1child) { this.birthYear1child = birthYear1child; }
        public String getBirthMonth2child() { return birthMonth2child; }
        public void setBirthMonth2child(String birthMonth2child) { this.birthMonth2child = birthMonth2child; }
        public String getBirthYear2child() { return birthYear2child; }
        public void setBirthYear2child(String birthYear2child) { this.birthYear2child = birthYear2child; }
        public String getBirthMonth3child() { return birthMonth3child; }
        public void setBirthMonth3child(String birthMonth3child) { this.birthMonth3child = birthMonth3child; }
        public String getBirthYear3child() { return birthYear3child; }
        public void setBirthYear3child(String birthYear3child) { this.birthYear3child = birthYear3child; }
        public String getBlock() { return block; }
        public void setBlock(String block) { this.block = block; }
        public String getBuilding() { return building; }
        public void setBuilding(String building) { this.building = building; }
        public String getCheckEmail() { return checkEmail; }
        public void setCheckEmail(String checkEmail) { this.checkEmail = checkEmail; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getCountry() { return country; }
        public void setCountry(String country) { this.country = country; }
        public String getDistrict() { return district; }
        public void setDistrict(String district) { this.district = district; }
        public String getEducation() { return education; }
        public void setEducation(String education) { this.education = education; }
        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
        public String getEstate() { return estate; }
        public void setEstate(String estate) { this.estate = estate; }
        public String getFirstName() { return firstName; }
        public void setFirstName(String firstName) { this.firstName = firstName; }
        public String getFloor() { return floor; }
        public void setFloor(String floor) { this.floor = floor; }
        public String getHomeBusinessNumber() { return homeBusinessNumber; }
        public void setHomeBusinessNumber(String homeBusinessNumber) { this.homeBusinessNumber = homeBusinessNumber; }
        public String getHomeBusinessNumberCountryCode() { return homeBusinessNumberCountryCode; }
        public void setHomeBusinessNumberCountryCode(String homeBusinessNumberCountryCode) { this.homeBusinessNumberCountryCode = homeBusinessNumberCountryCode; }
        public String getHouseHoldIncome() { return houseHoldIncome; }
        public void setHouseHoldIncome(String houseHoldIncome) { this.houseHoldIncome = houseHoldIncome; }
        public String getHouseHoldSize() { return houseHoldSize; }
        public void setHouseHoldSize(String houseHoldSize) { this.houseHoldSize = houseHoldSize; }
        public String getLanguage() { return language; }
        public void setLanguage(String language) { this.language = language; }
        public String getLastName() { return lastName; }
        public void setLastName(String lastName) { this.lastName = lastName; }
        public String getMaritalStatus() { return maritalStatus; }
        public void setMaritalStatus(String maritalStatus) { this.maritalStatus = maritalStatus; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getMobileCountryCode() { return mobileCountryCode; }
        public void setMobileCountryCode(String mobileCountryCode) { this.mobileCountryCode = mobileCountryCode; }
        public String getNumberOfChildren() { return numberOfChildren; }
        public void setNumberOfChildren(String numberOfChildren) { this.numberOfChildren = numberOfChildren; }
        public String getOccupation() { return occupation; }
        public void setOccupation(String occupation) { this.occupation = occupation; }
        public String getOldMail() { return oldMail; }
        public void setOldMail(String oldMail) { this.oldMail = oldMail; }
        public String getOtherLangFirstName() { return otherLangFirstName; }
        public void setOtherLangFirstName(String otherLangFirstName) { this.otherLangFirstName = otherLangFirstName; }
        public String getPetOthersDetail() { return petOthersDetail; }
        public void setPetOthersDetail(String petOthersDetail) { this.petOthersDetail = petOthersDetail; }
        public String getPostCode() { return postCode; }
        public void setPostCode(String postCode) { this.postCode = postCode; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getRoom() { return room; }
        public void setRoom(String room) { this.room = room; }
        public String getStreetName() { return streetName; }
        public void setStreetName(String streetName) { this.streetName = streetName; }
        public String getStreetNumber() { return streetNumber; }
        public void setStreetNumber(String streetNumber) { this.streetNumber = streetNumber; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTown() { return town; }
        public void setTown(String town) { this.town = town; }
        public Boolean getEmailFlag() { return emailFlag; }
        public void setEmailFlag(Boolean emailFlag) { this.emailFlag = emailFlag; }
        public Boolean getSmsFlag() { return smsFlag; }
        public void setSmsFlag(Boolean smsFlag) { this.smsFlag = smsFlag; }
        public Boolean getMailFlag() { return mailFlag; }
        public void setMailFlag(Boolean mailFlag) { this.mailFlag = mailFlag; }
        public Boolean getSubClubDove() { return subClubDove; }
        public void setSubClubDove(Boolean subClubDove) { this.subClubDove = subClubDove; }
        public boolean isOwnCar() { return ownCar; }
        public void setOwnCar(boolean ownCar) { this.ownCar = ownCar; }
        public boolean isOwnPet() { return ownPet; }
        public void setOwnPet(boolean ownPet) { this.ownPet = ownPet; }
        public boolean isPetCat() { return petCat; }
        public void setPetCat(boolean petCat) { this.petCat = petCat; }
        public boolean isPetDog() { return petDog; }
        public void setPetDog(boolean petDog) { this.petDog = petDog; }
        public boolean isPetOthers() { return petOthers; }
        public void setPetOthers(boolean petOthers) { this.petOthers = petOthers; }
        public void setHealthBeautyInterests(String[] healthBeautyInterests) { this.healthBeautyInterests = healthBeautyInterests; }
        public void setProductInterests(String[] productInterests) { this.productInterests = productInterests; }
        public DateOfBirth getDateOfBirth() { return dateOfBirth; }
        public void setDateOfBirth(DateOfBirth dateOfBirth) { this.dateOfBirth = dateOfBirth; }
    }
}
