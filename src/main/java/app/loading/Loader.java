package app.loading;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import callbacks.ResourceController;

/**
 * A screen area that switches between a content view, a progress view and an error view (see
 * RequestLoader). Screens name the same calls differently, so each has its aliases here.
 */
public interface Loader extends ResourceController {

    /**
     * Inflates the three views into one container; the content is shown first.
     */
    void inflate(LayoutInflater inflater, ViewGroup container);

    /**
     * Inflates the content into contentContainer, the error view into errorContainer and the
     * progress view into progressContainer.
     */
    void inflate(LayoutInflater inflater, ViewGroup contentContainer, ViewGroup errorContainer,
                 ViewGroup progressContainer);

    default void inflateInto(LayoutInflater inflater, ViewGroup container) {
        inflate(inflater, container);
    }

    default void attachTo(LayoutInflater inflater, ViewGroup container) {
        inflate(inflater, container);
    }

    default void start(LayoutInflater inflater, ViewGroup container) {
        inflate(inflater, container);
    }

    default void render(LayoutInflater inflater, ViewGroup container) {
        inflate(inflater, container);
    }

    default void initView(LayoutInflater inflater, ViewGroup container) {
        inflate(inflater, container);
    }

    default void setupLayout(LayoutInflater inflater, ViewGroup contentContainer,
                             ViewGroup errorContainer, ViewGroup progressContainer) {
        inflate(inflater, contentContainer, errorContainer, progressContainer);
    }

    default void bindViews(LayoutInflater inflater, ViewGroup contentContainer,
                           ViewGroup errorContainer, ViewGroup progressContainer) {
        inflate(inflater, contentContainer, errorContainer, progressContainer);
    }

    default void inflateWithHeader(LayoutInflater inflater, ViewGroup contentContainer,
                                   ViewGroup errorContainer, ViewGroup progressContainer) {
        inflate(inflater, contentContainer, errorContainer, progressContainer);
    }

    /**
     * The content object (the list screen, grid, fragment-like controller) built by the source.
     */
    Object getContent();

    default Object getActiveContent() {
        return getContent();
    }

    default Object getScreen() {
        return getContent();
    }

    default Object getPresenter() {
        return getContent();
    }

    default Object getCurrentPage() {
        return getContent();
    }

    default Object getPage() {
        return getContent();
    }

    default Object getController() {
        return getContent();
    }

    default Object getView() {
        return getContent();
    }

    default Object getCurrentView() {
        return getContent();
    }

    default Object getCurrent() {
        return getContent();
    }

    /**
     * The error state view (an ErrorStyler).
     */
    Object getStateView();

    /**
     * The progress state view (a StringCallback taking the loading message).
     */
    Object getViewState();

    void showContent();

    void showProgress();

    void showError();
}
