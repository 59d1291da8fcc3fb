/*
 * Lists three delivery outcomes (pending, success and fail), and each one is declared with a title
 * string that is passed to the enum constructor.
 */
package delivery.status;

public enum DeliveryStatus {
    PENDING("\u041e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d \u0432 \u041a\u0443\u0440\u044c\u0435\u0440\u044b\u0447"), SUCCESS("\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d \u0432 \u041a\u0443\u0440\u044c\u0435\u0440\u044b\u0447"), FAIL("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0430\u043a\u0442\u0438\u0432\u0438\u0440\u043e\u0432\u0430\u0442\u044c");

    DeliveryStatus(String title) {

    }
}
