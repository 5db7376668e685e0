package channels;

/** A notification channel the app posts to: its id and user-visible name. */
public class ChannelInfo {

    private final String id;
    private final String name;

    public ChannelInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
