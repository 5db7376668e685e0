/*
 * Item list that also carries an Image. Its count is still the size of the wrapped list.
 */
package app.model;

import java.util.List;

import pl.brilevio.brilevio.model.data.Image;

public class ImageItemList extends ItemList {

   private Image image;

   public ImageItemList(Image image, List items) {
      super(items);
      this.image = image;
   }

   public Image getImage() {
      return image;
   }
}
