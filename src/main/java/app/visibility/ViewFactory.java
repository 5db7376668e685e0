/*
 * Contract for inflating a view into the given parent, returned as Object.
 */
package app.visibility;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewFactory {
    public Object createView(LayoutInflater li, ViewGroup toAddView);
}
