/*
 * Turns a CategoryRequest into a FolderEvent, picking the event type from a flag and copying over
 * the request's id and name.
 */
package app.convert;

import app.analytics.event2.FolderUnlikeEvent;

import items.CategoryRequest;

import app.analytics.event2.FolderEvent;

import app.analytics.event2.FolderLikeEvent;

/**
 * Generates appropriate FolderEvent objects based on requested detail level.
 */
public class ListingMapper {

    public FolderEvent createListing(CategoryRequest request, boolean isDetailed) {
        // True gives FolderLikeEvent, false gives FolderUnlikeEvent; request must be non-null in
        // both cases.
        return isDetailed ? new FolderLikeEvent(request.getId(), request.getName()) : new FolderUnlikeEvent(request.getId(), request.getName());
    }
}
