/*
 * Reply body that Gson fills from the keys result, message and user; the app only reads it.
 */
package in.seltavik.renaissance.models;

public class ServerResponse {

    private String result;
    private String message;
    private User user;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
