// Stand-in for the ad SDK's initialisation callback type, which no registry serves.
package core.vendor.sdk.services.api.init;

public interface ResultListener {
    void onResult(LanguageResult result);
}
