/*
 * Checked exception with no members of its own, so callers must catch or declare it.
 */
package pl.brilevio.utils.decode;

public class Base64DecodeException extends Exception {}
