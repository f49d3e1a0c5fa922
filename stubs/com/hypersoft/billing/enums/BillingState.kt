// Stand-in for the billing library's BillingState (com.hypersoft.billing, not served here): the steps of
// connecting, fetching products and launching a purchase, each with its message s.
package com.hypersoft.billing.enums

enum class BillingState(val s: String) {
    EMPTY_PRODUCT_ID_LIST("Product Ids list cannot be empty"),
    NO_INTERNET_CONNECTION("No Internet Connection"),
    CONNECTION_ESTABLISHING("Connecting to Google Play Billing"),
    CONNECTION_FAILED("Connection to Google Play Billing failed"),
    CONNECTION_DISCONNECTED("Google Play Billing is disconnected"),
    CONSOLE_PRODUCTS_FETCHING("Fetching products"),
    CONSOLE_PRODUCTS_FETCHING_FAILED("Fetching products failed"),
    CONSOLE_PRODUCTS_FETCHED("Products fetched"),
    CONSOLE_PRODUCTS_NOT_EXIST("No product exists"),
    CONSOLE_PRODUCTS_NOT_FOUND("Some products are not found"),
    FEATURE_NOT_SUPPORTED("Feature is not supported"),
    LAUNCHING_FLOW_INVOCATION_SUCCESSFULLY("Purchase flow launched"),
    LAUNCHING_FLOW_INVOCATION_USER_CANCELLED("Purchase cancelled by the user"),
    LAUNCHING_FLOW_INVOCATION_EXCEPTION_FOUND("Purchase flow failed"),
}
