/*
 * Storage contract for the registered user id, read and written as a string.
 */
package app.registration;

public interface UserIdProvider {

    void setUserId(String userId);

    String getUserId();
}
