package com.mivorio.dev73655.app150000;

final class ShareEnabledChecker implements ShareAvailability {
    final ShareActionProvider provider;

    private ShareEnabledChecker(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    /**
     * The byte parameter only selects this constructor.
     */
    ShareEnabledChecker(ShareActionProvider shareActionProvider, byte b) {
        this(shareActionProvider);
    }

    /**
     * Sharing is off when no condition is set; otherwise the condition decides.
     */
    public final boolean isShareEnabled() {
        return this.provider.shareCondition != null ? this.provider.shareCondition.canShare() : false;
    }
}
