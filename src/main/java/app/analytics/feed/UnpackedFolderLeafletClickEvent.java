/*
 * Analytics event for a leaflet click inside an unpacked folder, sending the folder and leaflet
 * ids as text plus the leaflet title.
 */
package app.analytics.feed;

public class UnpackedFolderLeafletClickEvent extends FeedEvent {
   public UnpackedFolderLeafletClickEvent(long folderId, long leafletId, String title) {
      super("feed_unpacked_folder_leaflet_click");
      this.builder.put("folder_id", String.valueOf(folderId));
      this.builder.put("leaflet_id", String.valueOf(leafletId));
      this.builder.put("leaflet_title", title);
   }
}
