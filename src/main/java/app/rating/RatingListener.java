/*
 * Callback contract that reports a chosen rating as an integer value.
 */
package app.rating;

public interface RatingListener {

    void onRatingSelected(int ratingValue);
}
