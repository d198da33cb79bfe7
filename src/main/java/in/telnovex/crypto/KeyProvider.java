package in.telnovex.crypto;

import in.telnovex.userContent.UserSession;

/**
 * The session key sent as Keydata: the logged-in user's id and token, encrypted, so that the
 * server can tell who asks. Empty when it cannot be made.
 */
public class KeyProvider {

    public String getKey() {
        try {
            // For user id 42 and token abc, the encrypted text is "42:abc". On failure the key is
            // "" and requests still go out with it.
            return new CryptoHelper().encrypt(UserSession.userId + ":" + UserSession.token);
        } catch (Exception e) {
            return "";
        }
    }
}
