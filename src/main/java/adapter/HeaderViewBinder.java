/*
 * Adapter delegate for HeaderItem entries: it inflates the item_horizontal_margin layout into a
 * plain ViewHolder and binds nothing, so the header only adds that layout's space at the start of
 * the list.
 */
package adapter;

import app.adapter.AdapterDelegate;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.brilevio.brilevio.R;

public class HeaderViewBinder implements AdapterDelegate {

	private LayoutInflater inflater;

	public HeaderViewBinder(Context context) {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
		// Throws ClassCastException if this delegate is handed an item of another type.
		bindItem(holder, position, (HeaderItem) item);
	}

	public void bindItem(RecyclerView.ViewHolder holder, int position, HeaderItem item) {
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		final View view = inflater.inflate(R.layout.item_horizontal_margin, parent, false);
		return new RecyclerView.ViewHolder(view) {};
	}
}
