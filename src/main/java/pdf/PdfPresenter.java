package pdf;

/**
 * Holds the reader's view for the page-save callback.
 */
public final class PdfPresenter {
    public PdfViewContract view;
}
