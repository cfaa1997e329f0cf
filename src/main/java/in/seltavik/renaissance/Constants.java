/*
 * Shared string constants: the preference keys under which the profile screens read and clear the
 * signed-in member's details, the two payment status values they compare against, operation names,
 * and server URLs built from one base.
 */
package in.seltavik.renaissance;

public class Constants {

    public static final String TAG = "Renaissance";
    public static final String NAME = "fullname";
    public static final String EMAIL = "email";
    public static final String MOBILE = "mobile";
    public static final String UNIQUE_ID = "memberID";
    public static final String COLLEGE = "college";
    public static final String GENDER = "gender";
    public static final String REN_ID = "ren_id";
    public static final String REG_DATE = "reg_date";
    public static final String CITY = "city";
    public static final String JSON_ARRAY = "data";
    public static final String TXNID = "txnid";
    public static final String STATUS = "status";
    public static final String AMOUNT = "amount";


    /**
     * Compared with the stored status value; any other value, including the empty string left by
     * logout, is treated as not yet paid.
     */
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";

    /**
     * Ends with a slash, so the paths appended below join into a full address without a doubled or
     * missing separator.
     */
    public static final String BASE_URL = "https://register.example/";
    public static final String REGISTER_OPERATION = "register";
    public static final String LOGIN_OPERATION = "login";
    public static final String FETCH_PROFILE_OPERATION = "profiledetails";
    public static final String CHANGE_PASSWORD_OPERATION = "chgPass";
    public static final String FORGOT_PASSWORD = "forgotpassword";
    public static final String CITY_URL = BASE_URL + "api/getCities.php";
    /**
     * Ends with the query key and an equals sign, so a caller appends the city value directly.
     */
    public static final String COLLEGE_URL = BASE_URL + "api/getColleges.php?city=";
    public static final String IS_LOGGED_IN = "isLoggedIn";

}
