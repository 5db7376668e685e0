/*
 * Lets set decorators serialize their wrapped set. After the default fields, the delegate is
 * written as one extra object and read back through setDelegate, so both methods must keep the
 * same order.
 */
package app.util.decorators;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Set;

public abstract class SerializableSetDecorator extends SetDecorator {
   protected SerializableSetDecorator(Set set) {
      super(set);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      this.setDelegate((Collection)stream.readObject());
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeObject(this.getDelegate());
   }
}
