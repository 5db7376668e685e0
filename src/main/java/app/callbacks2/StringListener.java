/*
 * Callback interface that receives a single String through onValue.
 */
package app.callbacks2;

public interface StringListener {
   void onValue(String value);
}
