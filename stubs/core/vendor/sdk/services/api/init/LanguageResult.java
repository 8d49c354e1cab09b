// Stand-in for the ad SDK's initialisation result, which no registry serves: the names of the
// parts that the initialisation reports on.
package core.vendor.sdk.services.api.init;

import java.util.List;

public final class LanguageResult {
    public final List<String> names;

    public LanguageResult(List<String> names) {
        this.names = names;
    }
}
