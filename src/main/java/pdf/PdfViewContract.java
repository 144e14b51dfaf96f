package pdf;

/**
 * The PDF reader as PdfPresenter and its callbacks see it (PdfViewerActivity).
 */
public interface PdfViewContract {
    void showSnackbar(String message);

    void showToast(String message);
}
