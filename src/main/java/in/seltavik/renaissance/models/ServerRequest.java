/*
 * Body of a login call; Gson serializes its two fields under the JSON keys operation and user.
 */
package in.seltavik.renaissance.models;

public class ServerRequest {

    private String operation;
    private User user;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
