package res;

public abstract class ResourceIds {

    public static final int resourceId;

    static {
        // Assigned once at class load; as a static final it cannot change afterwards.
        resourceId = 2131952434;
    }
}
