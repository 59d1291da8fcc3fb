/*
 * Enumerates the two build environments, STG and PROD.
 */
package app.config;

public enum BuildEnvironment {
    STG,PROD;
}
