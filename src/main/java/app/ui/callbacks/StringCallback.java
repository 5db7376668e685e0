/*
 * Single-method callback that receives one String value.
 */
package app.ui.callbacks;

public interface StringCallback {
  void accept(String string);
}
