/*
 * Data holder for a member's profile, filled field by field from the back end's answer and read
 * through plain getters. The top-level fields are public and mutable, so any holder can change
 * them, and the nested types (address, code/name pairs, language, children, segments) are plain
 * public fields too. Collections, arrays, the contact address and the main language start
 * non-null, while the other object fields stay null until a value arrives. The only derived values
 * are the children's birth years, read by index from children.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in member's profile as the back end sends it (iwaCustomerData): names, contact
 * address, preferences and the code/name pairs of the profile pickers.
 */
public class MemberProfile {

    public String uid;
    public String memberNumber;
    public String titleCode;
    public String firstName;
    public String lastName;
    public String gender;
    public String icNumber;
    public String passport;
    public String question1;
    public String answer1;
    public String customerType;
    public String iwaMemberPhase;
    public String returnString;
    /**
     * Primitive booleans default to false, so a flag missing from the answer can't be told apart
     * from one sent as false.
     */
    public boolean iMember;
    public boolean emailFlag;
    public boolean smsFlag;
    public boolean mailFlag;
    public boolean ownPet;
    public boolean petCat;
    public boolean igcPetDog;
    public boolean petOthers;
    /**
     * subClubDove is a boxed Boolean, so null (not sent) stays distinct from false; unboxing it
     * directly would throw on null.
     */
    public Boolean subClubDove;
    public String igcHouseholdSize;
    /**
     * Both interest arrays start at length 0, so iterating over them works before any answer has
     * filled them.
     */
    public String[] healthBeautyInterests = new String[0];
    public String[] productInterests = new String[0];
    /** Empty until the answer names one (the sign-in answer carries none). */
    public ContactAddress contactAddress = new ContactAddress();
    /**
     * These code/name pairs start null and stay null when the answer omits them; check for null
     * before reading code or name.
     */
    public CodeName maritalStatus;
    public CodeName occupation;
    public CodeName education;
    public CodeName houseHoldIncome;
    public CodeName childrenNumber;
    /**
     * language starts as an empty Language with a null isocode, unlike languagePreference and
     * personalIncome, which start null.
     */
    public Language language = new Language();
    public Language languagePreference;
    public Language personalIncome;
    public IgcContact igcContact;
    /**
     * children and siebelSegments start empty; birthYear still checks children for null because
     * the field is public and can be replaced.
     */
    public List<Children> children = new ArrayList<>();
    public List<SiebelSegment> siebelSegments = new ArrayList<>();
    /** Set when a changed mobile number has to be confirmed by SMS before the update is kept. */
    public boolean updateProfileSMSPage;

    /**
     * The birth date is held here as three separate strings, not parsed or checked.
     */
    public static class ContactAddress {
        public String email;
        public String mobilePhone;
        public String mobileCountryCode;
        public String phone;
        public String gender;
        public String dayOfBirth;
        public String monthOfBirth;
        public String yearOfBirth;
        public String otherLangFirstName;
        public String otherLangLastName;
        public String room;
        public String floor;
        public String streetNumber;
        public String streetName;
        public String lane;
        public String alley;
        public String line1;
        public String line2;
        public String line3;
        public String district;
        public String region;
        public String province;
        public String city;
        /**
         * country reuses the Language shape of isocode and name.
         */
        public Language country;
        public String postalCode;

        public String getEmail() { return email; }
        public String getMobilePhone() { return mobilePhone; }
        public String getMobileCountryCode() { return mobileCountryCode; }
        public String getPhone() { return phone; }
        public String getGender() { return gender; }
        public String getDayOfBirth() { return dayOfBirth; }
        public String getMonthOfBirth() { return monthOfBirth; }
        public String getYearOfBirth() { return yearOfBirth; }
        public String getOtherLangFirstName() { return otherLangFirstName; }
        public String getOtherLangLastName() { return otherLangLastName; }
        public String getRoom() { return room; }
        public String getFloor() { return floor; }
        public String getStreetNumber() { return streetNumber; }
        public String getStreetName() { return streetName; }
        public String getLane() { return lane; }
        public String getAlley() { return alley; }
        public String getLine1() { return line1; }
        public String getLine2() { return line2; }
        public String getLine3() { return line3; }
        public String getDistrict() { return district; }
        public String getRegion() { return region; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public Language getCountry() { return country; }
        public String getPostalCode() { return postalCode; }
    }

