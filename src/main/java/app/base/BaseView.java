package app.base;

/**
 * Marker type of every screen's view contract; each screen's own view interface declares its methods.
 */
public interface BaseView {
}
