package app.newspaper;

/**
 * A page of a newspaper viewer: a stored page (app.catalog.OrderedLabel) or an inserted ad,
 * video or end page. NewspaperPageFactory tells them apart by type.
 */
public interface Labeled {
}
