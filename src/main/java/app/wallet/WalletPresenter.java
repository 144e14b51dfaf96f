/*
 * Holds the WalletInfoView that WalletInfoCallback sends results, messages and progress to.
 */
package app.wallet;

import app.base.BasePresenter;

public final class WalletPresenter implements BasePresenter {
    public WalletInfoView view;
}