    /** A picker value: its code and its display name. */
    public static class CodeName {
        public String code;
        public String name;

        public String getCode() { return code; }
        public String getName() { return name; }
    }

    /**
     * Only isocode has a getter; name is reachable only as the public field.
     */
    public static class Language {
        public String isocode;
        public String name;

        public String getIsocode() { return isocode; }
    }

    public static class IgcContact {
        /**
         * ownCar is boxed, so null means the answer did not say.
         */
        public Boolean ownCar;
    }

    public static class Children {
        public BirthDate birthDate;

        public BirthDate getBirthDate() { return birthDate; }

        public static class BirthDate {
            public String dayOfBirth;
            public String monthOfBirth;
            public String yearOfBirth;

            public String getDayOfBirth() { return dayOfBirth; }
            public String getMonthOfBirth() { return monthOfBirth; }
            public String getYearOfBirth() { return yearOfBirth; }
        }
    }

    /**
     * code is a primitive int, so a segment sent without one reads as 0.
     */
    public static class SiebelSegment {
        public int code;

        public int getCode() { return code; }
    }

    public String getUid() { return uid; }
    public String getMemberNumber() { return memberNumber; }
    public String getTitleCode() { return titleCode; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getGender() { return gender; }
    public String getIcNumber() { return icNumber; }
    public String getPassport() { return passport; }
    public String getQuestion1() { return question1; }
    public String getAnswer1() { return answer1; }
    public String getCustomerType() { return customerType; }
    public String getIwaMemberPhase() { return iwaMemberPhase; }
    public String getReturnString() { return returnString; }
    public boolean isiMember() { return iMember; }
    public boolean isEmailFlag() { return emailFlag; }
    public boolean isSmsFlag() { return smsFlag; }
    public boolean isMailFlag() { return mailFlag; }
    public boolean isOwnPet() { return ownPet; }
    public boolean isPetCat() { return petCat; }
    public boolean isIgcPetDog() { return igcPetDog; }
    public boolean isPetOthers() { return petOthers; }
    public Boolean getSubClubDove() { return subClubDove; }
    public String getIgcHouseholdSize() { return igcHouseholdSize; }
    public String[] getHealthBeautyInterests() { return healthBeautyInterests; }
    public String[] getProductInterests() { return productInterests; }
    public ContactAddress getContactAddress() { return contactAddress; }
    public CodeName getMaritalStatus() { return maritalStatus; }
    public CodeName getOccupation() { return occupation; }
    public CodeName getEducation() { return education; }
    public CodeName getHouseHoldIncome() { return houseHoldIncome; }
    public CodeName getChildrenNumber() { return childrenNumber; }
    public Language getLanguage() { return language; }
    public Language getLanguagePreference() { return languagePreference; }
    public Language getPersonalIncome() { return personalIncome; }
    public IgcContact getIgcContact() { return igcContact; }
    public List<Children> getChildren() { return children; }
    public List<SiebelSegment> getSiebelSegments() { return siebelSegments; }

    // ---- member zone: the MoneyBack card's number, as the back end sends it ----
    public String cardNo;

    /**
     * Returns cardNo as sent, or null when the answer carried no card number.
     */
    public String getCardNumber() { return cardNo; }

    // ---- profile screens: the children's birth years, or null ----
    public String getBirthYear1child() { return birthYear(0); }
    public String getBirthYear2child() { return birthYear(1); }
    public String getBirthYear3child() { return birthYear(2); }

    /**
     * Returns the year string of the i-th child, or null. For example, with two children
     * birthYear(2) returns null because size 2 <= 2, while birthYear(0) returns that child's
     * yearOfBirth, which is itself null when the answer left it out.
     */
    private String birthYear(int i) {
        // The checks run in order so each one guards the next: a null list, then an index past the
        // end, then a missing birthDate, which yields null rather than throwing.
        if (children == null || children.size() <= i || children.get(i).birthDate == null) return null;
        Children.BirthDate d = children.get(i).birthDate;
        return d.yearOfBirth;
    }
}
