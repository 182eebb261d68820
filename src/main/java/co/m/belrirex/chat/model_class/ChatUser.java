package co.m.belrirex.chat.model_class;

/**
 * A merchant as the chat stores it under allMerchantInfo. A new, unfilled one has the auth id
 * "-1", which tells the chat screens to load the merchant's profile from the server.
 */
public class ChatUser {
    private String userName;
    private String userEmail;
    private String userPassword;
    private String userAuthId = "-1";
    private String imageUrl;

    public ChatUser() {
    }

    public ChatUser(String userName, String userEmail, String userPassword, String userAuthId, String imageUrl) {
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPassword = userPassword;
        this.userAuthId = userAuthId;
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserAuthId() {
        return userAuthId;
    }

    public void setUserAuthId(String userAuthId) {
        this.userAuthId = userAuthId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
