/*
 * Checked exception that only wraps another exception as its cause.
 */
package pl.brilevio.brilevio.activity.location;

public class GeocoderException extends Exception {
	public GeocoderException(Exception ex) {
		super(ex);
	}
}
