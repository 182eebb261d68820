/*
 * Plain holder for one online user's name, picture URL and id, with a constructor that sets all
 * three and a getter and setter for each.
 */
package co.m.belrirex.chat.model_class;

/** A user shown as online in the chat. */
public class ActiveUser {
    private String name;
    private String imgUrl;
    private String id;

    /**
     * Leaves all three fields null until the setters run.
     */
    public ActiveUser() {
    }

    public ActiveUser(String name, String imgUrl, String id) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
