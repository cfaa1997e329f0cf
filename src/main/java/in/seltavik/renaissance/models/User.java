/*
 * Carries a user both ways. Gson fills every field from the login reply, and MainActivity copies
 * them into preferences through the getters; before sending, only email and password are set. Gson
 * matches on the field names, not the getters, so renaming a field changes its JSON key.
 */
package in.seltavik.renaissance.models;

/**
 * A user as the registration server sends it. The field names are the JSON keys, which are the
 * Constants values the app saves the profile under.
 */
public class User {

    private String fullname;
    private String email;
    private String mobile;
    /**
     * Read through getUnique_id and saved under the UNIQUE_ID key.
     */
    private String memberID;
    private String college;
    private String city;
    private String ren_id;
    private String txnid;
    private String status;
    private String amount;
    private String password;

    public String getName() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnique_id() {
        return memberID;
    }

    public String getCollege() {
        return college;
    }

    public String getCity() {
        return city;
    }

    public String getRen_id() {
        return ren_id;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
