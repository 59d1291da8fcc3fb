package app.releasenotes;

import reactive.Single;

import java.io.IOException;
import java.text.ParseException;

import org.jetbrains.annotations.NotNull;

import reactive.operators.MappingSingle;

/**
 * Settings reads exposed as reactive types. loadSnapshot may throw I/O or parse errors directly.
 */
public interface SettingsRepository {

    @NotNull
    Single<Boolean> observeEnabled();

    @NotNull
    MappingSingle loadSnapshot() throws IOException, ParseException;

}
