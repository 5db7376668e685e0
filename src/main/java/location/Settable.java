package location;

/**
 * Something that can be switched on once.
 */
public interface Settable {
    void set();
}
