/*
 * Contract for coupons whose code can be read and replaced.
 */
package app.coupon;

public interface CodeProvider {
    public String getCode();
    public void setCode(final String code);
}
