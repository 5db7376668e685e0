package pl.brilevio.brilevio.storage;

/**
 * Reports whether some feature is enabled.
 */
public interface ToggleSource {
   boolean isEnabled();
}
