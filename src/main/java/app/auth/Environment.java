/*
 * Pairs each deployment environment with its site base URL and its API base URL; only the API URL
 * ends with a slash.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

/**
 * Конфигурация окружения, на котором запущено приложение.
 */
public enum Environment {

    STAGE("https://site-stage.example", "https://api-stage.example/"),
    PRODUCTION("https://site.example", "https://api.example/");

    @NotNull
    public final String siteUrl;
    @NotNull
    public final String apiUrl;

    Environment(String siteUrl, String apiUrl) {
        this.siteUrl = siteUrl;
        this.apiUrl = apiUrl;
    }
}
