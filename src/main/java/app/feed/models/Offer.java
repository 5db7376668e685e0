/*
 * Wraps one Qpon2 and derives display and purchase state from its fields. Most getters return a
 * coupon field directly, while the sold-out and purchasable flags are computed from the
 * user-capping and limit-per-user values. Subclasses reach the coupon through getSource and may
 * override the status checks, as ImageItem does.
 */
package app.feed.models;

import app.catalog.Qpon2;

import labels.Badge;

/**
 * Read-only view over a Qpon2, except recordView and setTimestamp, which write back and save.
 */
public class Offer {
   private final Qpon2 source;

   protected Offer(Qpon2 coupon) {
      this.source = coupon;
   }

   /**
    * Returns true for null or strictly positive values; zero and negative values give false.
    */
   private boolean isNonNegativeOrUnset(Integer value) {
      return value == null || value > 0;
   }

   public Integer getLimit() {
      return this.source.getUserCapping();
   }

   public Badge getBadge() {
      // Only the text before the first semicolon is kept, so "Sale;extra" gives a badge reading
      // "Sale".
      String[] parts = this.source.getButtonText().split(";");
      return new Badge(-65536, parts[0]);
   }

   public String getName() {
      return this.source.getInstructions();
   }

   public Long getTimestamp() {
      return this.source.getParentId();
   }

   public int getQuantity() {
      // Checking hasQuantity first avoids unboxing a null per-user value; a null value gives 0.
      return this.hasQuantity() ? this.source.getLimitPerUser() : 0;
   }

   public Integer getStock() {
      return this.source.getPrice();
   }

   protected final Qpon2 getSource() {
      return this.source;
   }

   public int getPosition() {
      return this.source.getNeedLoggedIn();
   }

   public int getSortOrder() {
      return this.source.getType();
   }

   public boolean hasLimit() {
      return this.source.getUserCapping() != null || this.source.getLimitPerUser() != null;
   }

   public boolean hasQuantity() {
      return this.source.getLimitPerUser() != null;
   }

   public boolean isEnabled() {
      return false;
   }

   public boolean isSoldOut() {
      return this.hasQuantity() && this.source.getLimitPerUser() < 1;
   }

   public boolean isPurchasable() {
      // Example: a capping of null with a per-user value of 3 is purchasable, but if either value
      // is 0 the offer is not.
      return this.isNonNegativeOrUnset(this.source.getUserCapping()) && this.isNonNegativeOrUnset(this.source.getLimitPerUser());
   }

   public void recordView(String str) {
      // The incremented count and the new code are both saved by the single update call that
      // follows.
      this.source.setAvailableCount(this.source.getAvailableCount() + 1);
      this.source.setCode(str);
      this.source.update();
   }

   public void setTimestamp(long ts) {
      this.source.setParentId(ts);
      this.source.update();
   }
}
