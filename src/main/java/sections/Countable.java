package sections;

/**
 * Marks a list item that counts as content: feed loaders count these when placing inserted
 * contexts (section headers and other items do not count).
 */
public interface Countable {
}
