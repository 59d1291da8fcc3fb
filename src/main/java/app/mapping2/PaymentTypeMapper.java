/*
 * Class with no fields or methods besides its empty constructor.
 */
package app.mapping2;

public final class PaymentTypeMapper {
    public PaymentTypeMapper() {
    }
}
