package com.mivorio.dev73655.app150000;

/**
 * Reports sharing as enabled only when the provider has a shareCondition and it returns true; with
 * no condition set, the answer is false.
 */
final class ShareEnabledChecker implements ShareAvailability {
    final ShareActionProvider provider;

    ShareEnabledChecker(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    public final boolean isShareEnabled() {
        return this.provider.shareCondition != null ? this.provider.shareCondition.canShare() : false;
    }
}
