/*
 * Holds code tables shared by client and server; the operation enum pairs a numeric code kept in
 * server-side order statuses with a label for the user.
 */
package core.aurora.service;

/**
 * Справочники кодов, общие для клиента и сервера.
 */
public final class Directory {

    private Directory() {
    }

    /**
     * Операции (статусы) заказа. Код операции хранится в статусах заказа на сервере;
     * название показывается пользователю.
     */
    public enum OPERATION {
        /**
         * The codes have gaps (100, 200, 250...), so ordinal() does not match them; compare with
         * getCode instead.
         */
        CREATE(100, "Создан"),
        LOAD_PLANNED(200, "Запланирована отгрузка"),
        START_DELIVERY(250, "Начата отгрузка"),
        CREATE_INVOICE(300, "Выписана товарная накладная"),
        CONFIRM_DELIVERY(400, "Поставка подтверждена"),
        POST(500, "Проведен"),
        CREATE_DELIVERY(690, "Создана поставка"),
        CREATE_INVOICE_KZ(695, "Выписана товарная накладная (КЗ)"),
        RECEIVE_ICBINVOICE(697, "Получена счёт-фактура ICB"),
        REJECT(900, "Отклонен");

        private final int code;
        private final String name;

        OPERATION(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        /** Название операции для пользователя. */
        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // Returns the label, not the constant name, so string concatenation shows the user
            // text, while name() still gives the identifier such as CREATE.
            return name;
        }
    }
}
