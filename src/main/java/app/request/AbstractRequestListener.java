/*
 * Request listener base whose start and cancel callbacks do nothing.
 */
package app.request;

public abstract class AbstractRequestListener extends DefaultRequestHandler implements RequestListener {

    @Override
    public void onStart() {
    }

    public void onCancel() {
    }
}
