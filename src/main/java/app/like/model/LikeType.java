/*
 * Names the three like icon styles that a LikeIcon is tagged with.
 */
package app.like.model;

public enum LikeType {
    Heart,
    Thumb,
    Star
}
