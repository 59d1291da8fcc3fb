package ru.renlero.tracker.performance

/**
 * Мета реквеста в виде объекта на который красиво смотреть ;-)
 */
public class EventRequestMeta(
    public val url: String,
    public val traceKey: String = url,
    public val headers: Map<String, List<String>>,
    public val method: String,
    public val contentType: String?,
    public val contentLength: Long?
)
