/*
 * Callback interface that receives an authentication token string.
 */
package app.core;

public interface AuthTokenListener {
    void onAuthToken(String token);
}
