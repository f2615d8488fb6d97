// Stand-in for the Zendesk Chat SDK (not served here): the visitor's contact details.
package zendesk.chat;

/**
 * Holds a visitor's name, email and phone number; build() returns the builder's one shared
 * instance.
 */
public class VisitorInfo {
    private String name, email, phoneNumber;

    public static Builder builder() {
        return new Builder();
    }

    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getPhoneNumber() { return phoneNumber; }

    public static class Builder {
        private final VisitorInfo info = new VisitorInfo();

        public Builder withName(String name) { info.name = name; return this; }
        public Builder withEmail(String email) { info.email = email; return this; }
        public Builder withPhoneNumber(String phoneNumber) { info.phoneNumber = phoneNumber; return this; }
        public VisitorInfo build() { return info; }
    }
}
