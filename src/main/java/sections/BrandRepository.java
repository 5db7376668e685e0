package sections;

/**
 * A sectioned list of brands (section headers between them) that says where a row sits in its
 * section, so the row's background can round the section's top and bottom.
 */
public interface BrandRepository {
    boolean isFirstInSection(int position);

    boolean isLastInSection(int position);

    default boolean isFirst(int position) {
        return isFirstInSection(position);
    }

    default boolean isLast(int position) {
        return isLastInSection(position);
    }
}
