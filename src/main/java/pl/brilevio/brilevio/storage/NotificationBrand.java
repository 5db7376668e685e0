package pl.brilevio.brilevio.storage;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * Holds one brand's notification data, stored by DataStorage as one entry in a JSON list.
 * SerializedName fixes each JSON key, so renaming a field keeps old stored data readable. Fields
 * absent from the JSON stay 0 or null.
 */
public class NotificationBrand {
   @SerializedName("brandId")
   protected long brandId;
   @SerializedName("brandName")
   protected String brandName;
   @SerializedName("qpons")
   protected Set<String> qpons;
   @SerializedName("newspapers")
   protected Set<String> newspapers;

   public long getBrandId() {
      return this.brandId;
   }

   public String getBrandName() {
      return this.brandName;
   }

   public Set getNewspapers() {
      // Returns the field itself, so changes made through the returned set alter this object.
      return this.newspapers;
   }

   public Set getQpons() {
      return this.qpons;
   }

   public void setBrandId(long brandId) {
      this.brandId = brandId;
   }

   public void setBrandName(String brandName) {
      this.brandName = brandName;
   }

   public void setNewspapers(Set newspapers) {
      this.newspapers = newspapers;
   }

   public void setQpons(Set qpons) {
      this.qpons = qpons;
   }
}
