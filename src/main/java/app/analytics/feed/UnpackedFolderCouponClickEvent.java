/*
 * Analytics event for a coupon click inside an unpacked folder, sending the folder and coupon ids
 * as text plus the coupon title.
 */
package app.analytics.feed;

public class UnpackedFolderCouponClickEvent extends FeedEvent {
   public UnpackedFolderCouponClickEvent(long folderId, long couponId, String str) {
      super("feed_unpacked_folder_coupon_click");
      this.builder.put("folder_id", String.valueOf(folderId));
      this.builder.put("coupon_id", String.valueOf(couponId));
      this.builder.put("coupon_title", str);
   }
}
