/*
 * Offer built from a coupon, whose cover URL becomes an Image. It always reports no limit, never
 * sold out and purchasable, whatever the coupon's capping and per-user fields hold.
 */
package app.feed.models;

import app.catalog.Qpon2;

import pl.brilevio.brilevio.model.data.Image;

public class ImageItem extends Offer {
   private Image image;

   public ImageItem(Qpon2 coupon) {
      super(coupon);
      this.image = Image.fromUrl(coupon.getCover());
   }

   @Override
   public boolean hasLimit() {
      return false;
   }

   @Override
   public boolean isSoldOut() {
      return false;
   }

   @Override
   public boolean isPurchasable() {
      return true;
   }

   public Image getImage() {
      return this.image;
   }
}
