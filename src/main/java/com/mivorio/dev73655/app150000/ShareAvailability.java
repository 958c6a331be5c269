/*
 * A yes-or-no gate that ShareIntentFactory.createIntent asks before it builds each share intent.
 */
package com.mivorio.dev73655.app150000;

/**
 * Tells ShareIntentFactory whether sharing is on right now.
 */
public interface ShareAvailability {
    boolean isShareEnabled();
}
