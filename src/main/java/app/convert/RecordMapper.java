package app.convert;

import record.BriefRecord;

import items.DetailedItem;

import record.NewspaperEvent;

import record.FullRecord;

/**
 * Factory class responsible for creating appropriate record objects
 * based on the requested detail level
 */
public class RecordMapper {
    
    /**
     * Creates an appropriate record based on the DetailedItem and detail level
     * 
     * @param item The detailed item containing all record information
     * @param detailed Whether to create a full or brief record
     * @return A NewspaperEvent instance (either FullRecord or BriefRecord)
     */
    public NewspaperEvent createRecord(DetailedItem item, boolean detailed) {
        // Both constructors receive the same five fields in the same order, so a change to one
        // argument list must be mirrored in the other.
        return detailed ? 
            new FullRecord(item.getId(), item.getTitle(), item.getCategoryId(), 
                              item.getPublisherName(), item.getCategoryName()) : 
            new BriefRecord(item.getId(), item.getTitle(), item.getCategoryId(), 
                               item.getPublisherName(), item.getCategoryName());
    }
}
