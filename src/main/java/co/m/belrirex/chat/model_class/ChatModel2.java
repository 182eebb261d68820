/*
 * Mutable holder for a chat message: ten string fields, each with a getter and a setter. The
 * nine-argument constructor fills every field except dealID, and the empty constructor leaves
 * everything null. ChatFragment2 reads the text, kind, date and deal id from it.
 */
package co.m.belrirex.chat.model_class;

/**
 * One chat message. fileAttached tells its kind: "msg-found" (text), "img-found" (imageUrl is the
 * picture), "like-found", "audio-found" (imageUrl is the recording). dealID is written by the
 * customer's side when the message is about a deal.
 */
public class ChatModel2 {
    private String id;
    private String name;
    private String email;
    private String message;
    private String date;
    private String imageUrl;
    private String fileAttached;
    private String userImgUrl;
    private String key;
    /**
     * Not among the constructor's arguments, so it stays null unless setDealID is called.
     */
    private String dealID;

    /**
     * Leaves every field null, including fileAttached and dealID.
     */
    public ChatModel2() {
    }

    /**
     * Takes the fields in declaration order, stopping before dealID.
     */
    public ChatModel2(String id, String name, String email, String message, String date, String imageUrl,
                      String fileAttached, String userImgUrl, String key) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.message = message;
        this.date = date;
        this.imageUrl = imageUrl;
        this.fileAttached = fileAttached;
        this.userImgUrl = userImgUrl;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * ChatFragment2 compares the literal kind with this value using equals, so a null here simply
     * matches no kind.
     */
    public String getFileAttached() {
        return fileAttached;
    }

    public void setFileAttached(String fileAttached) {
        this.fileAttached = fileAttached;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * ChatFragment2 appends this to the product link when a message is tapped; it is null if never
     * set.
     */
    public String getDealID() {
        return dealID;
    }

    public void setDealID(String dealID) {
        this.dealID = dealID;
    }
}
