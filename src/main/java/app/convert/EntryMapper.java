package app.convert;

import items.FullItem;

import summary.BriefSummary;

import summary.FullSummary;

import summary.Summary;

/**
 * Transforms FullItem objects into appropriate Summary subclasses.
 * Abstracts the object creation logic based on requested detail level.
 */
public class EntryMapper {

    /**
     * Both summary types get the same four fields; only the detail flag picks the class.
     */
    public Summary createEntry(FullItem info, boolean isDetailed) {
        return isDetailed
                ? new FullSummary(info.getId(), info.getType(), info.getTitle(), info.getBrandName())
                : new BriefSummary(info.getId(), info.getType(), info.getTitle(), info.getBrandName());
    }
}
