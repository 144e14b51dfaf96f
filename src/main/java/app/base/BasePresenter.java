package app.base;

/**
 * Marker type of every screen's presenter.
 */
public interface BasePresenter {
}
