/*
 * A value object for a subscription's status text, price label and unlock flag, with equality,
 * hashing and a text form over all three fields.
 */
package app.model;

public final class Subscription {
    public final String status;
    public final boolean unlocked;
    public final String priceLabel;

    /**
     * The argument order differs from the field order: the flag comes last here.
     */
    public Subscription(String status, String priceLabel, boolean unlocked) {
        this.status = status;
        this.unlocked = unlocked;
        this.priceLabel = priceLabel;
    }

    public final boolean isUnlocked() {
        return this.unlocked;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Subscription)) return false;
        Subscription other = (Subscription) obj;
        // status and priceLabel are dereferenced, so a null in either field throws
        // NullPointerException here and in hashCode.
        return (this.status.equals(other.status) && this.unlocked == other.unlocked && this.priceLabel.equals(other.priceLabel));
    }

    public int hashCode() {
        // Combines the fields with the multiply-by-31 scheme, so equal objects give equal hashes.
        int result = this.status.hashCode() * 31;
        result = (result + Boolean.hashCode(this.unlocked)) * 31;
        return (result + this.priceLabel.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Subscription(status=");
        sb.append(this.status);
        sb.append(", unlocked=");
        sb.append(this.unlocked);
        sb.append(", priceLabel=");
        sb.append(this.priceLabel);
        sb.append(")");
        return sb.toString();
    }
}
