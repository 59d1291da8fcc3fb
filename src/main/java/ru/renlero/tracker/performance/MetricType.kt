/*
 * Lists the metric kinds a trace records; START and END entries share a metricName, which is how
 * the two marks of one interval are paired: DNS_TIME_START and DNS_TIME_END both carry dns_time.
 */
package ru.renlero.tracker.performance

/**
 * Network and app timing metrics; a pair of _START and _END marks makes one interval metric.
 */
enum class MetricType(
    override val isInterval: Boolean,
    override val metricName: String
) : IMetricType {
    /**
     * total_time covers the whole call, from its start until it ends or fails.
     */
    TOTAL_TIME_START(true, "total_time"),
    TOTAL_TIME_END(true, "total_time"),
    DNS_TIME_START(true, "dns_time"),
    DNS_TIME_END(true, "dns_time"),
    TCP_TIME_START(true, "tcp_time"),
    TCP_TIME_END(true, "tcp_time"),
    TLS_TIME_START(true, "tls_time"),
    TLS_TIME_END(true, "tls_time"),
    SERVER_TIME_START(true, "server_time"),
    SERVER_TIME_END(true, "server_time"),
    RESPONSE_TIME_START(true, "response_time"),
    RESPONSE_TIME_END(true, "response_time"),
    TIME_TO_FIRST_BYTE_START(true, "time_to_first_byte"),
    TIME_TO_FIRST_BYTE_END(true, "time_to_first_byte"),
    TIME_TO_LAST_BYTE_START(true, "time_to_last_byte"),
    TIME_TO_LAST_BYTE_END(true, "time_to_last_byte"),
    REQUEST_PREPARE_TIME_START(true, "request_prepare_time"),
    REQUEST_PREPARE_TIME_END(true, "request_prepare_time"),
    /**
     * Not intervals: each of these is a single value on its own.
     */
    ENCODED_SIZE(false, "encoded_size"),
    DECODED_SIZE(false, "decoded_size"),
    TRANSFER_SIZE(false, "transfer_size"),
}
