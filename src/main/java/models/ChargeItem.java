package models;

/**
 * One wallet charge option as WalletActivity keeps it: the amount paid and the amount the wallet
 * gets.
 */
public final class ChargeItem {
    public final String title;
    public final String price;

    public ChargeItem(String title, String price) {
        this.title = title;
        this.price = price;
    }
}
