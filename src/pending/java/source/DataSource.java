package source;

import org.jetbrains.annotations.NotNull;

import ntp.NtpUpdateCompletable;

public interface DataSource {
    @NotNull
    NtpUpdateCompletable getDataSource();
}
