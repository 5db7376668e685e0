/*
 * Parent row holder that looks up no child views of its own.
 */
package ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class PlainViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {

    public PlainViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
