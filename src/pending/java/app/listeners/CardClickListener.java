package app.listeners;

import android.view.View;

import feeditems.CategoryRequest;

public interface CardClickListener {
    void onCardClick(View view, CategoryRequest categoryRequest);
}
