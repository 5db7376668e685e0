/*
 * Supplies the stored advertising ID; DataStorage implements it.
 */
package pl.brilevio.brilevio.storage;

public interface AdvertisingIdProvider {
   String getAdvertisingId();
}
