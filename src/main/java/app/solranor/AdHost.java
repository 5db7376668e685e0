package app.solranor;

/**
 * Marks a newspaper pager page that shows an ad insert (image or video) rather than a leaflet
 * page.
 */
public interface AdHost {
}
