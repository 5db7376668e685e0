package app.results;

import app.async.PageListener;

/**
 * A screen showing paged results; it hears about each page through PageListener.
 */
public interface ResultsView extends PageListener {
}
